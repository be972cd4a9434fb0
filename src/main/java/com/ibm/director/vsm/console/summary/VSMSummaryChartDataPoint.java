/*
 * Wraps one Integer value and one string as a chart data point, and serves that string both as the
 * tooltip and as the category name, so a point's category label always equals its tooltip.
 */
package com.ibm.director.vsm.console.summary;

import com.ibm.usmi.console.chart.data.ICategoryBasedChartDataPoint;
import com.ibm.usmi.console.chart.data.IChartDataPoint;

import java.util.Locale;

public class VSMSummaryChartDataPoint implements IChartDataPoint, ICategoryBasedChartDataPoint {

	public static final String COPYRIGHT =
		"Licensed Materials - Property of IBM, " + 
		"(C) COPYRIGHT 2007, 2008 All Rights Reserved. " + 
		"US Government Users restricted Rights - Use, Duplication " + 
		"or Disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	private Integer m_value;
	private String m_tooltip;
	
	public VSMSummaryChartDataPoint(Integer value, String tooltip) {
		m_value = value;
		m_tooltip = tooltip;
	}
	
	public String getTooltip() {
		return m_tooltip;
	}
	
	public String getValue() {
		// This dereferences m_value, so a null value given to the constructor throws
		// NullPointerException here, while getValueObject hands the null back unchanged.
		return m_value.toString();
	}
	
	public Object getValueObject() {
		return m_value;
	}

	public String getCategoryName(Locale locale) {
		return m_tooltip;
		}

}
