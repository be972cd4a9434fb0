// Stand-in for the host's navigator image paths (IBM Systems Director console navigator); not the original.
package com.ibm.usmi.console.navigator.model;

/**
 * Builds the paths of the console's images.
 */
public class NavImage {
    private static final String s_imageFolder = "console/images/";

    /**
     * Returns the path of a console image, relative to the server root (callers put "/" in front).
     */
    public static String getConsoleImagePath(String fileName) {
        return s_imageFolder + fileName;
    }
}
