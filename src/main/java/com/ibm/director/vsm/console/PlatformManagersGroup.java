/*
 * Defines a console group of servers and hardware management consoles that have a "performs"
 * relationship to a SystemRole named PlatformManager. getCriteria wraps the list built by
 * getResourceListCriteria, which adds one filter per type from getResourceFilter.
 * getOSResourceListCriteria reuses getResourceFilter as the target of a "runsOn" relationship to
 * select operating systems on those managers. The same object acts as its own translator, giving
 * localized names through getString.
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

/**
 * Group Extension to find the Platform Managers, i.e. the servers and
 * hardware management consoles that perform the PlatformManager role.
 */

public class PlatformManagersGroup implements IGroupExtension, IGroupTranslator {

	public static final String COPYRIGHT =
	"Licensed Materials - Property of IBM, (C) COPYRIGHT 2007, 2008 All Rights Reserved. US Government Users restricted Rights - Use, Duplication or Disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	
	/**
	 * A new criteria object is built on each call, so changes to which types are matched belong in
	 * getResourceListCriteria.
	 */
	public ResourceCollectionCriteria getCriteria() {
		// Create the resource collection criteria for the platform managers

		ResourceCollectionCriteria rcc = new ResourceCollectionCriteria();

		rcc.addResourceListCriteria(getResourceListCriteria());

		return rcc;
	}

	
	/**
	 * Returning this makes getString below the source of the group's display labels.
	 */
	public IGroupTranslator getGroupTranslator() {
		return this;
	}

	
	public String getString(Locale locale, String propertyID) {
		// A null locale falls back to the current thread context's locale, so callers may pass
		// null.
		Locale tl = locale;
		if (tl == null) {
			tl = ThreadContextService.getCurrent().getLocale();
		}
		
		// Only "DisplayName" and "Description" are answered and any other ID returns null;
		// propertyID must not be null because equals is called on it.
		if (propertyID.equals("DisplayName")) {
			return BaseLocalizedStringFetcher.getString(VSMCommonMRI.class.getClassLoader(), "PLATFORM_MANAGERS_GROUP_NAME", "com.ibm.director.vsm.common.core.VSMCommonMRI", tl, null, "PLATFORM_MANAGERS_GROUP_NAME");
		} else if (propertyID.equals("Description")) {
			return BaseLocalizedStringFetcher.getString(VSMCommonMRI.class.getClassLoader(), "PLATFORM_MANAGERS_GROUP_DESCRIPTION", "com.ibm.director.vsm.common.core.VSMCommonMRI", tl, null, "PLATFORM_MANAGERS_GROUP_DESCRIPTION");
		} else {
			return null;
		}
	}

	
	/**
	 * Static so that getOSResourceListCriteria and other callers can build the same list without
	 * an instance.
	 */
	public static ResourceListCriteria getResourceListCriteria() {
		ResourceListCriteria rlc = new ResourceListCriteria();

		// One filter element per resource type; the filters are combined
		// so that either type matches.

		rlc.addResourceFilter(getResourceFilter("Server"));

		rlc.addResourceFilter(getResourceFilter("HardwareManagementConsole"));

		return rlc;
	}

	
	/**
	 * Each call creates new filter objects, so the result can be nested as a target elsewhere
	 * without being shared.
	 */
	public static ResourceFilter getResourceFilter(String type) {
		// Match resources of the given type that perform the
		// PlatformManager system role

		ResourceFilter rf = new ResourceFilter(type, null, null);
		RelationshipFilterClause relationshipFilterClause = new RelationshipFilterClause(
				RelationshipFilterClause.INTERSECTION);
		RelationshipFilter performsRelationshipFilter = new RelationshipFilter(
				"performs");
		// The target filter limits the related resource to a SystemRole whose Name is
		// 'PlatformManager'.
		performsRelationshipFilter
				.setTargetResourceFilter(new ResourceFilter("SystemRole", null,
						"Name='PlatformManager'"));
		relationshipFilterClause.addRelationshipFilter(performsRelationshipFilter);
		rf.addRelationshipFilterClause(relationshipFilterClause);

		return rf;
	}

	/**
	 * Get the resource list criteria for OS instances 
	 * 
	 * @return The resource list criteria
	 */
	
	public static ResourceListCriteria getOSResourceListCriteria() {
		
		// Builds one OperatingSystem filter per platform manager type, each needing a runsOn
		// relationship to a resource that passes getResourceFilter for that type; an operating
		// system running on a Server that performs PlatformManager matches the first filter.
		ResourceListCriteria rlc = new ResourceListCriteria();

        // Get the OperatingSystem resources running on the platform managers
		
		// Set up the filter

		ResourceFilter serverOperatingSystemResourceFilter = new ResourceFilter("OperatingSystem");
		RelationshipFilterClause serverRunsOnRelationshipFilterClause = new RelationshipFilterClause(RelationshipFilterClause.INTERSECTION);
		RelationshipFilter serverRunsOnRelationshipFilter = new RelationshipFilter("runsOn");
		// The role check sits on this nested target, so it applies to the server and not to the
		// operating system.
		ResourceFilter serverPlatformManagerResourceFilter = getResourceFilter("Server");
		serverRunsOnRelationshipFilter.setTargetResourceFilter(serverPlatformManagerResourceFilter);
		serverRunsOnRelationshipFilterClause.addRelationshipFilter(serverRunsOnRelationshipFilter);
		serverOperatingSystemResourceFilter.addRelationshipFilterClause(serverRunsOnRelationshipFilterClause);
		rlc.addResourceFilter(serverOperatingSystemResourceFilter);
		
		// Same structure as the server filter above, using the hardware management console type.
		ResourceFilter hardwareManagementConsoleOperatingSystemResourceFilter = new ResourceFilter("OperatingSystem");
		RelationshipFilterClause hardwareManagementConsoleRunsOnRelationshipFilterClause = new RelationshipFilterClause(RelationshipFilterClause.INTERSECTION);
		RelationshipFilter hardwareManagementConsoleRunsOnRelationshipFilter = new RelationshipFilter("runsOn");
		ResourceFilter hardwareManagementConsolePlatformManagerResourceFilter = getResourceFilter("HardwareManagementConsole");
		hardwareManagementConsoleRunsOnRelationshipFilter.setTargetResourceFilter(hardwareManagementConsolePlatformManagerResourceFilter);
		hardwareManagementConsoleRunsOnRelationshipFilterClause.addRelationshipFilter(hardwareManagementConsoleRunsOnRelationshipFilter);
		hardwareManagementConsoleOperatingSystemResourceFilter.addRelationshipFilterClause(hardwareManagementConsoleRunsOnRelationshipFilterClause);
		rlc.addResourceFilter(hardwareManagementConsoleOperatingSystemResourceFilter);
		
		return rlc;

	}

}
