// Stand-in for the host's localized string fetcher (IBM Systems Director console utilities); not the original.
package com.ibm.usmi.console.utils;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Looks up a key in a resource bundle loaded with a given class loader, filling {0}, {1}... when values are given.
 */
public class BaseLocalizedStringFetcher {

    /**
     * Returns the localized text of key in bundleName (loaded with loader), or defaultText when the bundle or key is missing.
     */
    public static String getString(ClassLoader loader, String key, String bundleName, Locale locale,
            String[] substitutions, String defaultText) {
        Locale useLocale = (locale != null) ? locale : Locale.getDefault();
        String text;
        try {
            text = ResourceBundle.getBundle(bundleName, useLocale, loader).getString(key);
        } catch (MissingResourceException e) {
            text = defaultText;
        }
        if (substitutions != null) {
            text = new MessageFormat(text, useLocale).format(substitutions);
        }
        return text;
    }
}
