/*
 * Always-visible summary entry that places VSMVirtualServersAndHostsTask under
 * VSMStatusSummaryTaskComponent, with a localized label and sort weight 100.
 */
package com.ibm.director.vsm.console.summary;

import com.ibm.director.vsm.common.core.VSMCommonMRI;
import com.ibm.director.vsm.console.VSMVirtualServersAndHostsTask;
import com.ibm.usmi.console.summary.ISummaryTask;
import com.ibm.usmi.console.utils.BaseLocalizedStringFetcher;

import java.util.Locale;

public class VSMVirtualServersAndHostsSummaryTask implements ISummaryTask {

	public static final String COPYRIGHT =
		"Licensed Materials - Property of IBM, " + 
		"(C) COPYRIGHT 2007, 2008 All Rights Reserved. " + 
		"US Government Users restricted Rights - Use, Duplication " + 
		"or Disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * Id of this summary entry, returned by getSummaryTaskID. It is distinct from getTaskID, which
	 * returns VSMVirtualServersAndHostsTask.TASK_ID.
	 */
	public static final String TASK_ID = "com.ibm.director.vsm.console.summary.VSMVirtualServersAndHostsSummaryTask";
	/**
	 * Fixed sort weight returned by getUISortWeight. The entry's position depends on how it
	 * compares with other entries' weights.
	 */
	public static final int UI_WEIGHT = 100;
	
//	ISummaryTask overrides
	
	/** @see com.ibm.usmi.console.summary.ISummaryTask#getLabel(java.util.Locale) */
	public String getLabel(Locale locale) {
        // The key is passed both as the resource key and as the last argument, with the caller's
        // locale.
        return BaseLocalizedStringFetcher.getString(VSMCommonMRI.class.getClassLoader() ,  "SUMMARY_VIRTUAL_SERVERS_AND_HOSTS_TASK_LABEL", VSMCommonMRI.class.getName(), locale, null, "SUMMARY_VIRTUAL_SERVERS_AND_HOSTS_TASK_LABEL");
	}

	/** @see com.ibm.usmi.console.summary.ISummaryTask#getParentComponentID() */
	public String getParentComponentID() {
		return VSMStatusSummaryTaskComponent.COMPONENT_ID;
	}

	/** @see com.ibm.usmi.console.summary.ISummaryTask#getTaskID() */
	public String getTaskID() {
		// Returns the other task class's id, so this entry and that task share one task id.
		return VSMVirtualServersAndHostsTask.TASK_ID;
	}

	/** @see com.ibm.usmi.console.summary.ISummaryTask#getUISortWeight() */
	public int getUISortWeight() {
		return UI_WEIGHT;
	}

	/** @see com.ibm.usmi.console.summary.ISummaryTask#getSummaryTaskID() */
	public String getSummaryTaskID() {
		return TASK_ID;
	}

	/** @see com.ibm.usmi.console.summary.ISummaryTask#isVisible() */
	public boolean isVisible() {
		return true;
	}


}
