// Stand-in for the host's JSF utilities (IBM Systems Director console faces utilities); not the original.
package com.ibm.usmi.console.faces.utils;

import javax.faces.context.FacesContext;

/**
 * Small JSF helpers.
 */
public class UIFacesUtils {

    /**
     * Returns the named attribute of the context's session, or null.
     */
    public static Object getSessionAttribute(FacesContext context, String name) {
        return context.getExternalContext().getSessionMap().get(name);
    }
}
