// Stand-in for the tasks that other plug-ins and the web console itself own (templates, farms, discovery, agent install...),
// named in the inventory: each opens the plain task page.
package console;

import com.ibm.sysmgmt.resource.collection.ResourceListCriteria;
import com.ibm.usmi.console.utils.DefaultISCPageTask;

import java.util.Locale;

/**
 * A plain page task of an inventory "task.TASK_ID = title" line; its page is its task ID.
 */
public class OtherTask extends DefaultISCPageTask {

    private final String m_taskID;
    private final String m_title;

    /**
     * A page task of that ID and title; its page is its task ID.
     */
    OtherTask(String taskID, String title) {
        m_taskID = taskID;
        m_title = title;
    }

    /**
     * The task ID.
     */
    public String getTaskID() {
        return m_taskID;
    }

    /**
     * Any resource.
     */
    public ResourceListCriteria getTargetSpec() {
        return new ResourceListCriteria();
    }

    /**
     * Targeted.
     */
    public int isTargeted() {
        return 1;
    }

    /**
     * The inventory's title.
     */
    public String getTitle(Locale locale) {
        return m_title;
    }

    /**
     * The description.
     */
    public String getDescription(Locale locale) {
        return "Task of another plug-in or of the console: " + m_taskID;
    }

    /**
     * The context chooser description.
     */
    public String getContextChooserDescription(Locale locale) {
        return getDescription(locale);
    }

    /**
     * No menu category.
     */
    public String getCategory() {
        return "";
    }
}
