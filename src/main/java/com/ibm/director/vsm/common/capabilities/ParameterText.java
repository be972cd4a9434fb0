package com.ibm.director.vsm.common.capabilities;

import com.ibm.sysmgmt.resource.collection.Property;

/**
 * A text parameter.
 */
public class ParameterText extends Parameter {

    private String m_displayName;
    private String m_value;

    /**
     * Constructor
     *
     * @param id The parameter ID
     * @param displayName The name shown to the user
     * @param name The internal name
     * @param minLength The minimum length of the value
     * @param maxLength The maximum length of the value
     * @param value The value
     */
    public ParameterText(int id, String displayName, String name, long minLength, long maxLength, String value) {
        m_displayName = displayName;
        m_value = value;
    }

    /**
     * Get the property that shows this parameter
     *
     * @return The property with display name and value
     */
    public Property getProperty() {
        return new Property(m_displayName, m_value);
    }
}
