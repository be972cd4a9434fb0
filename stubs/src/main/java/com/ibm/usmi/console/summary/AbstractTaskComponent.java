// Stand-in for the host's summary task component (IBM Systems Director console summary framework); not the original.
package com.ibm.usmi.console.summary;

import console.Summary;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import javax.faces.component.UIComponent;
import javax.faces.component.UIParameter;
import javax.faces.component.html.HtmlOutputLink;
import javax.faces.component.html.HtmlOutputText;
import javax.faces.component.html.HtmlPanelGrid;
import javax.faces.component.html.HtmlPanelGroup;

/**
 * A summary component showing a label over the summary tasks whose parent it is.
 */
public abstract class AbstractTaskComponent implements ISummaryComponent {
    private final String m_parentCategoryID;
    private final int m_uiWeight;

    /**
     * Creates the component in the given category with the given sort weight.
     */
    public AbstractTaskComponent(String parentCategoryID, int uiWeight) {
        m_parentCategoryID = parentCategoryID;
        m_uiWeight = uiWeight;
    }

    /**
     * Returns the component's label in the given locale.
     */
    public abstract String getLabel(Locale locale);

    /**
     * Returns LEFT.
     */
    public LayoutType getLayout() {
        return LayoutType.LEFT;
    }

    /**
     * Returns the category given to the constructor.
     */
    public String getParentCategoryID() {
        return m_parentCategoryID;
    }

    /**
     * Returns the sort weight given to the constructor.
     */
    public int getUISortWeight() {
        return m_uiWeight;
    }

    /**
     * Returns a panel holding the label over the visible summary tasks whose parent this is, by weight, as links launching their task.
     */
    public UIComponent getUIComponent(Locale locale) {
        HtmlPanelGroup panel = new HtmlPanelGroup();
        panel.setLayout("block");
        HtmlOutputText label = new HtmlOutputText();
        label.setValue(getLabel(locale));
        panel.getChildren().add(label);
        List<ISummaryTask> tasks = new ArrayList<ISummaryTask>();
        for (ISummaryTask task : Summary.summaryTasks()) {
            if (task.isVisible() && getComponentID().equals(task.getParentComponentID())) {
                tasks.add(task);
            }
        }
        tasks.sort(Comparator.comparingInt(ISummaryTask::getUISortWeight));
        HtmlPanelGrid list = new HtmlPanelGrid();
        list.setColumns(1);
        for (ISummaryTask task : tasks) {
            HtmlOutputLink link = new HtmlOutputLink();
            link.setValue("/launch");
            UIParameter taskID = new UIParameter();
            taskID.setName("task");
            taskID.setValue(task.getTaskID());
            link.getChildren().add(taskID);
            HtmlOutputText text = new HtmlOutputText();
            text.setValue(task.getLabel(locale));
            link.getChildren().add(text);
            list.getChildren().add(link);
        }
        panel.getChildren().add(list);
        return panel;
    }
}
