// Stand-in for the host's resource list criteria (IBM Systems Director resource collection); not the original.
package com.ibm.sysmgmt.resource.collection;

import java.util.ArrayList;
import java.util.List;

/**
 * Criteria for one list of resources: a resource type, an optional query and alternative (OR) resource filters.
 */
public class ResourceListCriteria implements Cloneable {
    private String m_resourceType;
    private String m_namespace;
    private String m_query;
    private ArrayList<ResourceFilter> m_filters = new ArrayList<ResourceFilter>();
    private boolean m_excludeNonDisplayable = true;

    /**
     * Creates criteria with no resource type (the filters name the types).
     */
    public ResourceListCriteria() {
        this(null, null, null);
    }

    /**
     * Creates criteria for all resources of the given type.
     */
    public ResourceListCriteria(String resourceType) {
        this(resourceType, null, null);
    }

    /**
     * Creates criteria for resources of the given type (in the namespace, may be null) matching the query (may be null).
     */
    public ResourceListCriteria(String resourceType, String namespace, String query) {
        m_resourceType = resourceType;
        m_namespace = namespace;
        m_query = query;
    }

    /**
     * Adds a filter; the filters of one list are alternatives (OR).
     */
    public void addResourceFilter(ResourceFilter filter) {
        m_filters.add(filter);
    }

    /**
     * Returns the filters in the order they were added.
     */
    public ResourceFilter[] getResourceFilters() {
        return m_filters.toArray(new ResourceFilter[0]);
    }

    /**
     * Sets whether resources that are not displayable are left out (true unless set).
     */
    public void setExcludeNonDisplayable(boolean exclude) {
        m_excludeNonDisplayable = exclude;
    }

    /**
     * Returns a copy with its own filter list (the filters themselves are shared).
     */
    @Override
    public Object clone() {
        try {
            ResourceListCriteria copy = (ResourceListCriteria) super.clone();
            copy.m_filters = new ArrayList<ResourceFilter>(m_filters);
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Renders the type, namespace, query, filters and the displayable flag on one line.
     */
    @Override
    public String toString() {
        List<String> parts = new ArrayList<String>();
        if (m_resourceType != null) {
            parts.add("type=" + m_resourceType);
        }
        if (m_namespace != null) {
            parts.add("namespace=" + m_namespace);
        }
        if (m_query != null) {
            parts.add("query=" + m_query);
        }
        if (!m_filters.isEmpty()) {
            parts.add("filters=" + m_filters);
        }
        if (!m_excludeNonDisplayable) {
            parts.add("excludeNonDisplayable=false");
        }
        return "ResourceListCriteria[" + String.join(", ", parts) + "]";
    }
}
