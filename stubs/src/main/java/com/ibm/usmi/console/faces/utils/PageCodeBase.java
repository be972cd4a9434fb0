// Stand-in for the host's JSF page code base (IBM Systems Director console faces utilities); not the original.
package com.ibm.usmi.console.faces.utils;

import java.util.Iterator;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;

/**
 * Helpers for the JSF page code of console pages.
 */
public class PageCodeBase {

    /**
     * Returns the component with the given ID in the current view (searched recursively), or null if absent.
     */
    public static UIComponent findComponentInRoot(String id) {
        return findComponent(FacesContext.getCurrentInstance().getViewRoot(), id);
    }

    /**
     * Returns the component with the given ID among base and its descendants (facets and children), or null.
     */
    private static UIComponent findComponent(UIComponent base, String id) {
        if (id.equals(base.getId())) {
            return base;
        }
        Iterator<UIComponent> kids = base.getFacetsAndChildren();
        while (kids.hasNext()) {
            UIComponent found = findComponent(kids.next(), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
