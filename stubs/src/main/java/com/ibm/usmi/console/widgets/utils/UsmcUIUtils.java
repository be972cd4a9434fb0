// Stand-in for the host's console UI utilities (IBM Systems Director console widgets); not the original.
package com.ibm.usmi.console.widgets.utils;

import javax.portlet.PortletSession;

/**
 * UI helpers of the console.
 */
public class UsmcUIUtils {

    /**
     * Asks for the container clientId to be refreshed: the console stand-in builds each page anew on every request,
     * so there is nothing to push.
     */
    public static void dynamicRefreshContainer(PortletSession session, String clientId) {
    }
}
