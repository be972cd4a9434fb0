/*
 * Hidden, global console task whose only action is opening the page PAGE_UID. Its title and
 * descriptions are localized from VSMCommonMRI resource keys, and it takes no target resources.
 */
package com.ibm.director.vsm.console.summary;

import com.ibm.director.vsm.common.core.VSMCommonMRI;
import com.ibm.sysmgmt.resource.collection.ResourceListCriteria;
import com.ibm.usmi.console.utils.BaseLocalizedStringFetcher;
import com.ibm.usmi.console.utils.DefaultISCPageTask;
import com.ibm.usmi.services.task.IUserInterfaceActivationContext;

import java.util.Locale;

/**
 * Internal task only.  Launch Virtualization Manager Portlet.
 */
public class VSMSummaryLaunchTask extends DefaultISCPageTask {
	
	/**
	 * Equals this class's fully qualified name; getTaskID returns it.
	 */
	public static final String TASK_ID = "com.ibm.director.vsm.console.summary.VSMSummaryLaunchTask";
	
	   /** The unique ID of the page corresponding to
	    *  com.ibm.director.vsm.console.navigationElement.H
	    */
	   public static final String PAGE_UID = "com.ibm.director.vsm.console.navigationElement.H";

	//ITask overrides
	   
	/** @see com.ibm.usmi.console.utils.DefaultISCPageTask#getTaskID() */
	@Override
	public String getTaskID() {
		return TASK_ID;
	}

	/** @see com.ibm.usmi.console.utils.DefaultISCPageTask#isHidden() */
	public boolean isHidden() {
		return true;
	}

	/** @see com.ibm.usmi.console.utils.DefaultISCPageTask#getTargetSpec() */
	public ResourceListCriteria getTargetSpec() {
		// No target specification, matching the global value from isTargeted.
		return null;
	}

	/** @see com.ibm.usmi.console.utils.DefaultISCPageTask#getTitle(java.util.Locale) */
	public String getTitle(Locale locale) {
		// Each lookup passes its key both as the resource key and as the last argument, with the
		// caller's locale.
		return BaseLocalizedStringFetcher.getString(VSMCommonMRI.class.getClassLoader() ,  "SUMMARY_LAUNCH_TASK_NAME", VSMCommonMRI.class.getName(), locale, null, "SUMMARY_LAUNCH_TASK_NAME");
	}

	/** @see com.ibm.usmi.console.utils.DefaultISCPageTask#getDescription(java.util.Locale) */
	public String getDescription(Locale locale) {
		return BaseLocalizedStringFetcher.getString(VSMCommonMRI.class.getClassLoader() ,  "SUMMARY_LAUNCH_TASK_DESCRIPTION", VSMCommonMRI.class.getName(), locale, null, "SUMMARY_LAUNCH_TASK_DESCRIPTION");
	}

	/** @see com.ibm.usmi.console.utils.DefaultISCPageTask#getContextChooserDescription(java.util.Locale) */
	public String getContextChooserDescription(Locale locale) {
		// Reuses the description key, so the chooser text is identical to getDescription for the
		// same locale.
		return BaseLocalizedStringFetcher.getString(VSMCommonMRI.class.getClassLoader() ,  "SUMMARY_LAUNCH_TASK_DESCRIPTION", VSMCommonMRI.class.getName(), locale, null, "SUMMARY_LAUNCH_TASK_DESCRIPTION");
	}

	/** @see com.ibm.usmi.console.utils.DefaultISCPageTask#getCategory() */
	public String getCategory() {
	    return "SystemConfigurationPermission"; 
	   }
	
	//ISCPageTask overrides
	
	/**
	 * @see com.ibm.usmi.console.utils.DefaultISCPageTask#getpageUID(com.ibm.usmi.services.task.IUserInterfaceActivationContext)
	 */
	protected String getpageUID(IUserInterfaceActivationContext activationContext)
		{
		// The activation context is ignored, so every launch opens the same page.
		return PAGE_UID;
		}

	/** @see com.ibm.usmi.console.utils.DefaultISCPageTask#isTargeted() */
	public int isTargeted() {
		// global based task
		return 2;
	}

}
