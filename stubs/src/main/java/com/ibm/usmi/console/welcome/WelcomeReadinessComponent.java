// Stand-in for the host's welcome page readiness component (IBM Systems Director console welcome page); not the original.
package com.ibm.usmi.console.welcome;

import com.ibm.usmi.services.task.ITask;

/**
 * A welcome page entry: a title (linked to a task), a readiness state and message, and task links or a tutorial.
 */
public abstract class WelcomeReadinessComponent {

    /**
     * Returns the component title (plain text).
     */
    public abstract String getComponentTitle();

    /**
     * Returns the task the title links to, or null for no link.
     */
    public abstract ITask getComponentTitleTask();

    /**
     * Returns the localized readiness message.
     */
    public abstract String getReadinessMessage();

    /**
     * Returns the readiness state: 0 = ready, otherwise setup steps remain.
     */
    public abstract int getReadinessState();

    /**
     * Returns the tasks shown as links (null or empty for none).
     */
    public abstract ITask[] getTasks();

    /**
     * Returns a tutorial shown instead of the tasks, or null.
     */
    public abstract WelcomeTutorialComponent getTutorialComponent();

    /**
     * Returns whether the component is shown.
     */
    public abstract boolean isDisplayed();

    /**
     * Returns the ID of the feature that manages the component.
     */
    public abstract String getManagingFeatureId();
}
