package com.ibm.director.vsm.console;

import com.ibm.director.vsm.common.core.VSMCommonMRI;
import com.ibm.sysmgmt.resource.collection.ResourceListCriteria;
import com.ibm.usmi.console.utils.BaseLocalizedStringFetcher;
import com.ibm.usmi.services.task.ITaskDisplayInfo;
import com.ibm.usmi.services.task.IUserInterfaceActivationContext;

import java.util.Locale;

/**
 * Summary page task. It returns itself from getDisplayInfo, so the same object supplies its title,
 * descriptions and category.
 */
public class VSMSummaryTask extends VSMISCPageTask{
	
	// public UID for the VSMSummaryTask
	public static final String TASK_ID = "com.ibm.director.vsm.console.VSMSummaryTask";

	 // the navigation element for this summary page
	private static final String NAVIGATION_ELEMENT = "com.ibm.director.vsm.console.summaryPage.navElem";
	
	/**
	 * The activation context is ignored, so the summary navigation element always opens.
	 */
	protected String getpageUID(IUserInterfaceActivationContext activationContext) {
		
		return NAVIGATION_ELEMENT;
	}

	/**
	 * get the Task id, which is the class name
	 */
	public String getTaskID() {
		
		// VSMWelcomePagePlugin looks this task up by TASK_ID to link its welcome title, so
		// changing the ID changes that lookup too.
		return TASK_ID;
	}
	
	/**
	 * copyright
	 */
    public static final String COPYRIGHT = "Licensed Materials - Property of Example Vendor, (C) COPYRIGHT 2007, 2008 " +
    "All Rights Reserved. US Government Users restricted Rights - Use, Duplication or Disclosure restricted by " +
    "GSA ADP Schedule Contract with Example Vendor.";
	

    /**
     * Task NLS information 
     * 
     * @locale: the target locale.
     * 
     * @return: the title.
     */
    public String getTitle(Locale locale)
    {
    	// The title comes from the SUMMARY_TASK_NAME key of VSMCommonMRI, loaded through that
    	// class's loader, for the given locale.
    	return BaseLocalizedStringFetcher.getString(
                VSMCommonMRI.class.getClassLoader(),
                "SUMMARY_TASK_NAME",
                "com.ibm.director.vsm.common.core" +
                ".VSMCommonMRI", locale, null, "SUMMARY_TASK_NAME");
    }
    
    /**
     * Task NLS information 
     * 
     * @locale: the target locale.
     * 
     * @return: the description.
     */
    public String getDescription(Locale locale)
    {
    	return BaseLocalizedStringFetcher.getString(
                VSMCommonMRI.class.getClassLoader(),
                "SUMMARY_TASK_DESCRIPTION",
                "com.ibm.director.vsm.common.core" +
                ".VSMCommonMRI", locale, null, "SUMMARY_TASK_DESCRIPTION");
    }
    
    /**
     * Task NLS information 
     * 
     * @locale: the target locale.
     * 
     * @return: the description shown in the context chooser.
     */
    public String getContextChooserDescription(Locale locale)
    {
    	
        // This reuses the SUMMARY_TASK_DESCRIPTION key from getDescription, so both texts always
        // match.
        return BaseLocalizedStringFetcher.getString(
                VSMCommonMRI.class.getClassLoader(),
                "SUMMARY_TASK_DESCRIPTION",
                "com.ibm.director.vsm.common.core" +
                ".VSMCommonMRI", locale, null, "SUMMARY_TASK_DESCRIPTION");
    }
    
    
    /**
     * get the ITaskDisplayInfo. 
     * 
     * @return: the ITaskDisplayInfo.
     */
    public ITaskDisplayInfo getDisplayInfo()
    {
        return this;
    }
    
    /**
     * not used 
     * 
     * @return: no used 
     */
    public boolean isCustomTask()
    {
        return false;
    }
    
    /**
     * not used. 
     * 
     * @return: no used
     */
    public boolean isMultiTargeted() {
        return false;
    }
    
    /**
     * not used
     * 
     * @return: not used
     */
    public int isTargeted() 
    {
       // VSMVirtualServersAndHostsTask returns the same value.
       return 2;
    }
   
    /**
     * launch the task. 
     * 
     * @return: no used
     */
    public int getLaunchType() {
      return 1;
   }
    
    /**
     * return null. 
     * 
     * @return: null
     */
    public ResourceListCriteria getTargetSpec()
    {
      // No target criteria are supplied, as null rather than an empty ResourceListCriteria.
      return null;
    }
    
    /**
     * not used
     * 
     * @return: null
     */
    public String[] getUIContext()
    {
       return null;
    }
    
    /**
     * get the category for the task.
     * 
     * @return: the category. 
     */
    public String getCategory() {
    	// This is the same menu category as CREATEVS, EDITHOST and EDITVS in VSMUITask.
    	return "SystemConfigurationRootMenu";
    }
}
