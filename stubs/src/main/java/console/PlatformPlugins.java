// Stand-in for the other VSM plug-ins (platform support), which register their target filters with VSMUITaskRegistry.
package console;

import com.ibm.director.vsm.console.TaskWrapper;
import com.ibm.director.vsm.console.VSMUITask;
import com.ibm.director.vsm.console.VSMUITaskRegistry;
import com.ibm.sysmgmt.resource.collection.ResourceFilter;
import com.ibm.sysmgmt.resource.collection.ResourceListCriteria;

import java.util.List;
import java.util.Map;

/**
 * Registers the target filters the inventory lists, through the registry's own calls.
 */
public class PlatformPlugins {

    /**
     * Register each task's filters: registerBuiltinTask for a VSMUITask name, else addCustomTask and registerCustomTask.
     */
    static void register(Inventory inventory) {
        for (Map.Entry<String, List<String[]>> entry : inventory.m_filters.entrySet()) {
            ResourceFilter[] filters = new ResourceFilter[entry.getValue().size()];
            for (int i = 0; i < filters.length; i++) {
                String[] typeCondition = entry.getValue().get(i);
                filters[i] = new ResourceFilter(typeCondition[0], null, typeCondition[1]);
            }
            VSMUITask builtin = builtin(entry.getKey());
            if (builtin != null) {
                VSMUITaskRegistry.registerBuiltinTask(builtin, filters, PlatformPlugins.class);
            } else {
                TaskWrapper custom = new TaskWrapper(entry.getKey());
                custom.setTargetSpec(new ResourceListCriteria());
                VSMUITaskRegistry.addCustomTask(custom);
                VSMUITaskRegistry.registerCustomTask(entry.getKey(), filters, PlatformPlugins.class);
            }
        }
    }

    /**
     * The VSMUITask of that name, or null.
     */
    private static VSMUITask builtin(String name) {
        for (VSMUITask task : VSMUITask.values()) {
            if (task.name().equals(name)) {
                return task;
            }
        }
        return null;
    }
}
