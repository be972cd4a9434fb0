package com.ibm.director.vsm.console;

import com.ibm.sysmgmt.resource.collection.ResourceFilter;
import com.ibm.sysmgmt.resource.collection.ResourceListCriteria;
import com.ibm.usmi.services.task.ITaskService;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Level;

/**
 * All plugin classes should use this registry to add their 
 * supported tasks to the task service.  All component calls to
 * register a builtin task or a custom task should go through
 * this interface.
 *
 */
public class VSMUITaskRegistry 
{
    /**
     * copyright string
     */
    public static final String COPYRIGHT = "Licensed Materials - Property of Example Vendor, (C) COPYRIGHT 2007, 2008 " +
            "All Rights Reserved. US Government Users restricted Rights - Use, Duplication or Disclosure restricted by " +
            "GSA ADP Schedule Contract with Example Vendor.";
    
    /**
     * One caller's registration: its filters and the caller's class name. hashCode reads
     * registeredFrom, so that field must be set before the record is hashed.
     */
    private static class TargetSpec {
        ResourceFilter[] rFilters = null;
        String registeredFrom = null;
        
        public int hashCode() {
            return registeredFrom.hashCode();
        }
        
        public boolean equals(Object o) {
            return (hashCode() == o.hashCode());
        }
    }
    
    /**
     * Built-in task to registrations keyed by caller class name. A task stays a key here after all
     * its registrations are removed.
     */
    private static HashMap<VSMUITask, HashMap<String, TargetSpec>> s_builtinTasks =
        new HashMap<VSMUITask, HashMap<String, TargetSpec>>();
    
    /**
     * Custom task wrapper to registrations keyed by caller class name.
     */
    private static HashMap<TaskWrapper, HashMap<String, TargetSpec>> s_customTasks =
        new HashMap<TaskWrapper, HashMap<String, TargetSpec>>();
    
    /**
     * Custom tasks by task ID, filled only by addCustomTask. registerCustomTask accepts only IDs
     * found here.
     */
    private static HashMap<String, TaskWrapper> s_customTaskList = 
        new HashMap<String, TaskWrapper>();
    
    /**
     * One queued change for the task service. processPendingOperations acts on ADD, REMOVE and
     * UPDATE and skips any other value, including the initial 0.
     */
    private static class TaskOperation {
        static final int ADD = 1;
        static final int REMOVE = 2;
        static final int UPDATE = 3;
        TaskWrapper task = null;
        int operation = 0;
        
        TaskOperation(TaskWrapper vsmTask, int operation) {
            this.task = vsmTask;
            this.operation = operation;
        }
    }
    
    /**
     * FIFO queue of changes not yet applied to the task service. A task's ADD is queued before its
     * UPDATE, so the service knows the task before its criteria change. Entries stay here while
     * the service is unavailable.
     */
    private static LinkedList<TaskOperation> s_pendingOperations =
        new LinkedList<TaskOperation>();
    
    /**
     * This method is called by a component to register one of
     * the predefined Director task criteria.  If a component
     * registers the call with a filter, it is for the sole 
     * purpose of enabling/disabling the task's visibility only.
     * This is not intended for use in loading or initializing
     * the plugin.
     * 
     * @param taskID VSMUITask to add
     * @param rFilter a ResourceFilter to OR with any existing
     *        criteria.
     * @return the String representation of fully qualified calling
     *         class name used for this particular registration
     */
    public static String registerBuiltinTask(VSMUITask taskID,
            ResourceFilter rFilter, Class<?> registeredFrom) {
        ResourceFilter[] rFilters = new ResourceFilter[1];
        // A single filter becomes a one-element array, so both overloads share one path.
        rFilters[0] = rFilter;
        return registerBuiltinTask(taskID, rFilters, registeredFrom);
    }
    
    /**
     * This method is called by a component to register one of
     * the predefined Director task criteria.  If a component
     * registers the call with a filter, it is for the sole 
     * purpose of enabling/disabling the task's visibility only.
     * This is not intended for use in loading or initializing
     * the plugin.
     * 
     * @param taskID VSMUITask to add
     * @param rFilters an array of ResourceFilter objects to OR 
     *        with any existing criteria.
     * @param registeredFrom the class registering this taskID.
     *        Used as a UID for registering more than one criteria
     *        for the same task.
     * @return the String representation of fully qualified calling
     *         class name used for this particular registration
     */
    public static String registerBuiltinTask(VSMUITask taskID,
            ResourceFilter[] rFilters, Class<?> registeredFrom) {
        String methodName = "registerBuiltinTask(taskID, rFilters, registeredFrom)";
        // Queued work is applied first, so this call's operations follow earlier ones.
        processPendingOperations();
        
        HashMap<String, TargetSpec> targSpecs = null;
        synchronized (s_builtinTasks) {
            targSpecs = s_builtinTasks.get(taskID);
        
            // ADD is queued only when the task's map is first created. The task is therefore added
            // to the service once, however many callers register.
            if (targSpecs == null) {
                // This is the first filter entry for this task
                targSpecs = new HashMap<String, TargetSpec>();
                synchronized (s_builtinTasks) {
                    s_builtinTasks.put(taskID, targSpecs);
                }
                // Add the task to the list of pending operations here to
                // avoid adding it more than once.
                synchronized (s_pendingOperations) {
                    s_pendingOperations.add(new TaskOperation(
                            taskID.getTaskWrapper(), TaskOperation.ADD));
                }
            }
        }
        
        TargetSpec tspec = new TargetSpec();
        tspec.rFilters = rFilters;
        // The caller's fully qualified class name is both the registration key and the return
        // value; pass it to deregisterBuiltinTask to undo. A null registeredFrom throws
        // NullPointerException here.
        tspec.registeredFrom = registeredFrom.getName();
        
        synchronized (s_builtinTasks) {
            // Only one registration per caller class per task. A repeat call keeps the earlier
            // filters, logs a warning and still returns the key.
            if (!targSpecs.containsKey(tspec.registeredFrom)) {
                TaskWrapper taskWrapper = taskID.getTaskWrapper();
                // Filters go into the wrapper's live criteria, alongside those of other callers.
                ResourceListCriteria rcl = taskWrapper.getTargetSpec();
                for (ResourceFilter rFilt : rFilters)
                    rcl.addResourceFilter(rFilt);
                synchronized (s_pendingOperations) {
                    s_pendingOperations.add(new TaskOperation(taskWrapper,
                            TaskOperation.UPDATE));
                }
                targSpecs.put(tspec.registeredFrom, tspec);
            } else {
                Log.logger.logp(Level.WARNING, s_myName, methodName,
                        "Ignoring resource filter.  A filter is already registered " +
                            "for calling class: " + registeredFrom.getName());
            }
        }
        
        // If the task service is missing, the operations stay queued and a watcher thread applies
        // them later.
        processPendingOperations();
        return tspec.registeredFrom;
    }
    
    /**
     * Deregister a filter from a builtin task.  User or interface
     * events affecting a plugin may cause the criteria registered
     * to change.
     * 
     * @param taskID a VSMUITask representing the task for which
     *        this registration heuristic is being changed.
     * @param regID the calling class's identifier used
     *        during registration of criteria for this taskID.
     *        Used as a UID for registering more than one criteria
     *        for the same task.
     */
    public static void deregisterBuiltinTask(VSMUITask taskID,
            String regID) {
        processPendingOperations();
        synchronized (s_builtinTasks) {
            // taskID must have been registered at least once, or targSpecs is null here.
            HashMap<String, TargetSpec> targSpecs = s_builtinTasks.get(taskID);
            targSpecs.remove(regID);
            // The criteria are rebuilt from the remaining registrations. With none left, the task
            // gets an empty criteria object. An unknown regID removes nothing but still queues an
            // UPDATE.
            ResourceListCriteria newRCL = new ResourceListCriteria();
            for (String registeredFrom : targSpecs.keySet())
                for (ResourceFilter rfilt : targSpecs.get(registeredFrom).rFilters)
                    newRCL.addResourceFilter(rfilt);
            TaskWrapper taskWrapper = taskID.getTaskWrapper();
            // This replaces the wrapper's criteria object, so later registrations add to the new
            // one.
            taskWrapper.setTargetSpec(newRCL);
            synchronized (s_pendingOperations) {
                s_pendingOperations.add(new TaskOperation(
                        taskWrapper, TaskOperation.UPDATE));
            }
        }
        processPendingOperations();
    }
    
    /**
     * Each plugin that adds custom tasks must call this method before
     * calling registerCustomTask.
     * 
     * @param customTask a TaskWrapper object representing a custom task 
     *     defined by a plugin.
     */
    public static void addCustomTask(TaskWrapper customTask) {
        String methodName = "addCustomTask(customTask)";
        // A second wrapper with an existing ID is logged and dropped, and the first one is kept.
        if (s_customTaskList.containsKey(customTask.getTaskID())) {
            Log.logger.logp(Level.SEVERE, s_myName, methodName,
                    "Custom task with ID, " + customTask.getTaskID() + ", exists.");
        } else {
            // ADD is queued here, so registerCustomTask never queues it.
            synchronized (s_pendingOperations) {
                s_pendingOperations.add(new TaskOperation(
                        customTask, TaskOperation.ADD));
            }
            synchronized (s_customTaskList) {
                s_customTaskList.put(customTask.getTaskID(), customTask);
            }
        }
        processPendingOperations();
    }
    
    /**
     * This method is called by a component to register one of
     * the custom Director task criteria.  If a component
     * registers the call with a filter, it is for the sole 
     * purpose of enabling/disabling the task's visibility only.
     * This is not intended for use in loading or initializing
     * the plugin.  Each plugin that adds custom tasks must call
     * addCustomTask before calling registerCustomTask.
     * 
     * @param customID the unique String ID identifying the task.
     * @param rFilter a ResourceFilter to OR with any existing
     *        criteria.
     * @return the String representation of fully qualified calling
     *         class name used for this particular registration
     */
    public static String registerCustomTask(String customID,
            ResourceFilter rFilter, Class<?> registeredFrom) {
        ResourceFilter[] rFilters = new ResourceFilter[1];
        rFilters[0] = rFilter;
        return registerCustomTask(customID, rFilters, registeredFrom);
    }
    
    /**
     * This method is called by a component to register one of
     * the custom Director task criteria.  If a component
     * registers the call with a filter, it is for the sole 
     * purpose of enabling/disabling the task's visibility only.
     * This is not intended for use in loading or initializing
     * the plugin.  Each plugin that adds custom tasks must call
     * addCustomTask before calling registerCustomTask.
     * 
     * @param customID the unique String ID identifying the task.
     * @param rFilters an array of ResourceFilter objects to OR 
     *        with any existing criteria.
     * @param registeredFrom the class registering this taskID.
     *        Used as a UID for registering more than one criteria
     *        for the same task.
     * @return the String representation of fully qualified calling
     *         class name used for this particular registration
     */
    public static String registerCustomTask(String customID,
            ResourceFilter[] rFilters, Class<?> registeredFrom) {
        String methodName = "registerCustomTask(customID, rFilters, registeredFrom)";
        processPendingOperations();
        
        TaskWrapper uiTask = null;
        synchronized (s_customTaskList) {
            uiTask = s_customTaskList.get(customID);
        }
        
        // An unknown customID registers nothing and returns null, so callers must check for null.
        if (uiTask == null) {
            Log.logger.logp(Level.SEVERE, s_myName, methodName,
                    "Custom task with ID, " + customID + ", does not exist.");
            return null;
        }
    
        HashMap<String, TargetSpec> targSpecs = null;
        synchronized (s_customTasks) {
            targSpecs = s_customTasks.get(uiTask);
        
            // Unlike built-in tasks, no ADD is queued here, because addCustomTask has already
            // queued it.
            if (targSpecs == null) {
                // This is the first filter entry for this task
                targSpecs = new HashMap<String, TargetSpec>();
                synchronized (s_customTasks) {
                    s_customTasks.put(uiTask, targSpecs);
                }
            }
        }
        
        TargetSpec tspec = new TargetSpec();
        tspec.rFilters = rFilters;
        tspec.registeredFrom = registeredFrom.getName();
        
        synchronized (s_customTasks) {
            if (!targSpecs.containsKey(tspec.registeredFrom)) {
                ResourceListCriteria rcl = uiTask.getTargetSpec();
                for (ResourceFilter rfilt : rFilters)
                    rcl.addResourceFilter(rfilt);
                synchronized (s_pendingOperations) {
                    s_pendingOperations.add(new TaskOperation(uiTask,
                            TaskOperation.UPDATE));
                }
                targSpecs.put(tspec.registeredFrom, tspec);
            } else {
                Log.logger.logp(Level.WARNING, s_myName, methodName,
                        "Ignoring resource filter.  A filter is already registered " +
                            "for calling class: " + registeredFrom.getName());
            }
        }
        
        processPendingOperations();
        return tspec.registeredFrom;
    }
    
    /**
     * Deregister a filter from a custom task.  User or interface
     * events affecting a plugin may cause the criteria registered
     * to change.
     * 
     * @param customID the String ID identifying the task.
     * @param regID the calling class's identifier used
     *        during registration of criteria for this taskID.
     *        Used as a UID for registering more than one criteria
     *        for the same task.
     */
    public static void deregisterCustomTask(String customID, String regID) {
        processPendingOperations();
        synchronized (s_customTasks) {
            // customID must have been added and registered at least once for targSpecs to be
            // non-null.
            HashMap<String, TargetSpec> targSpecs = s_customTasks.get(s_customTaskList.get(customID));
            targSpecs.remove(regID);
            ResourceListCriteria newRCL = new ResourceListCriteria();
            for (String registeredFrom : targSpecs.keySet())
                for (ResourceFilter rfilt : targSpecs.get(registeredFrom).rFilters)
                    newRCL.addResourceFilter(rfilt);
            TaskWrapper taskWrapper = s_customTaskList.get(customID);
            taskWrapper.setTargetSpec(newRCL);
            synchronized (s_pendingOperations) {
                s_pendingOperations.add(new TaskOperation(
                        taskWrapper, TaskOperation.UPDATE));
            }
        }
        processPendingOperations();
    }
    
    /**
     * For logging and debugging, dump the list of builtin VSMUITasks that are
     * registered with this class.
     * 
     * @return the task registrations registered with this class.
     */
    public static Collection<VSMUITask> dumpBuiltinTasks() {
        // This returns a snapshot copy, so changing it does not touch the registry.
        return new HashSet<VSMUITask>(s_builtinTasks.keySet());
    }
    
    /**
     * For logging and debugging, dump the list of ResourceFilter arrays for
     * the given VSMUITask for all criteria set by registerBuiltinTask calls.
     * 
     * @param task the VSMUITask for which to return the criteria.
     * @return a Map whose keys are the unique identifiers dynamically assigned
     * to each classname registering the task and whose values are the list of
     * ResourceFilter objects registered for that key.
     */
    public static Map<String, ResourceFilter[]> dumpBuiltinTaskCriteria(
            VSMUITask task) {
        HashMap<String, ResourceFilter[]> taskCrit = new HashMap<String, ResourceFilter[]>();
        // task must have been registered. The values are the same arrays the callers passed in.
        HashMap<String, TargetSpec> critEntry = s_builtinTasks.get(task);
        for (String registeredFrom : critEntry.keySet())
            taskCrit.put(registeredFrom, critEntry.get(registeredFrom).rFilters);
        return taskCrit;
    }
    
    /**
     * For logging and debugging, dump the list of custom tasks that have been
     * registered with this class.
     * 
     * @return the task registrations for custom tasks registered with this class.
     */
    public static Collection<TaskWrapper> dumpCustomTasks() {
        // This returns a snapshot copy of the added custom tasks.
        return new HashSet<TaskWrapper>(s_customTaskList.values());
    }
    
    /**
     * For logging and debugging, dump the list of ResourceFilter arrays for
     * the given TaskWrapper for all custom task criteria set by registerCustomTask
     * calls.
     * 
     * @param task the TaskWrapper for which to return the custom task criteria.
     * @return a Map whose keys are the unique identifiers dynamically assigned
     * to each classname registering the task and whose values are the list of
     * ResourceFilter objects registered for that key.
     */
    public static Map<String, ResourceFilter[]> dumpCustomTaskCriteria(
            TaskWrapper task) {
        HashMap<String, ResourceFilter[]> taskCrit = new HashMap<String, ResourceFilter[]>();
        HashMap<String, TargetSpec> critEntry = s_customTasks.get(task);
        for (String registeredFrom : critEntry.keySet())
            taskCrit.put(registeredFrom, critEntry.get(registeredFrom).rFilters);
        return taskCrit;
    }
    
    /**
     * This is true while a watcher thread is running or about to start, and keeps a second watcher
     * from starting.
     */
    private static AtomicBoolean s_waitingForTaskService =
        new AtomicBoolean();
    /**
     * Watcher poll interval in milliseconds.
     */
    private static long s_sleepTime = 2000; // 2 secs
    
    private static String s_myName = VSMUITaskRegistry.class.getName();
    
    /**
     * This is synchronized on the class, so the watcher and callers never drain the queue at once.
     * Without a task service it only starts the watcher, at most once, and leaves the queue
     * intact.
     */
    private static synchronized void processPendingOperations() {
        ITaskService itaskServ = VSMConsoleBundleActivator.getTaskService();
        if (itaskServ == null) {
            if (s_waitingForTaskService.get())
                return;
            s_waitingForTaskService.set(true);
            watchForTaskService();
            return;
        }
        if (s_pendingOperations.size() > 0) {
            try {
                // The loop runs until remove() on an empty queue throws NoSuchElementException,
                // which ends the drain. Operations queued meanwhile by other threads are applied
                // in the same pass.
                while (true) {
                    TaskOperation taskOp;
                    synchronized (s_pendingOperations) {
                        taskOp = s_pendingOperations.remove();
                    }
                    switch (taskOp.operation) {
                    case TaskOperation.ADD :
                        taskOp.task.addToTaskService(itaskServ);
                        break;

                    case TaskOperation.REMOVE :
                        taskOp.task.removeFromTaskService(itaskServ);
                        break;

                    case TaskOperation.UPDATE :
                        taskOp.task.updateTaskService(itaskServ);
                        break;
                    }
                }
            } catch (NoSuchElementException nse) {
                // Thrown when there are no more elements to remove.
            }
        }
    }
    
    /**
     * The watcher exits at its next check. Queued operations then wait for the next registry call.
     */
    static void stopWaitingForTaskService() {
        s_waitingForTaskService.set(false);
    }
    
    /**
     * While the flag is set, the thread polls every s_sleepTime ms. Once the service appears, it
     * drains the queue and clears the flag, so a later outage can start a new watcher.
     */
    private static void watchForTaskService() {
        String methodName = "watchForTaskService";
        (new Thread("VSMWatchForTaskService") {
            public void run() {
                while (s_waitingForTaskService.get()) {
                    ITaskService itaskServ = VSMConsoleBundleActivator.getTaskService();
                    if (itaskServ == null) {
                        try {
                            Log.logger.logp(Level.FINE, s_myName, methodName,
                                            "Going to sleep.");
                            Thread.sleep(s_sleepTime);
                            Log.logger.logp(Level.FINE, s_myName, methodName,
                                            "Woke up. waitingForTaskService = " + 
                                                 s_waitingForTaskService.get());
                        } catch (InterruptedException ie) {
                            // ignore
                        }
                    } else {
                        Log.logger.logp(Level.FINE, s_myName, methodName,
                                        "Task Service is no longer null.");
                        // The flag is still true here. If the service is gone again, this returns
                        // without starting another watcher, and the operations wait for the next
                        // registry call.
                        processPendingOperations();
                        s_waitingForTaskService.set(false);
                        return;
                    }
                }
            }
        }).start();
    }
}
