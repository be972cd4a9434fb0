// Stand-in for the host's group extension point (IBM Systems Director group service); not the original.
package com.ibm.usmi.services.group;

import com.ibm.sysmgmt.resource.collection.ResourceCollectionCriteria;

/**
 * A group contributed by a plug-in: its membership criteria and its translator.
 */
public interface IGroupExtension {
    /**
     * Returns the criteria that select the group's members.
     */
    ResourceCollectionCriteria getCriteria();

    /**
     * Returns the translator for the group's name and description.
     */
    IGroupTranslator getGroupTranslator();
}
