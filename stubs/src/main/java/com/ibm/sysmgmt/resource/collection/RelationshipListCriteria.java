// Stand-in for the host's relationship list criteria (IBM Systems Director resource collection); not the original.
package com.ibm.sysmgmt.resource.collection;

/**
 * Criteria for one list of relationships: a relationship type and optional source and target resource types.
 */
public class RelationshipListCriteria {
    private String m_type;
    private String m_sourceType;
    private String m_targetType;
    private boolean m_excludeNonDisplayable = true;

    /**
     * Creates criteria for all relationships of the given type.
     */
    public RelationshipListCriteria(String type) {
        this(type, null, null);
    }

    /**
     * Creates criteria for relationships of the type between the source and target resource types.
     */
    public RelationshipListCriteria(String type, String sourceType, String targetType) {
        m_type = type;
        m_sourceType = sourceType;
        m_targetType = targetType;
    }

    /**
     * Sets whether relationships that are not displayable are left out (true unless set).
     */
    public void setExcludeNonDisplayable(boolean exclude) {
        m_excludeNonDisplayable = exclude;
    }

    /**
     * Renders the type, source and target types and the displayable flag on one line.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("RelationshipListCriteria[type=").append(m_type);
        if (m_sourceType != null) {
            sb.append(", source=").append(m_sourceType);
        }
        if (m_targetType != null) {
            sb.append(", target=").append(m_targetType);
        }
        if (!m_excludeNonDisplayable) {
            sb.append(", excludeNonDisplayable=false");
        }
        return sb.append(']').toString();
    }
}
