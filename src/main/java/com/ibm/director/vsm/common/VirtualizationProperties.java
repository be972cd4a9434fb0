package com.ibm.director.vsm.common;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * The virtualization properties of a resource, grouped by category.
 */
public class VirtualizationProperties {

    /**
     * The categories of virtualization properties, in display order.  The
     * name of a category is the name of the parameter list that holds it.
     */
    public enum Category {
        VENDORINFO,
        ADDINFO;

        /**
         * Get the localized name of this category
         *
         * @param locale The locale, null for the default one
         *
         * @return The display name
         */
        public String getDisplayName(Locale locale) {
            String key = "VIRTPROP_CATEGORY_" + name();
            try {
                return ResourceBundle.getBundle("com.ibm.director.vsm.common.core.VSMCommonMRI",
                        locale == null ? Locale.getDefault() : locale,
                        VirtualizationProperties.class.getClassLoader()).getString(key);
            } catch (MissingResourceException mre) {
                return name();
            }
        }
    }
}
