// Stand-in for the host's portlet close listener (IBM Systems Director console portlets); not the original.
package com.ibm.usmi.console.portlet;

/**
 * Told when the console portlet it registered with is closed.
 */
public interface IPortletCloseListener {

    /**
     * Called once when the portlet is closed for the listener's session.
     */
    void portletClosed();
}
