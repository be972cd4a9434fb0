// Stand-in for the host's group membership event (IBM Systems Director group service); not the original.
package com.ibm.usmi.services.group;

/**
 * A change of the members of a group.
 */
public class GroupEvent {
}
