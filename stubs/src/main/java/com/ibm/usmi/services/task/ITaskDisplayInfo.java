// Stand-in for the host's task display info (IBM Systems Director task service); not the original.
package com.ibm.usmi.services.task;

import java.util.Locale;

/**
 * The texts a task is shown with.
 */
public interface ITaskDisplayInfo {
    /**
     * Returns the title in the locale.
     */
    String getTitle(Locale locale);

    /**
     * Returns the description in the locale.
     */
    String getDescription(Locale locale);

    /**
     * Returns the description shown when choosing targets, in the locale.
     */
    String getContextChooserDescription(Locale locale);

    /**
     * Returns the menu category the task is listed under.
     */
    String getCategory();
}
