package com.ibm.director.vsm.console;

import com.ibm.director.vsm.common.VSMTargetedTask;
import com.ibm.director.vsm.common.core.VSMCommonMRI;
import com.ibm.sysmgmt.resource.collection.ResourceListCriteria;
import com.ibm.usmi.console.utils.BaseLocalizedStringFetcher;
import com.ibm.usmi.console.utils.DefaultISCPageTask;
import com.ibm.usmi.services.task.ITask;
import com.ibm.usmi.services.task.ITaskDisplayInfo;

import java.util.Locale;

/**
 * Base class for Virtualization Base Console tasks that are ISC pages
 */
public class VSMISCPageTask extends DefaultISCPageTask implements ITask,
		ITaskDisplayInfo, VSMTargetedTask {

	public static final String COPYRIGHT =
	"Licensed Materials - Property of IBM, (C) COPYRIGHT 2007, 2008 All Rights Reserved. US Government Users restricted Rights - Use, Duplication or Disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";	
		
    private ResourceListCriteria m_targSpec = null;
    private String m_taskID = null;
    private String m_contextChooserDescription = null;
    private String m_description = null;
    private String m_title = null;
    private String m_category = null;
    
    
    // Constructors

    /**
     * Default constructor
     */
    public VSMISCPageTask() {
    }

    
    /**
     * Constructor
     * 
     * @param pageUID The page UID of this ISC page
     */
    public VSMISCPageTask(String pageUID) {
        super(pageUID);
    }

    
    /**
     * Constructor
     * 
     * @param pageUID The page UID of this ISC page
     * @param externalLaunch Whether this page is externally launched
     */
    public VSMISCPageTask(String pageUID, boolean externalLaunch) {
        super(pageUID, externalLaunch);
    }
    
    
    /**
     * Constructor
     * 
     * @param pageUID The page UID of this ISC page
     * @param externalLaunch Whether this page is externally launched
     * @param title The task title
     * @param description The task description
     * @param contextChooserDescription The task description shown in
     *        the context chooser
     * @param category Where this task is shown in the console
     */
    public VSMISCPageTask(String pageUID, boolean externalLaunch, String title,
    		String description, String contextChooserDescription, String category) {
        super(pageUID, externalLaunch);

        m_title = title;
        m_description = description;
        m_contextChooserDescription = contextChooserDescription;
        m_category = category;

        // the task id is built from the class name and the title
        m_taskID = VSMISCPageTask.class.getName() + "_" + title;
    }

    
    // Implementation
    
    /**
     * Get this task's category information
     * 
     *  @return The category
     */
    public String getCategory() {
        return m_category;
    }


    /**
     * Get this task's context chooser description
     * 
     * @param locale The locale
     * 
     * @return The context chooser description
     */
    public String getContextChooserDescription(Locale locale) {
        return BaseLocalizedStringFetcher.getString(
        		VSMCommonMRI.class.getClassLoader(), 
        		m_contextChooserDescription,
        		"com.ibm.director.vsm.common.core.VSMCommonMRI", locale, null, m_contextChooserDescription);
    }

    
    /**
     * Get this task's description
     * 
     * @param locale The locale
     * 
     * @return The description
     */
    public String getDescription(Locale locale) {
        return BaseLocalizedStringFetcher.getString(
        		VSMCommonMRI.class.getClassLoader(),
        		m_description,
                "com.ibm.director.vsm.common.core.VSMCommonMRI", locale, null, m_description);
    }

    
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
        return m_targSpec;
    }


    /**
     * Get the Task ID
     * 
     * @return The Task ID
     */
    public String getTaskID() {
        if (m_taskID == null) {
            return super.getTaskID();
        }
        return m_taskID;
    }


    /**
     * Get this task's title
     * 
     * @param locale The locale
     * 
     * @return The title
     */
    public String getTitle(Locale locale) {
        // m_title is used as the resource key, just like the description fields.
        return BaseLocalizedStringFetcher.getString(
        		VSMCommonMRI.class.getClassLoader(),
                m_title, "com.ibm.director.vsm.common.core.VSMCommonMRI", locale, null, m_title);
    }


    /**
     * Determine if this task is targeted
     * 
     * @return One of the values, NOT_TARGETED, SINGLY_TARGETED, MULTIPLY_TARGETED
     */
    public int isTargeted() {
        return 1;
    }

    
    /**
     * Set the description
     * 
     * @param description The description
     */
    public void setDescription(String description) {
        m_description = description;
    }


    /**
     * Set this task's category
     * 
     * @param category The category
     */
    public void setCategory(String category) {
        m_category = category;
    }


    /**
     * Set this task's context chooser description
     * 
     * @param contextChooserDescription The context chooser description
     */
    public void setContextChooserDescription(String contextChooserDescription) {
        m_contextChooserDescription = contextChooserDescription;
    }


    /**
     * Set the target spec for this task
     * 
     * @param targSpec The target spec
     */
    public void setTargetSpec(ResourceListCriteria targSpec) {
        m_targSpec = targSpec;
    }

    
    /**
     * Set this task's title
     * 
     * @param title The title
     */
    public void setTitle(String title) {
        m_title = title;
    }

    
    /**
     * Set the Task ID
     * 
     * @param taskID The task ID
     */
    public void setTaskID(String taskID) {
        m_taskID = taskID;
    }
}
