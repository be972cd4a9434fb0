/*
 * Builds the setup and configuration summary content as a JSF component tree under its parent
 * category. getUIComponent takes the Application from the current FacesContext, creates an outer
 * panel box with an inner container, and always adds three command links in order: setup, add
 * system and agent install. Each label is resolved now from the VSMCommonMRI bundle for the given
 * locale, and each action listener is a method binding on summaryBean that takes an ActionEvent.
 * Unlike the manage-and-view component, no link depends on a group lookup.
 */
package com.ibm.director.vsm.console.summary;

import com.ibm.director.vsm.common.core.VSMCommonMRI;
import com.ibm.faces.component.html.HtmlPanelBox;
import com.ibm.usmi.console.summary.ISummaryComponent;
import com.ibm.usmi.console.utils.BaseLocalizedStringFetcher;

import java.util.Locale;

import javax.faces.application.Application;
import javax.faces.component.UIComponent;
import javax.faces.component.html.HtmlCommandLink;
import javax.faces.context.FacesContext;
import javax.faces.el.MethodBinding;
import javax.faces.event.ActionEvent;

public class VSMSetupAndConfigurationSummaryComponent implements ISummaryComponent
{
	/**
	 * Copyright Notice.
	 */
	public static final String COPYRIGHT = "Licensed Materials - Property of Contoso, (C) COPYRIGHT 2007, 2008 All Rights Reserved. US Government Users restricted Rights - Use, Duplication or Disclosure restricted by GSA ADP Schedule Contract with Contoso Ltd.";
	
	/**
	 * the component ID
	 */
	public static final String COMPONENT_ID = "com.ibm.director.vsm.console.summary.VSMSetupAndConfigurationSummaryComponent";

	/**
	 * the UI component ID
	 */
	public static final String PANEL_ID = "VSMSetupAndConfigurationSummaryPanel";

	/*
	 * IDs and bindings of the summary links
	 */
    public static final String SUMMARY_ADD_BUTTON_ID = "vsmSummary_addSystemButtonId";
    public static final String SUMMARY_SETUP_BUTTON_ID = "vsmSummary_setupButtonId";
    public static final String SUMMARY_INSTALL_BUTTON_ID = "vsmSummary_installButtonId";

    /**
     * Action listener expressions; each summaryBean method must accept a single ActionEvent,
     * matching the Class array given to createMethodBinding.
     */
    public static final String ADD_ACTION_BINDING = "#{summaryBean.onAddButton}";
    public static final String SETUP_ACTION_BINDING = "#{summaryBean.onSetupButton}";
    public static final String INSTALL_ACTION_BINDING = "#{summaryBean.onInstallButton}";

	public static final String STYLECLASS_LINK = "summaryLink";


	/* (non-Javadoc)
	 * @see com.ibm.usmi.console.summary.ISummaryComponent#getComponentID()
	 */
	public String getComponentID()
	{
		return COMPONENT_ID;
	}

	/* (non-Javadoc)
	 * @see com.ibm.usmi.console.summary.ISummaryComponent#getLayout()
	 */
	public LayoutType getLayout()
	{
		return ISummaryComponent.LayoutType.LEFT;
	}

	/* (non-Javadoc)
	 * @see com.ibm.usmi.console.summary.ISummaryComponent#getParentCategoryID()
	 */
	public String getParentCategoryID()
	{
		return VSMSetupAndConfigurationSummaryCategory.CATEGORY_ID;
	}

	/* (non-Javadoc)
	 * @see com.ibm.usmi.console.summary.ISummaryComponent#getUIComponent(java.util.Locale)
	 */
	public UIComponent getUIComponent(Locale locale)
	{
	   	// Get the Application reference
		FacesContext currentContext   = FacesContext.getCurrentInstance();
		// FacesContext.getCurrentInstance is null outside a JSF request, so this method must be
		// called while a faces request is being handled.
		Application facesApplication = currentContext.getApplication();	
		
		// Container Panel box
		HtmlPanelBox panelBox = new HtmlPanelBox();
		panelBox.setId(PANEL_ID);	
		panelBox.setLayout("pageDirection");
		panelBox.setStyleClass("summaryContentColumn");
		panelBox.setWidth("100%");
		
		
        HtmlPanelBox setupContainer = new HtmlPanelBox();
        // The inner ID is PANEL_ID plus a suffix, giving
        // VSMSetupAndConfigurationSummaryPanelsetupContainer.
        setupContainer.setId(PANEL_ID + "setupContainer");
        setupContainer.setCellpadding("0");
        setupContainer.setCellspacing("0");
        setupContainer.setLayout("pageDirection");
        setupContainer.setWidth("100%");
        panelBox.getChildren().add(setupContainer);
		
		
		// The setup link is added first and has no top margin; the two links after it carry a 7px
		// margin.
		HtmlCommandLink setupLink = new HtmlCommandLink();
		setupLink.setId(SUMMARY_SETUP_BUTTON_ID);
		setupLink.setValue(BaseLocalizedStringFetcher.getString(VSMCommonMRI.class.getClassLoader(),
		"SETUP_ADVISOR_TASK_NAME",
		"com.ibm.director.vsm.common.core.VSMCommonMRI",
		locale,
		null,
		"SETUP_ADVISOR_TASK_NAME"));

        // Immediate lets the listener fire in the apply-request-values phase, before other inputs
        // are validated.
        setupLink.setImmediate(true);
        setupLink.setStyleClass(STYLECLASS_LINK);

        MethodBinding mb = facesApplication.createMethodBinding(SETUP_ACTION_BINDING,
                new Class[] {ActionEvent.class});
        setupLink.setActionListener(mb);
        setupContainer.getChildren().add(setupLink);

        HtmlCommandLink addSystemLink = new HtmlCommandLink();
		addSystemLink.setId(SUMMARY_ADD_BUTTON_ID);
		addSystemLink.setValue(BaseLocalizedStringFetcher.getString(VSMCommonMRI.class.getClassLoader(),
		"SUMMARY_ADD_SYSTEM_TASK_LABEL",
		"com.ibm.director.vsm.common.core.VSMCommonMRI",
		locale,
		null,
		"SUMMARY_ADD_SYSTEM_TASK_LABEL"));
		
        addSystemLink.setImmediate(true);

        // The mb variable is reused for each link; every link keeps its own binding because
        // setActionListener has already stored the previous one.
        mb = facesApplication.createMethodBinding(ADD_ACTION_BINDING,
                new Class[] {ActionEvent.class});
        addSystemLink.setActionListener(mb);
        addSystemLink.setStyleClass(STYLECLASS_LINK);
        // The 7px top margin spaces this link below the setup link.
        addSystemLink.setStyle("margin-top: 7px;");
        setupContainer.getChildren().add(addSystemLink);

        HtmlCommandLink agentInstallLink = new HtmlCommandLink();
		agentInstallLink.setId(SUMMARY_INSTALL_BUTTON_ID);
		agentInstallLink.setValue(BaseLocalizedStringFetcher.getString(VSMCommonMRI.class.getClassLoader(),
		"SUMMARY_AGENTS_TASK_LABEL",
		"com.ibm.director.vsm.common.core.VSMCommonMRI",
		locale,
		null,
		"SUMMARY_AGENTS_TASK_LABEL"));
        // Immediate again, so this listener also fires before validation.
        agentInstallLink.setImmediate(true);
        mb = facesApplication.createMethodBinding(INSTALL_ACTION_BINDING,
                                             new Class[] {ActionEvent.class});
        agentInstallLink.setActionListener(mb);

         agentInstallLink.setStyleClass(STYLECLASS_LINK);
        agentInstallLink.setStyle("margin-top: 7px;");
        setupContainer.getChildren().add(agentInstallLink);

        // The returned panel always holds the container with all three links, whatever the locale
        // or server state.
        return panelBox;
	}

	/* (non-Javadoc)
	 * @see com.ibm.usmi.console.IUISortWeight#getUISortWeight()
	 */
	public int getUISortWeight()
	{
		// Fixed weight 100, the same value the manage-and-view component returns.
		return 100;
	}

}
