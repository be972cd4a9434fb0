// Stand-in for the Director task activation: the targets of a launched task and what its run reports.
package console;

import com.ibm.usmi.services.manageableelement.IManageableElement;
import com.ibm.usmi.services.task.IActivationContext;
import com.ibm.usmi.services.task.IJobActivation;
import com.ibm.usmi.services.task.ITaskActivationCollection;
import com.ibm.usmi.services.task.IUserInterfaceActivationContext;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One activation: the targets, each target's status (2 success, 3 failure), progress and execution status.
 */
public class Activation implements IActivationContext, IUserInterfaceActivationContext, ITaskActivationCollection, IJobActivation {

    final List<IManageableElement> m_targets;
    final Map<IManageableElement, Integer> m_targetStatus = new LinkedHashMap<IManageableElement, Integer>();
    final Map<String, Long> m_progress = new LinkedHashMap<String, Long>();
    Integer m_executionStatus = null;

    /**
     * An activation on these targets.
     */
    Activation(List<IManageableElement> targets) {
        m_targets = targets;
    }

    /**
     * The targets.
     */
    public List<IManageableElement> getTargets() {
        return m_targets;
    }

    /**
     * The collection of targets.
     */
    public ITaskActivationCollection getActivationCollection() {
        return this;
    }

    /**
     * Record a target's status.
     */
    public void setStatusForTarget(IManageableElement target, int status) {
        m_targetStatus.put(target, status);
    }

    /**
     * Record the progress of a category, in percent.
     */
    public void updateProgress(String category, long percent) {
        m_progress.put(category, percent);
    }

    /**
     * The job of this activation.
     */
    public IJobActivation getJobActivation() {
        return this;
    }

    /**
     * The job's status: 2 (failed) once a target failed, else 1 (running).
     */
    public int getStatus() {
        return m_targetStatus.containsValue(3) ? 2 : 1;
    }

    /**
     * Record the execution status.
     */
    public void setStatusForExecution(int status) {
        m_executionStatus = status;
    }
}
