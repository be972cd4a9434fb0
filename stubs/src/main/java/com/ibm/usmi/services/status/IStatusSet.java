// Stand-in for the host's status set (IBM Systems Director status service); not the original.
package com.ibm.usmi.services.status;

/**
 * The kind of a status entry, with its severity.
 */
public interface IStatusSet {
    /**
     * Returns the severity; lower is worse (0-1 critical, 2-3 warning, 4 informational, else OK).
     */
    int getSeverity();
}
