// Stand-in for the host's manageable endpoint criteria (IBM Systems Director); not the original.
package com.ibm.usmi.services.manageableendpoint;

import com.ibm.sysmgmt.resource.collection.ResourceListCriteria;

/**
 * Shared criteria for manageable endpoints.
 */
public class ManageableEndpointCriteria {
    /** Criteria for all manageable endpoints; clone it before adding filters. */
    public static final ResourceListCriteria ALL_MEPS = new ResourceListCriteria("ManagedEndpoint");
}
