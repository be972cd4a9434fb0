// Stand-in for the host's task activation context (IBM Systems Director task service); not the original.
package com.ibm.usmi.services.task;

import com.ibm.usmi.services.manageableelement.IManageableElement;

/**
 * What a non-interactive task runs with, and where it reports progress and results.
 */
public interface IActivationContext {
    /**
     * Returns the targets of this execution.
     */
    ITaskActivationCollection getActivationCollection();

    /**
     * Records the result for one target (2 success, 3 failure).
     */
    void setStatusForTarget(IManageableElement target, int status);

    /**
     * Reports progress (0-100) in a category such as "PROGRESSCATEGORYOVERALL".
     */
    void updateProgress(String category, long percent);

    /**
     * Returns the job this execution runs in.
     */
    IJobActivation getJobActivation();

    /**
     * Records the result of the whole execution.
     */
    void setStatusForExecution(int status);
}
