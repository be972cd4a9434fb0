/*
 * Defines a console group whose members are the operating-system resources selected by the OS
 * filter from VirtualServersGroup, and supplies the group's localized name and description.
 * getCriteria wraps the static list criteria in a collection criteria, and the group serves as its
 * own translator.
 */
package com.ibm.director.vsm.console;

import com.ibm.director.vsm.common.core.VSMCommonMRI;
import com.ibm.sysmgmt.resource.collection.ResourceCollectionCriteria;
import com.ibm.sysmgmt.resource.collection.ResourceFilter;
import com.ibm.sysmgmt.resource.collection.ResourceListCriteria;
import com.ibm.sysmgmt.utils.ThreadContextService;
import com.ibm.usmi.console.utils.BaseLocalizedStringFetcher;
import com.ibm.usmi.services.group.IGroupExtension;
import com.ibm.usmi.services.group.IGroupTranslator;

import java.util.Locale;

public class GuestOperatingSystemsGroup implements IGroupExtension, IGroupTranslator {

	public static final String COPYRIGHT = 
		"Licensed Materials - Property of IBM, " +
		"(C) COPYRIGHT 2007, 2008 All Rights Reserved. " +
		"US Government Users restricted Rights - Use, Duplication or Disclosure " +
		"restricted by GSA ADP Schedule Contract with IBM Corp.";
    
	public ResourceCollectionCriteria getCriteria() {
        ResourceCollectionCriteria rcc = new ResourceCollectionCriteria();
        rcc.addResourceListCriteria(getResourceListCriteria());
        return rcc;
    }
	
    public IGroupTranslator getGroupTranslator() {
        return this;
    }
    
    public String getString(Locale locale, String propertyID) {
	    Locale tl = locale;
	    // A null locale falls back to the locale of the current thread context.
	    if (tl == null) {
	        tl = ThreadContextService.getCurrent().getLocale();
	    }

	    // Only DisplayName and Description are recognized and any other ID returns null; a null ID
	    // throws NullPointerException at this equals call.
	    if (propertyID.equals("DisplayName")) { //$NON-NLS-1$
	        return BaseLocalizedStringFetcher.getString(VSMCommonMRI.class.getClassLoader(),
	            "GUEST_OPERATING_SYSTEMS_GROUP_NAME", "com.ibm.director.vsm.common.core.VSMCommonMRI", tl, null, "GUEST_OPERATING_SYSTEMS_GROUP_NAME"); //$NON-NLS-1$ //$NON-NLS-2$
	    } else if (propertyID.equals("Description")) { //$NON-NLS-1$
	        return BaseLocalizedStringFetcher.getString(VSMCommonMRI.class.getClassLoader(),
	            "GUEST_OPERATING_SYSTEMS_GROUP_DESCRIPTION", "com.ibm.director.vsm.common.core.VSMCommonMRI", tl, null, "GUEST_OPERATING_SYSTEMS_GROUP_DESCRIPTION"); //$NON-NLS-1$ //$NON-NLS-2$
	    }

	    return null;
	}

	/**
	 * Being static, it can be called without a group instance; the criteria holds a single
	 * resource filter.
	 */
	public static ResourceListCriteria getResourceListCriteria() {
    	ResourceListCriteria rlc = new ResourceListCriteria();
		ResourceFilter operatingSystemResourceFilter = VirtualServersGroup.getOSFilter();
        rlc.addResourceFilter(operatingSystemResourceFilter);
    	return rlc;
    }
}
