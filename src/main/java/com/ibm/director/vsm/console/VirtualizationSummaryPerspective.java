/*
 * Builds the resource collection criteria for a virtualization summary view and exposes it, with
 * an id and a localized label, as an IUsmiPerspective. The constructor reads build depth, maximum
 * depth, folder threshold and comma-separated resource and relationship type lists from
 * configuration properties, using built-in defaults when a property is unset. It then adds them to
 * the base virtualization criteria. Each listed type name becomes its own list criteria entry.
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
 * The Virtualization Summary Perspective.
 *
 */

public class VirtualizationSummaryPerspective
        implements IUsmiPerspective
{
    public static final String COPYRIGHT =
        "Licensed Materials - Property of IBM, " +
        "(C) COPYRIGHT 2007, 2008 All Rights Reserved. US Government Users restricted Rights " +
        "- Use, Duplication or Disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
    

    public static final String VIRTUALIZATION_SUMMARY_PERSPECTIVE = "VIRTUALIZATION_SUMMARY_PERSPECTIVE";

    // Configuration property names
    
    private static final String VIRT_SUM_TOPOLOGY_DEPTH="com.ibm.director.vsm.console.virtSumTopologyDepth";    
    private static final String VIRT_SUM_TOPOLOGY_MAX_DEPTH="com.ibm.director.vsm.console.virtSumTopologyMaxDepth";
    private static final String VIRT_SUM_TOPOLOGY_FOLDER_THRESHOLD="com.ibm.director.vsm.console.virtSumTopologyFolderThreshold";
    /**
     * Both type-list properties hold comma-separated names; a set property replaces the whole
     * default list rather than adding to it.
     */
    private static final String VIRT_SUM_TOPOLOGY_RESOURCE_TYPES="com.ibm.director.vsm.console.virtSumTopologyResourceTypes";
    private static final String VIRT_SUM_TOPOLOGY_RELATIONSHIP_TYPES="com.ibm.director.vsm.console.virtSumTopologyRelationshipTypes";
    
    // Default values
    
    private static final int DEFAULT_VIRT_SUM_TOPOLOGY_DEPTH = 3;
    /**
     * The numeric defaults apply when the property is unset or does not parse as an integer.
     */
    private static final int DEFAULT_VIRT_SUM_TOPOLOGY_MAX_DEPTH = 6;
    private static final int DEFAULT_VIRT_SUM_TOPOLOGY_FOLDER_THRESHOLD = 25;
    private static String DEFAULT_VIRT_SUM_TOPOLOGY_RESOURCE_TYPES="PhysicalVolume,StoragePool,StorageVolume,VLANEndpoint,NetworkVLAN";
    private static String DEFAULT_VIRT_SUM_TOPOLOGY_RELATIONSHIP_TYPES="hosts,federates,runsOn,controls,uses,contains,allocatedFrom,memberOf";

    private ResourceCollectionCriteria m_criteria = null;

    /**
     * Constructs an instance of the perspective.
     */
    public VirtualizationSummaryPerspective()
    {
        // First get the configuration values
        
        int depth = getPropertyValue(VIRT_SUM_TOPOLOGY_DEPTH,DEFAULT_VIRT_SUM_TOPOLOGY_DEPTH);
        int maxDepth = getPropertyValue(VIRT_SUM_TOPOLOGY_MAX_DEPTH,DEFAULT_VIRT_SUM_TOPOLOGY_MAX_DEPTH);
        int folderThreshold = getPropertyValue(VIRT_SUM_TOPOLOGY_FOLDER_THRESHOLD,DEFAULT_VIRT_SUM_TOPOLOGY_FOLDER_THRESHOLD);
        
        // Resource types is a little more fun.
        // It's taken as a string of comma-delimited words, which need to be split into an
        // array of strings.
        
        String resourceTypesString = getPropertyValue(VIRT_SUM_TOPOLOGY_RESOURCE_TYPES,DEFAULT_VIRT_SUM_TOPOLOGY_RESOURCE_TYPES);
        
        if (Log.logger.isLoggable(Level.FINER))
        	Log.logger.logp(Level.FINER,getClass().getName(),"Constructor","resourceTypesString = " + resourceTypesString);
            	
        // split(",") does not trim the entries, only the whole string was trimmed, so "hosts,
        // uses" yields " uses" with its leading space.
        String [] resourceTypes = resourceTypesString.split(",");
        
        // Do the same for the relationship types
        
        String relationshipTypesString = getPropertyValue(VIRT_SUM_TOPOLOGY_RELATIONSHIP_TYPES,DEFAULT_VIRT_SUM_TOPOLOGY_RELATIONSHIP_TYPES);
        
        String [] relationshipTypes = relationshipTypesString.split(",");
        
        // Start from the base virtualization criteria
        m_criteria = VirtualizationPerspective.getBaseCriteria();
        
        // Set criteria
        m_criteria.setBuildDepth(new Integer(depth));
        m_criteria.setMaximumDepth(new Integer(maxDepth));     
        m_criteria.setFolderThreshold(folderThreshold);

        // Set the resources to be displayed.
        
        for(String resourceType:resourceTypes)
        {
        	// Each configured type gets its own list criteria, with non-displayable exclusion
        	// switched off, appended in property order after whatever the base criteria already
        	// holds.
        	ResourceListCriteria resourceCriteria = new ResourceListCriteria(resourceType);
        	
        	resourceCriteria.setExcludeNonDisplayable(false);
        	
        	m_criteria.addResourceListCriteria(resourceCriteria);
        }
        
        // Set the relationships to be displayed.
        
        for(String relationshipType:relationshipTypes)
        {
        	// Relationship types are added the same way, one criteria entry per name.
        	RelationshipListCriteria relationshipCriteria = new RelationshipListCriteria(relationshipType);
        	
        	relationshipCriteria.setExcludeNonDisplayable(false);
        	
        	m_criteria.addRelationshipListCriteria(relationshipCriteria);
        }
        
        if (Log.logger.isLoggable(Level.FINER))
            Log.logger.logp(Level.FINER, getClass().getName(), 
                    "Constructor", "m_critera as string = " + m_criteria.toString());
    }

    public String getId()
    {
        return VIRTUALIZATION_SUMMARY_PERSPECTIVE;
    }

    /**
     * Returns the field itself, so every caller shares, and can change, the one criteria object
     * built in the constructor.
     */
    public ResourceCollectionCriteria getCriteria()
    {
        return m_criteria;
    }

    /**
     * A null locale falls back to the current thread context's locale. The label is the common
     * virtualization perspective name from the VSMCommonMRI bundle, loaded with that class's
     * loader.
     */
    public String getLabel(Locale locale)
    {
        Locale tl = locale;

        if (tl == null)
            tl = ThreadContextService.getCurrent().getLocale();

        return BaseLocalizedStringFetcher.getString(
                VSMCommonMRI.class.getClassLoader(),  
                "VIRTUALIZATION_COMMON_PERSPECTIVE_NAME",
                "com.ibm.director.vsm.common.core.VSMCommonMRI",  
                tl,
                null,
                "VIRTUALIZATION_COMMON_PERSPECTIVE_NAME");

    }


    /**
     * Parses the trimmed property as an int, e.g. " 5 " gives 5. An unset property, or one that
     * does not parse such as "five", keeps the default, and the parse failure is logged at SEVERE.
     */
    private int getPropertyValue(String name,int defaultValue)
    {
    	final String methodName = "getPropertyValue";
    	
    	int value = defaultValue;
    	
    	String prop = PropertiesHandler.getProperty(name);
    	
    	if (prop != null)
    	{
    		try
    		{
        		value = Integer.parseInt(prop.trim());
    		}
    		
    		catch(NumberFormatException nfe)
    		{
            	if (Log.logger.isLoggable(Level.SEVERE))
            		Log.logger.logp(Level.SEVERE,getClass().getName(),methodName,"********** unexpected exception:",nfe);
    		}
    	}
    	
    	return(value);
    }
    
    /**
     * Returns the trimmed property, falling back to the default only when it is unset. A property
     * set to blanks therefore yields an empty string, which the constructor splits into a single
     * empty name.
     */
    private String getPropertyValue(String name,String defaultValue)
    {
    	String value = defaultValue;
    	
    	String prop = PropertiesHandler.getProperty(name);
    	
    	if (prop != null)
    		value = prop.trim();
    	
    	return(value);
    }
    

}
