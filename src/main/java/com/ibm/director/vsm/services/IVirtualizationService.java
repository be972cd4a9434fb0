package com.ibm.director.vsm.services;

import com.ibm.director.vsm.common.capabilities.ParameterList;
import com.ibm.sysmgt.vsm.common.core.VSMException;

import java.util.Locale;

/**
 * The VSM virtualization service, an OSGi service of the VSM server plug-ins.
 */
public interface IVirtualizationService {

    /**
     * Get the extended (virtualization) properties of a manageable element
     *
     * @param objectID The object ID of the manageable element
     * @param parameters The parameters of the request
     * @param locale The locale of the display names, null for the default one
     * @param depth How deep to look, -1 for all
     *
     * @return The properties: category lists, or ACTIVE and STORED lists of category lists
     *
     * @throws VSMException When the properties can't be had for the object
     */
    ParameterList getExtendedProperties(long objectID, ParameterList parameters, Locale locale, int depth)
            throws VSMException;
}
