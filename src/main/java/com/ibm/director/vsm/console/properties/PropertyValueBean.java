/*
 * A plain mutable bean holding one category, name and value string, each with a getter and setter.
 */
package com.ibm.director.vsm.console.properties;

/**
 *  Stores a property category, name and value.
 */
public class PropertyValueBean
{    
    public static final String COPYRIGHT =
        "Licensed Materials - Property of IBM, " +
        "(C) COPYRIGHT 2007, 2008 All Rights Reserved. US Government Users restricted Rights " +
        "- Use, Duplication or Disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    // Fields
    private String m_category;
    private String m_name;
    private String m_value;

    /**
     * All three fields start as empty strings rather than null.
     */
    public PropertyValueBean()
    {
        m_category = "";
        m_name = "";
        m_value = "";
    }
    
    /**
     * Stores the arguments as given, null included.
     */
    public PropertyValueBean(String category, String name, String value)
    {
        m_category = category;
        m_name = name;
        m_value = value;
    }

    // Getters
    public String getCategory()
    {
        return m_category;
    }
    public String getName()
    {
        return m_name;
    }
    public String getValue()
    {
        return m_value;
    }

    // Setters
    public void setCategory(String category)
    {
        m_category = category;
    }
    public void setName(String name)
    {
        m_name = name;
    }
    public void setValue(String value)
    {
        m_value = value;
    }
 
}
