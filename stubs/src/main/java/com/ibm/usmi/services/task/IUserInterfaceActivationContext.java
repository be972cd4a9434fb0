// Stand-in for the host's user interface activation context (IBM Systems Director task service); not the original.
package com.ibm.usmi.services.task;

import com.ibm.usmi.services.manageableelement.IManageableElement;

import java.util.List;

/**
 * What a page task was launched with.
 */
public interface IUserInterfaceActivationContext {
    /**
     * Returns the chosen targets.
     */
    List<IManageableElement> getTargets();
}
