// Stand-in for the web console's pages: home (welcome, tasks, groups, perspectives), task launch, plain task pages.
package console;

import com.ibm.sysmgmt.utils.MessageException;
import com.ibm.usmi.console.navigator.model.ext.IUsmiPerspective;
import com.ibm.usmi.console.welcome.IWelcomeComponentExtension;
import com.ibm.usmi.console.welcome.WelcomeReadinessComponent;
import com.ibm.usmi.services.group.IGroupTranslator;
import com.ibm.usmi.services.manageableelement.IManageableElement;
import com.ibm.usmi.services.task.ITask;
import com.ibm.usmi.services.task.ITaskDisplayInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * The console's own pages.
 */
public class Pages extends HttpServlet {

    /**
     * Answer a GET: "/" home, "/launch" a task, "/page" a task page the plug-in has no view for.
     */
    protected void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException {
        String path = request.getServletPath();
        StringBuilder out = new StringBuilder();
        if (path.equals("/launch")) {
            launch(request, out);
            if (Web.redirectOf(request) != null) {
                response.sendRedirect(Web.redirectOf(request));
                return;
            }
        } else if (path.equals("/page")) {
            out.append("<h1>Page ").append(Web.html(request.getParameter("nav"))).append("</h1>\n");
            Activation activation = (Activation) Web.session().getAttribute("ACTIVATION_CONTEXT_KEY");
            out.append("<p>Navigation element: ").append(Web.html(request.getParameter("nav"))).append("</p>\n<p>Targets: ")
                    .append(Web.html(activation == null ? "none" : activation.getTargets())).append("</p>\n");
        } else if (path.equals("/")) {
            home(request.getLocale(), out);
        } else {
            response.sendError(HttpServletResponse.SC_NOT_FOUND);
            return;
        }
        write(response, out);
    }

    /**
     * Write a page.
     */
    static void write(HttpServletResponse response, CharSequence body) throws IOException {
        response.setContentType("text/html;charset=UTF-8");
        response.getWriter().append("<!DOCTYPE html>\n<html><head><title>Director console stand-in</title></head><body>\n")
                .append("<p><a href=\"/\">Home</a></p>\n").append(body).append("</body></html>\n");
    }

    /**
     * The home page: welcome components, tasks, groups, perspectives.
     */
    private void home(Locale locale, StringBuilder out) {
        out.append("<h1>Welcome</h1>\n");
        for (Object extension : Console.extensions("welcome")) {
            WelcomeReadinessComponent component = ((IWelcomeComponentExtension) extension).getReadinessComponent();
            if (!component.isDisplayed()) {
                continue;
            }
            out.append("<div class=\"welcome\"><h2>").append(taskLink(component.getComponentTitleTask(), component.getComponentTitle()))
                    .append("</h2>\n<p>Readiness: ").append(component.getReadinessState()).append(" ")
                    .append(Web.html(component.getReadinessMessage())).append("</p>\n<ul>\n");
            for (ITask task : component.getTasks()) {
                out.append("<li>").append(taskLink(task, task.getDisplayInfo().getTitle(locale))).append("</li>\n");
            }
            out.append("</ul></div>\n");
        }
        out.append("<h1>Tasks</h1>\n<table border=\"1\"><tr><th>ID</th><th>Title</th><th>Description</th><th>Category</th>"
                + "<th>Target spec</th><th>Launch on targets (object IDs)</th></tr>\n");
        for (ITask task : Console.s_tasks.all()) {
            ITaskDisplayInfo info = task.getDisplayInfo();
            out.append("<tr class=\"task\"><td>").append(Web.html(task.getTaskID())).append(task.isHidden() ? " (hidden)" : "")
                    .append("</td><td>").append(Web.html(info.getTitle(locale))).append("</td><td>")
                    .append(Web.html(info.getDescription(locale))).append("</td><td>").append(Web.html(info.getCategory()))
                    .append("</td><td>").append(Web.html(task.getTargetSpec())).append("</td><td><form action=\"/launch\">")
                    .append("<input type=\"hidden\" name=\"task\" value=\"").append(Web.html(task.getTaskID()))
                    .append("\"/><input name=\"targets\"/><input type=\"submit\" value=\"Launch\"/></form></td></tr>\n");
        }
        out.append("</table>\n<h1>Groups</h1>\n<table border=\"1\"><tr><th>ID</th><th>Name</th><th>Description</th>"
                + "<th>Members</th><th>Criteria</th></tr>\n");
        for (GroupService.Group group : Console.s_groups.all()) {
            IGroupTranslator translator = group.m_extension == null ? null : group.m_extension.getGroupTranslator();
            out.append("<tr class=\"group\"><td>").append(Web.html(group.m_id)).append("</td><td>")
                    .append(translator == null ? "" : Web.html(translator.getString(locale, "DisplayName"))).append("</td><td>")
                    .append(translator == null ? "" : Web.html(translator.getString(locale, "Description"))).append("</td><td>")
                    .append(Web.html(Console.s_elements.getByID(new ArrayList<Long>(group.m_members)))).append("</td><td>")
                    .append(group.m_extension == null ? "" : Web.html(group.m_extension.getCriteria())).append("</td></tr>\n");
        }
        out.append("</table>\n<h1>Perspectives</h1>\n<table border=\"1\"><tr><th>ID</th><th>Label</th><th>Criteria</th></tr>\n");
        for (Object extension : Console.extensions("perspective")) {
            IUsmiPerspective perspective = (IUsmiPerspective) extension;
            out.append("<tr class=\"perspective\"><td>").append(Web.html(perspective.getId())).append("</td><td>")
                    .append(Web.html(perspective.getLabel(locale))).append("</td><td>")
                    .append(Web.html(perspective.getCriteria())).append("</td></tr>\n");
        }
        out.append("</table>\n<p><a href=\"/events\">Server events: status, group members, closing the summary portlet</a></p>\n");
    }

    /**
     * A link that launches a task; plain text when there is no task.
     */
    private static String taskLink(ITask task, String text) {
        if (task == null) {
            return Web.html(text);
        }
        return "<a href=\"/launch?task=" + Web.encode(task.getTaskID()) + "\">" + Web.html(text) + "</a>";
    }

    /**
     * Launch a task on the targets given; a non-interactive task's statuses are shown.
     */
    private void launch(HttpServletRequest request, StringBuilder out) {
        String taskID = request.getParameter("task");
        ITask task = Console.s_tasks.getByTaskID(taskID);
        if (task == null) {
            out.append("<p class=\"error\">Task ").append(Web.html(taskID)).append(" not found.</p>\n");
            return;
        }
        String targets = request.getParameter("targets");
        ArrayList<Long> ids = new ArrayList<Long>(Inventory.ids(targets == null ? "" : targets));
        out.append("<h1>").append(Web.html(task.getDisplayInfo().getTitle(request.getLocale()))).append("</h1>\n");
        try {
            Object result = Console.s_tasks.activateTask(task, new ArrayList<IManageableElement>(Console.s_elements.getByID(ids)), null);
            if (Web.redirectOf(request) != null) {
                return;
            }
            Activation activation = (Activation) result;
            out.append("<table border=\"1\"><tr><th>Target</th><th>Status</th></tr>\n");
            for (Map.Entry<IManageableElement, Integer> status : activation.m_targetStatus.entrySet()) {
                out.append("<tr class=\"target\"><td>").append(Web.html(status.getKey())).append("</td><td>")
                        .append(status.getValue() == 2 ? "success" : status.getValue() == 3 ? "failure" : status.getValue())
                        .append("</td></tr>\n");
            }
            out.append("</table>\n<p>Progress: ").append(Web.html(activation.m_progress)).append("</p>\n<p>Execution status: ")
                    .append(activation.m_executionStatus).append("</p>\n");
        } catch (MessageException e) {
            out.append("<p class=\"error\">").append(Web.html(e.getMessage())).append("</p>\n");
        }
    }
}
