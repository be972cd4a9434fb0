// Stand-in for the host's manageable element service (IBM Systems Director); not the original.
package com.ibm.usmi.services.manageableelement;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Finds manageable elements by object ID.
 */
public interface IManageableElementService {
    /**
     * Returns the elements with the given object IDs (unknown IDs are left out).
     */
    Collection<? extends IManageableElement> getByID(ArrayList<Long> ids);
}
