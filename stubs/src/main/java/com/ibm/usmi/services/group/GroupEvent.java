// Stand-in for the host's group membership event (IBM Systems Director group service); not the original.
package com.ibm.usmi.services.group;

/**
 * A change of one member of a group.
 */
public class GroupEvent {
    private IGroup m_group;
    private long m_memberID;

    /**
     * Creates the event for the group and the member's object ID.
     */
    public GroupEvent(IGroup group, long memberID) {
        m_group = group;
        m_memberID = memberID;
    }
}
