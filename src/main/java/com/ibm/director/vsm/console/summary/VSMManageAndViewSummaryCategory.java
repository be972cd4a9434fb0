/*
 * Defines the manage-and-view category of the console summary page by its ID, a localized label,
 * an empty description and a sort weight of 200. Components join it by returning CATEGORY_ID as
 * their parent category, as VSMManageAndViewSummaryComponent and VSMManageAndViewTaskComponent do.
 */
package com.ibm.director.vsm.console.summary;

import com.ibm.director.vsm.common.core.VSMCommonMRI;
import com.ibm.usmi.console.summary.ISummaryCategory;
import com.ibm.usmi.console.utils.BaseLocalizedStringFetcher;

import java.util.Locale;

public class VSMManageAndViewSummaryCategory implements ISummaryCategory
{
	/**
	 * Copyright Notice.
	 */
	public static final String COPYRIGHT = "Licensed Materials - Property of Contoso, (C) COPYRIGHT 2007, 2008 All Rights Reserved. US Government Users restricted Rights - Use, Duplication or Disclosure restricted by GSA ADP Schedule Contract with Contoso Ltd.";

	/**
	 * the category ID
	 */
	public static final String CATEGORY_ID = "com.ibm.director.vsm.console.summary.VSMManageAndViewSummaryCategory";

	/**
	 * UI_SORT_WEIGHT value
	 */
	public static final int UI_SORT_WEIGHT = 200;

	/* (non-Javadoc)
	 * @see com.ibm.usmi.console.summary.ISummaryCategory#getCategoryID()
	 */
	public String getCategoryID()
	{
		return CATEGORY_ID;
	}

	/* (non-Javadoc)
	 * @see com.ibm.usmi.console.summary.ISummaryCategory#getLabel(java.util.Locale)
	 */
	public String getLabel(Locale locale)
	{
		// Resolves the category label from the VSMCommonMRI bundle for the given locale, with no
		// substitution variables.
		return BaseLocalizedStringFetcher.getString(VSMCommonMRI.class.getClassLoader(),
				"SUMMARY_MANAGE_AND_VIEW_LABEL",
				"com.ibm.director.vsm.common.core.VSMCommonMRI",
				locale,
				null,
				"SUMMARY_MANAGE_AND_VIEW_LABEL");
	}

	/* (non-Javadoc)
	 * @see com.ibm.usmi.console.summary.ISummaryCategory#getDescription(java.util.Locale)
	 */
	public String getDescription(Locale locale)
	{
		// No description text is supplied; every locale gets an empty string.
		return "";
	}

	/* (non-Javadoc)
	 * @see com.ibm.usmi.console.IUISortWeight#getUISortWeight()
	 */
	public int getUISortWeight()
	{
		// Weight 200 lies between the status category's 100 and the setup and configuration
		// category's 300.
		return UI_SORT_WEIGHT;
	}
}
