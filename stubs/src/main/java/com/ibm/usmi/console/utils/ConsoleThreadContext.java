// Stand-in for the host's per-request console context (IBM Systems Director console utilities); not the original.
package com.ibm.usmi.console.utils;

import javax.portlet.PortletRequest;

/**
 * The portlet request and portlet of the current console request, held per thread (set by the console).
 */
public class ConsoleThreadContext {
    private static final ThreadLocal<ConsoleThreadContext> s_current = new ThreadLocal<ConsoleThreadContext>();

    private final PortletRequest m_portletRequest;
    private final Object m_portlet;

    /**
     * Creates a context for a request served by the given portlet.
     */
    public ConsoleThreadContext(PortletRequest portletRequest, Object portlet) {
        m_portletRequest = portletRequest;
        m_portlet = portlet;
    }

    /**
     * Returns the current thread's context, or null outside a console request.
     */
    public static ConsoleThreadContext getCurrent() {
        return s_current.get();
    }

    /**
     * Sets the current thread's context; null clears it.
     */
    public static void setCurrent(ConsoleThreadContext context) {
        if (context == null) {
            s_current.remove();
        } else {
            s_current.set(context);
        }
    }

    /**
     * Returns the portlet request being served.
     */
    public PortletRequest getPortletRequest() {
        return m_portletRequest;
    }

    /**
     * Returns the portlet serving the request.
     */
    public Object getPortlet() {
        return m_portlet;
    }
}
