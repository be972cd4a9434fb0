package com.ibm.director.vsm.console;

import com.ibm.director.vsm.common.core.VSMCommonMRI;
import com.ibm.sysmgmt.resource.collection.RelationshipListCriteria;
import com.ibm.sysmgmt.resource.collection.ResourceCollectionContextCriteria;
import com.ibm.sysmgmt.resource.collection.ResourceCollectionCriteria;
import com.ibm.sysmgmt.utils.ThreadContextService;
import com.ibm.usmi.console.utils.BaseLocalizedStringFetcher;
import com.ibm.usmi.services.group.IGroupExtension;
import com.ibm.usmi.services.group.IGroupTranslator;

import java.util.Locale;

/**
 * Virtual Servers and Hosts Group
 */
public class VirtualServersAndHostsGroup implements IGroupExtension, IGroupTranslator {

    public static final String COPYRIGHT = "Licensed Materials - Property of Example Vendor, (C) COPYRIGHT 2007, 2008 All Rights Reserved. US Government Users restricted Rights - Use, Duplication or Disclosure restricted by GSA ADP Schedule Contract with Example Vendor Corp.";

    /**
     * Return a ResourceCollectionCriteria for the Group
     */
    public ResourceCollectionCriteria getCriteria() {
        ResourceCollectionCriteria rcc = new ResourceCollectionCriteria();
        ResourceCollectionContextCriteria context = new ResourceCollectionContextCriteria();
        // Hosts are added twice: once as the context of the collection and once as listed members
        // next to the virtual servers. Removing either changes what the group shows.
        context.addResourceListCriteria(HostsGroup.getResourceListCriteria());
        rcc.setContextCriteria(context);

        // Create resource criteria entries for the hosts and the virtual servers
        rcc.addResourceListCriteria(HostsGroup.getResourceListCriteria());
        rcc.addResourceListCriteria(VirtualServersGroup.getResourceListCriteria());

        // request the hosts relationships between servers
        RelationshipListCriteria hosts = getRelationshipListCriteria();
        rcc.addRelationshipListCriteria(hosts);

        // Disable folder threshold
        rcc.setFolderThreshold(-1);
        return rcc;
    }

    /**
     * Builds the root RelationshipListCriteria for this group
     *
     * @return root RelationshipListCriteria for this group
     */
    public static RelationshipListCriteria getRelationshipListCriteria() {
        // Source and target are both Server because virtual servers are Server resources too;
        // VirtualServersGroup.getResourceFilter tells them apart with Virtual='true'.
        RelationshipListCriteria relationshipListCriteria = new RelationshipListCriteria("hosts", "Server", "Server");
        return relationshipListCriteria;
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

        // propertyID must not be null: equals is called on it, so a null id throws
        // NullPointerException instead of returning null. Matching is case-sensitive.
        if (propertyID.equals("DisplayName")) {

            return BaseLocalizedStringFetcher.getString(VSMCommonMRI.class.getClassLoader(),
                    "VIRTUAL_SERVERS_AND_HOSTS_GROUP_NAME",
                    "com.ibm.director.vsm.common.core.VSMCommonMRI",
                    tl,
                    null,
                    "VIRTUAL_SERVERS_AND_HOSTS_GROUP_NAME");
        } else if (propertyID.equals("Description")) {

            return BaseLocalizedStringFetcher.getString(VSMCommonMRI.class.getClassLoader(),
                    "VIRTUAL_SERVERS_AND_HOSTS_GROUP_DESCRIPTION",
                    "com.ibm.director.vsm.common.core.VSMCommonMRI",
                    tl,
                    null,
                    "VIRTUAL_SERVERS_AND_HOSTS_GROUP_DESCRIPTION");
        }
        return null;
    }


}
