// Stand-in for the host's navigation hint (IBM Systems Director console navigator); not the original.
package com.ibm.usmi.console.navigator.model;

/**
 * A hint on how the navigator reached a collection.
 */
public interface INavigationHint {
}
