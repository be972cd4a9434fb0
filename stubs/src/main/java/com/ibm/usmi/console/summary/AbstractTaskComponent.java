// Stand-in for the host's summary task component (IBM Systems Director console summary framework); not the original.
package com.ibm.usmi.console.summary;

import java.util.Locale;

import javax.faces.component.UIComponent;
import javax.faces.component.html.HtmlOutputText;
import javax.faces.component.html.HtmlPanelGroup;

/**
 * A summary component showing a label over the summary tasks whose parent it is (the console lists those).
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
     * Returns a panel holding the label.
     */
    public UIComponent getUIComponent(Locale locale) {
        HtmlPanelGroup panel = new HtmlPanelGroup();
        panel.setLayout("block");
        HtmlOutputText label = new HtmlOutputText();
        label.setValue(getLabel(locale));
        panel.getChildren().add(label);
        return panel;
    }
}
