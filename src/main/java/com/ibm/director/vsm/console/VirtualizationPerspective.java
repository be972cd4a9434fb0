/*
 * Builds the resource-collection criteria for the basic virtualization view and provides the base
 * criteria that VirtualizationDetailPerspective also starts from. getBaseCriteria() takes the
 * common criteria from VirtualizationSystemsGroup and adds operating-system criteria from
 * PlatformManagersGroup and HostsGroup. The constructor then applies depth, maximum depth and
 * folder threshold read from properties, plus optional extra resource types and a list of
 * relationship types. The result is built once per instance and returned by getCriteria().
 */
package com.ibm.director.vsm.console;

import com.ibm.director.vsm.common.core.VSMCommonMRI;
import com.ibm.sysmgmt.resource.collection.RelationshipListCriteria;
import com.ibm.sysmgmt.resource.collection.ResourceCollectionCriteria;
import com.ibm.sysmgmt.resource.collection.ResourceCollectionException;
import com.ibm.sysmgmt.resource.collection.ResourceListCriteria;
import com.ibm.sysmgmt.utils.PropertiesHandler;
import com.ibm.sysmgmt.utils.ThreadContextService;
import com.ibm.usmi.console.navigator.model.ext.IUsmiPerspective;
import com.ibm.usmi.console.utils.BaseLocalizedStringFetcher;

import java.util.Locale;
import java.util.logging.Level;

/**
 * Virtualization Perspective
 */
public class VirtualizationPerspective implements IUsmiPerspective {

    public static final String COPYRIGHT = "Licensed Materials - Property of Example Vendor, (C) COPYRIGHT 2007, 2008 All Rights Reserved. US Government Users restricted Rights - Use, Duplication or Disclosure restricted by GSA ADP Schedule Contract with Example Vendor Corp.";
    /**
     * Identifier returned by getId() for this perspective.
     */
    public static final String VIRTUALIZATION_PERSPECTIVE = "VIRTUALIZATION_PERSPECTIVE";
    /**
     * Property names read through PropertiesHandler in the constructor, each with a matching
     * DEFAULT_ value below.
     */
    private static final String VIRT_TOPOLOGY_DEPTH =
            "com.ibm.director.vsm.console.virtTopologyDepth";
    private static final String VIRT_TOPOLOGY_MAX_DEPTH =
            "com.ibm.director.vsm.console.virtTopologyMaxDepth";
    private static final String VIRT_TOPOLOGY_FOLDER_THRESHOLD =
            "com.ibm.director.vsm.console.virtTopologyFolderThreshold";
    private static final String VIRT_TOPOLOGY_RESOURCE_TYPES =
            "com.ibm.director.vsm.console.virtTopologyResourceTypes";
    private static final String VIRT_TOPOLOGY_RELATIONSHIP_TYPES =
            "com.ibm.director.vsm.console.virtTopologyRelationshipTypes";
    /**
     * Defaults are build depth 5, maximum depth 6 and folder threshold 25; depth and maximum are
     * not checked against each other.
     */
    private static final int DEFAULT_VIRT_TOPOLOGY_DEPTH = 5;
    private static final int DEFAULT_VIRT_TOPOLOGY_MAX_DEPTH = 6;
    private static final int DEFAULT_VIRT_TOPOLOGY_FOLDER_THRESHOLD = 25;
    /**
     * Null by default, so no extra resource types are added unless the resource-types property is
     * set. The string overload of getPropertyValue returns this null unchanged when the property
     * is unset.
     */
    private static String DEFAULT_VIRT_TOPOLOGY_RESOURCE_TYPES = null;
    /**
     * Four relationship types; setting the property replaces this list rather than adding to it.
     */
    private static String DEFAULT_VIRT_TOPOLOGY_RELATIONSHIP_TYPES =
            "hosts," +
                    "federates," +
                    "runsOn," +
                    "controls";

    /**
     * Set once by the constructor and returned as the same object by every getCriteria() call.
     */
    private ResourceCollectionCriteria m_criteria = null;

    /**
     * Constructor.
     */
    public VirtualizationPerspective() {
        String methodName = "Constructor";

        // default depth
        final int depth = getPropertyValue(VIRT_TOPOLOGY_DEPTH,
                DEFAULT_VIRT_TOPOLOGY_DEPTH);
        final int maxDepth = getPropertyValue(VIRT_TOPOLOGY_MAX_DEPTH,
                DEFAULT_VIRT_TOPOLOGY_MAX_DEPTH);
        final int folderThreshold = getPropertyValue(VIRT_TOPOLOGY_FOLDER_THRESHOLD,
                DEFAULT_VIRT_TOPOLOGY_FOLDER_THRESHOLD);
        final String relationshipTypesString = getPropertyValue(VIRT_TOPOLOGY_RELATIONSHIP_TYPES,
                DEFAULT_VIRT_TOPOLOGY_RELATIONSHIP_TYPES);
        // Entries are not trimmed one by one, so "hosts, runsOn" yields " runsOn" with a leading
        // space; trailing empty entries are dropped by split.
        final String[] relationshipTypes = relationshipTypesString.split(",");

        final String resourceTypesString = getPropertyValue(VIRT_TOPOLOGY_RESOURCE_TYPES,
                DEFAULT_VIRT_TOPOLOGY_RESOURCE_TYPES);
        if (Log.logger.isLoggable(Level.FINER)) {
            Log.logger.logp(Level.FINER, getClass().getName(), methodName,
                    "resourceTypesString = " + resourceTypesString);
        }


        // The three numeric settings are applied to the object getBaseCriteria() returns, after
        // its resource criteria have been assembled.
        m_criteria = getBaseCriteria();
        m_criteria.setBuildDepth(new Integer(depth));
        m_criteria.setMaximumDepth(new Integer(maxDepth));
        m_criteria.setFolderThreshold(folderThreshold);

        // The guard is needed because the default is null, and calling split on it would throw
        // NullPointerException. For example, a property "Processor,Memory" adds two resource
        // criteria.
        if (resourceTypesString != null) {
            final String[] resourceTypes = resourceTypesString.split(",");

            for (String resourceType : resourceTypes) {
                final ResourceListCriteria resourceCriteria = new ResourceListCriteria(resourceType);
                resourceCriteria.setExcludeNonDisplayable(false);
                m_criteria.addResourceListCriteria(resourceCriteria);
            }
        }

        // Each relationship type gets its own criterion with excludeNonDisplayable set to false.
        for (String relationshipType : relationshipTypes) {
            final RelationshipListCriteria relationshipCriteria =
                    new RelationshipListCriteria(relationshipType);
            relationshipCriteria.setExcludeNonDisplayable(false);
            m_criteria.addRelationshipListCriteria(relationshipCriteria);
        }

        // The isLoggable guard means the full criteria is turned into a string only when FINER is
        // enabled.
        if (Log.logger.isLoggable(Level.FINER)) {
            Log.logger.logp(Level.FINER, getClass().getName(), methodName,
                    "m_critera as string = " + m_criteria.toString());
        }
    }

    /**
     * This criteria gathers up the "common" stuff as well as any
     * "special" parts for virtualization.
     *
     * @return the base criteria for virtualization
     */
    public static ResourceCollectionCriteria getBaseCriteria() {

        // Start from a copy of the common virtualization systems criteria.
        ResourceCollectionCriteria r_criteria = new ResourceCollectionCriteria();
        // If deepCopy throws ResourceCollectionException, the stack trace is printed and
        // r_criteria stays the empty criteria created above. The operating-system criteria below
        // are still added to it and it is returned.
        try {
            r_criteria = (ResourceCollectionCriteria) VirtualizationSystemsGroup.getCommonCriteria().deepCopy();
        } catch (ResourceCollectionException e) {
            e.printStackTrace();
        }

        // Add the operating system criteria for virtualization
        r_criteria.addResourceListCriteria(PlatformManagersGroup.getOSResourceListCriteria());

        // Add the host operating systems
        final ResourceListCriteria hostOSRlc = new ResourceListCriteria();
        // The host OS filter from HostsGroup gets its own ResourceListCriteria, added after the
        // platform-manager OS criteria.
        hostOSRlc.addResourceFilter(HostsGroup.getOSFilter());
        r_criteria.addResourceListCriteria(hostOSRlc);

        // Both this constructor and VirtualizationDetailPerspective's use this result and then add
        // their own types to it.
        return r_criteria;
    }

    /* (non-Javadoc)
     * @see com.ibm.usmi.console.navigator.model.ext.IUsmiPerspective#getId()
     */
    public String getId() {
        return VIRTUALIZATION_PERSPECTIVE;
    }

    /* (non-Javadoc)
     * @see com.ibm.usmi.console.navigator.model.ext.IUsmiPerspective#getCriteria()
     */
    public ResourceCollectionCriteria getCriteria() {
        return m_criteria;
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.ibm.usmi.console.navigator.model.ext.IUsmiPerspective#getLabel(java
     * .util.Locale)
     */
    public String getLabel(Locale locale) {
        Locale tl = locale;
        // A null locale falls back to the current thread context's locale.
        if (tl == null)
            tl = ThreadContextService.getCurrent().getLocale();

        // The label key differs from VIRTUALIZATION_PERSPECTIVE, the string returned by getId().
        return BaseLocalizedStringFetcher.getString(VSMCommonMRI.class.getClassLoader(),
                "VIRTUALIZATION_BASIC_PERSPECTIVE_NAME",
                "com.ibm.director.vsm.common.core.VSMCommonMRI",
                tl,
                null,
                "VIRTUALIZATION_BASIC_PERSPECTIVE_NAME");
    }

    /**
     * @param name property name
     * @param defaultValue value used if the property is unset or not an integer
     * @return the integer value of the property
     */
    private int getPropertyValue(String name, int defaultValue) {
        String methodName = "getPropertyValue";

        // Keeps defaultValue unless the trimmed property parses. For example, "6" gives 6, while
        // an empty value throws NumberFormatException, which is logged, and the default is kept.
        int value = defaultValue;
        final String prop = PropertiesHandler.getProperty(name);
        if (prop != null) {
            try {
                value = Integer.parseInt(prop.trim());
            } catch (NumberFormatException nfe) {
                if (Log.logger.isLoggable(Level.SEVERE)) {
                    Log.logger.logp(Level.SEVERE, getClass().getName(),
                            methodName, "********** unexpected exception:", nfe);
                }
            }
        }

        return value;
    }

    /**
     * @param name property name
     * @param defaultValue value used if the property is unset
     * @return the trimmed value of the property
     */
    private String getPropertyValue(String name, String defaultValue) {
        // An unset property returns the default even when it is null. A blank property returns "",
        // which then splits into a single empty entry.
        String value = defaultValue;
        final String prop = PropertiesHandler.getProperty(name);
        if (prop != null) {
            value = prop.trim();
        }

        return value;
    }

}
