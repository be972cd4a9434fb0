/*
 * Chart task bound to one VSMSummaryChartData category. Its label, description and id all come
 * from the category label. It is disabled only for INACTIVE. Running it opens the system view with
 * the severity index that matches the category.
 */
package com.ibm.director.vsm.console.summary;

import com.ibm.usmi.console.chart.IChartTask;

import java.util.Map;

public class VSMSummaryChartTask implements IChartTask {

	public static final String COPYRIGHT =
		"Licensed Materials - Property of IBM, " + 
		"(C) COPYRIGHT 2007, 2008 All Rights Reserved. " + 
		"US Government Users restricted Rights - Use, Duplication " + 
		"or Disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	private VSMSummaryChartData.Category m_category;
	
	public VSMSummaryChartTask(VSMSummaryChartData.Category category) {
		m_category = category;
	}
	
	public String getDescription() {
		return m_category.getLabel();
	}
	
	public String getId() {
		// Id is a fixed prefix plus the label: a label "Critical" gives
		// "VSMSummaryChartTaskCritical". Two categories with equal labels would therefore share an
		// id.
		return "VSMSummaryChartTask" + m_category.getLabel();
	}
	
	public String getLabel() {
		return m_category.getLabel();
	}
	
	public int getTaskType() {
		return 1;
	}
	
	public boolean isEnabled() {
		if (m_category == VSMSummaryChartData.Category.INACTIVE) {
			return false;
		}
		else {
			return true;
		}
	}
	
	public void run(Map params) {
		// launch the system view filtered by the severity level of this category
		if (m_category == VSMSummaryChartData.Category.CRITICAL) {
			// Indices 0 to 3 for CRITICAL, WARNING, INFORMATIONAL and OK follow the same numbering
			// that VSMSummaryCollection's constructor switches on. INACTIVE, or any other
			// category, launches nothing.
			VSMSummaryBean.launchSystemView(0);
		}
		else if (m_category == VSMSummaryChartData.Category.WARNING) {
			VSMSummaryBean.launchSystemView(1);
		}
		else if (m_category == VSMSummaryChartData.Category.INFORMATIONAL) {
			VSMSummaryBean.launchSystemView(2);
		}
		else if (m_category == VSMSummaryChartData.Category.OK) {
			VSMSummaryBean.launchSystemView(3);
		}
	}
}
