// Stand-in for the host's group translator (IBM Systems Director group service); not the original.
package com.ibm.usmi.services.group;

import java.util.Locale;

/**
 * Gives a group's localized texts.
 */
public interface IGroupTranslator {
    /**
     * Returns the text of the property ("DisplayName", "Description") in the locale, or null for other properties.
     */
    String getString(Locale locale, String propertyID);
}
