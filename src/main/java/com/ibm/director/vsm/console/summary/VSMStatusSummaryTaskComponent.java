/*
 * Declares the task panel shown under the VSM status category on the summary page. The constructor
 * hands the category id and a weight of 100 to AbstractTaskComponent. getLabel returns the panel
 * title localized for the requested locale, and getComponentID returns the fixed id.
 */
package com.ibm.director.vsm.console.summary;

import com.ibm.director.vsm.common.core.VSMCommonMRI;
import com.ibm.usmi.console.summary.AbstractTaskComponent;
import com.ibm.usmi.console.utils.BaseLocalizedStringFetcher;

import java.util.Locale;

/**
 * Extends {@link AbstractTaskComponent} in order to define
 * the VSM Task panel in the foundation summary page
 * @see AbstractTaskComponent
 */
public class VSMStatusSummaryTaskComponent extends AbstractTaskComponent
{
    public static final String COPYRIGHT = "Licensed Materials - Property of IBM, (C) COPYRIGHT 2007, 2008 All Rights Reserved. US Government Users restricted Rights - Use, Duplication or Disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    public static final String COMPONENT_ID = "com.ibm.director.vsm.console.summary.VSMStatusSummaryTaskComponent";
    /**
     * Same weight as the chart component's getUISortWeight.
     */
    public static final int    UI_WEIGHT = 100;


    public VSMStatusSummaryTaskComponent()
    {
        super(VSMStatusSummaryCategory.CATEGORY_ID, UI_WEIGHT);
    }

    /**
     * Specifies the task Panel label
     * @return TaskComponent label
     */
    public String getLabel(Locale locale)
    {
        // The message key is passed both as the lookup key and as the final argument; no
        // substitution values are given.
        return BaseLocalizedStringFetcher.getString(
            VSMCommonMRI.class.getClassLoader(),
            "SUMMARY_STATUS_TASKS_LABEL",
            "com.ibm.director.vsm.common.core.VSMCommonMRI",
            locale,
            null,
            "SUMMARY_STATUS_TASKS_LABEL");
    }

    public String getComponentID()
    {
        return COMPONENT_ID;
    }
}
