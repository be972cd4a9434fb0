/*
 * Holds one chart series for one status category. Each instance keeps a single data point whose
 * value is the member count. Its tooltip is the category's localized message with that count
 * substituted. updateMembers rebuilds the point and notifies the registered listeners only when
 * the count actually changes. getDefaultTask returns a click task only for an active category that
 * has members. The Category enum ties each status to a colour, a message key and a view category
 * string.
 */
package com.ibm.director.vsm.console.summary;

import com.ibm.director.vsm.common.core.VSMCommonMRI;
import com.ibm.usmi.console.chart.IChartTask;
import com.ibm.usmi.console.chart.data.IChartData;
import com.ibm.usmi.console.chart.data.IChartDataListener;
import com.ibm.usmi.console.chart.data.IChartDataPoint;
import com.ibm.usmi.console.utils.BaseLocalizedStringFetcher;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * This class defines the Data points used for the VSM Chart
 * on the VSM Summary Panel
 */
public class VSMSummaryChartData
implements
        IChartData
{
    public static final String COPYRIGHT = "Licensed Materials - Property of IBM, (C) COPYRIGHT 2007, 2008 All Rights Reserved. US Government Users restricted Rights - Use, Duplication or Disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    // category enum for the chart data
    public static enum Category
    {
        /**
         * The view strings "0" to "3" are the same severity numbers that VSMSummaryBean's link
         * handlers pass to launchSystemView.
         */
        CRITICAL        (RED,    "SUMMARY_CRITICAL_STATUS",      "0"),
        WARNING         (YELLOW, "SUMMARY_WARNING_STATUS",       "1"),
        INFORMATIONAL   (BLUE,   "SUMMARY_INFORMATIONAL_STATUS", "2"),
        OK              (GREEN,  "SUMMARY_OK_STATUS",            "3"),
        /**
         * INACTIVE has an empty view string, and getDefaultTask never returns a task for it.
         */
        INACTIVE        (GREY,   "SUMMARY_INACTIVE_STATUS",      "");

        private final int[]   m_categoryColor;
        private final String  m_categoryLabel;
        private final String  m_viewCategory;

        private Category(int[] color, String label, String viewCategory)
        {
            m_categoryColor = color;
            m_categoryLabel = label;
            m_viewCategory = viewCategory;
        }

        /**
         * Returns the shared array itself, so every series of a category uses the same palette
         * entry.
         */
        public int[] getColor()
        {
            return m_categoryColor;
        }

        public String getLabel()
        {
            return m_categoryLabel;
        }

        public String getViewCategory()
        {
            return m_viewCategory;
        }
    }

    // colors for the chart
    public static final int RED[]    = new int[] { 173, 12, 0 };
    /**
     * RGB triples with each component between 0 and 255.
     */
    public static final int YELLOW[] = new int[] { 255, 239, 132 };
    public static final int BLUE[]   = new int[] { 123, 142, 173 };
    public static final int GREEN[]  = new int[] { 16, 154, 49 };
    public static final int GREY[]   = new int[] { 210, 210, 210 };

    private Category                m_category = null;
    private List<IChartDataPoint>   m_datapoints = null;
    /**
     * Every listener in this list is called by updateMembers after a count change.
     */
    private List<IChartDataListener> m_listeners = null;
    private int                     m_numberOfMembers = 0;
    private Locale                  m_locale = null;

    /**
     * The count and locale are stored before the first data point is built, because getTooltip
     * reads both fields.
     */
    public VSMSummaryChartData(Category category, int numberOfMembers, Locale locale)
    {
        m_category = category;
        m_datapoints = new ArrayList<IChartDataPoint>();
        m_listeners = new ArrayList<IChartDataListener>();
        m_numberOfMembers = numberOfMembers;
        m_locale = locale;
        m_datapoints.add(new VSMSummaryChartDataPoint(numberOfMembers, getTooltip()));
    }

    /**
     * @return label key of the category
     */

    public String getLabel()
    {
        return m_category.getLabel();
    }

    public int[] getColor()
    {
        return m_category.getColor();
    }

    // Only one datapoint per category
    public List<IChartDataPoint> getDataPoints()
    {
        return m_datapoints;
    }

    /**
     *  Called by chart manager when a user clicks on a chart element
     *  - notifies chartmanager to the task to execute
     *
     *
     * @return the task, or null if there are no members or the category is inactive
     */

    public IChartTask getDefaultTask()
    {
        // Example: WARNING with 3 members yields a task, while WARNING with 0, or INACTIVE with
        // any count, yields null.
        if (m_numberOfMembers != 0 && m_category != Category.INACTIVE)
            return new VSMSummaryChartTask(m_category);
        else
            return null;
    }

    public void registerChartDataListener(IChartDataListener listener)
    {
        // Duplicates are kept, so a listener registered twice is notified twice per change.
        m_listeners.add(listener);
    }

    public void unregisterChartDataListener(IChartDataListener listener)
    {
        // Removes only the first matching entry.
        m_listeners.remove(listener);
    }

    private String getTooltip()
    {
        // The count is the only substitution value, and the category's message key is also the
        // final argument.
        String[] substitutionVariables = { new Integer(m_numberOfMembers).toString() };
        return BaseLocalizedStringFetcher.getString(
            VSMCommonMRI.class.getClassLoader(),
            m_category.getLabel(),
            "com.ibm.director.vsm.common.core.VSMCommonMRI",
            m_locale,
            substitutionVariables,
            m_category.getLabel());
    }

    /**
     * Updates the member count and notifies listeners when it changes.
     * @param numberOfMembers
     */
    public void updateMembers(int numberOfMembers)
    {
        // Example: going from 5 to 5 does nothing, while going from 5 to 6 rebuilds the point and
        // notifies every listener.
        if (m_numberOfMembers != numberOfMembers)
        {
            m_numberOfMembers = numberOfMembers;
            // A fresh list replaces the old one, so a list already returned by getDataPoints still
            // holds the previous point.
            m_datapoints = new ArrayList<IChartDataPoint>();
            m_datapoints.add(new VSMSummaryChartDataPoint(numberOfMembers, getTooltip()));

            // Notify all listeners of the updates
            for (int i=0; i<m_listeners.size(); i++)
            {
                // Each listener receives this series, whose updated data point it can read back.
                m_listeners.get(i).newDataAvailable(this);
            }
        }
    }
}
