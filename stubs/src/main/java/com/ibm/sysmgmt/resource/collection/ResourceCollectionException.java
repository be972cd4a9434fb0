// Stand-in for the host's resource collection exception (IBM Systems Director resource collection); not the original.
package com.ibm.sysmgmt.resource.collection;

/**
 * Thrown when resource collection criteria cannot be handled (for example, copied).
 */
public class ResourceCollectionException extends Exception {
}
