package com.ibm.director.vsm.console;

import com.ibm.director.vsm.services.IVirtualizationService;
import com.ibm.usmi.services.group.IGroupService;
import com.ibm.usmi.services.manageableelement.IManageableElementService;
import com.ibm.usmi.services.task.ITaskService;

import java.util.logging.Level;

import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;
import org.osgi.service.webapplication.WebApplicationActivator;
import org.osgi.util.tracker.ServiceTracker;
import org.osgi.util.tracker.ServiceTrackerCustomizer;

/**
 * Plug-in activator to create the activator for the plugin and called when the
 * plugin starts up
 */
public class VSMConsoleBundleActivator extends WebApplicationActivator
		implements ServiceTrackerCustomizer {

	public static final String COPYRIGHT =
	"Licensed Materials - Property of IBM, (C) COPYRIGHT 2007, 2008 All Rights Reserved. US Government Users restricted Rights - Use, Duplication or Disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";	

	
	// Instance Variables
	
    private ServiceTracker m_vsTracker;
    private ServiceTracker m_taskTracker;
    private ServiceTracker m_groupTracker;
    private ServiceTracker m_meTracker;
	private BundleContext m_context;

	// Static Variables
	
	private static IVirtualizationService s_vsService = null;
	private static ITaskService s_taskService = null;
	private static IGroupService s_groupService = null;
	private static IManageableElementService s_meService = null;

	
	// Methods
	

	/**
	 * Get the task service
	 * 
	 * @return The task service
	 */
	
	public static ITaskService getTaskService() {
		return s_taskService;
	}

	
	/**
	 * Get the virtualization service
	 * 
	 * @return The virtualization service
	 */
	
	public static IVirtualizationService getVirtualizationService() {
		return s_vsService;
	}

	
	/**
	 * Get the group service
	 * 
	 * @return The group service
	 */
	
	public static IGroupService getGroupService() {
		return s_groupService;
	}

	
	/**
	 * Get the Manageable Element Service
	 * 
	 * @return The Manageable Element Service
	 */
	
	public static IManageableElementService getManageableElementService() {
		return s_meService;
	}

	
	/**
	 * Start the plug-in and begin tracking the services it uses
	 */
	
	public void start(BundleContext context) throws Exception {
		final String methodName = "start(BundleContext)";
		
		super.start(context);

		m_context = context;

		// track the Virtualization Service

		m_vsTracker = new ServiceTracker(context,
				IVirtualizationService.class.getName(), this);
		m_vsTracker.open();

		// track the Task Service

		m_taskTracker = new ServiceTracker(context, ITaskService.class
				.getName(), this);
		m_taskTracker.open();

		// track the Group Service

		m_groupTracker = new ServiceTracker(context, IGroupService.class
				.getName(), this);
		m_groupTracker.open();

		// track the Manageable Element Service

		m_meTracker = new ServiceTracker(context, IManageableElementService.class
				.getName(), this);
		m_meTracker.open();

		Log.logger.logp(Level.FINEST, getClass().toString(), methodName, "com.ibm.director.vsm.console plugin started");
	}

	
	/**
	 * Stop the plug-in and do the following when Platform stops this plugin:
	 * 
	 *     Tell the VSMUITaskRegistry to stop waiting for any Task Service
	 */
	
	public void stop(BundleContext context) throws Exception {
		final String methodName = "stop(BundleContext)";
		
		super.stop(context);

		m_vsTracker.close();
		m_taskTracker.close();
		m_groupTracker.close();
		m_meTracker.close();
		
		VSMUITaskRegistry.stopWaitingForTaskService();

		Log.logger.logp(Level.FINEST, getClass().toString(), methodName, "com.ibm.director.vsm.console plugin stopped");
	}

	
	/**
	 * Called when a tracked service is added
	 */
	
	public Object addingService(ServiceReference servRef) {
		final String methodName = "addingService(ServiceReference)";

		Object service = m_context.getService(servRef);

		if (service instanceof IVirtualizationService) {
			s_vsService = (IVirtualizationService) service;
			
		} else if (service instanceof ITaskService) {
			s_taskService = (ITaskService) service;
			
		} else if (service instanceof IGroupService) {
			s_groupService = (IGroupService) service;
			
		} else if (service instanceof IManageableElementService) {
			s_meService = (IManageableElementService) service;
		}

		Log.logger.logp(Level.FINEST, getClass().toString(), methodName, "com.ibm.director.vsm.console service added");

		return service;
	}

	
	/**
	 * Something changed
	 */
	
	public void modifiedService(ServiceReference servRef, Object service) {
	}

	
	/**
	 * Something was removed
	 */
	
	public void removedService(ServiceReference servRef, Object service) {
		final String methodName = "removedService(ServiceReference, Object)";

		if (service instanceof IVirtualizationService) {
			s_vsService = null;
			
		} else if (service instanceof ITaskService) {
			s_taskService = null;
			
		} else if (service instanceof IGroupService) {
			s_groupService = null;
			
		} else if (service instanceof IManageableElementService) {
			s_meService = null;
		}

		m_context.ungetService(servRef);

		Log.logger.logp(Level.FINEST, getClass().toString(), methodName, "com.ibm.director.vsm.console service removed");
	}
}
