// Stand-in for the host's summary page category (IBM Systems Director console summary framework); not the original.
package com.ibm.usmi.console.summary;

import java.util.Locale;

/**
 * A category of the summary page, holding components.
 */
public interface ISummaryCategory {

    /**
     * Returns the category's ID.
     */
    String getCategoryID();

    /**
     * Returns the category's label in the given locale.
     */
    String getLabel(Locale locale);

    /**
     * Returns the category's description in the given locale.
     */
    String getDescription(Locale locale);

    /**
     * Returns the sort weight: lower comes first.
     */
    int getUISortWeight();
}
