// Stand-in for the host's summary page task link (IBM Systems Director console summary framework); not the original.
package com.ibm.usmi.console.summary;

import java.util.Locale;

/**
 * A link in a task component of the summary page that launches a task.
 */
public interface ISummaryTask {

    /**
     * Returns the link's label in the given locale.
     */
    String getLabel(Locale locale);

    /**
     * Returns the ID of the task component showing the link.
     */
    String getParentComponentID();

    /**
     * Returns the ID of the task the link launches.
     */
    String getTaskID();

    /**
     * Returns the sort weight: lower comes first.
     */
    int getUISortWeight();

    /**
     * Returns the summary task's own ID.
     */
    String getSummaryTaskID();

    /**
     * Returns whether the link is shown.
     */
    boolean isVisible();
}
