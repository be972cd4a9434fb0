package com.ibm.director.vsm.console;

import com.ibm.director.vsm.common.core.VSMCommonMRI;
import com.ibm.sysmgmt.resource.collection.ResourceListCriteria;
import com.ibm.usmi.console.utils.BaseLocalizedStringFetcher;
import com.ibm.usmi.console.utils.DefaultTaskFactoryTask;
import com.ibm.usmi.services.task.ITaskDisplayInfo;
import com.ibm.usmi.services.task.IUserInterfaceActivationContext;

import java.util.Locale;

/**
 * Navigator task for virtual servers and hosts. It is its own ITaskDisplayInfo and returns itself
 * from getDisplayInfo.
 */
public class VSMVirtualServersAndHostsTask 
    extends DefaultTaskFactoryTask implements ITaskDisplayInfo
{
    // public UID for the VSMVirtualServersAndHostsTask
	public static final String TASK_ID = "com.ibm.director.vsm.console.VSMVirtualServersAndHostsTask";
	
	 // the navigation element for this navigator
	private static final String NAVIGATION_ELEMENT = "com.ibm.director.vsm.console.virtualServersAndHosts.navElem";
    
	/**
	 * get the task category
	 * 
	 * @return the task category
	 */
	public String getCategory() 
	{
		return "SystemConfigurationRootMenu";
	}
	
	/**
	 * get the Task id, which is the class name
	 */
	public String getTaskID()
    {
        // VSMWelcomePagePlugin.getTasks finds this task by TASK_ID, so changing the ID drops its
        // welcome-page link.
        return TASK_ID;
    }
	
	/**
	 * not used. 
	 * 
	 * @return: no used
	 */
    public boolean isMultiTargeted()
    {
        return false;
    }
    
    /**
     * not used. 
     * 
     * @return: no used
     */
    public boolean isCustomTask()
    {
        return false;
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
     * @return: not used
     */
    public int isTargeted()
    {
       // VSMSummaryTask.isTargeted returns the same value.
       return 2;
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
                "VIRTUAL_SERVERS_AND_HOSTS_TASK_DESCRIPTION",
                "com.ibm.director.vsm.common.core" +
                ".VSMCommonMRI", locale, null, "VIRTUAL_SERVERS_AND_HOSTS_TASK_DESCRIPTION");
    }
    
	/**
	 * Task title.
     * 
     * @locale: the target locale
     * 
     * @return: the task title;
	 */
	public String getTitle(Locale locale) 
	{
	   return BaseLocalizedStringFetcher.getString(
               VSMCommonMRI.class.getClassLoader(),
               "VIRTUAL_SERVERS_AND_HOSTS_TASK_NAME",
               "com.ibm.director.vsm.common.core" +
               ".VSMCommonMRI", locale, null, "VIRTUAL_SERVERS_AND_HOSTS_TASK_NAME");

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
        // This reuses the description key from getDescription, so both texts always match.
        return BaseLocalizedStringFetcher.getString(
               VSMCommonMRI.class.getClassLoader(),
               "VIRTUAL_SERVERS_AND_HOSTS_TASK_DESCRIPTION",
               "com.ibm.director.vsm.common.core" +
               ".VSMCommonMRI", locale, null, "VIRTUAL_SERVERS_AND_HOSTS_TASK_DESCRIPTION");
    }
    
	/**
	 * return "com.ibm.director.vsm.console.virtualServersAndHosts.navElem"; 
	 */
	protected String getpageUID(IUserInterfaceActivationContext context) 
	{
       // The context is ignored, so this navigation element always opens.
       return NAVIGATION_ELEMENT;
	}
	
}
