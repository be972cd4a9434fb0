// Stand-in for the host's base class of task-factory page tasks (IBM Systems Director console utilities); not the original.
package com.ibm.usmi.console.utils;

/**
 * A page task whose page is chosen by the subclass's getpageUID.
 */
public abstract class DefaultTaskFactoryTask extends DefaultISCPageTask {

    /**
     * Creates the task.
     */
    public DefaultTaskFactoryTask() {
    }
}
