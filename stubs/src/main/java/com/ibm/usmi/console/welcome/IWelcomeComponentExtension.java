// Stand-in for the host's welcome page extension (IBM Systems Director console welcome page); not the original.
package com.ibm.usmi.console.welcome;

/**
 * A plug-in's contribution to the welcome page.
 */
public interface IWelcomeComponentExtension {

    /**
     * Returns the readiness component shown on the welcome page.
     */
    WelcomeReadinessComponent getReadinessComponent();
}
