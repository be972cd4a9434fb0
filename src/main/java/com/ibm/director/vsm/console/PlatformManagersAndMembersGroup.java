/*
 * Defines a console group that returns platform managers together with the hosts and farms they
 * control, plus the 'controls' relationships that link them. getCriteria assembles one collection
 * criteria from three sources: the platform-manager list criteria from PlatformManagersGroup, two
 * private builders for controlled hosts and controlled farms, and two relationship list criteria.
 * The platform-manager list also serves as the context criteria. getString supplies the localized
 * group name and description.
 */
package com.ibm.director.vsm.console;

import com.ibm.director.vsm.common.core.VSMCommonMRI;
import com.ibm.sysmgmt.resource.collection.RelationshipFilter;
import com.ibm.sysmgmt.resource.collection.RelationshipFilterClause;
import com.ibm.sysmgmt.resource.collection.RelationshipListCriteria;
import com.ibm.sysmgmt.resource.collection.ResourceCollectionContextCriteria;
import com.ibm.sysmgmt.resource.collection.ResourceCollectionCriteria;
import com.ibm.sysmgmt.resource.collection.ResourceFilter;
import com.ibm.sysmgmt.resource.collection.ResourceListCriteria;
import com.ibm.sysmgmt.utils.ThreadContextService;
import com.ibm.usmi.console.utils.BaseLocalizedStringFetcher;
import com.ibm.usmi.services.group.IGroupExtension;
import com.ibm.usmi.services.group.IGroupTranslator;

import java.util.Locale;

public class PlatformManagersAndMembersGroup implements IGroupExtension, IGroupTranslator {

	public static final String COPYRIGHT = 
		"Licensed Materials - Property of IBM, " +
		"(C) COPYRIGHT 2007, 2008 All Rights Reserved. " +
		"US Government Users restricted Rights - Use, Duplication or Disclosure " +
		"restricted by GSA ADP Schedule Contract with IBM Corp.";

	public ResourceCollectionCriteria getCriteria() {
        ResourceCollectionCriteria rcc = new ResourceCollectionCriteria();

        // The platform managers search is also used as the context criteria
        ResourceCollectionContextCriteria context = new ResourceCollectionContextCriteria();
        // The context holds the platform-manager criteria. The same criteria is also added as the
        // first result list below, so the managers appear in the group alongside what they
        // control.
        context.addResourceListCriteria(PlatformManagersGroup.getResourceListCriteria());
        rcc.setContextCriteria(context);

        rcc.addResourceListCriteria(PlatformManagersGroup.getResourceListCriteria());
        // Hosts and farms each get their own list criteria, filtered by a 'controls' relationship
        // from a platform manager.
        rcc.addResourceListCriteria(getControlledHostResourceListCriteria());
        rcc.addResourceListCriteria(getControlledFarmResourceListCriteria());
        // These two relationship criteria put the 'controls' links, between systems and from
        // systems to farms, into the result alongside the resources.
        rcc.addRelationshipListCriteria(getHostsRelationshipListCriteria());
        rcc.addRelationshipListCriteria(getFarmsRelationshipListCriteria());

        // Return folders as regular objects
        rcc.setFolderThreshold(-1);

        return rcc;
    }

    /**
     * Builds two Farm filters, one for each platform-manager type (Server and
     * HardwareManagementConsole), and puts both in a single list criteria.
     */
    private ResourceListCriteria getControlledFarmResourceListCriteria() {
        ResourceListCriteria rlc = new ResourceListCriteria();

        // Farms controlled by Server platform managers
        ResourceFilter serverFarmResourceFilter = new ResourceFilter("Farm"); // $NON-NLS-1$
        RelationshipFilterClause serverControlsRelationshipFilterClause = new RelationshipFilterClause(RelationshipFilterClause.INTERSECTION);
        RelationshipFilter serverControlsRelationshipFilter = new RelationshipFilter("controls"); // $NON-NLS-1$
        ResourceFilter serverPlatformManagerResourceFilter = PlatformManagersGroup.getResourceFilter("Server"); // $NON-NLS-1$
        // The platform-manager filter goes on the source side of 'controls' while the Farm is the
        // resource being filtered.
        serverControlsRelationshipFilter.setSourceResourceFilter(serverPlatformManagerResourceFilter);
        serverControlsRelationshipFilterClause.addRelationshipFilter(serverControlsRelationshipFilter);
        serverFarmResourceFilter.addRelationshipFilterClause(serverControlsRelationshipFilterClause);
        rlc.addResourceFilter(serverFarmResourceFilter);

        // Farms controlled by HMC platform managers
        ResourceFilter hardwareManagementConsoleFarmResourceFilter = new ResourceFilter("Farm"); // $NON-NLS-1$
        RelationshipFilterClause hardwareManagementConsoleControlsRelationshipFilterClause = new RelationshipFilterClause(RelationshipFilterClause.INTERSECTION);
        RelationshipFilter hardwareManagementConsoleControlsRelationshipFilter = new RelationshipFilter("controls"); // $NON-NLS-1$
        ResourceFilter hardwareManagementConsolePlatformManagerResourceFilter = PlatformManagersGroup.getResourceFilter("HardwareManagementConsole"); // $NON-NLS-1$
        hardwareManagementConsoleControlsRelationshipFilter.setSourceResourceFilter(hardwareManagementConsolePlatformManagerResourceFilter);
        hardwareManagementConsoleControlsRelationshipFilterClause.addRelationshipFilter(hardwareManagementConsoleControlsRelationshipFilter);
        hardwareManagementConsoleFarmResourceFilter.addRelationshipFilterClause(hardwareManagementConsoleControlsRelationshipFilterClause);
        rlc.addResourceFilter(hardwareManagementConsoleFarmResourceFilter);

        return rlc;
    }

    /**
     * Same layout as the farm criteria, except that each filter starts from
     * HostsGroup.getResourceFilter, which already carries the 'performs' HostPlatform clause; the
     * 'controls' clause is added as a second clause on top of it.
     */
    private ResourceListCriteria getControlledHostResourceListCriteria() {
        ResourceListCriteria rlc = new ResourceListCriteria();

        // Find all of the Hosts that are controlled by the platform managers
        ResourceFilter serverHostResourceFilter = HostsGroup.getResourceFilter();
        RelationshipFilterClause serverControlsRelationshipFilterClause = new RelationshipFilterClause(RelationshipFilterClause.INTERSECTION);
        RelationshipFilter serverControlsRelationshipFilter = new RelationshipFilter("controls"); // $NON-NLS-1$
        ResourceFilter serverPlatformManagerResourceFilter = PlatformManagersGroup.getResourceFilter("Server"); // $NON-NLS-1$
        serverControlsRelationshipFilter.setSourceResourceFilter(serverPlatformManagerResourceFilter);
        serverControlsRelationshipFilterClause.addRelationshipFilter(serverControlsRelationshipFilter);
        serverHostResourceFilter.addRelationshipFilterClause(serverControlsRelationshipFilterClause);
        rlc.addResourceFilter(serverHostResourceFilter);

        //for HMC
        ResourceFilter hardwareManagementConsoleHostResourceFilter = HostsGroup.getResourceFilter();
        RelationshipFilterClause hardwareManagementConsoleControlsRelationshipFilterClause = new RelationshipFilterClause(RelationshipFilterClause.INTERSECTION);
        RelationshipFilter hardwareManagementConsoleControlsRelationshipFilter = new RelationshipFilter("controls"); // $NON-NLS-1$
        ResourceFilter hardwareManagementConsolePlatformManagerResourceFilter = PlatformManagersGroup.getResourceFilter("HardwareManagementConsole"); // $NON-NLS-1$
        hardwareManagementConsoleControlsRelationshipFilter.setSourceResourceFilter(hardwareManagementConsolePlatformManagerResourceFilter);
        hardwareManagementConsoleControlsRelationshipFilterClause.addRelationshipFilter(hardwareManagementConsoleControlsRelationshipFilter);
        hardwareManagementConsoleHostResourceFilter.addRelationshipFilterClause(hardwareManagementConsoleControlsRelationshipFilterClause);
        rlc.addResourceFilter(hardwareManagementConsoleHostResourceFilter);

        return rlc;
    }

    private RelationshipListCriteria getHostsRelationshipListCriteria() {
        // 'controls' relationships between computer systems
        RelationshipListCriteria relationshipListCriteria = new RelationshipListCriteria("controls", "ComputerSystem", "ComputerSystem"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        return relationshipListCriteria;
    }

    private RelationshipListCriteria getFarmsRelationshipListCriteria() {
        // 'controls' relationships from computer systems to farms
        RelationshipListCriteria relationshipListCriteria = new RelationshipListCriteria("controls", "ComputerSystem", "Farm"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        return relationshipListCriteria;
    }

    public IGroupTranslator getGroupTranslator() {
        return this;
    }

    public String getString(Locale locale, String propertyID) {
	    Locale tl = locale;
	    // A null locale falls back to the current thread context's locale.
	    if (tl == null) {
	        tl = ThreadContextService.getCurrent().getLocale();
	    }

	    // Unrecognized IDs reach the else branch and return null; a null ID throws
	    // NullPointerException on this equals.
	    if (propertyID.equals("DisplayName")) { //$NON-NLS-1$
	        return BaseLocalizedStringFetcher.getString(VSMCommonMRI.class.getClassLoader(),
	            "PLATFORM_MANAGERS_AND_MEMBERS_GROUP_NAME", "com.ibm.director.vsm.common.core.VSMCommonMRI", tl, null, "PLATFORM_MANAGERS_AND_MEMBERS_GROUP_NAME"); //$NON-NLS-1$ //$NON-NLS-2$
	    } else if (propertyID.equals("Description")) { //$NON-NLS-1$
	        return BaseLocalizedStringFetcher.getString(VSMCommonMRI.class.getClassLoader(),
	            "PLATFORM_MANAGERS_AND_MEMBERS_GROUP_DESCRIPTION", "com.ibm.director.vsm.common.core.VSMCommonMRI", tl, null, "PLATFORM_MANAGERS_AND_MEMBERS_GROUP_DESCRIPTION"); //$NON-NLS-1$ //$NON-NLS-2$
	    } else {
	        return null;
	    }
	}
}
