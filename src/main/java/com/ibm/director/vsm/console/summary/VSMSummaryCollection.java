/*
 * Builds a resource query that selects virtual servers by status severity, for use as a navigator
 * collection. The constructor maps a summary code (0 critical, 1 warning, 2 informational, 3
 * healthy) to status severities and joins them into an OR expression over Status. It hangs that
 * expression from an "appliesTo" relationship filter under the virtual server filter of all
 * manageable endpoints. For code 3 the relationship is inverted to require no matching status.
 * getLabel chooses the localized title from the same code, and the column methods reuse the
 * VIRTUAL_SERVERS group's defaults.
 */
package com.ibm.director.vsm.console.summary;

import com.ibm.director.vsm.common.core.VSMCommonMRI;
import com.ibm.director.vsm.console.VSMConsoleBundleActivator;
import com.ibm.director.vsm.console.VirtualServersGroup;
import com.ibm.sysmgmt.resource.collection.RelationshipFilter;
import com.ibm.sysmgmt.resource.collection.RelationshipFilterClause;
import com.ibm.sysmgmt.resource.collection.ResourceCollectionCriteria;
import com.ibm.sysmgmt.resource.collection.ResourceFilter;
import com.ibm.sysmgmt.resource.collection.ResourceListCriteria;
import com.ibm.usmi.console.utils.BaseLocalizedStringFetcher;
import com.ibm.usmi.console.navigator.model.INavTableColumnDescriptor;
import com.ibm.usmi.console.navigator.model.INavigationHint;
import com.ibm.usmi.console.navigator.model.NavLocale;
import com.ibm.usmi.console.navigator.model.ext.UsmiCriteriaCollection;
import com.ibm.usmi.console.navigator.model.ext.UsmiMetaData;
import com.ibm.usmi.services.group.IGroup;
import com.ibm.usmi.services.manageableendpoint.ManageableEndpointCriteria;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

/**
 * 
 * Internal class, used by component model to obtain list of Virtual Servers for use in a
 * table within a portlet. 
 * 
 */
public class VSMSummaryCollection extends UsmiCriteriaCollection  {
	
    public static final String COPYRIGHT = 
		"Licensed Materials - Property of IBM, " + 
		"(C) COPYRIGHT 2007, 2008 All Rights Reserved. " + 
		"US Government Users restricted Rights - Use, Duplication " + 
		"or Disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";


	/**
	 * Summary code kept for getLabel. Any int is stored, including codes outside 0 to 3.
	 */
	private int m_severity = 0;

	public VSMSummaryCollection(int severity, String[] categoryIds) 
		{
		super((INavigationHint)null);
		m_severity = severity;
		List<Integer> severities = new ArrayList<Integer>();
		// Code 0 selects status severities 1 and 0, code 1 selects 3 and 2, and code 2 selects 4.
		// Code 3 selects all five so that setExists(false) below keeps only servers with none of
		// them. Any other code leaves the list empty.
		switch (severity)
			{
			case 0:
				severities.add(1);
				severities.add(0);
				break;
			case 1:				
				severities.add(3);
				severities.add(2);
				break;
			case 2:				
				severities.add(4);
				break;
			case 3:
				severities.add(1);
				severities.add(0);
				severities.add(3);
				severities.add(2);
				severities.add(4);
				break;				
			}
		// For code 1 this produces "(Severity = 3 || Severity = 2)". An empty severity list
		// produces just "()".
		StringBuffer buffer = new StringBuffer();
		buffer.append("(");
		int severityIndex = 0;
		for (int actualSeverity : severities)
			{
			// The separator goes before every term except the first, so the expression never
			// starts or ends with " || ".
			if (severityIndex > 0)
				{
				buffer.append(" || ");
				}
			buffer.append("Severity");
			buffer.append(" = ");
			buffer.append(actualSeverity);
			severityIndex++;
			}
		buffer.append(")");
		
		try 
			{
			// Nesting built below: criteria holds the endpoint list, the list holds the virtual
			// server filter, that filter holds a union clause, the clause holds the appliesTo
			// relationship, and the relationship's source is the Status filter. Filters are added
			// to the clone, not to ALL_MEPS itself.
			ResourceCollectionCriteria criteria = new ResourceCollectionCriteria();
			ResourceListCriteria mepCriteria = (ResourceListCriteria)ManageableEndpointCriteria.ALL_MEPS.clone();
			ResourceFilter virtualServerFilter = VirtualServersGroup.getResourceFilter();
			RelationshipFilterClause relFilterClause = new RelationshipFilterClause(  RelationshipFilterClause.UNION);
			RelationshipFilter relFilter = new RelationshipFilter("appliesTo");  	
			ResourceFilter statusFilter = new ResourceFilter("Status", null, buffer.toString());
			criteria.addResourceListCriteria(mepCriteria);
			mepCriteria.addResourceFilter(virtualServerFilter);
			virtualServerFilter.addRelationshipFilterClause(relFilterClause);
			relFilterClause.addRelationshipFilter(relFilter);
			relFilter.setSourceResourceFilter(statusFilter);
			if (severity == 3)
				{
				// healthy servers are those without any matching status entry
				relFilter.setExists(false);
				}
			// Reached only if every step above succeeds. Any exception skips it and is logged at
			// SEVERE, so the collection gets no criteria from this constructor.
			setCriteria(criteria);
			}
		catch (Exception e)
			{
			Log.logger.logp(Level.SEVERE, this.getClass().toString(), "VSMSummaryCollection constructor", "Building criteria failed: ", e);
			}
		}
	
	/**
	 * Code 3 and any unknown code fall to the default, healthy label. Each lookup passes its key
	 * both as the resource key and as the last argument.
	 */
	public String getLabel() {
		String label = "";
		switch (m_severity)
			{
			case 0:
				label = BaseLocalizedStringFetcher.getString(VSMCommonMRI.class.getClassLoader(), "CRITICAL_VIRTUAL_SERVERS_LABEL", VSMCommonMRI.class.getName(), NavLocale.current(), null, "CRITICAL_VIRTUAL_SERVERS_LABEL");
				break;
			case 1:				
				label = BaseLocalizedStringFetcher.getString(VSMCommonMRI.class.getClassLoader(), "WARNING_VIRTUAL_SERVERS_LABEL", VSMCommonMRI.class.getName(), NavLocale.current(), null, "WARNING_VIRTUAL_SERVERS_LABEL");
				break;
			case 2:				
				label = BaseLocalizedStringFetcher.getString(VSMCommonMRI.class.getClassLoader(), "INFORMATIONAL_VIRTUAL_SERVERS_LABEL", VSMCommonMRI.class.getName(), NavLocale.current(), null, "INFORMATIONAL_VIRTUAL_SERVERS_LABEL");
				break;
			default:
				label = BaseLocalizedStringFetcher.getString(VSMCommonMRI.class.getClassLoader(), "HEALTHY_VIRTUAL_SERVERS_LABEL", VSMCommonMRI.class.getName(), NavLocale.current(), null, "HEALTHY_VIRTUAL_SERVERS_LABEL");
				break;
			}
		return label;
		}
		
		/**
		 * Looks up the VIRTUAL_SERVERS group on every call and asks UsmiMetaData for that group's
		 * default columns.
		 */
		public List<INavTableColumnDescriptor> getDefaultTableColumnDescriptors()
			{
			IGroup virtualServersGroup = VSMConsoleBundleActivator.getGroupService().getByGroupID("VIRTUAL_SERVERS");
			List<INavTableColumnDescriptor> cols = UsmiMetaData.getInstance().getDefaultTableColumnDescriptors(virtualServersGroup);
			return cols;
			}
		
		public List<INavTableColumnDescriptor> getAvailableTableColumnDescriptors()
			{
			// Offers no columns beyond the defaults, since both lists come from the same lookup.
			List<INavTableColumnDescriptor> cols = getDefaultTableColumnDescriptors();
			return cols;
			}
		
		}
