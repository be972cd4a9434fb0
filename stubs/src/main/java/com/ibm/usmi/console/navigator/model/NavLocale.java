// Stand-in for the host's navigator locale (IBM Systems Director console navigator); not the original.
package com.ibm.usmi.console.navigator.model;

import com.ibm.sysmgmt.utils.ThreadContextService;

import java.util.Locale;

/**
 * The locale of the current console request.
 */
public class NavLocale {

    /**
     * Returns the current thread context's locale.
     */
    public static Locale current() {
        return ThreadContextService.getCurrent().getLocale();
    }
}
