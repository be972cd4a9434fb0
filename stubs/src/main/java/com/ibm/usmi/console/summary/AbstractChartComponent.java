// Stand-in for the host's summary chart component (IBM Systems Director console summary framework); not the original.
package com.ibm.usmi.console.summary;

import com.ibm.usmi.console.chart.IChartTask;
import com.ibm.usmi.console.chart.data.ICategoryBasedChartDataPoint;
import com.ibm.usmi.console.chart.data.IChartData;
import com.ibm.usmi.console.chart.data.IChartDataPoint;

import console.Summary;

import java.util.Locale;

import javax.faces.application.Application;
import javax.faces.component.UIComponent;
import javax.faces.component.UIPanel;
import javax.faces.component.UIParameter;
import javax.faces.component.html.HtmlCommandLink;
import javax.faces.component.html.HtmlOutputLink;
import javax.faces.component.html.HtmlOutputText;
import javax.faces.component.html.HtmlPanelGrid;
import javax.faces.component.html.HtmlPanelGroup;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;

/**
 * A summary component showing a label, the chart of a data model (a plain list) and a legend of icons and links.
 */
public abstract class AbstractChartComponent implements ISummaryComponent {
    private final ThreadLocal<UIPanel> m_legendPanel = new ThreadLocal<UIPanel>();

    /**
     * Returns the label component shown above the chart.
     */
    protected abstract UIComponent getLabel();

    /**
     * Returns the ID of the chart data model.
     */
    protected abstract String getChartDataModel();

    /**
     * Returns the key of the chart within the data model.
     */
    protected abstract String getChartKey();

    /**
     * Fills the legend panel (through addLegend) for the given locale.
     */
    protected abstract void populateLegend(Locale locale);

    /**
     * Returns the legend icon for the given key.
     */
    protected abstract UIComponent createHealthIcon(String key, String iconPath, String iconAlt);

    /**
     * Returns the legend panel of the component this thread is building (icon and link per row).
     */
    protected UIPanel getLegendPanel() {
        return m_legendPanel.get();
    }

    /**
     * Returns a command link with id "systemHealth_link_" + key, value and title bound, running the action listener.
     */
    @SuppressWarnings("deprecation")
    protected UIComponent createHealthLink(FacesContext context, UIPanel parent, String key, String valueBinding,
            String titleBinding, String actionBinding) {
        Application application = context.getApplication();
        HtmlCommandLink link = new HtmlCommandLink();
        link.setId("systemHealth_link_" + key);
        link.setValueBinding("value", application.createValueBinding(valueBinding));
        link.setValueBinding("title", application.createValueBinding(titleBinding));
        link.setImmediate(true);
        link.setActionListener(application.createMethodBinding(actionBinding, new Class<?>[] {ActionEvent.class}));
        return link;
    }

    /**
     * Adds a legend row: the icon and the link.
     */
    protected void addLegend(UIComponent icon, UIComponent link) {
        m_legendPanel.get().getChildren().add(icon);
        m_legendPanel.get().getChildren().add(link);
    }

    /**
     * Returns a panel with the label, the chart and the legend.
     */
    public UIComponent getUIComponent(Locale locale) {
        HtmlPanelGrid legend = new HtmlPanelGrid();
        legend.setColumns(2);
        m_legendPanel.set(legend);
        HtmlPanelGroup panel = new HtmlPanelGroup();
        panel.setLayout("block");
        panel.getChildren().add(getLabel());
        panel.getChildren().add(createChart(locale));
        populateLegend(locale);
        panel.getChildren().add(legend);
        return panel;
    }

    /**
     * Returns this session's chart as a list: per data point its category name (linked to its enabled default task), value, tooltip.
     */
    private UIComponent createChart(Locale locale) {
        HtmlPanelGrid chart = new HtmlPanelGrid();
        chart.setColumns(3);
        chart.setStyleClass("chart");
        for (IChartData data : Summary.chartModel(getChartDataModel()).getChartData(getChartKey())) {
            IChartTask task = data.getDefaultTask();
            for (IChartDataPoint point : data.getDataPoints()) {
                HtmlOutputText name = text(point instanceof ICategoryBasedChartDataPoint
                        ? ((ICategoryBasedChartDataPoint) point).getCategoryName(locale) : point.getTooltip());
                if (task != null && task.isEnabled()) {
                    HtmlOutputLink link = new HtmlOutputLink();
                    link.setValue("/chart");
                    link.getChildren().add(parameter("model", getChartDataModel()));
                    link.getChildren().add(parameter("key", getChartKey()));
                    link.getChildren().add(parameter("category", data.getLabel()));
                    link.getChildren().add(name);
                    chart.getChildren().add(link);
                } else {
                    chart.getChildren().add(name);
                }
                chart.getChildren().add(text(point.getValue()));
                chart.getChildren().add(text(point.getTooltip()));
            }
        }
        return chart;
    }

    /**
     * Returns an output text of the given value.
     */
    private static HtmlOutputText text(String value) {
        HtmlOutputText text = new HtmlOutputText();
        text.setValue(value);
        return text;
    }

    /**
     * Returns a link parameter.
     */
    private static UIParameter parameter(String name, String value) {
        UIParameter parameter = new UIParameter();
        parameter.setName(name);
        parameter.setValue(value);
        return parameter;
    }
}
