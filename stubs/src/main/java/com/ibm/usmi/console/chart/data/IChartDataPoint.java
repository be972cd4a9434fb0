// Stand-in for the host's chart data point (IBM Systems Director console charts); not the original.
package com.ibm.usmi.console.chart.data;

/**
 * One value of a chart category.
 */
public interface IChartDataPoint {

    /**
     * Returns the tooltip shown for the value.
     */
    String getTooltip();

    /**
     * Returns the value as text.
     */
    String getValue();

    /**
     * Returns the value as an object.
     */
    Object getValueObject();
}
