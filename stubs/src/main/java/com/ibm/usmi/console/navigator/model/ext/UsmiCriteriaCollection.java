// Stand-in for the host's criteria-based navigator collection (IBM Systems Director console navigator); not the original.
package com.ibm.usmi.console.navigator.model.ext;

import com.ibm.sysmgmt.resource.collection.ResourceCollectionCriteria;
import com.ibm.usmi.console.navigator.model.INavCollection;
import com.ibm.usmi.console.navigator.model.INavigationHint;

/**
 * A navigator collection whose resources are selected by criteria the subclass sets.
 */
public abstract class UsmiCriteriaCollection implements INavCollection {
    private ResourceCollectionCriteria m_criteria;

    /**
     * Creates the collection; the stand-in does not use the hint.
     */
    public UsmiCriteriaCollection(INavigationHint hint) {
    }

    /**
     * Sets the criteria selecting the collection's resources.
     */
    public void setCriteria(ResourceCollectionCriteria criteria) {
        m_criteria = criteria;
    }

    /**
     * Returns the criteria selecting the collection's resources.
     */
    public ResourceCollectionCriteria getCriteria() {
        return m_criteria;
    }
}
