// Stand-in for the Director task service: holds the tasks and activates them, in memory.
package console;

import com.ibm.usmi.console.utils.DefaultISCPageTask;
import com.ibm.usmi.kernel.task.DefaultNoninteractiveTask;
import com.ibm.usmi.services.manageableelement.IManageableElement;
import com.ibm.usmi.services.task.ITask;
import com.ibm.usmi.services.task.ITaskService;
import com.ibm.sysmgmt.utils.MessageException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Tasks by task ID; a page task opens its page, a non-interactive task runs.
 */
public class TaskService implements ITaskService {

    private final Map<String, ITask> m_tasks = new LinkedHashMap<String, ITask>();

    /**
     * The task of that ID, or null.
     */
    public synchronized ITask getByTaskID(String taskID) {
        return m_tasks.get(taskID);
    }

    /**
     * Add a task.
     */
    public synchronized void addTask(ITask task) {
        m_tasks.put(task.getTaskID(), task);
    }

    /**
     * Remove a task.
     */
    public synchronized void removeTask(ITask task) {
        m_tasks.remove(task.getTaskID());
    }

    /**
     * Replace a task by its new form.
     */
    public synchronized void updateTask(ITask task) {
        m_tasks.put(task.getTaskID(), task);
    }

    /**
     * All tasks.
     */
    synchronized List<ITask> all() {
        return new ArrayList<ITask>(m_tasks.values());
    }

    /**
     * Activate a task on targets: a page task opens its page with an activation context holding the
     * targets, a non-interactive task runs; the result is the activation context.
     */
    public Object activateTask(ITask task, List<? extends IManageableElement> targets, Map<String, Object> parameters)
            throws MessageException {
        List<IManageableElement> list = new ArrayList<IManageableElement>();
        if (targets != null) {
            list.addAll(targets);
        }
        if (task instanceof DefaultISCPageTask) {
            Activation activation = new Activation(list);
            Web.openPage(((DefaultISCPageTask) task).getLaunchPageUID(activation), activation);
            return activation;
        }
        if (task instanceof DefaultNoninteractiveTask) {
            Activation activation = new Activation(list);
            ((DefaultNoninteractiveTask) task).execute(activation);
            return activation;
        }
        throw new MessageException("Task " + task.getTaskID() + " runs on the Director server, which this console stand-in does not have.");
    }
}
