// Stand-in for the host's chart task (IBM Systems Director console charts); not the original.
package com.ibm.usmi.console.chart;

import java.util.Map;

/**
 * An action a chart runs when one of its categories is clicked.
 */
public interface IChartTask {

    /**
     * Returns the task's description.
     */
    String getDescription();

    /**
     * Returns the task's ID.
     */
    String getId();

    /**
     * Returns the task's label.
     */
    String getLabel();

    /**
     * Returns the kind of task.
     */
    int getTaskType();

    /**
     * Returns whether the task can be run.
     */
    boolean isEnabled();

    /**
     * Runs the task with the given parameters.
     */
    void run(Map params);
}
