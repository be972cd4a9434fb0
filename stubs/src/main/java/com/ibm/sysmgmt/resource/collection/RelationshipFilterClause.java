// Stand-in for the host's relationship filter clause (IBM Systems Director resource collection); not the original.
package com.ibm.sysmgmt.resource.collection;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of relationship filters combined as an intersection (all) or a union (any).
 */
public class RelationshipFilterClause {
    /** All relationship filters of the clause must match. */
    public static final int INTERSECTION = 0;
    /** Any relationship filter of the clause may match. */
    public static final int UNION = 1;

    private int m_type;
    private List<RelationshipFilter> m_filters = new ArrayList<RelationshipFilter>();

    /**
     * Creates an empty clause of the given kind (INTERSECTION or UNION).
     */
    public RelationshipFilterClause(int type) {
        m_type = type;
    }

    /**
     * Adds a relationship filter to the clause.
     */
    public void addRelationshipFilter(RelationshipFilter filter) {
        m_filters.add(filter);
    }

    /**
     * Renders the kind and the filters, e.g. "{UNION: Status[Severity = 0] -> appliesTo}".
     */
    @Override
    public String toString() {
        String kind = m_type == UNION ? "UNION" : "INTERSECTION";
        StringBuilder sb = new StringBuilder("{").append(kind).append(':');
        for (int i = 0; i < m_filters.size(); i++) {
            sb.append(i == 0 ? " " : "; ").append(m_filters.get(i));
        }
        return sb.append('}').toString();
    }
}
