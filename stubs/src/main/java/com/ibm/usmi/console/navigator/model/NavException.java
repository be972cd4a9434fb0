// Stand-in for the host's navigator exception (IBM Systems Director console navigator); not the original.
package com.ibm.usmi.console.navigator.model;

/**
 * Thrown when the navigator model cannot provide a collection.
 */
public class NavException extends Exception {
}
