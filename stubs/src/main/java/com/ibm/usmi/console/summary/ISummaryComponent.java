// Stand-in for the host's summary page component (IBM Systems Director console summary framework); not the original.
package com.ibm.usmi.console.summary;

import java.util.Locale;

import javax.faces.component.UIComponent;

/**
 * A component of a summary page category, rendered as a JSF component tree.
 */
public interface ISummaryComponent {

    /**
     * Where a component is placed in its category.
     */
    enum LayoutType {
        /** In the left column. */
        LEFT
    }

    /**
     * Returns the component's ID.
     */
    String getComponentID();

    /**
     * Returns where the component is placed.
     */
    LayoutType getLayout();

    /**
     * Returns the ID of the category holding the component.
     */
    String getParentCategoryID();

    /**
     * Returns the component's JSF tree for the given locale.
     */
    UIComponent getUIComponent(Locale locale);

    /**
     * Returns the sort weight: lower comes first.
     */
    int getUISortWeight();
}
