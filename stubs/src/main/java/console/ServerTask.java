// Stand-in for the VSM server's own tasks (com.ibm.director.vsm.services.tasks.*), which run on the Director server.
package console;

import com.ibm.director.vsm.common.VSMTargetedTask;
import com.ibm.sysmgmt.resource.collection.ResourceListCriteria;
import com.ibm.usmi.services.task.ITaskDisplayInfo;

import java.util.Locale;

/**
 * A plain targeted task with its ID and the target spec the registry sets; it can't run here.
 */
public class ServerTask implements VSMTargetedTask, ITaskDisplayInfo {

    private final String m_taskID;
    private ResourceListCriteria m_targetSpec = new ResourceListCriteria();

    /**
     * A server task of that ID.
     */
    ServerTask(String taskID) {
        m_taskID = taskID;
    }

    /**
     * The task ID.
     */
    public String getTaskID() {
        return m_taskID;
    }

    /**
     * The target spec.
     */
    public ResourceListCriteria getTargetSpec() {
        return m_targetSpec;
    }

    /**
     * Set the target spec.
     */
    public void setTargetSpec(ResourceListCriteria targetSpec) {
        m_targetSpec = targetSpec;
    }

    /**
     * Targeted.
     */
    public int isTargeted() {
        return 1;
    }

    /**
     * Its display information is itself.
     */
    public ITaskDisplayInfo getDisplayInfo() {
        return this;
    }

    /**
     * Not hidden.
     */
    public boolean isHidden() {
        return false;
    }

    /**
     * The title: the last part of the task ID.
     */
    public String getTitle(Locale locale) {
        return m_taskID.substring(m_taskID.lastIndexOf('.') + 1);
    }

    /**
     * The description.
     */
    public String getDescription(Locale locale) {
        return "VSM server task " + m_taskID;
    }

    /**
     * The context chooser description.
     */
    public String getContextChooserDescription(Locale locale) {
        return getDescription(locale);
    }

    /**
     * The category.
     */
    public String getCategory() {
        return "SystemConfigurationRootMenu";
    }
}
