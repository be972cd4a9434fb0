// Stand-in for the host's task service (IBM Systems Director task service); not the original.
package com.ibm.usmi.services.task;

import com.ibm.sysmgmt.utils.MessageException;
import com.ibm.usmi.services.manageableelement.IManageableElement;

import java.util.List;
import java.util.Map;

/**
 * Holds the console's tasks and activates them.
 */
public interface ITaskService {
    /**
     * Returns the task with that ID, or null.
     */
    ITask getByTaskID(String taskID);

    /**
     * Adds a task.
     */
    void addTask(ITask task);

    /**
     * Removes a task.
     */
    void removeTask(ITask task);

    /**
     * Replaces the task of the same ID with this one.
     */
    void updateTask(ITask task);

    /**
     * Activates the task on the targets (may be null) with the parameters (may be null).
     */
    Object activateTask(ITask task, List<? extends IManageableElement> targets, Map<String, Object> parameters)
            throws MessageException;
}
