// Stand-in for the host's thread context (IBM Systems Director utilities); not the original.
package com.ibm.sysmgmt.utils;

import java.util.Locale;

/**
 * What the console knows about the request a thread is serving: its locale and named attributes.
 */
public interface IThreadContext {
    /**
     * Returns the locale of the current request.
     */
    Locale getLocale();

    /**
     * Returns the attribute of that name, or null.
     */
    Object getAttribute(String name);
}
