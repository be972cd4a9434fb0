/*
 * Defines a console group of host servers: Server resources with a 'performs' relationship to a
 * SystemRole named HostPlatform. getResourceFilter builds that filter, getResourceListCriteria
 * wraps it for getCriteria, and getOSFilter reuses it as the target of a 'runsOn' relationship to
 * select operating systems on those hosts. getString supplies the localized group name and
 * description.
 */
package com.ibm.director.vsm.console;

import com.ibm.director.vsm.common.core.VSMCommonMRI;
import com.ibm.sysmgmt.resource.collection.RelationshipFilter;
import com.ibm.sysmgmt.resource.collection.RelationshipFilterClause;
import com.ibm.sysmgmt.resource.collection.ResourceCollectionCriteria;
import com.ibm.sysmgmt.resource.collection.ResourceFilter;
import com.ibm.sysmgmt.resource.collection.ResourceListCriteria;
import com.ibm.sysmgmt.utils.ThreadContextService;
import com.ibm.usmi.console.utils.BaseLocalizedStringFetcher;
import com.ibm.usmi.services.group.IGroupExtension;
import com.ibm.usmi.services.group.IGroupTranslator;

import java.util.Locale;

public class HostsGroup implements IGroupExtension, IGroupTranslator {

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
	    // With no locale given, the current thread context's locale is used.
	    if (tl == null) {
	        tl = ThreadContextService.getCurrent().getLocale();
	    }

	    // Any ID other than DisplayName or Description returns null; a null ID throws
	    // NullPointerException here.
	    if (propertyID.equals("DisplayName")) { //$NON-NLS-1$
	        return BaseLocalizedStringFetcher.getString(VSMCommonMRI.class.getClassLoader(),
	            "HOSTS_GROUP_NAME", "com.ibm.director.vsm.common.core.VSMCommonMRI", tl, null, "HOSTS_GROUP_NAME"); //$NON-NLS-1$ //$NON-NLS-2$
	    } else if (propertyID.equals("Description")) { //$NON-NLS-1$
	        return BaseLocalizedStringFetcher.getString(VSMCommonMRI.class.getClassLoader(),
	            "HOSTS_GROUP_DESCRIPTION", "com.ibm.director.vsm.common.core.VSMCommonMRI", tl, null, "HOSTS_GROUP_DESCRIPTION"); //$NON-NLS-1$ //$NON-NLS-2$
	    }

	    return null;
	}
	
	/**
	 * Build a resource list criteria for all Hosts
	 */
	public static ResourceListCriteria getResourceListCriteria() {
    	// Each call builds new criteria around a freshly built filter.
    	ResourceListCriteria rlc = new ResourceListCriteria();
	    rlc.addResourceFilter(getResourceFilter());
    	return rlc;
    }
    
    /**
     * Server object with relationship to SystemRole[Name='HostPlatform'] using 'performs'
     */
    public static ResourceFilter getResourceFilter() {
    	// A new filter is built on every call. PlatformManagersAndMembersGroup adds its own
    	// 'controls' clause to the returned filter, so a shared instance would collect those
    	// clauses across callers.
    	ResourceFilter rf = new ResourceFilter("Server", null, null); // $NON-NLS-1$
	    // The clause holds only the 'performs' filter. The SystemRole condition sits on that
	    // filter's target side, so the Server end is what this filter matches.
	    RelationshipFilterClause relationshipFilterClause = new RelationshipFilterClause(RelationshipFilterClause.INTERSECTION);
	    RelationshipFilter performsRelationshipFilter = new RelationshipFilter("performs"); // $NON-NLS-1$
	    ResourceFilter systemRoleResourceFilter = new ResourceFilter("SystemRole", null, "Name='HostPlatform'"); // $NON-NLS-1$
	    performsRelationshipFilter.setTargetResourceFilter(systemRoleResourceFilter);
	    relationshipFilterClause.addRelationshipFilter(performsRelationshipFilter);
	    rf.addRelationshipFilterClause(relationshipFilterClause);
    	return rf;
    }

    /**
     * Provides the resource filter for operating systems that run on a host server.
     */
	public static ResourceFilter getOSFilter() {
		// Calls getResourceFilter for a fresh host filter, so the host condition nests inside this
		// OS filter without touching any other caller's copy.
		ResourceFilter operatingSystemResourceFilter = new ResourceFilter("OperatingSystem"); // $NON-NLS-1$
        RelationshipFilterClause runsOnRelationshipFilterClause = new RelationshipFilterClause(RelationshipFilterClause.INTERSECTION);
        RelationshipFilter runsOnRelationshipFilter = new RelationshipFilter("runsOn"); // $NON-NLS-1$
        ResourceFilter hostServerResourceFilter = getResourceFilter();
        runsOnRelationshipFilter.setTargetResourceFilter(hostServerResourceFilter);
        runsOnRelationshipFilterClause.addRelationshipFilter(runsOnRelationshipFilter);
        operatingSystemResourceFilter.addRelationshipFilterClause(runsOnRelationshipFilterClause);
        return operatingSystemResourceFilter;
	}
}
