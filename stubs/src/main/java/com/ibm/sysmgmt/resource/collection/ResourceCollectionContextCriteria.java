// Stand-in for the host's resource collection context criteria (IBM Systems Director resource collection); not the original.
package com.ibm.sysmgmt.resource.collection;

import java.util.ArrayList;
import java.util.List;

/**
 * The context resources a collection is built around, as resource list criteria.
 */
public class ResourceCollectionContextCriteria {
    private List<ResourceListCriteria> m_resourceListCriteria = new ArrayList<ResourceListCriteria>();

    /**
     * Creates empty context criteria.
     */
    public ResourceCollectionContextCriteria() {
    }

    /**
     * Adds resource list criteria to the context.
     */
    public void addResourceListCriteria(ResourceListCriteria criteria) {
        m_resourceListCriteria.add(criteria);
    }

    /**
     * Returns a copy whose list criteria are clones (used by ResourceCollectionCriteria.deepCopy).
     */
    ResourceCollectionContextCriteria copy() {
        ResourceCollectionContextCriteria copy = new ResourceCollectionContextCriteria();
        for (ResourceListCriteria rlc : m_resourceListCriteria) {
            copy.addResourceListCriteria((ResourceListCriteria) rlc.clone());
        }
        return copy;
    }

    /**
     * Renders the context's resource list criteria.
     */
    @Override
    public String toString() {
        return "ResourceCollectionContextCriteria[resources=" + m_resourceListCriteria + "]";
    }
}
