// Stand-in for the host's chart data series (IBM Systems Director console charts); not the original.
package com.ibm.usmi.console.chart.data;

import com.ibm.usmi.console.chart.IChartTask;

import java.util.List;

/**
 * One category of a chart: label, colour, data points and the task run when it is clicked.
 */
public interface IChartData {

    /**
     * Returns the category's label.
     */
    String getLabel();

    /**
     * Returns the category's colour as red, green, blue.
     */
    int[] getColor();

    /**
     * Returns the category's data points.
     */
    List<IChartDataPoint> getDataPoints();

    /**
     * Returns the task run when the category is clicked, or null.
     */
    IChartTask getDefaultTask();

    /**
     * Registers a listener told when new data is available.
     */
    void registerChartDataListener(IChartDataListener listener);

    /**
     * Unregisters a listener.
     */
    void unregisterChartDataListener(IChartDataListener listener);
}
