/*
 * Lists the console's UI tasks as enum constants, each owning one TaskWrapper. A wrapper is built
 * either around a VSMISCPageTask, given a navigation element, message keys and a menu category, or
 * from a task class name string alone. The constructor gives every wrapper an empty
 * ResourceListCriteria. VSMUITaskRegistry later adds filters to that criteria through
 * getTaskWrapper().getTargetSpec() and replaces it through setTargetSpec when a filter is
 * deregistered.
 */
package com.ibm.director.vsm.console;

import com.ibm.sysmgmt.resource.collection.ResourceListCriteria;

/**
 * Enumerates all defined UI tasks for VSM
 *
 */
public enum VSMUITask {

    /**
     * CONNECT is the only page task placed under SecurityRootMenu; the other page tasks use
     * SystemConfigurationRootMenu.
     */
    CONNECT(new TaskWrapper(
            new VSMISCPageTask(
                "com.ibm.director.vsm.console.connect.navElem",
                false,
                "VSMUITASK_CONNECT_TITLE",
                "VSMUITASK_CONNECT_DESC",
                "VSMUITASK_CONNECT_DESC",
                "SecurityRootMenu")
                )),
    
    CREATEVS(new TaskWrapper(
            new VSMISCPageTask(
                "com.ibm.director.vsm.console.createVirtualServers.navElem",
                false,
                "VSMUITASK_CREATEVS_TITLE",
                "VSMUITASK_CREATEVS_DESC",
                "VSMUITASK_CREATEVS_DESC",
                "SystemConfigurationRootMenu")
                )),
    
    /**
     * Non-page tasks are built from a task class name string only.
     */
    RUNDISCONNECT(new TaskWrapper(                        
                "com.ibm.director.vsm.services.tasks.VSMDisconnect"
                )),
    
    /**
     * EDITHOST and EDITVS open the same navigation element and differ only in their title and
     * description keys.
     */
    EDITHOST(new TaskWrapper(
            new VSMISCPageTask(
                    "com.ibm.director.vsm.console.editVirtualServers.navElem",
                     false,
                    "VSMUITASK_EDITHOST_TITLE",
                    "VSMUITASK_EDITHOST_DESC",
                    "VSMUITASK_EDITHOST_DESC",
                    "SystemConfigurationRootMenu")
                    )),
    
    EDITVS(new TaskWrapper(
            new VSMISCPageTask(
                    "com.ibm.director.vsm.console.editVirtualServers.navElem",
                     false,
                    "VSMUITASK_EDITVS_TITLE",
                    "VSMUITASK_EDITVS_DESC",
                    "VSMUITASK_EDITVS_DESC",
                    "SystemConfigurationRootMenu")
                    )),
    
    ENTER_MAINTENANCE_MODE(new TaskWrapper(
            "com.ibm.director.vsm.services.tasks.VSMEnterMaintenanceMode"
                )),
                
    EXIT_MAINTENANCE_MODE(new TaskWrapper(
            "com.ibm.director.vsm.services.tasks.VSMExitMaintenanceMode"
                )),
                
    FORCE_POWER_OFF_ALL_VS(new TaskWrapper(
            "com.ibm.director.vsm.services.tasks.VSMForcePowerOffAllVS"
                )),
                
    PERMANENTLY_DELETE(new TaskWrapper(
            "com.ibm.director.vsm.services.tasks.VSMRemoveVS"
                )),
                
    POWER_ON_ALL_VS(new TaskWrapper(
            "com.ibm.director.vsm.services.tasks.VSMPowerOnAllVS"
                )),
                
    RESUME_ALL_VS(new TaskWrapper(
            "com.ibm.director.vsm.services.tasks.VSMResumeAllVS"
                )),
                
    START_VIRTUALIZATION_SERVICE(new TaskWrapper(
            "com.ibm.director.vsm.services.tasks.VSMStartHost"
                )),
                
    STOP_VIRTUALIZATION_SERVICE(new TaskWrapper(
            "com.ibm.director.vsm.services.tasks.VSMStopHost"
                )),
    
    SUSPEND_ALL_VS(new TaskWrapper(
            "com.ibm.director.vsm.services.tasks.VSMSuspendAllVS"
                ))
    ;
    
    /**
     * Set once per constant in the constructor, so every caller of getTaskWrapper shares this
     * wrapper and its target spec.
     */
    private TaskWrapper m_uiTask = null;
    
    VSMUITask(TaskWrapper vsmTask)
    {
    	m_uiTask = vsmTask;
    	// Starting each wrapper with an empty criteria lets registerBuiltinTask add filters to it
    	// directly, even before any filter has been registered for the task.
    	m_uiTask.setTargetSpec(new ResourceListCriteria());
    }
    
    public TaskWrapper getTaskWrapper()
    {
    	// Returns the same wrapper on every call, so filters added through it stay visible to
    	// later callers.
    	return m_uiTask;
    }

    /**
     * copyright
     */
    public static final String COPYRIGHT = "Licensed Materials - Property of Example Vendor, (C) COPYRIGHT 2007, 2008 " +
            "All Rights Reserved. US Government Users restricted Rights - Use, Duplication or Disclosure restricted by " +
            "GSA ADP Schedule Contract with Example Vendor.";

}
