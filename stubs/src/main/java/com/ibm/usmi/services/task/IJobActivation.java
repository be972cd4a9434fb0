// Stand-in for the host's job activation (IBM Systems Director task service); not the original.
package com.ibm.usmi.services.task;

/**
 * The job a task execution runs in.
 */
public interface IJobActivation {
    /**
     * Returns the job's status.
     */
    int getStatus();
}
