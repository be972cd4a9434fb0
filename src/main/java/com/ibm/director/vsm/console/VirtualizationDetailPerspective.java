/*
 * Builds the resource-collection criteria for the detailed virtualization view. The constructor
 * starts from VirtualizationPerspective.getBaseCriteria() and sets build depth, maximum depth and
 * folder threshold. It then adds one list criterion for each configured resource type and
 * relationship type, each read from a property or taken from a built-in default. The finished
 * criteria is kept in one field and returned by getCriteria(), so configuration is read only when
 * an instance is constructed. getId() and getLabel() supply the identifier and a localized name.
 */
package com.ibm.director.vsm.console;

import com.ibm.director.vsm.common.core.VSMCommonMRI;
import com.ibm.sysmgmt.resource.collection.RelationshipListCriteria;
import com.ibm.sysmgmt.resource.collection.ResourceCollectionCriteria;
import com.ibm.sysmgmt.resource.collection.ResourceListCriteria;
import com.ibm.sysmgmt.utils.PropertiesHandler;
import com.ibm.sysmgmt.utils.ThreadContextService;
import com.ibm.usmi.console.navigator.model.ext.IUsmiPerspective;
import com.ibm.usmi.console.utils.BaseLocalizedStringFetcher;

import java.util.Locale;
import java.util.logging.Level;

/** 
 * Virtualization Detail Perspective
 */
public class VirtualizationDetailPerspective implements IUsmiPerspective {

    public static final String COPYRIGHT = "Licensed Materials - Property of Example Vendor, (C) COPYRIGHT 2007, 2008 All Rights Reserved. US Government Users restricted Rights - Use, Duplication or Disclosure restricted by GSA ADP Schedule Contract with Example Vendor Corp.";
    /**
     * Identifier returned by getId() for this perspective.
     */
    public static final String VIRTUALIZATION_DETAIL_PERSPECTIVE = "VIRTUALIZATION_DETAIL_PERSPECTIVE";
    /**
     * Names of the properties read through PropertiesHandler in the constructor. When one is
     * unset, the matching DEFAULT_ value below is used; the three integer ones also fall back when
     * the value is not a parseable integer.
     */
    private static final String VIRT_DET_TOPOLOGY_DEPTH =
            "com.ibm.director.vsm.console.virtDetTopologyDepth";
    private static final String VIRT_DET_TOPOLOGY_MAX_DEPTH =
            "com.ibm.director.vsm.console.virtDetTopologyMaxDepth";
    private static final String VIRT_DET_TOPOLOGY_FOLDER_THRESHOLD =
            "com.ibm.director.vsm.console.virtDetTopologyFolderThreshold";
    private static final String VIRT_DET_TOPOLOGY_RESOURCE_TYPES =
            "com.ibm.director.vsm.console.virtDetTopologyResourceTypes";
    private static final String VIRT_DET_TOPOLOGY_RELATIONSHIP_TYPES =
            "com.ibm.director.vsm.console.virtDetTopologyRelationshipTypes";
    /**
     * Defaults are build depth 3, maximum depth 6 and folder threshold 25. The constructor passes
     * configured values on without checking that the depth is not above the maximum.
     */
    private static final int DEFAULT_VIRT_DET_TOPOLOGY_DEPTH = 3;
    private static final int DEFAULT_VIRT_DET_TOPOLOGY_MAX_DEPTH = 6;
    private static final int DEFAULT_VIRT_DET_TOPOLOGY_FOLDER_THRESHOLD = 25;
    /**
     * Comma-separated list of 16 resource types added on top of the base criteria. Setting the
     * property replaces this whole list rather than extending it.
     */
    private static String DEFAULT_VIRT_DET_TOPOLOGY_RESOURCE_TYPES =
            "PhysicalVolume," +     // storage
                    "StoragePool," +
                    "StorageVolume," +
                    "VLANEndpoint," + //network
                    "NetworkVLAN," +
                    "VirtualSystemSettings," + //ref models
                    "ResourceAllocationSettings," +
                    "ResourcePool," +
                    "VirtualSystemTemplate," +
                    "LANEndpoint," +
                    "VLANEndpointSettingsData," +
                    "EthernetPort," +
                    "Processor," +
                    "Memory," +
                    "LogicalVolume," +
                    "NetworkPort";

    /**
     * Ten relationship types, the first four matching VirtualizationPerspective's default list.
     * That list is not inherited, because only getBaseCriteria() is taken from that class, not its
     * constructed criteria.
     */
    private static String DEFAULT_VIRT_DET_TOPOLOGY_RELATIONSHIP_TYPES =
            "hosts," +
                    "federates," +
                    "runsOn," +
                    "controls," +
                    // additional
                    "uses," +
                    "contains," +
                    "allocatedFrom," +
                    "memberOf," +
                    "definedUsing," +
                    "realizes";

    /**
     * Set once by the constructor; getCriteria() returns this same object on every call.
     */
    private ResourceCollectionCriteria m_criteria = null;

    /**
     * Constructor.
     */
    public VirtualizationDetailPerspective() {
        String methodName = "Constructor";

        // The int overload trims and parses the property. For example, " 4 " gives 4, while "four"
        // is logged at SEVERE and leaves the default 3.
        final int depth = getPropertyValue(VIRT_DET_TOPOLOGY_DEPTH,
                DEFAULT_VIRT_DET_TOPOLOGY_DEPTH);
        final int maxDepth = getPropertyValue(VIRT_DET_TOPOLOGY_MAX_DEPTH,
                DEFAULT_VIRT_DET_TOPOLOGY_MAX_DEPTH);
        final int folderThreshold = getPropertyValue(VIRT_DET_TOPOLOGY_FOLDER_THRESHOLD,
                DEFAULT_VIRT_DET_TOPOLOGY_FOLDER_THRESHOLD);

        final String resourceTypesString = getPropertyValue(VIRT_DET_TOPOLOGY_RESOURCE_TYPES,
                DEFAULT_VIRT_DET_TOPOLOGY_RESOURCE_TYPES);
        if (Log.logger.isLoggable(Level.FINER)) {
            Log.logger.logp(Level.FINER, getClass().getName(), methodName,
                    "resourceTypesString = " + resourceTypesString);
        }
        // Only the whole string is trimmed, not each entry, so "Memory, Processor" yields "
        // Processor" with its leading space. String.split drops trailing empty strings, so a final
        // comma adds nothing, but "a,,b" yields an empty middle entry.
        final String[] resourceTypes = resourceTypesString.split(",");

        final String relationshipTypesString = getPropertyValue(VIRT_DET_TOPOLOGY_RELATIONSHIP_TYPES,
                DEFAULT_VIRT_DET_TOPOLOGY_RELATIONSHIP_TYPES);
        final String[] relationshipTypes = relationshipTypesString.split(",");

        // base it on the virtualization perspective with extra resource and
        // relationship types
        m_criteria = VirtualizationPerspective.getBaseCriteria();
        m_criteria.setBuildDepth(new Integer(depth));
        m_criteria.setMaximumDepth(new Integer(maxDepth));
        m_criteria.setFolderThreshold(folderThreshold);

        // Each type gets its own criterion with excludeNonDisplayable set to false, so
        // non-displayable items of that type are not excluded.
        for (String resourceType : resourceTypes) {
            final ResourceListCriteria resourceCriteria = new ResourceListCriteria(resourceType);
            resourceCriteria.setExcludeNonDisplayable(false);
            m_criteria.addResourceListCriteria(resourceCriteria);
        }

        // Relationship types follow the same per-entry rules as the resource loop above.
        for (String relationshipType : relationshipTypes) {
            final RelationshipListCriteria relationshipCriteria =
                    new RelationshipListCriteria(relationshipType);
            relationshipCriteria.setExcludeNonDisplayable(false);
            m_criteria.addRelationshipListCriteria(relationshipCriteria);
        }

        // The isLoggable guard means the whole criteria's toString is built only when FINER is
        // enabled.
        if (Log.logger.isLoggable(Level.FINER)) {
            Log.logger.logp(Level.FINER, getClass().getName(), methodName,
                    "m_critera as string = " + m_criteria.toString());
        }
    }

    /* (non-Javadoc)
     * @see com.ibm.usmi.console.navigator.model.ext.IUsmiPerspective#getId()
     */
    public String getId() {
        return VIRTUALIZATION_DETAIL_PERSPECTIVE;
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
        // A null locale falls back to the locale of the current thread context before the string
        // is fetched.
        if (tl == null)
            tl = ThreadContextService.getCurrent().getLocale();
        return BaseLocalizedStringFetcher.getString(VSMCommonMRI.class.getClassLoader(),
                "VIRTUALIZATION_DETAIL_PERSPECTIVE_NAME",
                "com.ibm.director.vsm.common.core.VSMCommonMRI",
                tl,
                null,
                "VIRTUALIZATION_DETAIL_PERSPECTIVE_NAME");
    }

    /**
     * @param name property name
     * @param defaultValue value used if the property is unset or not an integer
     * @return the integer value of the property
     */
    private int getPropertyValue(String name, int defaultValue) {
        String methodName = "getPropertyValue";

        // Starts from the default and replaces it only on a successful parse, so an unset property
        // and a malformed one both end with defaultValue.
        int value = defaultValue;
        final String prop = PropertiesHandler.getProperty(name);
        if (prop != null) {
            try {
                value = Integer.parseInt(prop.trim());
            } catch (NumberFormatException nfe) {
                // The parse failure is logged with its exception rather than rethrown, so a bad
                // property does not stop construction.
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
        // A blank property trims to "" and is returned instead of the default; "".split(",") then
        // gives one empty entry.
        String value = defaultValue;
        final String prop = PropertiesHandler.getProperty(name);
        if (prop != null) {
            value = prop.trim();
        }

        return value;
    }

}
