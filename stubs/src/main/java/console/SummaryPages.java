// Stand-in for the web console's summary pages: chart clicks, the navigator page, and the status, group member and portlet events; not the original.
package console;

import com.ibm.usmi.console.chart.IChartTask;
import com.ibm.usmi.console.chart.data.IChartData;
import com.ibm.usmi.console.chart.data.IChartDataModel;
import com.ibm.usmi.console.navigator.model.INavCollection;
import com.ibm.usmi.console.navigator.model.INavTableColumnDescriptor;
import com.ibm.usmi.console.navigator.model.NavException;
import com.ibm.usmi.console.navigator.model.NavModelExtensionAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * "/chart" runs a chart category's default task, "/navigator" shows a navigator collection, "/events" changes the server's state.
 */
public class SummaryPages extends HttpServlet {

    /**
     * Answer a GET: a chart click, the navigator page or the event forms.
     */
    protected void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException {
        String path = request.getServletPath();
        StringBuilder out = new StringBuilder();
        if (path.equals("/chart")) {
            chart(request, out);
            if (Web.redirectOf(request) != null) {
                response.sendRedirect(Web.redirectOf(request));
                return;
            }
        } else if (path.equals("/navigator")) {
            navigator(request, out);
        } else {
            forms(out);
        }
        Pages.write(response, out);
    }

    /**
     * Answer a POST to "/events": set a status, add or remove a group member, or close the summary portlet.
     */
    protected void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException {
        String event = request.getParameter("event");
        StringBuilder out = new StringBuilder();
        if ("status".equals(event)) {
            long objectID = Long.parseLong(request.getParameter("object").trim());
            List<Integer> severities = new ArrayList<Integer>();
            for (Long severity : Inventory.ids(request.getParameter("severities"))) {
                severities.add(severity.intValue());
            }
            Console.s_status.setSeverities(objectID, severities);
            out.append("<p class=\"event\">Severities of ").append(Web.html(resource(objectID))).append(" set to ")
                    .append(Web.html(severities)).append(".</p>\n");
        } else if ("member".equals(event)) {
            String groupID = request.getParameter("group").trim();
            long objectID = Long.parseLong(request.getParameter("object").trim());
            boolean add = "add".equals(request.getParameter("change"));
            if (Console.s_groups.getByGroupID(groupID) == null) {
                out.append("<p class=\"error\">No group ").append(Web.html(groupID)).append(".</p>\n");
            } else {
                Console.s_groups.changeMember(groupID, objectID, add);
                out.append("<p class=\"event\">").append(Web.html(resource(objectID))).append(add ? " is a member of " : " is not a member of ")
                        .append(Web.html(groupID)).append(".</p>\n");
            }
        } else if ("close".equals(event)) {
            Summary.close();
            out.append("<p class=\"event\">Summary portlet closed.</p>\n");
        }
        forms(out);
        Pages.write(response, out);
    }

    /**
     * The forms that change a status, a group member and close the summary portlet.
     */
    private static void forms(StringBuilder out) {
        out.append("<h1>Server events</h1>\n<form method=\"post\" action=\"/events\"><input type=\"hidden\" name=\"event\" value=\"status\"/>")
                .append("Object ID <input name=\"object\"/> severities (comma list, empty for none) <input name=\"severities\"/>")
                .append("<input type=\"submit\" value=\"Set status\"/></form>\n")
                .append("<form method=\"post\" action=\"/events\"><input type=\"hidden\" name=\"event\" value=\"member\"/>")
                .append("Group ID <input name=\"group\"/> object ID <input name=\"object\"/> <select name=\"change\">")
                .append("<option>add</option><option>remove</option></select><input type=\"submit\" value=\"Change member\"/></form>\n")
                .append("<form method=\"post\" action=\"/events\"><input type=\"hidden\" name=\"event\" value=\"close\"/>")
                .append("<input type=\"submit\" value=\"Close the summary portlet\"/></form>\n");
    }

    /**
     * The resource of an object ID.
     */
    private static Object resource(long objectID) {
        return Console.s_elements.getByID(new ArrayList<Long>(Arrays.asList(objectID))).iterator().next();
    }

    /**
     * Run the default task of the chart category "category" (its data's label) of the session's model "model", chart "key".
     */
    private static void chart(HttpServletRequest request, StringBuilder out) {
        String modelID = request.getParameter("model");
        String category = request.getParameter("category");
        IChartDataModel model = Summary.chartModel(modelID);
        if (model == null) {
            out.append("<p class=\"error\">No chart data model ").append(Web.html(modelID)).append(".</p>\n");
            return;
        }
        for (IChartData data : model.getChartData(request.getParameter("key"))) {
            if (data.getLabel().equals(category)) {
                IChartTask task = data.getDefaultTask();
                if (task == null || !task.isEnabled()) {
                    out.append("<p class=\"error\">Chart category ").append(Web.html(category)).append(" has no task.</p>\n");
                } else {
                    task.run(new HashMap<String, Object>());
                    out.append("<p>Chart task ").append(Web.html(task.getId())).append(" ran.</p>\n");
                }
                return;
            }
        }
        out.append("<p class=\"error\">No chart category ").append(Web.html(category)).append(".</p>\n");
    }

    /**
     * The navigator page: the collection homeID of the navigator model that has it, built from homeParms split at ",".
     */
    private static void navigator(HttpServletRequest request, StringBuilder out) {
        String homeID = request.getParameter("homeID");
        String homeParms = request.getParameter("homeParms");
        out.append("<h1>Navigator</h1>\n<p>Page: ").append(Web.html(request.getParameter("page"))).append("</p>\n<p>Collection: ")
                .append(Web.html(homeID)).append(" (").append(Web.html(homeParms)).append(")</p>\n");
        for (Object extension : Console.extensions("model")) {
            NavModelExtensionAdapter model = (NavModelExtensionAdapter) extension;
            if (!Arrays.asList(model.getCollectionIds()).contains(homeID)) {
                continue;
            }
            try {
                INavCollection collection = model.getCollection(homeID, homeParms == null ? new String[0] : homeParms.split(","));
                if (collection == null) {
                    out.append("<p class=\"error\">No collection.</p>\n");
                    return;
                }
                List<String> columns = new ArrayList<String>();
                for (INavTableColumnDescriptor column : collection.getDefaultTableColumnDescriptors()) {
                    columns.add(column.getColumnID());
                }
                out.append("<h2 class=\"collection\">").append(Web.html(collection.getLabel())).append("</h2>\n<p>Criteria: ")
                        .append(Web.html(collection.getCriteria())).append("</p>\n<p>Default columns: ")
                        .append(Web.html(String.join(", ", columns))).append("</p>\n");
            } catch (NavException e) {
                out.append("<p class=\"error\">").append(Web.html(e)).append("</p>\n");
            }
            return;
        }
        out.append("<p class=\"error\">No navigator model has collection ").append(Web.html(homeID)).append(".</p>\n");
    }
}
