// Stand-in for the host's manageable element (IBM Systems Director); not the original.
package com.ibm.usmi.services.manageableelement;

/**
 * A resource the console manages.
 */
public interface IManageableElement {
    /**
     * Returns the element's object ID.
     */
    long getObjectID();
}
