// Stand-in for the host's navigator table column descriptor (IBM Systems Director console navigator); not the original.
package com.ibm.usmi.console.navigator.model;

/**
 * One column of a navigator table.
 */
public interface INavTableColumnDescriptor {

    /**
     * Returns the column's ID (the resource property it shows).
     */
    String getColumnID();
}
