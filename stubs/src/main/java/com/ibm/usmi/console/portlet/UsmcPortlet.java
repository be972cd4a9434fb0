// Stand-in for the host's console portlet (IBM Systems Director console portlets); not the original.
package com.ibm.usmi.console.portlet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.portlet.PortletSession;

/**
 * A console portlet that keeps close listeners per portlet session and tells them when it is closed.
 */
public class UsmcPortlet {
    private final Map<String, List<IPortletCloseListener>> m_closeListeners =
            new HashMap<String, List<IPortletCloseListener>>();

    /**
     * Registers a listener told when this portlet is closed for the given session.
     */
    public void addCloseListener(PortletSession session, IPortletCloseListener listener) {
        synchronized (m_closeListeners) {
            m_closeListeners.computeIfAbsent(session.getId(), k -> new ArrayList<IPortletCloseListener>()).add(listener);
        }
    }

    /**
     * Closes this portlet for the given session: calls portletClosed() on each of its listeners once and forgets them.
     */
    public void close(PortletSession session) {
        List<IPortletCloseListener> listeners;
        synchronized (m_closeListeners) {
            listeners = m_closeListeners.remove(session.getId());
        }
        if (listeners != null) {
            for (IPortletCloseListener listener : listeners) {
                listener.portletClosed();
            }
        }
    }
}
