// Stand-in for the host's navigator model extension adapter (IBM Systems Director console navigator); not the original.
package com.ibm.usmi.console.navigator.model;

/**
 * A navigator model extension providing no collections; subclasses name and build theirs.
 */
public abstract class NavModelExtensionAdapter {

    /**
     * Returns the IDs of the collections this extension provides: none.
     */
    public String[] getCollectionIds() {
        return new String[0];
    }

    /**
     * Returns the collection with the given ID built from "name=value" parameters: none here.
     */
    public INavCollection getCollection(String collectionId, String[] parms) throws NavException {
        return null;
    }
}
