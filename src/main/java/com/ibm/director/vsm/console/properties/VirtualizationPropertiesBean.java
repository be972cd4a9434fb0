package com.ibm.director.vsm.console.properties;

import com.ibm.director.vsm.common.VirtualizationProperties;
import com.ibm.director.vsm.common.capabilities.Parameter;
import com.ibm.director.vsm.common.capabilities.ParameterList;
import com.ibm.director.vsm.common.core.VSMCommonMRI;
import com.ibm.director.vsm.console.VSMConsoleBundleActivator;
import com.ibm.director.vsm.services.IVirtualizationService;
import com.ibm.sysmgmt.resource.collection.Property;
import com.ibm.sysmgt.vsm.common.core.VSMException;
import com.ibm.usmi.console.faces.utils.UIFacesUtils;
import com.ibm.usmi.console.navigator.model.NavLocale;
import com.ibm.usmi.console.portlet.ErrorMessageHelper;
import com.ibm.usmi.console.utils.BaseLocalizedStringFetcher;
import com.ibm.usmi.console.widgets.navigator.preferences.NavPreferencesPersistence;
import com.ibm.usmi.services.manageableelement.IManageableElement;
import com.ibm.usmi.services.task.IUserInterfaceActivationContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.logging.Level;

import javax.faces.FactoryFinder;
import javax.faces.component.UIComponent;
import javax.faces.component.UIComponentBase;
import javax.faces.component.UIData;
import javax.faces.context.FacesContext;
import javax.faces.render.RenderKit;
import javax.faces.render.RenderKitFactory;
import javax.faces.render.Renderer;

/**
 * Backing bean class for the Virtualization Properties page.
 */
public class VirtualizationPropertiesBean {

	public static final String COPYRIGHT = "Licensed Materials - Property of Example Vendor, (C) COPYRIGHT 2007, 2008, 2009 All Rights Reserved. US Government Users restricted Rights - Use, Duplication or Disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	/** The activation context obtained from the faces context */
	private IUserInterfaceActivationContext m_activationContext = null;

	/** Management element list obtained from activation context */
	private List<IManageableElement> m_meList = null;

	/**
	 *	True if properties are null for any reason
	 */
	private boolean m_incompleteProperties = false;

	/**
	 * Active Collection data table components
	 */
	private UIComponentBase activeColumn0;
	private UIComponentBase activeColumn1;

	/**
	 * Stored Collection data table components
	 */
	private UIComponentBase storedColumn0;
	private UIComponentBase storedColumn1;

	private ParameterList virtProps = null;

	/**
	 * Tells if stored properties should be displayed
	 */
	private boolean stored = false; 

	/**
	 * Creates a new virtualization Properties Bean.
	 */
	public VirtualizationPropertiesBean() {
		final String methodName = "VirtualizationPropertiesBean()";
		try {
			// A missing session attribute makes a call on the result throw. The catch below
			// handles it, and virtProps then stays null.
			m_activationContext = (IUserInterfaceActivationContext)UIFacesUtils.getSessionAttribute(FacesContext
					.getCurrentInstance(), "ACTIVATION_CONTEXT_KEY");
			m_meList = m_activationContext.getTargets();

			IVirtualizationService vsmService = VSMConsoleBundleActivator.getVirtualizationService();

			// Get extended properties.
			long startTime = 0L;
			if (Log.logger.isLoggable(Level.FINEST)) {
				startTime = System.currentTimeMillis();
			}
			// Only the first target's properties are fetched. An empty target list throws here and
			// is handled by the catch below.
			virtProps = vsmService.getExtendedProperties(m_meList.get(0).getObjectID(), new ParameterList(new Parameter[0]), NavLocale
					.current(), -1);

			// Whether the ACTIVE list is non-empty decides if a second, stored table is shown.
			// This must be set before updateRendererKit runs below, because that method reads the
			// flag.
			ParameterList activeProperties = virtProps.getParameterList("ACTIVE");
			if (activeProperties != null && activeProperties.getSize() > 0) {
				setStored(true);
			} else {
				setStored(false);
			}

			if (Log.logger.isLoggable(Level.FINEST)) {
				// Adding 500 before dividing rounds to the nearest second: 1499 ms logs 1 second
				// and 1500 ms logs 2 seconds.
				long endTime = System.currentTimeMillis() - startTime;
				Log.logger.logp(Level.FINEST, this.getClass().getName(), methodName,
						"##########  IVirtualizationService.getExtendedProperties took " + ((endTime + 500) / 1000)
								+ " seconds (" + endTime + " millis)");
			}

		} catch (Exception e) {
			// Set an error message on the error panel, and log the exception and errors.
			String errorMsg = BaseLocalizedStringFetcher.getString(VSMCommonMRI.class.getClassLoader(),
					"UNKNOWN_ERROR",
					"com.ibm.director.vsm.common.core.VSMCommonMRI",
					NavLocale.current(), null, "UNKNOWN_ERROR");
			ErrorMessageHelper.displayMessage(FacesContext.getCurrentInstance(), errorMsg);
			Log.logger.logp(Level.SEVERE, this.getClass().getName(), methodName,
					"Exception occurred when obtaining activation context. The likely cause is an attempt was made to open the Virtualization Properties page in a new tab.", e);
		}

		// This runs even when the try above failed. In that case stored is false, so only the
		// first table is switched.
		final NavPreferencesPersistence pref = new NavPreferencesPersistence();
		if (pref.isEnableTableForAccessibility()) {
			updateRendererKit();
		}
	}

	/**
	 * Switches the data tables to the accessibility data table renderer.
	 */
	private void updateRendererKit() {
		// Get the form components
		final FacesContext context = FacesContext.getCurrentInstance();
		// Components are found by position. Children 0 to 0 to 0 must be the script collector, the
		// form and the active table, and the table needs at least two columns. Reordering the page
		// breaks these lookups, and because this is outside the constructor's try, any failure
		// propagates out of the constructor.
		final UIComponent scriptCollector = context.getViewRoot().getChildren().get(0);
		final UIComponent usmcForm = scriptCollector.getChildren().get(0);
		// Get the active data table components 
		final UIComponentBase dataTable = (UIComponentBase)usmcForm.getChildren().get(0);
		activeColumn0 = (UIComponentBase)dataTable.getChildren().get(0);
		activeColumn1 = (UIComponentBase)dataTable.getChildren().get(1);
		// Add column scope row attribute to the columns
		activeColumn0.getAttributes().put("scope", "row");
		activeColumn1.getAttributes().put("scope", "row");
		// Change the renderer type to the new data table renderer 
		dataTable.setRendererType("com.ibm.vsm.properties.Table");

		// The form's second child is only read when stored is true.
		if (stored) {
			// Get the stored data table
			final UIComponentBase storedDataTable = (UIComponentBase)usmcForm.getChildren().get(1);
			storedColumn0 = (UIComponentBase)storedDataTable.getChildren().get(0);
			storedColumn1 = (UIComponentBase)storedDataTable.getChildren().get(1);
			// Add column scope row attribute to the columns
			storedColumn0.getAttributes().put("scope", "row");
			storedColumn1.getAttributes().put("scope", "row");
			// Change the renderer type to the new data table renderer 
			storedDataTable.setRendererType("com.ibm.vsm.properties.Table");
		}

		final String renderKitId = context.getViewRoot().getRenderKitId();
		final RenderKitFactory renderFactory = (RenderKitFactory)FactoryFinder
				.getFactory(FactoryFinder.RENDER_KIT_FACTORY);
		final RenderKit renderKit = renderFactory.getRenderKit(context, renderKitId);
		// The render kit is shared beyond this bean, so the renderer is added only once. The type
		// string must match the one set on the tables above.
		final Renderer renderer = renderKit.getRenderer(UIData.COMPONENT_FAMILY, "com.ibm.vsm.properties.Table");
		// Add the new data table renderer if not already there
		if (renderer == null) {
			renderKit.addRenderer(UIData.COMPONENT_FAMILY, "com.ibm.vsm.properties.Table",
					new AccessabilityDataTableRenderer());
		}
	}

	/**
	 * Retrieve the active virtualization properties
	 */
	public Collection<PropertyValueBean> getProperties() {
		final String methodName = "setVirtualizationPropertiesContainer(HtmlPanelGrid)";
		Collection<PropertyValueBean> tableRows = null;
		try {
			long startTime = 0;
			if (Log.logger.isLoggable(Level.FINEST)) {
				startTime = System.currentTimeMillis();
			}

			// A Collection of PropertyValueBean objects contain the information
			// to display the table				
			tableRows = buildPropertiesCollection(checkActiveProperties(virtProps));

			if (Log.logger.isLoggable(Level.FINEST)) {
				long endTime = System.currentTimeMillis() - startTime;
				Log.logger.logp(Level.FINEST, this.getClass().getName(), methodName,
						"##########  VirtualizationProperties HtmlPanelGrid took " + ((endTime + 500) / 1000)
								+ " seconds (" + endTime + " millis)");
			}

			// The flag is set inside buildPropertiesCollection and never reset, so once any null
			// is met, every later call also shows this message. tableRows is already assigned, so
			// the partial rows are still returned alongside the error.
			if (m_incompleteProperties) {
				String msg = (BaseLocalizedStringFetcher.getString(VSMCommonMRI.class.getClassLoader(),
						"VIRTPROP_INCOMPLETE", "com.ibm.director.vsm.common.core.VSMCommonMRI", NavLocale.current(), null,
						"VIRTPROP_INCOMPLETE"));
				throw new VSMException("DNZVMC015E", msg);
			}
		} catch (VSMException ve) {
			// Set an error message on the error panel, and log the exception and errors.
			ErrorMessageHelper.displayMessage(FacesContext.getCurrentInstance(), ve.getLocalizedMessage());
			Log.logger.logp(Level.SEVERE, this.getClass().getName(), methodName, "VSM exception caught.", ve);
		} catch (Exception e) {
			// Set an error message on the error panel, and log the exception and errors.
			String errorMsg = BaseLocalizedStringFetcher.getString(VSMCommonMRI.class.getClassLoader(),
					"UNKNOWN_ERROR",
					"com.ibm.director.vsm.common.core.VSMCommonMRI",
					NavLocale.current(), null, "UNKNOWN_ERROR");
			ErrorMessageHelper.displayMessage(FacesContext.getCurrentInstance(), errorMsg);
			Log.logger.logp(Level.SEVERE, this.getClass().getName(), methodName, "Unexpected exception caught.", e);
		}

		// This is null only when buildPropertiesCollection threw or virtProps was unusable.
		return tableRows;
	}

	/**
	 * Retrieve the stored virtualization properties
	 */
	public Collection<PropertyValueBean> getStoredProperties() {
		final String methodName = "getStoredProperties";
		Collection<PropertyValueBean> tableRows = null;
		try {
			long startTime = 0;
			if (Log.logger.isLoggable(Level.FINEST)) {
				startTime = System.currentTimeMillis();
			}

			// A Collection of PropertyValueBean objects contain the information
			// to display the table				
			tableRows = buildPropertiesCollection(checkStoredProperties(virtProps));

			if (Log.logger.isLoggable(Level.FINEST)) {
				long endTime = System.currentTimeMillis() - startTime;
				Log.logger.logp(Level.FINEST, this.getClass().getName(), methodName,
						"##########  VirtualizationProperties HtmlPanelGrid took " + ((endTime + 500) / 1000)
								+ " seconds (" + endTime + " millis)");
			}

			if (m_incompleteProperties) {
				String msg = (BaseLocalizedStringFetcher.getString(VSMCommonMRI.class.getClassLoader(),
						"VIRTPROP_INCOMPLETE", "com.ibm.director.vsm.common.core.VSMCommonMRI", NavLocale.current(), null,
						"VIRTPROP_INCOMPLETE"));
				throw new VSMException("DNZVMC015E", msg);
			}
		} catch (VSMException ve) {
			// Set an error message on the error panel, and log the exception and errors.
			ErrorMessageHelper.displayMessage(FacesContext.getCurrentInstance(), ve.getLocalizedMessage());
			Log.logger.logp(Level.SEVERE, this.getClass().getName(), methodName, "VSM exception caught.", ve);
		} catch (Exception e) {
			// Set an error message on the error panel, and log the exception and errors.
			String errorMsg = BaseLocalizedStringFetcher.getString(VSMCommonMRI.class.getClassLoader(),
					"UNKNOWN_ERROR",
					"com.ibm.director.vsm.common.core.VSMCommonMRI",
					NavLocale.current(), null, "UNKNOWN_ERROR");
			ErrorMessageHelper.displayMessage(FacesContext.getCurrentInstance(), errorMsg);
			Log.logger.logp(Level.SEVERE, this.getClass().getName(), methodName, "Unexpected exception caught.", e);
		}

		return tableRows;
	}
	/**
	 * Returns the nested stored properties if present, otherwise the given properties.
	 * 
	 * @param props
	 * @return
	 */
	private ParameterList checkStoredProperties(ParameterList props) {
		// A non-empty STORED list is flattened into a new list of its nested lists, so categories
		// can be looked up by name at the top level. Otherwise the whole input is used as is.
		ParameterList pl = props.getParameterList("STORED");
		if (pl != null && pl.getSize() > 0) {
			// contains stored properties
			return new ParameterList(pl.getNestedParameterLists());
		} else {
			// no stored properties, use the properties as returned
			return props;
		}

	}

	/**
	 * Returns the nested active properties if present, otherwise the given properties.
	 * 
	 * @param props
	 * @return
	 */
	private ParameterList checkActiveProperties(ParameterList props) {
		// This mirrors checkStoredProperties for the ACTIVE list, with the same fallback to the
		// full input.
		ParameterList pl = props.getParameterList("ACTIVE");
		if (pl != null && pl.getSize() > 0) {
			// contains active properties
			return new ParameterList(pl.getNestedParameterLists());
		} else {
			// no active properties, use the properties as returned
			return props;
		}

	}

	/**
	 * Returns the text to render for the "column" header for the category name column of the table of properties.
	 * @return header
	 */
	public String getCategoryHeader() {
		String category = BaseLocalizedStringFetcher.getString(VSMCommonMRI.class.getClassLoader(),
				"VIRTPROP_TABLE_CATEGORY", "com.ibm.director.vsm.common.core.VSMCommonMRI", NavLocale.current(), null,
				"VIRTPROP_TABLE_CATEGORY");
		return category;
	}

	/**
	 * Returns the text to render for the "column" header for the category name column of the table of properties.
	 * @return header
	 */
	public String getStoredCategoryHeader() {
		// This uses the same resource key as getCategoryHeader, so both tables show identical
		// headers.
		String category = BaseLocalizedStringFetcher.getString(VSMCommonMRI.class.getClassLoader(),
				"VIRTPROP_TABLE_CATEGORY", "com.ibm.director.vsm.common.core.VSMCommonMRI", NavLocale.current(), null,
				"VIRTPROP_TABLE_CATEGORY");
		return category;
	}

	/**
	 * Returns the text to render for the "column" header for the name column of the table of properties.
	 * @return header
	 */
	public String getNameHeader() {
		String name = BaseLocalizedStringFetcher.getString(VSMCommonMRI.class.getClassLoader(),
				"VIRTPROP_TABLE_NAME", "com.ibm.director.vsm.common.core.VSMCommonMRI", NavLocale.current(), null,
				"VIRTPROP_TABLE_NAME");
		return name;
	}

	/**
	 * Returns the text to render for the "column" header for the name column of the table of properties.
	 * @return header
	 */
	public String getStoredNameHeader() {
		// This uses the same key as getNameHeader.
		String name = BaseLocalizedStringFetcher.getString(VSMCommonMRI.class.getClassLoader(),
				"VIRTPROP_TABLE_NAME", "com.ibm.director.vsm.common.core.VSMCommonMRI", NavLocale.current(), null,
				"VIRTPROP_TABLE_NAME");
		return name;
	}

	/**
	 * Returns the text to render for the "summary" attribute of the table of properties.
	 * @return summary
	 */
	public String getSummary() {
		String summary = BaseLocalizedStringFetcher.getString(VSMCommonMRI.class.getClassLoader(),
				"VIRTPROP_TABLE_SUMMARY", "com.ibm.director.vsm.common.core.VSMCommonMRI", NavLocale.current(), null,
				"VIRTPROP_TABLE_SUMMARY");
		return summary;
	}

	/**
	 * Returns the text to render for the "column" header for the value column of the table of properties.
	 * @return header
	 */
	public String getValueHeader() {
		String value = BaseLocalizedStringFetcher.getString(VSMCommonMRI.class.getClassLoader(),
				"VIRTPROP_TABLE_VALUE", "com.ibm.director.vsm.common.core.VSMCommonMRI", NavLocale.current(), null,
				"VIRTPROP_TABLE_VALUE");
		return value;
	}

	/**
	 * Returns the text to render for the "column" header for the value column of the table of properties.
	 * @return header
	 */
	public String getStoredValueHeader() {
		// This uses the same key as getValueHeader.
		String value = BaseLocalizedStringFetcher.getString(VSMCommonMRI.class.getClassLoader(),
				"VIRTPROP_TABLE_VALUE", "com.ibm.director.vsm.common.core.VSMCommonMRI", NavLocale.current(), null,
				"VIRTPROP_TABLE_VALUE");
		return value;
	}

	/**
	 * A convenience utility to create a List of PropertyValueBean objects, each containing the property name and its
	 * corresponding value.
	 * @param virtProps The ParameterList of property names and values from which to construct PropertyValueBean objects.
	 * @return Collection of PropertyValueBean objects.
	 * @throws VSMException
	 */
	private Collection<PropertyValueBean> buildPropertiesCollection(ParameterList virtProps)
			throws VSMException {
		final String methodName = "buildPropertieCollection(ParameterList)";
		// The size is only a capacity hint. The row count is one header per non-empty category
		// plus one row per parameter.
		ArrayList<PropertyValueBean> tableRows = new ArrayList<PropertyValueBean>(virtProps.getSize());
		ParameterList plist;
		Property prop;
		boolean addedProperties = false;

		StringBuffer strBuf = new StringBuffer();

		// Rows follow the declaration order of the Category enum, not the order in the input.
		// Categories absent from the input are skipped.
		for (final VirtualizationProperties.Category category : VirtualizationProperties.Category.values()) {
			// Get the property parameter Category
			plist = virtProps.getParameterList(category.toString());
			if ((plist != null) && (plist.getSize() > 0)) {
				// Add another line for the category header
				tableRows.add(new PropertyValueBean(category.getDisplayName(NavLocale.current()), "", ""));
				String name = null;
				String value = null;
				// Display the property name and its value
				try {
					// A NullPointerException ends only the current category. Rows already added,
					// and later categories, are kept.
					for (Parameter parm : plist.getParameters()) {
						prop = parm.getProperty();
						name = prop.getDisplayName();
						value = prop.getDisplayValue();
						// One buffer is reused, so it is cleared for each row.
						strBuf.setLength(0);

						// The name cell gets a trailing colon, e.g. "CPU" becomes "CPU:".
						strBuf.append(name).append(":");
						tableRows.add(new PropertyValueBean("", strBuf.toString(), value));
						addedProperties = true;
					}
				} catch (NullPointerException npe) {
					// name and value hold the last ones read, which can belong to the previous
					// parameter if this one failed before they were set.
					Log.logger.logp(Level.SEVERE, this.getClass().getName(), methodName, "Null value found." + " OID = "
							+ m_meList.get(0).getObjectID() + ", Category = " + category.toString() + ", Name = "
							+ name + ", Value = " + value);
					m_incompleteProperties = true;
				}
			} else {
				if (Log.logger.isLoggable(Level.FINEST)) {
					Log.logger.logp(Level.FINEST, this.getClass().getName(), methodName,
							"No properties, skipping category " + category.toString() + ".");
				}
			}
		}

		// Category header rows alone do not count. With no property row at all, the method throws
		// instead of returning only headers.
		if (!addedProperties) {
			String msg = (BaseLocalizedStringFetcher.getString(VSMCommonMRI.class.getClassLoader(),
					"VIRTPROP_INCOMPLETE", "com.ibm.director.vsm.common.core.VSMCommonMRI", NavLocale.current(), null,
					"VIRTPROP_INCOMPLETE"));
			throw new VSMException("DNZVMC015E", msg);
		} else {
			return tableRows;
		}
	}

	/**
	 * This is true when the ACTIVE list was non-empty at construction.
	 */
	public boolean isStored() {
		return stored;
	}

	public void setStored(boolean stored) {
		this.stored = stored;
	}

	/**
	 * Releases the activation context, target list and active column references.
	 */
	public synchronized void destroy() {
		m_activationContext = null;
		m_meList = null;
		activeColumn0 = null;
		activeColumn1 = null;
	}

}
