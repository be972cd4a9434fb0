// Stand-in for the web console's summary framework: the summary page's tree, the summary tasks, each session's chart models; not the original.
package console;

import com.ibm.sysmgmt.utils.ThreadContextService;
import com.ibm.usmi.console.chart.data.IChartDataModel;
import com.ibm.usmi.console.summary.ISummaryCategory;
import com.ibm.usmi.console.summary.ISummaryComponent;
import com.ibm.usmi.console.summary.ISummaryTask;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import javax.faces.component.UIComponent;
import javax.faces.component.html.HtmlOutputText;
import javax.faces.component.html.HtmlPanelGroup;

import org.springframework.mock.web.portlet.MockPortletSession;

/**
 * The summary page container, bound by the summary view as #{consoleSummary.page} (an application attribute).
 */
public class Summary {

    private static final String s_modelKey = "console.chartModel.";

    /**
     * The container, built anew each request: the categories by UI weight, each with its label and its components by weight.
     */
    public UIComponent getPage() {
        Locale locale = ThreadContextService.getCurrent().getLocale();
        List<ISummaryCategory> categories = new ArrayList<ISummaryCategory>();
        for (Object extension : Console.extensions("summaryCategory")) {
            categories.add((ISummaryCategory) extension);
        }
        categories.sort(Comparator.comparingInt(ISummaryCategory::getUISortWeight));
        List<ISummaryComponent> components = new ArrayList<ISummaryComponent>();
        for (Object extension : Console.extensions("summaryComponent")) {
            components.add((ISummaryComponent) extension);
        }
        components.sort(Comparator.comparingInt(ISummaryComponent::getUISortWeight));
        HtmlPanelGroup page = new HtmlPanelGroup();
        for (ISummaryCategory category : categories) {
            HtmlPanelGroup box = new HtmlPanelGroup();
            box.setLayout("block");
            box.setStyleClass("summaryCategory");
            HtmlOutputText label = new HtmlOutputText();
            label.setValue(category.getLabel(locale));
            label.setStyleClass("summaryCategoryLabel");
            box.getChildren().add(label);
            for (ISummaryComponent component : components) {
                if (category.getCategoryID().equals(component.getParentCategoryID())) {
                    box.getChildren().add(component.getUIComponent(locale));
                }
            }
            page.getChildren().add(box);
        }
        return page;
    }

    /**
     * JSF hands the bound container back after restoring a view; the container is built anew each request, so it is not kept.
     */
    public void setPage(UIComponent page) {
    }

    /**
     * The summary tasks of the plug-ins.
     */
    public static List<ISummaryTask> summaryTasks() {
        List<ISummaryTask> tasks = new ArrayList<ISummaryTask>();
        for (Object extension : Console.extensions("summaryTask")) {
            tasks.add((ISummaryTask) extension);
        }
        return tasks;
    }

    /**
     * The current portlet session's chart data model of that ID, made on first use; null for an unknown ID.
     */
    public static IChartDataModel chartModel(String modelID) {
        String className = Console.s_chartModels.get(modelID);
        if (className == null) {
            return null;
        }
        MockPortletSession session = Web.portletSession();
        IChartDataModel model = (IChartDataModel) session.getAttribute(s_modelKey + modelID);
        if (model == null) {
            try {
                model = (IChartDataModel) Class.forName(className).getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            session.setAttribute(s_modelKey + modelID, model);
        }
        return model;
    }

    /**
     * Close the summary portlet of the current session: its close listeners hear of it; its bean and chart models are dropped.
     */
    static void close() {
        Console.s_portlet.close(Web.portletSession());
        Web.session().removeAttribute("summaryBean");
        for (String modelID : Console.s_chartModels.keySet()) {
            Web.portletSession().removeAttribute(s_modelKey + modelID);
        }
    }
}
