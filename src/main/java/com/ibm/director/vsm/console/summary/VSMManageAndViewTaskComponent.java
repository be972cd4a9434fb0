/*
 * Declares the task component of the manage-and-view category, passing the category ID and weight
 * 200 to AbstractTaskComponent and adding a localized label and its own component ID.
 * VSMCreateVirtualServerSummaryTask returns COMPONENT_ID as its parent, which places that task
 * inside this component.
 */
package com.ibm.director.vsm.console.summary;

import com.ibm.director.vsm.common.core.VSMCommonMRI;
import com.ibm.usmi.console.summary.AbstractTaskComponent;
import com.ibm.usmi.console.utils.BaseLocalizedStringFetcher;

import java.util.Locale;

public class VSMManageAndViewTaskComponent extends AbstractTaskComponent
{
	/**
	 * Copyright Notice.
	 */
	public static final String COPYRIGHT = "Licensed Materials - Property of Contoso, (C) COPYRIGHT 2007, 2008 All Rights Reserved. US Government Users restricted Rights - Use, Duplication or Disclosure restricted by GSA ADP Schedule Contract with Contoso Ltd.";


	/**
	 * the component ID
	 */
	public static final String COMPONENT_ID = "com.ibm.director.vsm.console.summary.VSMManageAndViewTaskComponent";

	/**
	 * UI_WEIGHT value
	 */
	public static final int UI_WEIGHT = 200;

	public VSMManageAndViewTaskComponent()
	{
	    // The superclass takes the parent category and sort weight at construction, so this class
	    // does not override them.
	    super(VSMManageAndViewSummaryCategory.CATEGORY_ID,
				  VSMManageAndViewTaskComponent.UI_WEIGHT);
	} 

	public String getLabel(Locale locale)
	{
		// Looks up the label key in the VSMCommonMRI bundle for the given locale, without
		// substitution variables.
		return BaseLocalizedStringFetcher.getString(VSMCommonMRI.class.getClassLoader(),
		"SUMMARY_MANAGE_AND_VIEW_TASKS_LABEL",
		"com.ibm.director.vsm.common.core.VSMCommonMRI",
		locale,
		null,
		"SUMMARY_MANAGE_AND_VIEW_TASKS_LABEL");
	}

	
	public String getComponentID()
	{
		return COMPONENT_ID;
	}
}
