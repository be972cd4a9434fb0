// Stand-in for the host's renderer utilities (IBM JSF extended components); not the original.
package com.ibm.faces.renderkit.html_extended;

import java.io.IOException;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;

/**
 * Helpers for renderers.
 */
public class Utils {

    /**
     * Returns the width as a CSS length: a plain number gets "px", anything else is returned as it is.
     */
    public static String checkMeasurementMetric(String width) {
        if (width != null && width.trim().matches("\\d+(\\.\\d+)?")) {
            return width.trim() + "px";
        }
        return width;
    }

    /**
     * Encodes the component and its children.
     */
    public static void encodeComponent(FacesContext context, UIComponent component) throws IOException {
        component.encodeAll(context);
    }
}
