package com.ibm.director.vsm.console;

import com.ibm.director.vsm.common.VSMTargetedTask;
import com.ibm.sysmgmt.resource.collection.ResourceListCriteria;
import com.ibm.usmi.services.task.ITask;
import com.ibm.usmi.services.task.ITaskService;

import java.util.logging.Level;

/**
 * Holds attributes of a task
 */
public class TaskWrapper {

	public static final String COPYRIGHT =
	"Licensed Materials - Property of IBM, (C) COPYRIGHT 2007, 2008 All Rights Reserved. US Government Users restricted Rights - Use, Duplication or Disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	
	// Instance Variables
	
	private VSMTargetedTask m_vsmTask = null;
	private String m_taskID = null;
    /**
     * Stored here until addToTaskService or updateTaskService copies it onto the task. Setting it
     * alone does not change the task.
     */
    private ResourceListCriteria m_targetSpec = null;
    private static String s_myName = TaskWrapper.class.getName();

    
    // Constructor
    
    /**
     * Constructor
     * 
     * @param vsmTask The task
     */

    public TaskWrapper(VSMTargetedTask vsmTask) {
    	m_vsmTask = vsmTask;
    }
    
    
    /**
     * Constructor
     * 
     * @param taskID The ID of the task
     */
    
    public TaskWrapper(String taskID) {
    	m_taskID = taskID;
    }
    

    // Implementation
    
    /**
     * Get the target spec for the task
     * 
     * @return The target spec
     */
    
    public ResourceListCriteria getTargetSpec() {
    	return m_targetSpec;
    }

    
    /**
     * Get the task
     * 
     * @param itaskServ The task service
     * 
     * @return The task
     */
    
    public VSMTargetedTask getTask(ITaskService itaskServ) {
    	final String methodName = "getTask(ITaskService)";
    	
    	VSMTargetedTask task = null;
    	
    	if (m_vsmTask != null) {
    		
    		task = m_vsmTask;
    		
    	} else {
    		
    		// Get the task from the task service
    		
    		ITask itask = itaskServ.getByTaskID(m_taskID);
    		
    		if (itask != null) {
    			
    			if (itask instanceof VSMTargetedTask) {
    				task = (VSMTargetedTask)itask;
    			}
    			
    		} else {
    		    Log.logger.logp(Level.SEVERE, s_myName, methodName, "Task not found in task service.  ID: "+ m_taskID);
    		}    		
    	}
    	
    	return task;
    }

    
    /**
     * Get the task ID
     * 
     * @return The task ID
     */
    
    public String getTaskID() {
    	
    	String taskID = null;
    	
    	if (m_vsmTask != null) {
    		taskID = m_vsmTask.getTaskID();
    	} else {
    	    taskID = m_taskID;
    	}
    	
    	return taskID;
    }
    

    /**
     * Set the target spec for the task
     * 
     * @param rcl The target spec
     */
    
    public void setTargetSpec(ResourceListCriteria rcl) {
    	m_targetSpec = rcl;
    }
    

    /**
     * Add the task to the task service
     * 
     * @param itaskServ The task service
     */
    
    public void addToTaskService(ITaskService itaskServ) {
    	VSMTargetedTask task = null;
    	
    	if (m_vsmTask != null) {
    		task = m_vsmTask;
       		task.setTargetSpec(m_targetSpec);
    		itaskServ.addTask(task);
    	}
    	
    	return;
    }
    
    
    /**
     * Remove the task from the task service
     * 
     * @param itaskServ The task service
     */
    
    public void removeFromTaskService(ITaskService itaskServ) {
    	
    	if (m_vsmTask != null) {
    		itaskServ.removeTask(m_vsmTask);
    	}
    	
    	return;
    }
    
    
    /**
     * Update the task in the task service
     * 
     * @param itaskServ The task service
     */
    
    public void updateTaskService(ITaskService itaskServ) {
    	final String methodName = "updateTaskService(ITaskService)";
    	
    	VSMTargetedTask task = null;
    	
    	if (m_vsmTask != null) {
    		task = m_vsmTask;
    	} else {
    		
    		// Get the task from the task service
    		
    		task = (VSMTargetedTask)itaskServ.getByTaskID(m_taskID);
    		
    		if (task == null) { 
    		    Log.logger.logp(Level.SEVERE, s_myName, methodName, "Task not found in task service.  ID: "+ m_taskID);
    		}    		
    	}
    	
    	// Update the task
    	
    	if (task != null) {
    		task.setTargetSpec(m_targetSpec);
    		itaskServ.updateTask(task);
    	} else {
    	    Log.logger.logp(Level.SEVERE, s_myName, methodName, "Task is null, update skipped.  ID: "+ m_taskID);
    	}
    }
}
