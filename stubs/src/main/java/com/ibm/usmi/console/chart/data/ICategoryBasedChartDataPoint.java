// Stand-in for the host's category chart data point (IBM Systems Director console charts); not the original.
package com.ibm.usmi.console.chart.data;

import java.util.Locale;

/**
 * A data point belonging to a named category.
 */
public interface ICategoryBasedChartDataPoint {

    /**
     * Returns the localized name of the point's category.
     */
    String getCategoryName(Locale locale);
}
