// Stand-in for the host's chart data listener (IBM Systems Director console charts); not the original.
package com.ibm.usmi.console.chart.data;

/**
 * Told when a chart category has new data.
 */
public interface IChartDataListener {

    /**
     * Called when the given data has changed.
     */
    void newDataAvailable(IChartData data);
}
