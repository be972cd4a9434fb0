package com.ibm.director.vsm.console;

import com.ibm.director.vsm.common.core.VSMCommonMRI;
import com.ibm.sysmgmt.resource.collection.ResourceListCriteria;
import com.ibm.usmi.console.utils.BaseLocalizedStringFetcher;
import com.ibm.usmi.console.utils.DefaultTaskFactoryTask;
import com.ibm.usmi.services.task.ITaskDisplayInfo;
import com.ibm.usmi.services.task.IUserInterfaceActivationContext;

import java.util.Locale;

/**
 * Task for showing Platform Managers and Members. 
 */
public class VSMPlatformManagersAndMembersTask extends
		DefaultTaskFactoryTask implements ITaskDisplayInfo {
		
    /**
     * This value equals this class's fully qualified name as the file now stands. Moving or
     * renaming the class does not change the ID.
     */
    public static final String TASK_ID = "com.ibm.director.vsm.console.VSMPlatformManagersAndMembersTask";

    private final static String NAVIGATION_ELEMENT =
            "com.ibm.director.vsm.console.platformManagersAndMembers.navElem";

       
    //Implementation
    
    /**
     * Gets the Display Info for this task
     * 
     * @return the display info
     */
    public ITaskDisplayInfo getDisplayInfo() {
        return this;
    }

    
    /**
     * Gets the context description for this task. 
     * 
     * This would be short info for the context menu.
     * 
     * @param locale The locale
     *            
     * @return The description
     */
    public String getContextChooserDescription(Locale locale) {
        // The context chooser uses the same description key as getDescription, so both always show
        // the same text.
        return BaseLocalizedStringFetcher.getString(
        		VSMCommonMRI.class.getClassLoader(),
                "PLATFORM_MANAGERS_AND_MEMBERS_TASK_DESCRIPTION", //$NON-NLS-1$
                "com.ibm.director.vsm.common.core.VSMCommonMRI", //$NON-NLS-1$
                locale, null, "PLATFORM_MANAGERS_AND_MEMBERS_TASK_DESCRIPTION");//$NON-NLS-1$
    }

    
    /**
     * Gets the task category.
     * 
     * The category the system configuration identifier
     * 
     * @return The category
     */
    public String getCategory() {
        // We want this to go in system configuration
        return "SystemConfigurationRootMenu";
    }


    /**
     * Gets the task description
     * 
     * @param locale The locale
     * 
     * @return The description
     */
    public String getDescription(Locale locale) {
        return BaseLocalizedStringFetcher.getString(
        		VSMCommonMRI.class.getClassLoader(),
                "PLATFORM_MANAGERS_AND_MEMBERS_TASK_DESCRIPTION", //$NON-NLS-1$
                "com.ibm.director.vsm.common.core.VSMCommonMRI", //$NON-NLS-1$
                locale, null, "PLATFORM_MANAGERS_AND_MEMBERS_TASK_DESCRIPTION");//$NON-NLS-1$
    }

    
    /**
     * Get the resource type requirements for this task, null to be applied to all
     * 
     * @return The targeting requirements
     */
    public ResourceListCriteria getTargetSpec() {
        // this task can be applied to all
        return null;
    }

    
    /**
     * Gets the Task ID for this task
     * 
     * This needs to be in the syntax of a java class name to ensure
     * uniqueness.
     * 
     * @return the task ID
     */
    public String getTaskID() {
        // no other task may share this id
        return TASK_ID;
    }


    /**
     * Specifies the task title
     * 
     * @param locale The locale
     * 
     * @return The title
     */
    public String getTitle(Locale locale) {
        return BaseLocalizedStringFetcher.getString(
        		VSMCommonMRI.class.getClassLoader(),
                "PLATFORM_MANAGERS_AND_MEMBERS_TASK_NAME", //$NON-NLS-1$
                "com.ibm.director.vsm.common.core.VSMCommonMRI", //$NON-NLS-1$
                locale, null, "PLATFORM_MANAGERS_AND_MEMBERS_TASK_NAME");//$NON-NLS-1$
    }

    
    /**
     * Determine if this is an external task from another individual plug-in
     * 
     * @return true if external to plug-in
     */
    public boolean isCustomTask() {
        return false;
    }


    /**
     * Determine if this task is multi-targeted
     * 
     * @return true if multi-targeted
     */
    public boolean isMultiTargeted() {
        return false;
    }


    /**
     * Determine if this is a targeted task
     * 
     * @return The targeting type
     */
    public int isTargeted() {
        // This value is independent of isMultiTargeted and getTargetSpec, so changing one does not
        // adjust the others.
        return 2;
    }

    
    /**
     * Determine the navigation element for this task
     * 
     * The navigation element should have enough information 
     * to create the needed portlets and to navigate to them.
     * 
     * @param context 
     *            The context in which the selected task was launched.
     *
     * @return The navigation element for this task
     */
    protected String getpageUID(IUserInterfaceActivationContext context) {
        return NAVIGATION_ELEMENT;
    }  
}
