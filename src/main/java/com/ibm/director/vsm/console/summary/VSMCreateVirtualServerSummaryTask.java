/*
 * Describes one summary task entry on the console summary page: a localized label, the task
 * component it belongs to, the UI task it launches, a sort weight and its visibility. Every method
 * returns a constant or a lookup, so the class keeps no state and its methods can be called in any
 * order.
 */
package com.ibm.director.vsm.console.summary;

import com.ibm.director.vsm.common.core.VSMCommonMRI;
import com.ibm.usmi.console.summary.ISummaryTask;
import com.ibm.usmi.console.utils.BaseLocalizedStringFetcher;

import java.util.Locale;

public class VSMCreateVirtualServerSummaryTask implements ISummaryTask
{
	/**
	 * Copyright Notice.
	 */
	public static final String COPYRIGHT = "Licensed Materials - Property of Contoso, (C) COPYRIGHT 2007, 2008 All Rights Reserved. US Government Users restricted Rights - Use, Duplication or Disclosure restricted by GSA ADP Schedule Contract with Contoso Ltd.";

	/*
	 * Summary task ID
	 */	
	public static final String TASK_ID = "com.ibm.director.vsm.console.summary.VSMCreateVirtualServerSummaryTask";	

	/* (non-Javadoc)
	 * @see com.ibm.usmi.console.summary.ISummaryTask#getLabel(java.util.Locale)
	 */
	public String getLabel(Locale locale)
	{
		// Looks up the label by its key in the VSMCommonMRI bundle for the caller's locale, with
		// no substitution variables.
		return BaseLocalizedStringFetcher.getString(VSMCommonMRI.class.getClassLoader(),
		"SUMMARY_CREATE_VIRTUAL_SERVER_TASK_LABEL",
		"com.ibm.director.vsm.common.core.VSMCommonMRI",
		locale,
		null,
		"SUMMARY_CREATE_VIRTUAL_SERVER_TASK_LABEL");

	}
	
	/* (non-Javadoc)
	 * @see com.ibm.usmi.console.summary.ISummaryTask#getParentComponentID()
	 */
	public String getParentComponentID()
	{
	    // Places this task inside the manage-and-view task component by returning that component's
	    // ID.
	    return VSMManageAndViewTaskComponent.COMPONENT_ID;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.usmi.console.summary.ISummaryTask#getTaskID()
	 */
	public String getTaskID()
	{    
	    // The launched task's ID comes from the CREATEVS UI task wrapper, so it is separate from
	    // TASK_ID, which getSummaryTaskID returns.
	    return com.ibm.director.vsm.console.VSMUITask.CREATEVS.getTaskWrapper().getTaskID();
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.usmi.console.IUISortWeight#getUISortWeight()
	 */
	public static final int UI_WEIGHT = 100;
	
	public int getUISortWeight()
	{
	    return UI_WEIGHT;
	}
	
	public String getSummaryTaskID(){
		return TASK_ID;
	}

	public boolean isVisible(){
		return true;
	}


}
