/*
 * Chart data model for virtual server health. The constructor creates one VSMSummaryChartData per
 * category plus an INACTIVE placeholder. It then registers for membership and status changes of
 * the VIRTUAL_SERVERS group and for portlet close. getChartData sorts each member by its lowest
 * status severity into four static lists shared by all instances, updates this instance's counts,
 * and returns the data objects, putting the placeholder first when the lists are empty. Each
 * listener callback recomputes through getChartData, and portletClosed removes the two group
 * listeners.
 */
package com.ibm.director.vsm.console.summary;

import com.ibm.sysmgmt.utils.IThreadContext;
import com.ibm.sysmgmt.utils.ThreadContextService;
import com.ibm.usmi.console.chart.IChartDescriptor;
import com.ibm.usmi.console.chart.data.IChartData;
import com.ibm.usmi.console.chart.data.IChartDataModel;
import com.ibm.usmi.console.navigator.model.ext.UsmiService;
import com.ibm.usmi.console.portlet.IPortletCloseListener;
import com.ibm.usmi.console.portlet.UsmcPortlet;
import com.ibm.usmi.console.utils.ConsoleThreadContext;
import com.ibm.usmi.services.group.GroupEvent;
import com.ibm.usmi.services.group.IGroup;
import com.ibm.usmi.services.group.IGroupMembershipListener;
import com.ibm.usmi.services.status.GroupStatusEvent;
import com.ibm.usmi.services.status.IGroupStatusListener;
import com.ibm.usmi.services.status.IStatusEntry;
import com.ibm.usmi.services.status.IStatusService;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class VSMSummaryDataModel implements IChartDataModel, IGroupStatusListener, IGroupMembershipListener, IPortletCloseListener {

	public static final String COPYRIGHT =
		"Licensed Materials - Property of IBM, " + 
		"(C) COPYRIGHT 2007, 2008 All Rights Reserved. " + 
		"US Government Users restricted Rights - Use, Duplication " + 
		"or Disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	public static final String MODEL_ID = "VSM";

	/**
	 * Static lists shared by every model instance and guarded by the class lock in getChartData.
	 * Each call clears and refills them, so they hold the ids from the most recent classification
	 * by any instance.
	 */
	static ArrayList<Long> s_criticalEntries = new ArrayList<Long>();
         static ArrayList<Long> s_warningEntries = new ArrayList<Long>();
         static ArrayList<Long> s_informationalEntries = new ArrayList<Long>();
         static ArrayList<Long> s_okEntries = new ArrayList<Long>();

         /**
          * Per-instance data objects created once and reused; getChartData only changes their
          * counts.
          */
         VSMSummaryChartData m_criticalData = null;
         VSMSummaryChartData m_warningData = null;
         VSMSummaryChartData m_informationalData = null;
         VSMSummaryChartData m_okData = null;
         VSMSummaryChartData m_inactiveData = null;
         private Locale m_locale = null;
	
	public VSMSummaryDataModel() {
		// getLocale falls back on m_locale, which is still null here, so without a thread context
		// the data objects receive a null locale.
		m_locale = getLocale();
		
		m_criticalData = new VSMSummaryChartData(VSMSummaryChartData.Category.CRITICAL, 0, m_locale);
		m_warningData = new VSMSummaryChartData(VSMSummaryChartData.Category.WARNING, 0, m_locale);
		m_informationalData = new VSMSummaryChartData(VSMSummaryChartData.Category.INFORMATIONAL, 0, m_locale);
		m_okData = new VSMSummaryChartData(VSMSummaryChartData.Category.OK, 0, m_locale);
		// for empty piechart
		m_inactiveData = new VSMSummaryChartData(VSMSummaryChartData.Category.INACTIVE, 1, m_locale);
		// These registrations pair with portletClosed. The close listener is bound to the current
		// request's portlet session.
		IGroup group = UsmiService.Group.getByGroupID("VIRTUAL_SERVERS");
		group.registerChangeListener(this);
		UsmiService.Status.addListenerForGroup(this, group); 
		((UsmcPortlet)ConsoleThreadContext.getCurrent().getPortlet()).addCloseListener( 
				ConsoleThreadContext.getCurrent().getPortletRequest().getPortletSession(), this);
		
	}
	
	public String getId() {
		return MODEL_ID;
	}
	
	public List<IChartData> getChartData(String id) {
		IGroup group = UsmiService.Group.getByGroupID("VIRTUAL_SERVERS");
		List<Long> groupMembers = group.getGroupMemberIdentifiers();
		ArrayList<IChartData> data = new ArrayList<IChartData>();
		// Locks on the class because the entry lists are static; two instances classifying at once
		// would otherwise interleave clears and adds.
		synchronized (VSMSummaryDataModel.class) {
			s_criticalEntries.clear();
			s_warningEntries.clear();
			s_informationalEntries.clear();
			s_okEntries.clear();
			if (groupMembers.size() > 0 )
				{
				IStatusService statusService = UsmiService.Status;
				for (int i = 0; i < groupMembers.size(); i++)
					{
					List<IStatusEntry> statusEntries = statusService.getStatusEntriesForID(groupMembers.get(i).longValue());
					// Starts at 10, above every severity mapped below. A member with no status
					// entries therefore keeps 10 and is counted as OK. The loop keeps the lowest
					// value, and lower means worse.
					int worstStatus = 10;
					for (int j = 0; j < statusEntries.size(); j++)
						{
						if (statusEntries.get(j).getStatusSet().getSeverity() < worstStatus)
							{
							worstStatus = statusEntries.get(j).getStatusSet().getSeverity();
							}
						}
		            // Same grouping as VSMSummaryCollection: 0 or 1 is critical, 2 or 3 warning, 4
		            // informational, anything else OK. For example, entries with severities 4 and
		            // 2 give worstStatus 2, which counts as a warning.
		            if ((worstStatus == 0) ||
		            		(worstStatus == 1))
		               {
		               s_criticalEntries.add(groupMembers.get(i));
		               }
		            else if ((worstStatus == 3) ||
		                     (worstStatus == 2))
		               {
		               s_warningEntries.add(groupMembers.get(i));
		               }
		            else if (worstStatus == 4)
		               {
		               s_informationalEntries.add(groupMembers.get(i));
		               }
		            else   // OK & beyond
		               {
		               s_okEntries.add(groupMembers.get(i));
		               }
					}
				}

			m_criticalData.updateMembers(s_criticalEntries.size());
			m_warningData.updateMembers(s_warningEntries.size());
			m_informationalData.updateMembers(s_informationalEntries.size());
			m_okData.updateMembers(s_okEntries.size());
		
		
			// Every member lands in exactly one list, so the sum is zero only when the group has
			// no members. The placeholder then gets count 1 and comes first in the result.
			if (s_criticalEntries.size() +
					s_warningEntries.size() +
					s_informationalEntries.size() +
					s_okEntries.size() > 0) {
				m_inactiveData.updateMembers(0);
			} else {
				m_inactiveData.updateMembers(1);
				data.add(m_inactiveData);
			}
		}
		// The four category entries are always appended, even at zero counts, after the lock is
		// released.
		data.add(m_criticalData);
		data.add(m_warningData);
		data.add(m_informationalData);
		data.add(m_okData);
		
		return data;
	}
	
	//retrieve thread context from request thread that called this
	public Locale getLocale() {
		IThreadContext context = ThreadContextService.getCurrent();
		if(context != null){
			m_locale = context.getLocale();
		}
		return m_locale;
	}
	
	public IChartDescriptor getChartDescriptor(String id) {
		// Creates a new descriptor on every call with a fixed English title; the id argument is
		// ignored.
		return new VSMChartDescriptor("Virtualization Manager Summary");
	}
	
	private class VSMChartDescriptor implements IChartDescriptor {
		
		private String m_title;
		
		public VSMChartDescriptor(String title) {
			m_title = title;
		}
		
		public String getTitle() {
			return m_title;
		}
		
		public void setTitle(String title) {
			m_title = title;
		}
		
		
	}

	public void statusChanged(GroupStatusEvent e) {
		// The returned list is discarded. The call matters only for refreshing the counts inside
		// this model's data objects.
		getChartData("");
		
	}

	public void memberAdded(GroupEvent e) {
		getChartData("");
	}

	public void memberRemoved(GroupEvent e) {
		getChartData("");
	}

	public void portletClosed() {
		// Undoes the group and status registrations made in the constructor. The close listener
		// itself is not removed here.
		IGroup group = UsmiService.Group.getByGroupID("VIRTUAL_SERVERS");
		group.unregisterChangeListener(this);
		UsmiService.Status.removeListenerForGroup(this, group); 		
	}
}
