// Stand-in for the host's group membership listener (IBM Systems Director group service); not the original.
package com.ibm.usmi.services.group;

/**
 * Told when a group's membership changes.
 */
public interface IGroupMembershipListener {
    /**
     * Called after a member was added.
     */
    void memberAdded(GroupEvent event);

    /**
     * Called after a member was removed.
     */
    void memberRemoved(GroupEvent event);
}
