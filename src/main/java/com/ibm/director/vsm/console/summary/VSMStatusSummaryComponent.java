/*
 * Builds the virtual-server status chart for the summary page and the legend beside it. The chart
 * reads the VSMSummaryDataModel model under the key "VSM_DATA_ID", sits on the left and belongs to
 * the VSMStatusSummaryCategory category. getLabel supplies a caption bound to
 * summaryBean.chartLabel. populateLegend adds four icon-and-link rows in the order critical,
 * warning, informational, healthy. Each link's text and click handler are EL expressions resolved
 * against summaryBean, so the counts and navigation come from that bean at render time. The icons
 * are literal img markup written without escaping.
 */
package com.ibm.director.vsm.console.summary;

import com.ibm.director.vsm.common.core.VSMCommonMRI;
import com.ibm.usmi.console.navigator.model.NavImage;
import com.ibm.usmi.console.summary.AbstractChartComponent;
import com.ibm.usmi.console.summary.ISummaryComponent;
import com.ibm.usmi.console.utils.BaseLocalizedStringFetcher;

import java.util.Locale;

import javax.faces.component.UIComponent;
import javax.faces.component.UIPanel;
import javax.faces.component.html.HtmlOutputText;
import javax.faces.context.FacesContext;
import javax.faces.el.ValueBinding;

/**
 * Extends {@link AbstractChartComponent} to display a status summary
 * for all virtual servers
 * @see AbstractChartComponent
 */
public class VSMStatusSummaryComponent extends AbstractChartComponent
{
    public static final String COPYRIGHT = "Licensed Materials - Property of IBM, (C) COPYRIGHT 2007, 2008 All Rights Reserved. US Government Users restricted Rights - Use, Duplication or Disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    // Summary component id.
    public static final String COMPONENT_ID = "com.ibm.director.vsm.console.summary.VSMStatusSummaryComponent";

    /**
     * EL value expression resolved against the summaryBean managed bean each time the caption
     * renders, so the caption tracks the current member count.
     */
    private static final String LABEL_BINDING       = "#{summaryBean.chartLabel}";

    // Paths for status icons
    private static final String ICON_CRITICAL       = NavImage.getConsoleImagePath("statusCritical_obj16.gif");
    /**
     * Image paths are resolved once, when the class loads, and are reused by every instance.
     */
    private static final String ICON_WARNING        = NavImage.getConsoleImagePath("statusWarning_obj16.gif");
    private static final String ICON_INFO           = NavImage.getConsoleImagePath("statusInformation_obj16.gif");
    private static final String ICON_OK             = NavImage.getConsoleImagePath("statusSuccess_obj16.gif");

    // Method bindings for actionlisteners for status links
    private static final String LINK_CRITICAL       = "#{summaryBean.onCriticalSummaryLink}";
    /**
     * Method expressions: when a status link is clicked, the matching summaryBean listener runs
     * with that severity.
     */
    private static final String LINK_WARNING        = "#{summaryBean.onWarningSummaryLink}";
    private static final String LINK_INFO           = "#{summaryBean.onInformationalSummaryLink}";
    private static final String LINK_OK             = "#{summaryBean.onOKSummaryLink}";

    // Value bindings for labels for status links
    private static final String LABEL_CRITICAL      = "#{summaryBean.criticalSummary}";
    /**
     * Value expressions for link text; each bean getter puts the current size of one status list
     * into its message.
     */
    private static final String LABEL_WARNING       = "#{summaryBean.warningSummary}";
    private static final String LABEL_INFO          = "#{summaryBean.informationalSummary}";
    private static final String LABEL_OK            = "#{summaryBean.okSummary}";

    /**
     * CSS class put on the caption text.
     */
    public static final String STYLECLASS_TEXT      = "outputText";
    /**
     * Name of the attribute that the caption's value binding is attached to; the output text takes
     * its displayed value from this binding rather than a fixed string.
     */
    public static final String VALUEBINDING_VALUE   = "value";


    /**
     * Getter for the summary component id
     * @return component id
     */
    public String getComponentID()
    {
        return COMPONENT_ID;
    }

    /**
     * Chart layout
     * @return layout enum
     */
    public ISummaryComponent.LayoutType getLayout()
    {
        return ISummaryComponent.LayoutType.LEFT;
    }

    /**
     * ID for the data model
     * @return string data model id
     */
    protected String getChartDataModel()
    {
        return VSMSummaryDataModel.MODEL_ID;
    }

    /**
     * The Chart ID
     * @return chart id
     */
    protected String getChartKey()
    {
        return "VSM_DATA_ID";
    }

    /**
     * The Parent Category ID
     * @return parent id
     */
    public String getParentCategoryID()
    {
        return VSMStatusSummaryCategory.CATEGORY_ID;
    }

    /**
     * Fixed ordering weight of 100, the same value the task component passes as UI_WEIGHT.
     */
    public int getUISortWeight()
    {
        return 100;
    }

    @Override
    protected HtmlOutputText getLabel()
    {
        // A new caption component is built on each call, always with the id "VSM_TEXT_ID".
        HtmlOutputText systemSummaryLabel = new HtmlOutputText();
        systemSummaryLabel.setId("VSM_TEXT_ID");
        systemSummaryLabel.setStyleClass(STYLECLASS_TEXT);

        // Needs a current FacesContext, so this works only while a JSF request is being handled;
        // the binding is evaluated later, at render.
        ValueBinding vb = FacesContext.getCurrentInstance().getApplication().createValueBinding(LABEL_BINDING);
        systemSummaryLabel.setValueBinding(VALUEBINDING_VALUE, vb);

        return systemSummaryLabel;
    }

    /**
     * Each row follows the same three steps: look up the localized alt text, build the icon, build
     * the link. The order of the addLegend calls is the order the rows appear in the legend.
     */
    protected void populateLegend(Locale locale)
    {
        // get UIComponent to hold our legend items
        UIPanel parent = this.getLegendPanel();
        // Fetched once and shared by all four createHealthLink calls.
        FacesContext context = FacesContext.getCurrentInstance();

        // The alt text is localized with the locale passed in, not the bean's locale; the same key
        // serves as both the lookup key and the final argument.
        String altErrorText = BaseLocalizedStringFetcher.getString(
                VSMCommonMRI.class.getClassLoader(),
                "SUMMARY_CRITICAL_LABEL",
                "com.ibm.director.vsm.common.core.VSMCommonMRI",
                locale,
                null,
                "SUMMARY_CRITICAL_LABEL");
        // The key "error" becomes part of the img id, giving "systemHealth_image_error".
        UIComponent errorIcon = createHealthIcon("error", ICON_CRITICAL, altErrorText);
        // The same label binding is passed for two arguments, and the action is the critical click
        // handler.
        UIComponent errorLink = createHealthLink(context, parent, "error", LABEL_CRITICAL, LABEL_CRITICAL, LINK_CRITICAL);
        addLegend(errorIcon, errorLink);

        String altWarningText = BaseLocalizedStringFetcher.getString(
                VSMCommonMRI.class.getClassLoader(),
                "SUMMARY_WARNING_LABEL",
                "com.ibm.director.vsm.common.core.VSMCommonMRI",
                locale,
                null,
                "SUMMARY_WARNING_LABEL");
        UIComponent warningIcon = createHealthIcon("warning", ICON_WARNING, altWarningText);
        UIComponent warningLink = createHealthLink(context, parent, "warning", LABEL_WARNING, LABEL_WARNING, LINK_WARNING);
        addLegend(warningIcon, warningLink);

        String altInfoText = BaseLocalizedStringFetcher.getString(
                VSMCommonMRI.class.getClassLoader(),
                "SUMMARY_INFORMATIONAL_LABEL",
                "com.ibm.director.vsm.common.core.VSMCommonMRI",
                locale,
                null,
                "SUMMARY_INFORMATIONAL_LABEL");
        UIComponent infoIcon = createHealthIcon("info", ICON_INFO, altInfoText);
        UIComponent infoLink = createHealthLink(context, parent, "info", LABEL_INFO, LABEL_INFO, LINK_INFO);
        addLegend(infoIcon, infoLink);

        String altHealthyText = BaseLocalizedStringFetcher.getString(
                VSMCommonMRI.class.getClassLoader(),
                "SUMMARY_OK_LABEL",
                "com.ibm.director.vsm.common.core.VSMCommonMRI",
                locale,
                null,
                "SUMMARY_OK_LABEL");
        // The healthy row uses the OK icon, the okSummary label and the onOKSummaryLink handler.
        UIComponent healthyIcon = createHealthIcon("healthy", ICON_OK, altHealthyText);
        UIComponent healthyLink = createHealthLink(context, parent, "healthy", LABEL_OK, LABEL_OK, LINK_OK);
        addLegend(healthyIcon, healthyLink);
    }

    /**
     *  Creates a {@link UIComponent} for the status icons
     *
     *  @param key - sub category key for image component's id
     *  @param iconPath - path to the icon
     *  @param iconAlt - alt accessibility tag
     *  @return {@link UIComponent} for the status icons
     */
    protected UIComponent createHealthIcon(String key,
                                           String iconPath,
                                           String iconAlt)
    {
        HtmlOutputText out = new HtmlOutputText();
        // With escaping off, the value is written as markup, so the browser draws an image instead
        // of showing the tag text.
        out.setEscape(false);
        // Example: key "warning" with path p gives id "systemHealth_image_warning" and src "/p";
        // size is fixed at 16 by 16 and the alt text is inserted unchanged.
        out.setValue("<img id=\"systemHealth_image_" + key + "\" src=\"/" + iconPath + "\" alt=\"" + iconAlt + "\" height=\"16\" width=\"16\" class=\"graphicImageEx\" />");
        
        return out;
       
    }
}
