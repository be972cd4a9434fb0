// Stand-in for the host's extended data table component (IBM JSF extended components); not the original.
package com.ibm.faces.component.html;

import javax.faces.component.UIData;

/**
 * A data table whose row and column style classes are read from its attributes.
 */
public class HtmlDataTableEx extends UIData {

    /**
     * Returns the comma-separated row style classes (attribute "rowClasses"), or null.
     */
    public String getRowClasses() {
        return (String) getAttributes().get("rowClasses");
    }

    /**
     * Returns the comma-separated column style classes (attribute "columnClasses"), or null.
     */
    public String getColumnClasses() {
        return (String) getAttributes().get("columnClasses");
    }
}
