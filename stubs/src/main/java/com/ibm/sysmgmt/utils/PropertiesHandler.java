// Stand-in for the host's console settings reader (IBM Systems Director utilities); not the original.
package com.ibm.sysmgmt.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Reads the console's settings by name.
 */
public class PropertiesHandler {
    private static volatile Map<String, String> s_properties = new HashMap<String, String>();

    /**
     * Returns the setting of that name, or null if it is unset.
     */
    public static String getProperty(String name) {
        return s_properties.get(name);
    }

    /**
     * Replaces the console's settings with a copy of the given ones .
     */
    public static void setProperties(Map<String, String> properties) {
        s_properties = new HashMap<String, String>(properties);
    }
}
