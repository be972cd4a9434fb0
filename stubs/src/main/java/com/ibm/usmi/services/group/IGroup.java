// Stand-in for the host's group (IBM Systems Director group service); not the original.
package com.ibm.usmi.services.group;

import java.util.List;

/**
 * A group of manageable elements.
 */
public interface IGroup {
    /**
     * Returns the number of members.
     */
    int getMemberCount();

    /**
     * Returns the object IDs of the members.
     */
    List<Long> getGroupMemberIdentifiers();

    /**
     * Registers a listener told when members are added or removed.
     */
    void registerChangeListener(IGroupMembershipListener listener);

    /**
     * Unregisters a membership listener.
     */
    void unregisterChangeListener(IGroupMembershipListener listener);
}
