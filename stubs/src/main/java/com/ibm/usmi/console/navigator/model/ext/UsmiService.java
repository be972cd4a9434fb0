// Stand-in for the host's service directory of the console (IBM Systems Director console navigator); not the original.
package com.ibm.usmi.console.navigator.model.ext;

import com.ibm.usmi.services.group.IGroupService;
import com.ibm.usmi.services.manageableelement.IManageableElementService;
import com.ibm.usmi.services.status.IStatusService;
import com.ibm.usmi.services.task.ITaskService;

/**
 * The server services, set by the console when it starts.
 */
public class UsmiService {
    /** The status service. */
    public static IStatusService Status;
    /** The group service. */
    public static IGroupService Group;
    /** The task service. */
    public static ITaskService Task;
    /** The manageable-element service. */
    public static IManageableElementService ManageableElement;
}
