/*
 * Navigator extension that serves the single collection id VSM_SUMMARY_DETAILS. It parses
 * "name=value" parameters for a severity code and space-separated category ids, then builds a
 * VSMSummaryCollection from them.
 */
package com.ibm.director.vsm.console.summary;

import com.ibm.usmi.console.navigator.model.INavCollection;
import com.ibm.usmi.console.navigator.model.NavException;
import com.ibm.usmi.console.navigator.model.NavModelExtensionAdapter;

public class VSMSummaryExtension extends NavModelExtensionAdapter {
	
    public static final String COPYRIGHT = 
		"Licensed Materials - Property of IBM, " + 
		"(C) COPYRIGHT 2007, 2008 All Rights Reserved. " + 
		"US Government Users restricted Rights - Use, Duplication " + 
		"or Disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	public static final String VSM_SUMMARY_DETAILS = "VSM_SUMMARY_DETAILS";
	private static final String[] IDS = { VSM_SUMMARY_DETAILS };
	
	
	public String[] getCollectionIds() {
		return IDS;
	}

	public INavCollection getCollection(String collectionId, String[] parms) throws NavException {
		INavCollection collection = null;
		// Any other id returns null. Without SEVERITY_PARM, severity stays 0, the critical code.
		if (collectionId.equals(VSM_SUMMARY_DETAILS))
			{
			int severity = 0;
			String[] categories = null;
			if (parms != null && parms.length > 0)
				{
				// parameters come as "name=value" pairs
				for (String parm : parms)
					{
		            int eq = parm.indexOf('=');
		            // Requiring eq > 0 skips entries with no '=' or with an empty name. A repeated
		            // name overwrites the earlier value.
		            if (eq > 0)
		            	{
		            	String name = parm.substring(0,eq).trim();
		            	String value = parm.substring(eq+1).trim();
		            	if (name.equals("SEVERITY_PARM")) //$NON-NLS-1$)
		            		{
		            		// A non-numeric value throws NumberFormatException out of
		            		// getCollection.
		            		severity = Integer.parseInt(value);
		            		}
		            	else if (name.equals("CATEGORIES_PARM"))
		            		{
		            		categories = value.split(" ");
		            		}
		            	}
					}				
				}
			collection = new VSMSummaryCollection(severity, categories);
			}
		return collection;
	}	
	
}
