// Stand-in for the host's navigator perspective (IBM Systems Director console navigator); not the original.
package com.ibm.usmi.console.navigator.model.ext;

import com.ibm.sysmgmt.resource.collection.ResourceCollectionCriteria;

import java.util.Locale;

/**
 * A navigator perspective: a named view of the resources its criteria select.
 */
public interface IUsmiPerspective {

    /**
     * Returns the perspective's ID.
     */
    String getId();

    /**
     * Returns the criteria selecting the perspective's resources.
     */
    ResourceCollectionCriteria getCriteria();

    /**
     * Returns the perspective's label in the given locale.
     */
    String getLabel(Locale locale);
}
