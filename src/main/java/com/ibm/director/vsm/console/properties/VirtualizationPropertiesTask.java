/*
 * Registers the virtualization properties page as a console task, targeted at a single resource
 * since isMultiTargeted returns false. The constructor hands the page UID to the superclass and
 * then builds m_targSpec by pooling the resource filters of four console groups into one
 * ResourceListCriteria. Because getDisplayInfo returns this object, the same instance also
 * supplies the task's title, descriptions, category and weight, with the text drawn from the
 * shared VSMCommonMRI resource strings for the requested locale.
 */
package com.ibm.director.vsm.console.properties;

import com.ibm.director.vsm.common.VSMTargetedTask;
import com.ibm.director.vsm.common.core.VSMCommonMRI;
import com.ibm.director.vsm.console.GuestOperatingSystemsGroup;
import com.ibm.director.vsm.console.HostsGroup;
import com.ibm.director.vsm.console.PlatformManagersGroup;
import com.ibm.director.vsm.console.VirtualServersGroup;
import com.ibm.sysmgmt.resource.collection.ResourceFilter;
import com.ibm.sysmgmt.resource.collection.ResourceListCriteria;
import com.ibm.usmi.console.utils.BaseLocalizedStringFetcher;
import com.ibm.usmi.console.utils.DefaultISCPageTask;
import com.ibm.usmi.services.task.ITaskDisplayInfo;

import java.util.ArrayList;
import java.util.Locale;
import java.util.logging.Level;

/**
 * Task for the Virtualization Properties Page
 */
public class VirtualizationPropertiesTask extends DefaultISCPageTask implements ITaskDisplayInfo, VSMTargetedTask {

	public static final String COPYRIGHT = "Licensed Materials - Property of Example Vendor, (C) COPYRIGHT 2007, 2008 All Rights Reserved. US Government Users restricted Rights - Use, Duplication or Disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	/** Page UID for the Virtualization Properties page. */
	public static final String s_PAGEUID = "com.ibm.director.vsm.console.navigationElement.G";

	/** The static task id for the VirtualizationProperties UI Task */
	public static final String s_TASKID = "VSM_Virtualization_PropertiesTask";

	/** Property storing the target criteria for this registered task */
	ResourceListCriteria m_targSpec = null;

	/**
	 * initCriteria runs inside the constructor, so getTargetSpec returns built criteria from the
	 * first call; setTargetSpec can later replace them.
	 */
	public VirtualizationPropertiesTask() {
		super(s_PAGEUID);
		initCriteria();
	}

	/**
	 * The class implements ITaskDisplayInfo itself, so it acts as its own display info and no
	 * separate object is kept.
	 */
	public ITaskDisplayInfo getDisplayInfo() {
		return this;
	}

	public ResourceListCriteria getTargetSpec() {
		return m_targSpec;
	}

	/**
	 * The task id for the Virtualization Properties task.
	 * 
	 * @return The task id.
	 */
	@Override
	public String getTaskID() {
		return s_TASKID;
	}

	public boolean isMultiTargeted() {
		return false;
	}

	public boolean isCustomTask() {
		return false;
	}

	public int isTargeted() {
		return 1;
	}

	public int getUIWeight() {
		return 0;
	}

	public String getCategory() {
		return "SystemConfigurationRootMenu";
	}

	public void setTargetSpec(ResourceListCriteria targSpec) {
		m_targSpec = targSpec;
	}

	/**
	 * Uses the same string key as getDescription, so the context chooser and the task description
	 * show identical text.
	 */
	public String getContextChooserDescription(Locale locale) {
		return BaseLocalizedStringFetcher.getString(VSMCommonMRI.class.getClassLoader(),
				"VSMUITASK_VIRTUALIZATION_PROPERTIES_DESC", "com.ibm.director.vsm.common.core.VSMCommonMRI", locale, null,
				"VSMUITASK_VIRTUALIZATION_PROPERTIES_DESC");
	}

	public String getDescription(final Locale locale) {
		return BaseLocalizedStringFetcher.getString(VSMCommonMRI.class.getClassLoader(),
				"VSMUITASK_VIRTUALIZATION_PROPERTIES_DESC", "com.ibm.director.vsm.common.core.VSMCommonMRI", locale, null,
				"VSMUITASK_VIRTUALIZATION_PROPERTIES_DESC");
	}

	public String getTitle(final Locale locale) {
		return BaseLocalizedStringFetcher.getString(VSMCommonMRI.class.getClassLoader(),
				"VSMUITASK_VIRTUALIZATION_PROPERTIES_TITLE", "com.ibm.director.vsm.common.core.VSMCommonMRI", locale, null,
				"VSMUITASK_VIRTUALIZATION_PROPERTIES_TITLE");
	}

	/**
	 * This initializes the target criteria for the VirtualizationProperties UI task and stores the result in m_targSpec.
	 * The criteria is comprised of the resource filters of the guest operating system, host, platform manager
	 * and virtual server groups.
	 */
	private void initCriteria() {
		String methodName = "initCriteria()";
		if (Log.logger.isLoggable(java.util.logging.Level.FINEST)) {
			Log.logger
					.logp(Level.FINEST, this.getClass().getName(), methodName,
							"Initializing VirtualizationProperties Task criteria.");
		}
		// Each call builds a fresh criteria object, so running it again would drop any criteria
		// set earlier through setTargetSpec.
		m_targSpec = new ResourceListCriteria();
		ArrayList<ResourceFilter> rFilters = new ArrayList<ResourceFilter>();

		// Filters are pooled in a fixed order: guest operating systems, hosts, platform managers,
		// then virtual servers. Nothing removes repeats, so a filter found in two groups is added
		// twice.
		this.extractResourceFilters(GuestOperatingSystemsGroup.getResourceListCriteria(), rFilters);
		this.extractResourceFilters(HostsGroup.getResourceListCriteria(), rFilters);
		this.extractResourceFilters(PlatformManagersGroup.getResourceListCriteria(), rFilters);
		this.extractResourceFilters(VirtualServersGroup.getResourceListCriteria(), rFilters);
		for (ResourceFilter rFilter : rFilters) {
			if (Log.logger.isLoggable(Level.FINEST)) {
				Log.logger.logp(Level.FINEST, this.getClass().getName(), methodName,
						"Adding Filter: " + rFilter.getFilterString());
			}
			// Each pooled filter is added to m_targSpec in the order it was collected; the count
			// logged afterwards is the pooled list size, repeats included.
			m_targSpec.addResourceFilter(rFilter);
		}
		if (Log.logger.isLoggable(Level.FINEST)) {
			Log.logger.logp(Level.FINEST, this.getClass().getName(), methodName, "Added " + rFilters.size()
					+ " filters for VirtualizationProperties Task.");
		}
	}

	/**
	 * Appends every filter of the given criteria to the caller's list in place and returns
	 * nothing, so the caller owns and must supply a non-null list.
	 */
	private void extractResourceFilters(final ResourceListCriteria resourceListCriteria,
			final ArrayList<ResourceFilter> resourceFilters) {
		for (ResourceFilter rfilt : resourceListCriteria.getResourceFilters()) {
			resourceFilters.add(rfilt);
		}

	}

}
