// Stand-in for the host's navigator GUI service (IBM Systems Director console navigator); not the original.
package com.ibm.usmi.console.navigator.model;

import java.util.Map;

/**
 * Opens console pages; found in the request's thread context under this interface's name.
 */
public interface INavGuiService {

    /**
     * Opens the page (navigation element) pageUID with the given parameters.
     */
    void launchPage(String pageUID, Map<String, String> params);
}
