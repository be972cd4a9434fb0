// Stand-in for the host's group service (IBM Systems Director group service); not the original.
package com.ibm.usmi.services.group;

/**
 * Finds groups by ID.
 */
public interface IGroupService {
    /**
     * Returns the group with that ID, or null when it is unknown.
     */
    IGroup getByGroupID(String groupID);
}
