// Stand-in for the host's navigator metadata (IBM Systems Director console navigator); not the original.
package com.ibm.usmi.console.navigator.model.ext;

import com.ibm.sysmgmt.utils.PropertiesHandler;
import com.ibm.usmi.console.navigator.model.INavTableColumnDescriptor;
import com.ibm.usmi.services.group.IGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Navigator metadata: the default table columns, from the console setting
 * "com.ibm.usmi.console.navigator.defaultColumns" (a comma list; Name when unset).
 */
public class UsmiMetaData {
    private static final String s_defaultColumnsProperty = "com.ibm.usmi.console.navigator.defaultColumns";
    private static final UsmiMetaData s_instance = new UsmiMetaData();

    /**
     * Returns the single instance.
     */
    public static UsmiMetaData getInstance() {
        return s_instance;
    }

    /**
     * Returns the default table columns for a group's members (the same for every group here).
     */
    public List<INavTableColumnDescriptor> getDefaultTableColumnDescriptors(IGroup group) {
        String setting = PropertiesHandler.getProperty(s_defaultColumnsProperty);
        if (setting == null || setting.trim().isEmpty()) {
            setting = "Name";
        }
        List<INavTableColumnDescriptor> columns = new ArrayList<INavTableColumnDescriptor>();
        for (String id : setting.split(",")) {
            final String columnID = id.trim();
            if (!columnID.isEmpty()) {
                columns.add(() -> columnID);
            }
        }
        return columns;
    }
}
