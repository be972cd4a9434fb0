// Stand-in for the host's navigator preferences (IBM Systems Director console widgets); not the original.
package com.ibm.usmi.console.widgets.navigator.preferences;

import com.ibm.sysmgmt.utils.PropertiesHandler;

/**
 * The user's navigator preferences, read from the console settings.
 */
public class NavPreferencesPersistence {
    private static final String s_enableTableForAccessibility =
            "com.ibm.usmi.console.navigator.enableTableForAccessibility";

    /**
     * Returns true when the console setting asks for tables rendered for accessibility.
     */
    public boolean isEnableTableForAccessibility() {
        return "true".equalsIgnoreCase(PropertiesHandler.getProperty(s_enableTableForAccessibility));
    }
}
