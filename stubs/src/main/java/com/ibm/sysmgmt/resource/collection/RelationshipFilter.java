// Stand-in for the host's relationship filter (IBM Systems Director resource collection); not the original.
package com.ibm.sysmgmt.resource.collection;

/**
 * Requires a relationship of one type to (or from) resources that match a filter; exists=false requires its absence.
 */
public class RelationshipFilter {
    private String m_relationshipType;
    private ResourceFilter m_sourceFilter;
    private ResourceFilter m_targetFilter;
    private boolean m_exists = true;

    /**
     * Creates a filter on relationships of the given type, such as "runsOn".
     */
    public RelationshipFilter(String relationshipType) {
        m_relationshipType = relationshipType;
    }

    /**
     * Sets the filter that the relationship's source must match.
     */
    public void setSourceResourceFilter(ResourceFilter filter) {
        m_sourceFilter = filter;
    }

    /**
     * Sets the filter that the relationship's target must match.
     */
    public void setTargetResourceFilter(ResourceFilter filter) {
        m_targetFilter = filter;
    }

    /**
     * Sets whether such a relationship must exist (true, the default) or must not exist (false).
     */
    public void setExists(boolean exists) {
        m_exists = exists;
    }

    /**
     * Renders "source -> type -> target" (missing ends left out), followed by "exists=false" when set.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        if (m_sourceFilter != null) {
            sb.append(m_sourceFilter.getFilterString()).append(" -> ");
        }
        sb.append(m_relationshipType);
        if (m_targetFilter != null) {
            sb.append(" -> ").append(m_targetFilter.getFilterString());
        }
        if (!m_exists) {
            sb.append(" exists=false");
        }
        return sb.toString();
    }
}
