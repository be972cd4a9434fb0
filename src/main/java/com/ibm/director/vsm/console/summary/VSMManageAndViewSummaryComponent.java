/*
 * Builds the manage-and-view summary content as a JSF component tree. getUIComponent takes the
 * Application from the current FacesContext, creates an outer panel box holding an inner
 * container, and adds up to three command links, each only when the group service finds the groups
 * it needs. Two link labels are value bindings on summaryBean, while the templates label is a
 * localized string built on the spot. Each link's action listener is a method binding on
 * summaryBean that takes an ActionEvent. The class keeps no instance state, so each call builds a
 * new tree.
 */
package com.ibm.director.vsm.console.summary;

import com.ibm.director.vsm.common.core.VSMCommonMRI;
import com.ibm.director.vsm.console.VSMConsoleBundleActivator;
import com.ibm.faces.component.html.HtmlPanelBox;
import com.ibm.usmi.console.summary.ISummaryComponent;
import com.ibm.usmi.console.utils.BaseLocalizedStringFetcher;
import com.ibm.usmi.services.group.IGroup;
import com.ibm.usmi.services.group.IGroupService;

import java.util.Locale;

import javax.faces.application.Application;
import javax.faces.component.UIComponent;
import javax.faces.component.html.HtmlCommandLink;
import javax.faces.context.FacesContext;
import javax.faces.el.MethodBinding;
import javax.faces.el.ValueBinding;
import javax.faces.event.ActionEvent;

public class VSMManageAndViewSummaryComponent implements ISummaryComponent
{
	/**
	 * Copyright Notice.
	 */
	public static final String COPYRIGHT = "Licensed Materials - Property of Contoso, (C) COPYRIGHT 2007, 2008 All Rights Reserved. US Government Users restricted Rights - Use, Duplication or Disclosure restricted by GSA ADP Schedule Contract with Contoso Ltd.";

   /**
	 * the component ID
	 */
	public static final String COMPONENT_ID = "com.ibm.director.vsm.console.summary.VSMManageAndViewSummaryComponent";
	
	/**
	 * Attribute name under which the label value bindings are set on the links, so their text is
	 * read from summaryBean when rendered rather than fixed here.
	 */
	public static final String VALUEBINDING_VALUE = "value";
	/**
	 * the UI component ID
	 */
	public static final String PANEL_ID = "VSMManageAndViewSummaryPanel";

	/*
	 * IDs and bindings of the summary links
	 */
	public static final String VS_BUTTON_ID = "vsmSummary_vsButtonId";
    public static final String FARMS_BUTTON_ID = "vsmSummary_farmsButtonId";
    public static final String TEMPLATES_BUTTON_ID = "vsmSummary_templatesButtonId";

    /**
     * Action listener expressions; each target must accept a single ActionEvent, matching the
     * Class array passed to createMethodBinding.
     */
    public static final String VS_ACTION_BINDING = "#{summaryBean.onVSButton}";
    public static final String FARMS_ACTION_BINDING = "#{summaryBean.onFarmsButton}";
    public static final String TEMPLATES_ACTION_BINDING = "#{summaryBean.onTemplatesButton}";
    
    /**
     * Label expressions for the virtual servers and farms links; the templates link has no binding
     * and gets a resolved string instead.
     */
    public static final String VS_HOSTS_LABEL_BINDING = "#{summaryBean.virtualServersAndHostsLabel}";
    public static final String FARMS_LABEL_BINDING = "#{summaryBean.farmsLabel}";
    

	public static final String  STYLECLASS_LINK = "summaryLink";    
	
    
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
	public com.ibm.usmi.console.summary.ISummaryComponent.LayoutType getLayout()
	{
	    return ISummaryComponent.LayoutType.LEFT;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.usmi.console.summary.ISummaryComponent#getParentCategoryID()
	 */
	public String getParentCategoryID()
	{
		return VSMManageAndViewSummaryCategory.CATEGORY_ID;
	}

	/* (non-Javadoc)
	 * @see com.ibm.usmi.console.summary.ISummaryComponent#getUIComponent(java.util.Locale)
	 */
	public UIComponent getUIComponent(Locale locale)
	{
		// Get the Application reference
	    
	   	FacesContext currentContext   = FacesContext.getCurrentInstance();
		// FacesContext.getCurrentInstance returns null outside a JSF request, so this method must
		// run while a faces request is being handled or this line throws a NullPointerException.
		Application facesApplication = currentContext.getApplication();	
		
		// Container Panel box
	    
		HtmlPanelBox panelBox = new HtmlPanelBox();
		panelBox.setId(PANEL_ID);	
		panelBox.setLayout("pageDirection");
		panelBox.setStyleClass("summaryContentColumn");
		panelBox.setWidth("100%");
		
        //Add buttons for managing VSs and Farms
        HtmlPanelBox manageContainer = new HtmlPanelBox();
        // The inner ID is PANEL_ID plus a suffix, giving
        // VSMManageAndViewSummaryPanelmanageContainer.
        manageContainer.setId(PANEL_ID + "manageContainer");
        manageContainer.setCellpadding("0");
        manageContainer.setCellspacing("0");
        manageContainer.setLayout("pageDirection");
        manageContainer.setWidth("100%");
        panelBox.getChildren().add(manageContainer);
		
        // Group lookups by fixed IDs decide which links appear, so the panel shows only what the
        // group service knows about.
        IGroupService groupService = VSMConsoleBundleActivator.getGroupService();
        IGroup group;
        
        // Button for managing virtual servers
        group = groupService.getByGroupID("HOSTS");
        // The virtual servers link needs both the HOSTS and VIRTUAL_SERVERS groups; if either
        // lookup returns null the link is skipped and the later links are still tried.
        IGroup virtualServersGroup = groupService.getByGroupID("VIRTUAL_SERVERS");
        
        if(group != null && virtualServersGroup != null){
            HtmlCommandLink vsLink = new HtmlCommandLink();
            vsLink.setId(VS_BUTTON_ID);

            ValueBinding vb = facesApplication.createValueBinding(VS_HOSTS_LABEL_BINDING);
            	vsLink.setValueBinding(VALUEBINDING_VALUE, vb);
            // Immediate makes the action listener fire in the apply-request-values phase, before
            // other inputs on the page are validated.
            vsLink.setImmediate(true);
            vsLink.setStyleClass(STYLECLASS_LINK);
            MethodBinding mb = facesApplication.createMethodBinding(VS_ACTION_BINDING,
                    new Class[] {ActionEvent.class});
            vsLink.setActionListener(mb);
            manageContainer.getChildren().add(vsLink);
        }
        
        // Button for managing farms
        group = groupService.getByGroupID("VIRTUAL_FARMS");
        if(group != null){
            HtmlCommandLink farmsLink = new HtmlCommandLink();
            farmsLink.setId(FARMS_BUTTON_ID);
   
            ValueBinding vb = facesApplication.createValueBinding(FARMS_LABEL_BINDING);
    			farmsLink.setValueBinding(VALUEBINDING_VALUE, vb);
            farmsLink.setImmediate(true);
            MethodBinding mb = facesApplication.createMethodBinding(FARMS_ACTION_BINDING,
                    new Class[] {ActionEvent.class});
            farmsLink.setActionListener(mb);
                farmsLink.setStyleClass(STYLECLASS_LINK);
            // The farms and templates links get a 7px top margin to space them below the link
            // above; the virtual servers link has none.
            farmsLink.setStyle("margin-top: 7px;");
            manageContainer.getChildren().add(farmsLink);
        }
        
        // Manage templates
        group = groupService.getByGroupID("VIRTUAL_TEMPLATES");
        if(group != null){
            HtmlCommandLink templatesLink = new HtmlCommandLink();
            templatesLink.setId(TEMPLATES_BUTTON_ID);
            // The templates group's member count becomes the single substitution variable, e.g. 5
            // members gives the array {"5"}.
            String[] substitutionVariables = new String[]{new Integer(group.getMemberCount()).toString()};
            // This label is resolved now for the given locale, so the count shown is the one read
            // when the tree was built, not a live binding.
            templatesLink.setValue(BaseLocalizedStringFetcher.getString(VSMCommonMRI.class.getClassLoader(),
                    "SUMMARY_TEMPLATES_LABEL",
                    "com.ibm.director.vsm.common.core.VSMCommonMRI",
                    locale,
                    substitutionVariables,
                    "SUMMARY_TEMPLATES_LABEL"));
            
            templatesLink.setImmediate(true);
            MethodBinding mb = facesApplication.createMethodBinding(TEMPLATES_ACTION_BINDING,
                    new Class[] {ActionEvent.class});
            templatesLink.setActionListener(mb);
            templatesLink.setStyleClass(STYLECLASS_LINK);
            templatesLink.setStyle("margin-top: 7px;");
            manageContainer.getChildren().add(templatesLink);
        }
		// If none of the groups is found, the panel still holds the inner container, which then
		// has no links.
		return panelBox;
	}

	/* (non-Javadoc)
	 * @see com.ibm.usmi.console.IUISortWeight#getUISortWeight()
	 */
	public int getUISortWeight()
	{
		// Fixed weight 100, the same value the setup and configuration component returns.
		return 100;
	}

	
}
