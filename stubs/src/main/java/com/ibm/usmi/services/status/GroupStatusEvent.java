// Stand-in for the host's group status event (IBM Systems Director status service); not the original.
package com.ibm.usmi.services.status;

import com.ibm.usmi.services.group.IGroup;

/**
 * A status change within a group.
 */
public class GroupStatusEvent {
    private IGroup m_group;

    /**
     * Creates the event for the group.
     */
    public GroupStatusEvent(IGroup group) {
        m_group = group;
    }
}
