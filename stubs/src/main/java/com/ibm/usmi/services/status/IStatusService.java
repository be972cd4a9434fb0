// Stand-in for the host's status service (IBM Systems Director status service); not the original.
package com.ibm.usmi.services.status;

import com.ibm.usmi.services.group.IGroup;

import java.util.List;

/**
 * Holds the status entries of manageable elements and tells listeners about changes within a group.
 */
public interface IStatusService {
    /**
     * Registers a listener told when the status of a member of the group changes.
     */
    void addListenerForGroup(IGroupStatusListener listener, IGroup group);

    /**
     * Unregisters a listener from the group.
     */
    void removeListenerForGroup(IGroupStatusListener listener, IGroup group);

    /**
     * Returns the status entries of the element with that object ID (empty when it has none).
     */
    List<IStatusEntry> getStatusEntriesForID(long objectID);
}
