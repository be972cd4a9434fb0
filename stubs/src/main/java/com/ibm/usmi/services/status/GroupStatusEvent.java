// Stand-in for the host's group status event (IBM Systems Director status service); not the original.
package com.ibm.usmi.services.status;

/**
 * A change of the status of a group's members.
 */
public class GroupStatusEvent {
}
