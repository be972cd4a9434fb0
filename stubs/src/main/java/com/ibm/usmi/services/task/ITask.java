// Stand-in for the host's task (IBM Systems Director task service); not the original.
package com.ibm.usmi.services.task;

import com.ibm.sysmgmt.resource.collection.ResourceListCriteria;

/**
 * A task the console offers.
 */
public interface ITask {
    /**
     * Returns the task's unique ID.
     */
    String getTaskID();

    /**
     * Returns the criteria of the resources the task applies to.
     */
    ResourceListCriteria getTargetSpec();

    /**
     * Returns how the task is targeted (1 targeted, 2 global).
     */
    int isTargeted();

    /**
     * Returns the task's display texts.
     */
    ITaskDisplayInfo getDisplayInfo();

    /**
     * Returns whether the task is left out of menus.
     */
    boolean isHidden();
}
