// Stand-in for the host's resource filter (IBM Systems Director resource collection); not the original.
package com.ibm.sysmgmt.resource.collection;

import java.util.ArrayList;
import java.util.List;

/**
 * Selects resources of one type by an optional condition and relationship clauses.
 */
public class ResourceFilter {
    private String m_type;
    private String m_namespace;
    private String m_filter;
    private List<RelationshipFilterClause> m_clauses = new ArrayList<RelationshipFilterClause>();

    /**
     * Creates a filter matching every resource of the given type.
     */
    public ResourceFilter(String type) {
        this(type, null, null);
    }

    /**
     * Creates a filter for the type (in the namespace, may be null) with a condition such as "Name='HostPlatform'" (may be null).
     */
    public ResourceFilter(String type, String namespace, String filter) {
        m_type = type;
        m_namespace = namespace;
        m_filter = filter;
    }

    /**
     * Adds a relationship clause that matching resources must also satisfy.
     */
    public void addRelationshipFilterClause(RelationshipFilterClause clause) {
        m_clauses.add(clause);
    }

    /**
     * Renders the type, the condition and the relationship clauses, e.g. "Server[Virtual='true'] {INTERSECTION: performs -> SystemRole}".
     */
    public String getFilterString() {
        StringBuilder sb = new StringBuilder();
        if (m_namespace != null) {
            sb.append(m_namespace).append('/');
        }
        sb.append(m_type);
        if (m_filter != null) {
            sb.append('[').append(m_filter).append(']');
        }
        for (RelationshipFilterClause clause : m_clauses) {
            sb.append(' ').append(clause);
        }
        return sb.toString();
    }

    /**
     * Same as getFilterString().
     */
    @Override
    public String toString() {
        return getFilterString();
    }
}
