// Stand-in for the host's resource collection criteria (IBM Systems Director resource collection); not the original.
package com.ibm.sysmgmt.resource.collection;

import java.util.ArrayList;
import java.util.List;

/**
 * Describes a resource collection: resource and relationship lists, a context, and build depth and folder settings.
 */
public class ResourceCollectionCriteria {
    private String m_name;
    private String m_type;
    private List<ResourceListCriteria> m_resourceListCriteria = new ArrayList<ResourceListCriteria>();
    private List<RelationshipListCriteria> m_relationshipListCriteria = new ArrayList<RelationshipListCriteria>();
    private ResourceCollectionContextCriteria m_contextCriteria;
    private Integer m_folderThreshold;
    private Integer m_buildDepth;
    private Integer m_maximumDepth;

    /**
     * Creates empty, unnamed criteria.
     */
    public ResourceCollectionCriteria() {
        this(null, null);
    }

    /**
     * Creates empty criteria with a name and a collection type.
     */
    public ResourceCollectionCriteria(String name, String type) {
        m_name = name;
        m_type = type;
    }

    /**
     * Adds a list of resources to the collection.
     */
    public void addResourceListCriteria(ResourceListCriteria criteria) {
        m_resourceListCriteria.add(criteria);
    }

    /**
     * Adds a list of relationships to the collection.
     */
    public void addRelationshipListCriteria(RelationshipListCriteria criteria) {
        m_relationshipListCriteria.add(criteria);
    }

    /**
     * Sets the context criteria the collection is built around.
     */
    public void setContextCriteria(ResourceCollectionContextCriteria criteria) {
        m_contextCriteria = criteria;
    }

    /**
     * Sets the number of members above which a folder is made; -1 disables folders.
     */
    public void setFolderThreshold(int threshold) {
        m_folderThreshold = Integer.valueOf(threshold);
    }

    /**
     * Sets how many levels are built at first.
     */
    public void setBuildDepth(Integer depth) {
        m_buildDepth = depth;
    }

    /**
     * Sets the deepest level that may be built.
     */
    public void setMaximumDepth(Integer depth) {
        m_maximumDepth = depth;
    }

    /**
     * Returns an independent copy: own lists, cloned resource list criteria and context (filters shared).
     */
    public Object deepCopy() throws ResourceCollectionException {
        ResourceCollectionCriteria copy = new ResourceCollectionCriteria(m_name, m_type);
        for (ResourceListCriteria rlc : m_resourceListCriteria) {
            copy.m_resourceListCriteria.add((ResourceListCriteria) rlc.clone());
        }
        copy.m_relationshipListCriteria.addAll(m_relationshipListCriteria);
        copy.m_contextCriteria = m_contextCriteria == null ? null : m_contextCriteria.copy();
        copy.m_folderThreshold = m_folderThreshold;
        copy.m_buildDepth = m_buildDepth;
        copy.m_maximumDepth = m_maximumDepth;
        return copy;
    }

    /**
     * Renders everything the criteria hold, leaving out what was never set.
     */
    @Override
    public String toString() {
        List<String> parts = new ArrayList<String>();
        if (m_name != null) {
            parts.add("name=" + m_name);
        }
        if (m_type != null) {
            parts.add("type=" + m_type);
        }
        if (m_buildDepth != null) {
            parts.add("buildDepth=" + m_buildDepth);
        }
        if (m_maximumDepth != null) {
            parts.add("maximumDepth=" + m_maximumDepth);
        }
        if (m_folderThreshold != null) {
            parts.add("folderThreshold=" + m_folderThreshold);
        }
        parts.add("resources=" + m_resourceListCriteria);
        if (!m_relationshipListCriteria.isEmpty()) {
            parts.add("relationships=" + m_relationshipListCriteria);
        }
        if (m_contextCriteria != null) {
            parts.add("context=" + m_contextCriteria);
        }
        return "ResourceCollectionCriteria[" + String.join(", ", parts) + "]";
    }
}
