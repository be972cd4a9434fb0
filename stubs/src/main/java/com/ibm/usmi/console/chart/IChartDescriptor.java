// Stand-in for the host's chart descriptor (IBM Systems Director console charts); not the original.
package com.ibm.usmi.console.chart;

/**
 * How a chart is presented: its title.
 */
public interface IChartDescriptor {

    /**
     * Returns the chart's title.
     */
    String getTitle();

    /**
     * Sets the chart's title.
     */
    void setTitle(String title);
}
