package com.ibm.director.vsm.console;

import com.ibm.director.vsm.common.core.VSMCommonMRI;
import com.ibm.sysmgmt.utils.ThreadContextService;
import com.ibm.usmi.console.navigator.model.ext.UsmiService;
import com.ibm.usmi.console.utils.BaseLocalizedStringFetcher;
import com.ibm.usmi.console.welcome.IWelcomeComponentExtension;
import com.ibm.usmi.console.welcome.WelcomeReadinessComponent;
import com.ibm.usmi.console.welcome.WelcomeTutorialComponent;
import com.ibm.usmi.services.task.ITask;

import java.util.ArrayList;
import java.util.Locale;

/**
 * This class represets a task entry on vsm welcome page.
 */
public final class VSMWelcomePagePlugin 
extends WelcomeReadinessComponent 
implements IWelcomeComponentExtension
{
    /**
     * copy right. 
     */
    public static final String COPYRIGHT = 
        "Licensed Materials - Property of Example Vendor, (C) COPYRIGHT 2007, 2008 " +
        "All Rights Reserved. US Government Users restricted Rights " +
        "- Use, Duplication or Disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
    
    /**
     * Feature ID returned by getManagingFeatureId.
     */
    private static final String MANAGING_FEATURE_ID = "com.ibm.director.vsm";
	/**
     * Returns the component title (plain text) for this component
     * (ex: "Setup Advisor").
     * 
     * @return the component title
     */
	public String getComponentTitle ()
	{
		// The title is localized for the current thread's locale from getLocale, not a passed-in
		// one.
		return BaseLocalizedStringFetcher.getString(VSMCommonMRI.class.getClassLoader(),
					"WELCOME_PAGE_VSM_TITLE",
					"com.ibm.director.vsm.common.core.VSMCommonMRI",
					getLocale(), 
					null,
					"WELCOME_PAGE_VSM_TITLE");		
	}

	/**
     * This method returns an ITask instance that will be used
     * as a hyperlink.  The title of the ITask (from which the
     * component title must be derived) will be used as text
     * for the hyperlink.  If a null value or an ITask instance
     * for an ITask for which the user does not have sufficient
     * permissions is returned, the title will not be included
     * as a hyperlink.
     * 
     * @return the ITask instance to be used as a task link, or
     *     null if one is not assigned
     */

	public ITask getComponentTitleTask()
	{
	    //set the summary page as the link
	    String vsmTask = VSMSummaryTask.TASK_ID;

	    // The link targets the summary task by its TASK_ID. If no task is found, the title shows
	    // without a hyperlink, as the method comment describes.
	    ITask task = UsmiService.Task.getByTaskID(vsmTask);

	    return task;
	}
	
	/**
     * getLocal to get the locale
     * 
     * @return the vlaue
     */
    public static Locale getLocale()
    {
        // The locale comes from the current thread's context, so strings follow whatever request
        // this thread is serving.
        return ThreadContextService.getCurrent().getLocale();
    }
	
	/**
     * This method returns the localized readiness message.
     * 
     * @return the readiness message
     */
	public String getReadinessMessage() 
	{
		 // This text suits only the ready state, which getReadinessState always reports.
		 return BaseLocalizedStringFetcher.getString(VSMCommonMRI.class.getClassLoader(),
                 "WELCOME_PAGE_SETUP_IS_COMPLETE",
                 "com.ibm.director.vsm.common.core.VSMCommonMRI",
                 getLocale(), 
                 null,
                 "WELCOME_PAGE_SETUP_IS_COMPLETE");
		
	}


	/**
     * This method returns the readiness state of the component.
     * For example, a zero value indicates that the component
     * is ready for use.  A non-zero value indicates that there
     * are customization steps yet to be performed.
     * 
     * @return the readiness state
     */
	public int getReadinessState() 
	{
		 // This is always 0, so the component always reports itself ready for use.
		 return 0;
	}

	
	/**
     * This method should return a <code>WelcomeReadinessComponent</code>
     * corresponding to this extension.
     * 
     * @return the readiness component
     */
	public WelcomeReadinessComponent getReadinessComponent() 
	{
		return this;
	}

	
	/**
     * This method returns an array of ITask instances which
     * can be used as hyperlinks within this component.  The
     * title of each ITask (from which the task hyperlink title
     * must be derived) will be used as text for the hyperlink.
     * 
     * @return the array of ITask instances, or null or an empty
     *     array if none are included
     */
	public ITask[] getTasks() 
	{
        // The setup advisor goes first, then virtual servers and hosts. Tasks not found are
        // skipped, so the result has 0 to 2 entries and never a null entry.
        ArrayList<ITask> tasks = new ArrayList<ITask>();
        //put the setup advisor task first
        ITask task = UsmiService.Task.getByTaskID(VSMSetupAdvisorTask.TASK_ID);
        if (task != null)
            tasks.add(task);

        //then the VirtualServersAndHostsTask
		task = UsmiService.Task.getByTaskID(VSMVirtualServersAndHostsTask.TASK_ID);
		if (task != null)
            tasks.add(task);

		// The array is sized exactly, so toArray fills it in place.
		ITask[] t = new ITask[tasks.size()];
		tasks.toArray(t);
		return t;
	}


	/**
     * This method will return a tutorial which will be used
     * in place of the tasks, if the tutorial is deemed to be
     * visible.
     * 
     * @return a tutorial component, or null if a tutorial
     *     component is not required
     */
	public WelcomeTutorialComponent getTutorialComponent() 
	{
		// There is no tutorial, so the tasks above are always shown.
		return null;
	}

	
	/**
     * This method returns true if the component should
     * be displayed or false if it should not.
     * 
     * @return whether the component should be displayed
     */
	public boolean isDisplayed() 
	{
		// The component is always displayed.
		return true;
	}
	
	/**
	 * This method returns the managingFeatureId as a string.
	 * 
	 * @return The managingFeatureId String.
	 */
	public String getManagingFeatureId()
	{
		return MANAGING_FEATURE_ID;
	}
	
}
