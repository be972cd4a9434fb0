package com.ibm.director.vsm.common.capabilities;

import com.ibm.sysmgmt.resource.collection.Property;

/**
 * A parameter of a capability: a named value.
 */
public abstract class Parameter {

    /**
     * Get the property that shows this parameter
     *
     * @return The property with display name and display value
     */
    public abstract Property getProperty();
}
