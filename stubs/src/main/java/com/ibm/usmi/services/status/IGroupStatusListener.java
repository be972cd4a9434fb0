// Stand-in for the host's group status listener (IBM Systems Director status service); not the original.
package com.ibm.usmi.services.status;

/**
 * Told when the status of a group's member changes.
 */
public interface IGroupStatusListener {
    /**
     * Called after a status in the group changed.
     */
    void statusChanged(GroupStatusEvent event);
}
