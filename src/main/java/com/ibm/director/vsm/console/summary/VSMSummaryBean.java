package com.ibm.director.vsm.console.summary;

import com.ibm.director.vsm.common.core.VSMCommonMRI;
import com.ibm.director.vsm.console.Log;
import com.ibm.director.vsm.console.VSMConsoleBundleActivator;
import com.ibm.director.vsm.console.VSMSetupAdvisorTask;
import com.ibm.director.vsm.console.VSMVirtualServersAndHostsTask;
import com.ibm.sysmgmt.utils.IThreadContext;
import com.ibm.sysmgmt.utils.MessageException;
import com.ibm.sysmgmt.utils.ThreadContextService;
import com.ibm.usmi.console.faces.utils.PageCodeBase;
import com.ibm.usmi.console.navigator.model.INavGuiService;
import com.ibm.usmi.console.navigator.model.ext.UsmiService;
import com.ibm.usmi.console.portlet.ErrorMessageHelper;
import com.ibm.usmi.console.portlet.IPortletCloseListener;
import com.ibm.usmi.console.portlet.UsmcPortlet;
import com.ibm.usmi.console.utils.BaseLocalizedStringFetcher;
import com.ibm.usmi.console.utils.ConsoleThreadContext;
import com.ibm.usmi.console.widgets.utils.UsmcUIUtils;
import com.ibm.usmi.services.group.GroupEvent;
import com.ibm.usmi.services.group.IGroup;
import com.ibm.usmi.services.group.IGroupMembershipListener;
import com.ibm.usmi.services.group.IGroupService;
import com.ibm.usmi.services.manageableelement.IManageableElement;
import com.ibm.usmi.services.status.GroupStatusEvent;
import com.ibm.usmi.services.status.IGroupStatusListener;
import com.ibm.usmi.services.task.ITask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.logging.Level;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;
import javax.portlet.PortletRequest;
import javax.portlet.PortletSession;

/**
 * Controls the VSM Summary Panel. Contains action listeners and labels.
 *
 */
public class VSMSummaryBean
implements
        IGroupStatusListener,
        IGroupMembershipListener,
        IPortletCloseListener
{
    public static final String COPYRIGHT = "Licensed Materials - Property of IBM, (C) COPYRIGHT 2007, 2008 All Rights Reserved. US Government Users restricted Rights - Use, Duplication or Disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    private PortletSession      m_portletSession = null;
    private String              m_sSummaryClientId = null;
    private Locale              m_locale = null;

    /**
     * Requires a current ConsoleThreadContext with a portlet request and a UsmcPortlet, or the
     * constructor fails. Listeners registered here stay registered until portletClosed removes
     * them.
     */
    public VSMSummaryBean()
    {
        PortletRequest request = ConsoleThreadContext.getCurrent().getPortletRequest();
        m_portletSession = request.getPortletSession();
        
        // find the panel widget and get its client id to be able to refresh it
        UIComponent component = PageCodeBase.findComponentInRoot("vsmSummary_pageLayout");
        // If the layout component is not found, m_sSummaryClientId stays null and refresh passes
        // null on.
        if ( component != null ) {
            m_sSummaryClientId = component.getClientId( FacesContext.getCurrentInstance() );    
        }
        
        // register as the portlet close listener
        UsmcPortlet portlet = (UsmcPortlet) ConsoleThreadContext.getCurrent().getPortlet();
        // Registering as a close listener is what makes portletClosed run. Without it, the group
        // listeners below would outlive the portlet.
        portlet.addCloseListener( m_portletSession, this );

        // register listeners for group updates (for refresh as members and status changes)
        IGroup virtualServers = UsmiService.Group.getByGroupID("VIRTUAL_SERVERS");
        // Membership changes (memberAdded/memberRemoved) and status changes (statusChanged) are
        // separate registrations, so both are needed for each group. portletClosed must undo this
        // same set.
        virtualServers.registerChangeListener(this);
        UsmiService.Status.addListenerForGroup(this, virtualServers);
        
        IGroup hosts = UsmiService.Group.getByGroupID("HOSTS");
        hosts.registerChangeListener(this);
        UsmiService.Status.addListenerForGroup(this, hosts);
    }

    /**
     * Called when 'Add Systems' button is clicked.
     * Activates SystemsDiscoveryTask
     * @param ae {@link ActionEvent}
     */
    public void onAddButton(ActionEvent ae)
    {
        launchTask("com.ibm.usmi.console.discovery.SystemsDiscoveryTask");
    }

    /**
     * Called when 'Setup Resources' button is clicked.
     * Activates the setup advisor task
     * @param ae {@link ActionEvent}
     */
    public void onSetupButton(ActionEvent ae)
    {
        launchTask(VSMSetupAdvisorTask.TASK_ID);
    }

    /**
     * Called when 'Install Agent' button is clicked
     * Activates AgentInstallWizardTask
     * @param ae {@link ActionEvent}
     */
    public void onInstallButton(ActionEvent ae)
    {
        launchTask("com.ibm.director.console.agentinstall.task.AgentInstallWizardTask");
    }

    /**
     * Called when 'Virtual Servers and Hosts' button is clicked
     * Activates VSMVirtualServersAndHostsTask
     * @param ae
     */
    public void onVSButton(ActionEvent ae)
    {
        launchTask(VSMVirtualServersAndHostsTask.TASK_ID);
    }

    /**
     * Called when the 'Farm' button is clicked
     * Activates VirtualFarmsTask
     * @param ae
     */
    public void onFarmsButton(ActionEvent ae)
    {
        launchTask("com.ibm.director.rm.services.farm.tasks.VirtualFarmsTask");
    }

    /**
     * Called when the 'Templates' button is clicked
     * Activates VirtualTemplatesTask
     * @param ae
     */
    public void onTemplatesButton(ActionEvent ae)
    {
        launchTask("com.ibm.director.rm.services.templates.tasks.VirtualTemplatesTask");
    }

    /**
     * Called when the critical link is clicked
     * Launches the system view of virtual servers in critical status
     * @param ae
     */
    public void onCriticalSummaryLink(ActionEvent ae)
    {
        // Severity numbers 0-3 (critical, warning, informational, OK) match the view category
        // strings "0"-"3" in VSMSummaryChartData.Category.
        launchSystemView(0);
    }

    /**
     * Called when the warning link is clicked
     * Launches the system view of virtual servers in warning status
     * @param ae
     */
    public void onWarningSummaryLink(ActionEvent ae)
    {
        launchSystemView(1);
    }

    /**
     * Called when the information link is clicked
     * Launches the system view of virtual servers in informational status
     * @param ae
     */
    public void onInformationalSummaryLink(ActionEvent ae)
    {
        launchSystemView(2);
    }

    /**
     * Called when the OK link is clicked
     * Launches the system view of virtual servers in OK status
     * @param ae
     */
    public void onOKSummaryLink(ActionEvent ae)
    {
        launchSystemView(3);
    }

    /**
     * Converts an {@link ArrayList} of meps (longs) into and {@link ArrayList}
     * of {@link IManageableElement}s.
     * @param meps
     * @return {@link ArrayList} of mes
     */
    public static ArrayList<IManageableElement> getManageableElementArrayList(ArrayList<Long> meps)
    {
        // The result of getByID is copied into a new ArrayList of IManageableElement.
        return new ArrayList<IManageableElement>(UsmiService.ManageableElement.getByID(meps));
    }

    /**
     *  Returns the text for the critical link
     *
     * @return critical link text
     */
    public String getCriticalSummary()
    {
        String[] substitutionVariables;
        // Reads the shared static list's size while holding the VSMSummaryDataModel class lock.
        // Code that changes these lists needs the same lock for the count to be consistent.
        synchronized (VSMSummaryDataModel.class) {
            // The count is the only substitution variable. For example, 3 critical entries give
            // {"3"}.
            substitutionVariables = new String[] { new Integer(VSMSummaryDataModel.s_criticalEntries.size()).toString() };
        }
        return BaseLocalizedStringFetcher.getString(
            VSMCommonMRI.class.getClassLoader(),
            "SUMMARY_CRITICAL_STATUS",
            "com.ibm.director.vsm.common.core.VSMCommonMRI",
            getLocale(),
            substitutionVariables,
            "SUMMARY_CRITICAL_STATUS");
    }

    /**
     *  Returns the text for the warning link
     *
     * @return warning link text
     */
    public String getWarningSummary()
    {
        String[] substitutionVariables;
        synchronized (VSMSummaryDataModel.class) {
            substitutionVariables = new String[] { new Integer(VSMSummaryDataModel.s_warningEntries.size()).toString() };
        }
        return BaseLocalizedStringFetcher.getString(
            VSMCommonMRI.class.getClassLoader(),
            "SUMMARY_WARNING_STATUS",
            "com.ibm.director.vsm.common.core.VSMCommonMRI",
            getLocale(),
            substitutionVariables,
            "SUMMARY_WARNING_STATUS");
    }

    /**
     *  Returns the text for the informational link
     *
     * @return informational link text
     */
    public String getInformationalSummary()
    {
        String[] substitutionVariables;
        synchronized (VSMSummaryDataModel.class) {
            substitutionVariables = new String[] { new Integer(VSMSummaryDataModel.s_informationalEntries.size()).toString() };
        }
        return BaseLocalizedStringFetcher.getString(
            VSMCommonMRI.class.getClassLoader(),
            "SUMMARY_INFORMATIONAL_STATUS",
            "com.ibm.director.vsm.common.core.VSMCommonMRI",
            getLocale(),
            substitutionVariables,
            "SUMMARY_INFORMATIONAL_STATUS");
    }

    /**
     *  Returns the text for the ok link
     *
     * @return ok link text
     */
    public String getOkSummary()
    {
        String[] substitutionVariables;
        synchronized (VSMSummaryDataModel.class) {
            substitutionVariables = new String[] { new Integer(VSMSummaryDataModel.s_okEntries.size()).toString() };
        }
        return BaseLocalizedStringFetcher.getString(
            VSMCommonMRI.class.getClassLoader(),
            "SUMMARY_OK_STATUS",
            "com.ibm.director.vsm.common.core.VSMCommonMRI",
            getLocale(),
            substitutionVariables,
            "SUMMARY_OK_STATUS");
    }

    /**
     * Used to activate other tasks via summary page buttons.
     * @param taskID the {@link ITask} to activate
     */
    private void launchTask(String taskID)
    {
        // Used only in the log records below.
        String methodName = "launchTask(String taskID)";
        ITask task = VSMConsoleBundleActivator.getTaskService().getByTaskID(taskID);
        // An unknown task id is only logged at SEVERE. The user sees no message.
        if (task != null)
        {
            // Activate the task
            try
            {
                VSMConsoleBundleActivator.getTaskService().activateTask(task, null, null);
            }
            catch (MessageException e)
            {
                PortletRequest request = ConsoleThreadContext.getCurrent().getPortletRequest();
                ErrorMessageHelper.displayMessage(request, e);
                Log.logger.logp(Level.SEVERE, this.getClass().toString(), methodName, "MessageException thrown: ", e);
            }
        }
        else
        {
            // Log an error if we cannot find the task
            Log.logger.logp(Level.SEVERE, this.getClass().toString(), methodName, "Task " + taskID + " not found.");
        }
    }

    /**
     * Returns the current {@link Locale}
     * @return locale for this bean
     */
    public Locale getLocale()
    {
        // Set up I18N
        IThreadContext tcs = ThreadContextService.getCurrent();
        // With no current thread context, the locale from the last successful lookup is reused. It
        // is null if none has happened yet.
        if (tcs != null)
        {
            m_locale = tcs.getLocale();
        }

        return m_locale;
    }

    /**
     * Example: severity 1 gives homeParms "SEVERITY_PARM=1,CATEGORIES_PARM=VSMStatusCategory". If
     * no INavGuiService is attached to the thread context, the method does nothing.
     */
    public static void launchSystemView(int severity)
    {
        String categoryId = "VSMStatusCategory";
        StringBuffer homeParms = new StringBuffer();
        homeParms.append("SEVERITY_PARM");
        homeParms.append("=");
        homeParms.append(severity);
        homeParms.append(",");
        homeParms.append("CATEGORIES_PARM");
        homeParms.append("=");
        homeParms.append(categoryId);

        Map<String, String> map = new HashMap<String, String>();
        map.put("homeID", VSMSummaryExtension.VSM_SUMMARY_DETAILS);
        map.put("homeParms", homeParms.toString());

        INavGuiService guiService = (INavGuiService) ThreadContextService.getCurrent().getAttribute(INavGuiService.class.getName());
        if (guiService != null)
        {
            // Launches the system view
            guiService.launchPage(VSMSummaryLaunchTask.PAGE_UID, map);
        }
    }

    /**
     * Health status change listener callback.
     * Refreshes the dashboard
     */
    public void statusChanged(GroupStatusEvent e)
    {
        // Status changes in either group refresh the whole summary container. The same applies to
        // membership changes below.
        refresh();
    }

    /**
     * Group membership change listener callback
     * Refreshes the dashboard
     */
    public void memberAdded(GroupEvent e)
    {
        refresh();
    }

    /**
     * Group membership change listener callback
     * Refreshes the dashboard
     */
    public void memberRemoved(GroupEvent e)
    {
        refresh();
    }
    
    // called when portlet closed, unregister listeners
    public void portletClosed()
    {
        // Removes exactly the listeners the constructor added, finding each group again by its id.
        IGroup vs = UsmiService.Group.getByGroupID("VIRTUAL_SERVERS");
        vs.unregisterChangeListener( this );
        UsmiService.Status.removeListenerForGroup( this, vs );
        IGroup h = UsmiService.Group.getByGroupID("HOSTS");
        h.unregisterChangeListener( this );
        UsmiService.Status.removeListenerForGroup( this, h );
    }

    /**
     * Utility method to dynamically refresh the dashboard UI
     */
    private void refresh()
    {
        // Uses the session and client id captured in the constructor.
        UsmcUIUtils.dynamicRefreshContainer( m_portletSession, m_sSummaryClientId );
    }
    


    public String getVirtualServersAndHostsLabel()
    {
        IGroupService groupSvc = VSMConsoleBundleActivator.getGroupService();
        IGroup hosts = groupSvc.getByGroupID("HOSTS");
        IGroup virtualServers = groupSvc.getByGroupID("VIRTUAL_SERVERS");

        // The order is hosts first, then virtual servers. For example, 2 hosts and 10 servers give
        // {"2", "10"}, which must match the placeholders in SUMMARY_VSHOSTS_LABEL.
        String[] substitutionVariables = { new Integer(hosts.getMemberCount()).toString(), new Integer(virtualServers.getMemberCount()).toString() };
        return BaseLocalizedStringFetcher.getString(
            VSMCommonMRI.class.getClassLoader(),
            "SUMMARY_VSHOSTS_LABEL",
            "com.ibm.director.vsm.common.core.VSMCommonMRI",
            getLocale(),
            substitutionVariables,
            "SUMMARY_VSHOSTS_LABEL");
    }

    public String getFarmsLabel()
    {

        IGroupService groupSvc = VSMConsoleBundleActivator.getGroupService();
        IGroup group = groupSvc.getByGroupID("VIRTUAL_FARMS");

        String[] substitutionVariables = { new Integer(group.getMemberCount()).toString() };
        return BaseLocalizedStringFetcher.getString(
            VSMCommonMRI.class.getClassLoader(),
            "SUMMARY_FARMS_LABEL",
            "com.ibm.director.vsm.common.core.VSMCommonMRI",
            getLocale(),
            substitutionVariables,
            "SUMMARY_FARMS_LABEL");
    }

    /**
     * Target of the chart label value binding in VSMStatusSummaryComponent. The text shows the
     * VIRTUAL_SERVERS member count.
     */
    public String getChartLabel()
    {
        IGroupService groupSvc = VSMConsoleBundleActivator.getGroupService();
        IGroup group = groupSvc.getByGroupID("VIRTUAL_SERVERS");

        String[] substitutionVariables = { new Integer(group.getMemberCount()).toString() };
        return BaseLocalizedStringFetcher.getString(
            VSMCommonMRI.class.getClassLoader(),
            "SUMMARY_STATUS_DESCRIPTION",
            "com.ibm.director.vsm.common.core.VSMCommonMRI",
            getLocale(),
            substitutionVariables,
            "SUMMARY_STATUS_DESCRIPTION");
    }
}
