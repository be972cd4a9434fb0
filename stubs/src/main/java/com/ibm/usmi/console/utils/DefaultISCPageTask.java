// Stand-in for the host's base class of tasks that open a console page (IBM Systems Director console utilities); not the original.
package com.ibm.usmi.console.utils;

import com.ibm.usmi.services.task.ITask;
import com.ibm.usmi.services.task.ITaskDisplayInfo;
import com.ibm.usmi.services.task.IUserInterfaceActivationContext;

/**
 * A task that, when launched, opens a console page (navigation element) with the activation context's targets.
 */
public abstract class DefaultISCPageTask implements ITask, ITaskDisplayInfo {
    private final String m_pageUID;

    /**
     * Creates a task whose page is named by its task ID.
     */
    public DefaultISCPageTask() {
        this(null);
    }

    /**
     * Creates a task that opens the given page.
     */
    public DefaultISCPageTask(String pageUID) {
        m_pageUID = pageUID;
    }

    /**
     * Creates a task that opens the given page; the stand-in always opens it in place, whatever externalLaunch says.
     */
    public DefaultISCPageTask(String pageUID, boolean externalLaunch) {
        this(pageUID);
    }

    /**
     * Returns the task ID: the class name.
     */
    public String getTaskID() {
        return getClass().getName();
    }

    /**
     * Returns the page to open: the constructor's page UID, or the task ID when none was given.
     */
    protected String getpageUID(IUserInterfaceActivationContext activationContext) {
        return (m_pageUID != null) ? m_pageUID : getTaskID();
    }

    /**
     * Returns the page the console opens when it launches this task.
     */
    public String getLaunchPageUID(IUserInterfaceActivationContext activationContext) {
        return getpageUID(activationContext);
    }

    /**
     * Returns this task as its own display information.
     */
    public ITaskDisplayInfo getDisplayInfo() {
        return this;
    }

    /**
     * Returns false: page tasks are listed.
     */
    public boolean isHidden() {
        return false;
    }
}
