// Stand-in for the host's chart data model (IBM Systems Director console charts); not the original.
package com.ibm.usmi.console.chart.data;

import com.ibm.usmi.console.chart.IChartDescriptor;

import java.util.List;

/**
 * A source of chart data, found by its ID.
 */
public interface IChartDataModel {

    /**
     * Returns the model's ID.
     */
    String getId();

    /**
     * Returns the chart's data series for the given chart key.
     */
    List<IChartData> getChartData(String id);

    /**
     * Returns the descriptor of the chart with the given key.
     */
    IChartDescriptor getChartDescriptor(String id);
}
