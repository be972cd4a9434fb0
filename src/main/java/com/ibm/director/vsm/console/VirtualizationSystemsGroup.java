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

/**
 *  Group extension for virtualization systems group
 */
public class VirtualizationSystemsGroup
        implements IGroupExtension, IGroupTranslator
{
    public static final String COPYRIGHT =
        "Licensed Materials - Property of IBM, " +
        "(C) COPYRIGHT 2007, 2008 All Rights Reserved. US Government Users restricted Rights " +
        "- Use, Duplication or Disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";


    /**
     * Return the criteria for this group extension.
     */
    public ResourceCollectionCriteria getCriteria()
    {
        // Each call builds a new criteria object, so callers may change it without affecting other
        // callers.
        return VirtualizationSystemsGroup.getCommonCriteria();
    }
    
    /* (non-Javadoc)
     * @see com.ibm.usmi.services.group.IGroupExtension#getGroupTranslator()
     */
    public IGroupTranslator getGroupTranslator()
    {
        // This class is its own translator, and getString below answers for it.
        return this;
    }
   
    /* (non-Javadoc)
     * @see com.ibm.usmi.services.group.IGroupTranslator#getString(java.util.Locale, java.lang.String)
     */
    public String getString(Locale locale,
                            String propertyId)
    {
        String rv = null;
        // A null locale falls back to the current thread context's locale.
        Locale loc = locale;

        if (loc == null)
            loc = ThreadContextService.getCurrent().getLocale();

        // Only "DisplayName" and "Description" are recognised, and any other id returns null. A
        // null propertyId throws NullPointerException.
        if (propertyId.equals("DisplayName"))
        {
            rv = BaseLocalizedStringFetcher.getString(
                    VSMCommonMRI.class.getClassLoader(),  
                    "VIRTUALIZATION_SYSTEMS_GROUP_NAME",
                    "com.ibm.director.vsm.common.core.VSMCommonMRI",  
                    loc,
                    null,
                    "VIRTUALIZATION_SYSTEMS_GROUP_NAME");
        }
        
        else if (propertyId.equals("Description"))
        {
            rv = BaseLocalizedStringFetcher.getString(
                    VSMCommonMRI.class.getClassLoader(),  
                    "VIRTUALIZATION_SYSTEMS_GROUP_DESCRIPTION",
                    "com.ibm.director.vsm.common.core.VSMCommonMRI",  
                    loc,
                    null,
                    "VIRTUALIZATION_SYSTEMS_GROUP_DESCRIPTION");
        }
        
        return rv;
    }


    /**
     * Method to pick up parts of the criteria that are common to both the
     * virtualization perspective and the virtualization systems group.
     * 
     * This ensures that both the Virtualization perspective and the
     * virtualization systems group display the same resources.
     * 
     * @return the common resource collection criteria
     */
    public static ResourceCollectionCriteria getCommonCriteria() {
        // Both the perspective and this group use this method, which keeps their resource lists
        // the same. A fresh instance is built on every call.
        ResourceCollectionCriteria rcc = new ResourceCollectionCriteria();

        // Defining the resource list for resources to be retrieved
        rcc.addResourceListCriteria(PlatformManagersGroup.getResourceListCriteria());
        rcc.addResourceListCriteria(getFarmsResourceListCriteria());
        rcc.addResourceListCriteria(HostsGroup.getResourceListCriteria());

        // add VirtualServersGroup criteria
        rcc.addResourceListCriteria(VirtualServersGroup.getResourceListCriteria());

        // add GuestOperatingSystemsGroup criteria
        rcc.addResourceListCriteria(GuestOperatingSystemsGroup.getResourceListCriteria());

        return rcc;
    }
    
    /**
     * Selects resources whose type is "Farm".
     */
    private static ResourceListCriteria getFarmsResourceListCriteria() {
        ResourceListCriteria rlc = new ResourceListCriteria();
        
        // Defining the resource type filter for Farms.
        ResourceFilter farmResourceFilter = new ResourceFilter("Farm", null, null);
        rlc.addResourceFilter(farmResourceFilter);
        return rlc;
    }
}
