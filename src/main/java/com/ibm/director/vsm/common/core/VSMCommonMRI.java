/*
 * English texts of the VSM plug-ins, kept as a ListResourceBundle that maps each key to its
 * display text. Callers look texts up through ResourceBundle by this class's full name, and
 * ResourceBundle falls back to this bundle when no bundle for a closer locale matches.
 * VirtualizationProperties.Category.getDisplayName is one such caller: it builds the key
 * "VIRTPROP_CATEGORY_" plus the enum constant's name, so VENDORINFO reads "Vendor Information" and
 * ADDINFO reads "Additional Information". The keys here and the keys built by callers must match
 * exactly, including case.
 */
package com.ibm.director.vsm.common.core;

import java.util.ListResourceBundle;

/**
 * The translatable texts of the VSM plug-ins (English).
 */
public class VSMCommonMRI extends ListResourceBundle {

    /**
     * Each row holds two entries: a String key first, then its text; ListResourceBundle reads rows
     * in that order, so swapping the two entries would make the text act as the key. Every
     * VIRTPROP_CATEGORY_ row must have a matching constant in VirtualizationProperties.Category,
     * and every constant needs a row here. A constant without a row raises
     * MissingResourceException, which getDisplayName catches and answers with the raw constant
     * name, such as VENDORINFO, instead of a readable label. Texts such as "Hosts: {0}  Virtual
     * servers: {1}" carry numbered slots; the bundle returns them with the slots unfilled, so the
     * caller must put in the values, {0} for the first and {1} for the second, before the text is
     * shown.
     */
    private static final Object[][] s_contents = {
        {"GUEST_OPERATING_SYSTEMS_GROUP_NAME", "Guest Operating Systems"},
        {"GUEST_OPERATING_SYSTEMS_GROUP_DESCRIPTION", "Operating systems that run on virtual servers"},
        {"HOSTS_GROUP_NAME", "Hosts"},
        {"HOSTS_GROUP_DESCRIPTION", "Servers that host virtual servers"},
        {"PLATFORM_MANAGERS_GROUP_NAME", "Platform Managers"},
        {"PLATFORM_MANAGERS_GROUP_DESCRIPTION", "Systems that manage virtualization platforms"},
        {"PLATFORM_MANAGERS_AND_MEMBERS_GROUP_NAME", "Platform Managers and Members"},
        {"PLATFORM_MANAGERS_AND_MEMBERS_GROUP_DESCRIPTION", "Platform managers with the hosts and farms they control"},
        {"VIRTUAL_SERVERS_GROUP_NAME", "Virtual Servers"},
        {"VIRTUAL_SERVERS_GROUP_DESCRIPTION", "All virtual servers"},
        {"VIRTUAL_SERVERS_AND_HOSTS_GROUP_NAME", "Virtual Servers and Hosts"},
        {"VIRTUAL_SERVERS_AND_HOSTS_GROUP_DESCRIPTION", "Hosts with the virtual servers they host"},
        {"VIRTUALIZATION_GROUPS_GROUP_NAME", "Virtualization Groups"},
        {"VIRTUALIZATION_GROUPS_GROUP_DESCRIPTION", "Groups of virtualization resources"},
        {"VIRTUALIZATION_SYSTEMS_GROUP_NAME", "Virtualization Systems"},
        {"VIRTUALIZATION_SYSTEMS_GROUP_DESCRIPTION", "Platform managers, hosts, farms and virtual servers"},
        {"VIRTUALIZATION_BASIC_PERSPECTIVE_NAME", "Virtualization Basic"},
        {"VIRTUALIZATION_DETAIL_PERSPECTIVE_NAME", "Virtualization Detail"},
        {"VIRTUALIZATION_COMMON_PERSPECTIVE_NAME", "Virtualization Summary"},
        {"PLATFORM_MANAGERS_AND_MEMBERS_TASK_NAME", "Platform Managers and Members"},
        {"PLATFORM_MANAGERS_AND_MEMBERS_TASK_DESCRIPTION", "Shows the platform managers and the systems they manage."},
        {"SETUP_ADVISOR_TASK_NAME", "Virtualization Setup Advisor"},
        {"SETUP_ADVISOR_TASK_DESCRIPTION", "Guides you through setting up virtualization management."},
        {"SUMMARY_TASK_NAME", "Virtualization Manager"},
        {"SUMMARY_TASK_DESCRIPTION", "Shows the status of virtualization and its common tasks."},
        {"VIRTUAL_SERVERS_AND_HOSTS_TASK_NAME", "Virtual Servers and Hosts"},
        {"VIRTUAL_SERVERS_AND_HOSTS_TASK_DESCRIPTION", "Shows the hosts and the virtual servers they host."},
        {"VSMUITASK_VIRTUALIZATION_PROPERTIES_TITLE", "Virtualization Properties"},
        {"VSMUITASK_VIRTUALIZATION_PROPERTIES_DESC", "Shows the virtualization properties of a resource."},
        {"SUMMARY_LAUNCH_TASK_NAME", "Virtualization Summary Details"},
        {"SUMMARY_LAUNCH_TASK_DESCRIPTION", "Shows the virtual servers of a status category."},
        {"VSMUITASK_CONNECT_TITLE", "Connect"},
        {"VSMUITASK_CONNECT_DESC", "Connects to a platform manager."},
        {"VSMUITASK_CREATEVS_TITLE", "Create Virtual Server"},
        {"VSMUITASK_CREATEVS_DESC", "Creates a virtual server on a host."},
        {"VSMUITASK_EDITHOST_TITLE", "Edit Host"},
        {"VSMUITASK_EDITHOST_DESC", "Edits the settings of a host."},
        {"VSMUITASK_EDITVS_TITLE", "Edit Virtual Server"},
        {"VSMUITASK_EDITVS_DESC", "Edits the settings of a virtual server."},
        {"WELCOME_PAGE_VSM_TITLE", "Virtualization Manager"},
        {"WELCOME_PAGE_SETUP_IS_COMPLETE", "Virtualization Manager is ready to use."},
        {"UNKNOWN_ERROR", "An unknown error occurred."},
        {"VIRTPROP_INCOMPLETE", "The virtualization properties are incomplete."},
        {"VIRTPROP_TABLE_CATEGORY", "Category"},
        {"VIRTPROP_TABLE_NAME", "Name"},
        {"VIRTPROP_TABLE_VALUE", "Value"},
        {"VIRTPROP_TABLE_SUMMARY", "Virtualization properties by category, name and value"},
        {"VIRTPROP_CATEGORY_VENDORINFO", "Vendor Information"},
        {"VIRTPROP_CATEGORY_ADDINFO", "Additional Information"},
        {"SUMMARY_STATUS_LABEL", "Status"},
        {"SUMMARY_MANAGE_AND_VIEW_LABEL", "Manage and View"},
        {"SUMMARY_SETUP_AND_CONFIGURATION_LABEL", "Setup and Configuration"},
        {"SUMMARY_STATUS_TASKS_LABEL", "Status tasks"},
        {"SUMMARY_MANAGE_AND_VIEW_TASKS_LABEL", "Common tasks"},
        {"SUMMARY_CREATE_VIRTUAL_SERVER_TASK_LABEL", "Create virtual server"},
        {"SUMMARY_VIRTUAL_SERVERS_AND_HOSTS_TASK_LABEL", "View virtual servers and hosts"},
        {"SUMMARY_ADD_SYSTEM_TASK_LABEL", "Discover systems"},
        {"SUMMARY_AGENTS_TASK_LABEL", "Install agents"},
        {"SUMMARY_CRITICAL_LABEL", "Critical"},
        {"SUMMARY_WARNING_LABEL", "Warning"},
        {"SUMMARY_INFORMATIONAL_LABEL", "Informational"},
        {"SUMMARY_OK_LABEL", "OK"},
        {"CRITICAL_VIRTUAL_SERVERS_LABEL", "Virtual servers with critical problems"},
        {"WARNING_VIRTUAL_SERVERS_LABEL", "Virtual servers with warnings"},
        {"INFORMATIONAL_VIRTUAL_SERVERS_LABEL", "Virtual servers with informational messages"},
        {"HEALTHY_VIRTUAL_SERVERS_LABEL", "Healthy virtual servers"},
        {"SUMMARY_TEMPLATES_LABEL", "Virtual server templates: {0}"},
        {"SUMMARY_VSHOSTS_LABEL", "Hosts: {0}  Virtual servers: {1}"},
        {"SUMMARY_FARMS_LABEL", "Virtual farms: {0}"},
        {"SUMMARY_STATUS_DESCRIPTION", "Status of {0} virtual servers"},
        {"SUMMARY_CRITICAL_STATUS", "Critical: {0}"},
        {"SUMMARY_WARNING_STATUS", "Warning: {0}"},
        {"SUMMARY_INFORMATIONAL_STATUS", "Informational: {0}"},
        {"SUMMARY_OK_STATUS", "OK: {0}"},
        {"SUMMARY_INACTIVE_STATUS", "No virtual servers: {0}"},
    };

    /**
     * Get the key and text pairs of this bundle
     *
     * @return The contents
     */
    protected Object[][] getContents() {
        // Returns the static array itself rather than a copy, so every instance of this bundle
        // shares the same rows. ListResourceBundle calls this method when it first needs a lookup
        // and builds its key table from the rows. Any code that changed the array in place would
        // therefore change the texts for every user of the bundle. Because this bundle holds the
        // English texts, a row added for a new key belongs here first; locales whose bundles lack
        // that key then fall back to the English text.
        return s_contents;
    }
}
