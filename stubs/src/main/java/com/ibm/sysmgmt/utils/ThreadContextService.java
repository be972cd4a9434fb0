// Stand-in for the host's thread context service (IBM Systems Director utilities); not the original.
package com.ibm.sysmgmt.utils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Holds the current thread's context; outside a request it answers a default context.
 */
public class ThreadContextService {
    private static final ThreadLocal<IThreadContext> s_current = new ThreadLocal<IThreadContext>();

    /**
     * A plain context: a locale and attributes.
     */
    public static class Context implements IThreadContext {
        private Locale m_locale;
        private Map<String, Object> m_attributes = new HashMap<String, Object>();

        /**
         * Creates a context with the given locale and no attributes.
         */
        public Context(Locale locale) {
            m_locale = locale;
        }

        /**
         * Sets an attribute.
         */
        public void setAttribute(String name, Object value) {
            m_attributes.put(name, value);
        }

        /**
         * Returns the context's locale.
         */
        @Override
        public Locale getLocale() {
            return m_locale;
        }

        /**
         * Returns the attribute of that name, or null.
         */
        @Override
        public Object getAttribute(String name) {
            return m_attributes.get(name);
        }
    }

    /**
     * Returns the current thread's context, or a default one (default locale, no attributes); never null.
     */
    public static IThreadContext getCurrent() {
        IThreadContext context = s_current.get();
        return context != null ? context : new Context(Locale.getDefault());
    }

    /**
     * Sets the current thread's context; null clears it.
     */
    public static void setCurrent(IThreadContext context) {
        if (context == null) {
            s_current.remove();
        } else {
            s_current.set(context);
        }
    }
}
