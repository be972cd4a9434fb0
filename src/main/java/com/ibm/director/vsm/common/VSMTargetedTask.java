package com.ibm.director.vsm.common;

import com.ibm.sysmgmt.resource.collection.ResourceListCriteria;
import com.ibm.usmi.services.task.ITask;

/**
 * A VSM task whose target criteria the VSM UI task registry sets.
 */
public interface VSMTargetedTask extends ITask {

    /**
     * Get the task ID
     *
     * @return The task ID
     */
    String getTaskID();

    /**
     * Get the target spec for the task
     *
     * @return The target spec
     */
    ResourceListCriteria getTargetSpec();

    /**
     * Set the target spec for the task
     *
     * @param targSpec The target spec
     */
    void setTargetSpec(ResourceListCriteria targSpec);
}
