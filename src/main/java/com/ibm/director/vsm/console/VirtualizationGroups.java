/*
 * Defines a group of Group resources whose Root is 'VIRTUALIZATION_GROUPS' and acts as its own
 * translator. Its display name and description are fetched, localized, from VSMCommonMRI.
 * getCriteria() builds a new criteria object on each call.
 */
package com.ibm.director.vsm.console;

import com.ibm.director.vsm.common.core.VSMCommonMRI;
import com.ibm.sysmgmt.resource.collection.ResourceCollectionCriteria;
import com.ibm.sysmgmt.resource.collection.ResourceListCriteria;
import com.ibm.sysmgmt.utils.ThreadContextService;
import com.ibm.usmi.console.utils.BaseLocalizedStringFetcher;
import com.ibm.usmi.services.group.IGroupExtension;
import com.ibm.usmi.services.group.IGroupTranslator;

import java.util.Locale;

/**
 * Virtualization groups group
 */
public class VirtualizationGroups implements IGroupExtension, IGroupTranslator {

    public static final String COPYRIGHT = "Licensed Materials - Property of Example Vendor, (C) COPYRIGHT 2007, 2008 All Rights Reserved. US Government Users restricted Rights - Use, Duplication or Disclosure restricted by GSA ADP Schedule Contract with Example Vendor Corp.";

    /**
     * Return a ResourceCollectionCriteria for the Group
     */
    public ResourceCollectionCriteria getCriteria() {
        ResourceCollectionCriteria resCriteria =
                new ResourceCollectionCriteria("virtualizationgroups", "VIRTUALIZATIONGROUPS");

        // select all groups whose root is VIRTUALIZATION_GROUPS
        String queryString = "Root== 'VIRTUALIZATION_GROUPS'";
        // One list criterion of type Group, filtered by the query string; no context or
        // relationship criteria are added.
        ResourceListCriteria resource =
                new ResourceListCriteria("Group", null, queryString);
        resCriteria.addResourceListCriteria(resource);
        return resCriteria;
    }


    /**
     * Our [group] <code>IGroupTranslator</code>
     */
    public IGroupTranslator getGroupTranslator() {
        // Returns itself, so the same instance supplies both the criteria and the translated
        // strings.
        return this;
    }


    /**
     * @return Translated property ID from a <code>Locale</code>.
     */
    public String getString(Locale locale, String propertyID) {
        Locale tl = locale;
        // A null locale falls back to the current thread context's locale.
        if (tl == null) tl = ThreadContextService.getCurrent().getLocale();

        // propertyID must not be null, since equals is called on it. The match is case-sensitive,
        // so "displayname" is not recognized.
        if (propertyID.equals("DisplayName")) {

            return BaseLocalizedStringFetcher.getString(VSMCommonMRI.class.getClassLoader(),
                    "VIRTUALIZATION_GROUPS_GROUP_NAME",
                    "com.ibm.director.vsm.common.core.VSMCommonMRI",
                    tl,
                    null,
                    "VIRTUALIZATION_GROUPS_GROUP_NAME");
        } else if (propertyID.equals("Description")) {

            return BaseLocalizedStringFetcher.getString(VSMCommonMRI.class.getClassLoader(),
                    "VIRTUALIZATION_GROUPS_GROUP_DESCRIPTION",
                    "com.ibm.director.vsm.common.core.VSMCommonMRI",
                    tl,
                    null,
                    "VIRTUALIZATION_GROUPS_GROUP_DESCRIPTION");
        }
        // Any property ID other than the two handled above yields null.
        return null;
    }


}
