// Stand-in for the host's welcome page tutorial (IBM Systems Director console welcome page); not the original.
package com.ibm.usmi.console.welcome;

/**
 * A tutorial shown on the welcome page in place of a component's tasks.
 */
public class WelcomeTutorialComponent {
}
