// Stand-in for the host's display property (IBM Systems Director resource collection); not the original.
package com.ibm.sysmgmt.resource.collection;

/**
 * A property as shown to the user: a display name and a display value.
 */
public class Property {
    private String m_displayName;
    private String m_displayValue;

    /**
     * Creates a property with the given display name and value.
     */
    public Property(String displayName, String displayValue) {
        m_displayName = displayName;
        m_displayValue = displayValue;
    }

    /**
     * Returns the display name.
     */
    public String getDisplayName() {
        return m_displayName;
    }

    /**
     * Returns the display value.
     */
    public String getDisplayValue() {
        return m_displayValue;
    }
}
