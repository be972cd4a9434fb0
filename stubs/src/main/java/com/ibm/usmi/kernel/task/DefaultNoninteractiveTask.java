// Stand-in for the host's base of non-interactive tasks (IBM Systems Director kernel); not the original.
package com.ibm.usmi.kernel.task;

import com.ibm.usmi.services.task.IActivationContext;
import com.ibm.usmi.services.task.ITask;

/**
 * A task the host runs without a user interface by calling execute.
 */
public abstract class DefaultNoninteractiveTask implements ITask {

    /**
     * Creates the task.
     */
    public DefaultNoninteractiveTask() {
    }

    /**
     * Runs the task on the context's targets.
     */
    public abstract void execute(IActivationContext context);

    /**
     * Asks a running execution to stop.
     */
    public abstract void terminateExecution(IActivationContext context);

    /**
     * Returns false: the task is shown.
     */
    @Override
    public boolean isHidden() {
        return false;
    }
}
