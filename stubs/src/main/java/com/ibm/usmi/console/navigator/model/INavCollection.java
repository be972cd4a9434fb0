// Stand-in for the host's navigator collection (IBM Systems Director console navigator); not the original.
package com.ibm.usmi.console.navigator.model;

import com.ibm.sysmgmt.resource.collection.ResourceCollectionCriteria;

import java.util.List;

/**
 * A collection of resources the navigator shows as a table.
 */
public interface INavCollection {

    /**
     * Returns the collection's display label.
     */
    String getLabel();

    /**
     * Returns the criteria selecting the collection's resources.
     */
    ResourceCollectionCriteria getCriteria();

    /**
     * Returns the columns shown by default.
     */
    List<INavTableColumnDescriptor> getDefaultTableColumnDescriptors();

    /**
     * Returns the columns the user can choose from.
     */
    List<INavTableColumnDescriptor> getAvailableTableColumnDescriptors();
}
