package com.ibm.director.vsm.console;

import com.ibm.director.vsm.common.core.VSMCommonMRI;
import com.ibm.sysmgmt.resource.collection.ResourceListCriteria;
import com.ibm.usmi.console.utils.BaseLocalizedStringFetcher;
import com.ibm.usmi.services.task.ITask;
import com.ibm.usmi.services.task.ITaskDisplayInfo;

import java.util.Locale;

/**
 * Task that launches the Setup Advisor UI
 */
public class VSMSetupAdvisorTask extends VSMISCPageTask implements ITask,
		ITaskDisplayInfo {

	public static final String COPYRIGHT =
	"Licensed Materials - Property of IBM, (C) COPYRIGHT 2007, 2008 All Rights Reserved. US Government Users restricted Rights - Use, Duplication or Disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";	

    
    // Static Variables
    
	public static final String TASK_ID = "com.ibm.director.vsm.console.setupAdvisor.navElem"; //$NON-NLS-1$
    
    
    //Implementation
    
    /**
     * Get the Display Info for this task
     * 
     * @return The display info
     */
    public ITaskDisplayInfo getDisplayInfo() {
        return this;
    }

    
    /**
     * Get the target spec for this task
     * 
     * @return The target spec
     */
    public ResourceListCriteria getTargetSpec() {
        return null;
    }

    
    /**
     * Get the task ID
     * 
     * @return The task ID
     */
    public String getTaskID() {
        return TASK_ID;
    }

    
    /**
     * Get the contexts in which this task is valid;  returning
     * null indicates all console contexts.
     * 
     * @return The contexts
     */
    public String[] getUIContext() {
        return null;
    }

    
    /**
     * Determine if this task is a custom task that was defined by a user
     * 
     * @return True if this is a custom task
     */
    public boolean isCustomTask() {
        // we are not custom
        return false;
    }

    
    /**
     * Determine if this task is multi-targeted
     * 
     * @return True if this task is multi-targeted
     */
    public boolean isMultiTargeted() {
        return false;
    }

    
    /**
     * Determine if this task is targeted
     * 
     * @return One of the values, NOT_TARGETED, SINGLY_TARGETED, MULTIPLY_TARGETED
     */
    public int isTargeted() {
        return 2;
    }

    
    /**
     * Get the launch type
     * 
     * @return One of the values, 
     * LATEST_ACTIVE, LATEST_CLOSED, NEW_ALWAYS, NEW_UNIQUE
     */
    public int getLaunchType() {
        return 1;
    }

    
    /**
     * Get the localized context chooser description
     * 
     * @param locale The locale
     * 
     * @return The context chooser description
     */
    public String getContextChooserDescription(Locale locale) {
        return BaseLocalizedStringFetcher.getString(
        		VSMCommonMRI.class.getClassLoader(),
                "SETUP_ADVISOR_TASK_DESCRIPTION", //$NON-NLS-1$
                "com.ibm.director.vsm.common.core.VSMCommonMRI", locale, null, "SETUP_ADVISOR_TASK_DESCRIPTION");//$NON-NLS-1$//$NON-NLS-2$
    }

    
    /**
     * Get the localized description
     * 
     * @param locale The locale
     * 
     * @return The description
     */
    public String getDescription(Locale locale) {
        return BaseLocalizedStringFetcher.getString(
        		VSMCommonMRI.class.getClassLoader(),
                "SETUP_ADVISOR_TASK_DESCRIPTION", //$NON-NLS-1$
                "com.ibm.director.vsm.common.core.VSMCommonMRI", locale, null, "SETUP_ADVISOR_TASK_DESCRIPTION");//$NON-NLS-1$ //$NON-NLS-2$
    }

    
    /**
     * Get the localized title
     * 
     * @param locale The locale
     * 
     * @return The title
     */
    public String getTitle(Locale locale) {
        return BaseLocalizedStringFetcher.getString(
        		VSMCommonMRI.class.getClassLoader(),
                "SETUP_ADVISOR_TASK_NAME", //$NON-NLS-1$
                "com.ibm.director.vsm.common.core.VSMCommonMRI", locale, null, "SETUP_ADVISOR_TASK_NAME");//$NON-NLS-1$ //$NON-NLS-2$
    }

    
    /**
     * Get this task's category information
     * 
     *  @return The category
     */
    public String getCategory() {
        // shown under system configuration
        return "SystemConfigurationRootMenu";
    }
}
