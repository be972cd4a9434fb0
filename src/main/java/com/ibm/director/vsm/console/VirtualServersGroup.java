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
 * Virtual Servers Group
 */
public class VirtualServersGroup implements IGroupExtension, IGroupTranslator {

    public static final String COPYRIGHT = "Licensed Materials - Property of Example Vendor, (C) COPYRIGHT 2007, 2008 All Rights Reserved. US Government Users restricted Rights - Use, Duplication or Disclosure restricted by GSA ADP Schedule Contract with Example Vendor Corp.";

    /**
     * Return a ResourceCollectionCriteria for the Group
     */
    public ResourceCollectionCriteria getCriteria() {
        ResourceCollectionCriteria rcc = new ResourceCollectionCriteria();

        // Create the resource criteria entry for the virtual servers
        rcc.addResourceListCriteria(getResourceListCriteria());
        return rcc;
    }


    /**
     * Our [group] <code>IGroupTranslator</code>
     */
    public IGroupTranslator getGroupTranslator() {
        // The group is its own translator, so getString below answers for both roles.
        return this;
    }


    /**
     * @return Translated property ID from a <code>Locale</code>. The supported properties are
     * <code>DisplayName</code> and <code>Description</code>; any other property yields <code>null</code>.
     * If no locale is given, the locale of the current thread context is used.
     */
    public String getString(Locale locale, String propertyID) {
        Locale tl = locale;
        if (tl == null) tl = ThreadContextService.getCurrent().getLocale();

        // propertyID must not be null, since equals is called on it. Ids other than these two
        // exact, case-sensitive strings return null.
        if (propertyID.equals("DisplayName")) {

            return BaseLocalizedStringFetcher.getString(VSMCommonMRI.class.getClassLoader(),
                    "VIRTUAL_SERVERS_GROUP_NAME",
                    "com.ibm.director.vsm.common.core.VSMCommonMRI",
                    tl,
                    null,
                    "VIRTUAL_SERVERS_GROUP_NAME");
        } else if (propertyID.equals("Description")) {

            return BaseLocalizedStringFetcher.getString(VSMCommonMRI.class.getClassLoader(),
                    "VIRTUAL_SERVERS_GROUP_DESCRIPTION",
                    "com.ibm.director.vsm.common.core.VSMCommonMRI",
                    tl,
                    null,
                    "VIRTUAL_SERVERS_GROUP_DESCRIPTION");
        }
        return null;
    }


    /**
     * Get a ResourcelistCriteria that is used to retrieve Virtual Servers
     *
     * @return ResourcelistCriteria that is used to retrieve Virtual Servers
     */
    public static ResourceListCriteria getResourceListCriteria() {
        // A new criteria and filter are built on every call. Groups that reuse this list, such as
        // VirtualServersAndHostsGroup, can add it to their own criteria without sharing an
        // instance.
        ResourceListCriteria rlc = new ResourceListCriteria();
        rlc.addResourceFilter(getResourceFilter());
        return rlc;

    }

    /**
     * Get ResourceFilter that is used to identify the criteria for virtual servers
     *
     * @return ResourceFilter used to identify the criteria for virtual servers
     */
    public static ResourceFilter getResourceFilter() {
        // A server counts as virtual only when it has Virtual='true' and also matches the
        // INTERSECTION clause below, a performs relationship to the SystemRole named
        // VirtualContainer. Changing either query changes this group, the OS filter below and
        // every group that reuses this list.
        ResourceFilter rf = new ResourceFilter("Server", null, "Virtual='true'");

        RelationshipFilterClause relationshipFilterClause = new RelationshipFilterClause(RelationshipFilterClause.INTERSECTION);
        RelationshipFilter performsRelationshipFilter = new RelationshipFilter("performs");

        performsRelationshipFilter.setTargetResourceFilter(new ResourceFilter("SystemRole", null, "Name='VirtualContainer'"));
        relationshipFilterClause.addRelationshipFilter(performsRelationshipFilter);
        rf.addRelationshipFilterClause(relationshipFilterClause);
        return rf;
    }

    /**
     * Get ResourceFilter that is used to identify the operating systems of the Virtual Servers
     *
     * @return ResourceFilter used to identify the operating systems of virtual servers
     */
    public static ResourceFilter getOSFilter() {
        // Selects OperatingSystem resources whose runsOn relationship targets a Server matched by
        // getResourceFilter(), that is, the operating systems of the virtual servers.
        ResourceFilter operatingSystemResourceFilter = new ResourceFilter("OperatingSystem");

        RelationshipFilterClause runsOnRelationshipFilterClause = new RelationshipFilterClause(RelationshipFilterClause.INTERSECTION);
        RelationshipFilter runsOnRelationshipFilter = new RelationshipFilter("runsOn");

        // Taken from getResourceFilter() so the definition of a virtual server stays in one place.
        // Each call gets its own filter object.
        ResourceFilter virtualServerResourceFilter = getResourceFilter();
        runsOnRelationshipFilter.setTargetResourceFilter(virtualServerResourceFilter);
        runsOnRelationshipFilterClause.addRelationshipFilter(runsOnRelationshipFilter);
        operatingSystemResourceFilter.addRelationshipFilterClause(runsOnRelationshipFilterClause);

        return operatingSystemResourceFilter;
    }
}
