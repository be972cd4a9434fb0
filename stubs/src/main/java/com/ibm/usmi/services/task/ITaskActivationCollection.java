// Stand-in for the host's task activation collection (IBM Systems Director task service); not the original.
package com.ibm.usmi.services.task;

import com.ibm.usmi.services.manageableelement.IManageableElement;

import java.util.List;

/**
 * The targets of one task execution.
 */
public interface ITaskActivationCollection {
    /**
     * Returns the targets.
     */
    List<IManageableElement> getTargets();
}
