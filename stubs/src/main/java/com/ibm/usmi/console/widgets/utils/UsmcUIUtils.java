// Stand-in for the host's console UI utilities (IBM Systems Director console widgets); not the original.
package com.ibm.usmi.console.widgets.utils;

import javax.portlet.PortletSession;

/**
 * UI helpers of the console.
 */
public class UsmcUIUtils {
    private static final String s_refreshAttribute = "com.ibm.usmi.console.refresh";

    /**
     * Marks the container clientId for refresh: records it in the session so its page's next render is a refresh.
     */
    public static void dynamicRefreshContainer(PortletSession session, String clientId) {
        if (session != null) {
            session.setAttribute(s_refreshAttribute, clientId);
        }
    }
}
