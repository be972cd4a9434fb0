// Stand-in for the host's status entry (IBM Systems Director status service); not the original.
package com.ibm.usmi.services.status;

/**
 * One status entry of a manageable element.
 */
public interface IStatusEntry {
    /**
     * Returns the status set the entry belongs to.
     */
    IStatusSet getStatusSet();
}
