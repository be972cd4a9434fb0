package com.ibm.director.vsm.common.capabilities;

/**
 * A named list of parameters and nested parameter lists.
 */
public class ParameterList {

    private String m_name = null;
    private Parameter[] m_parameters = new Parameter[0];
    private ParameterList[] m_nestedLists = new ParameterList[0];

    /**
     * Constructor
     *
     * @param parameters The parameters
     */
    public ParameterList(Parameter[] parameters) {
        m_parameters = parameters;
    }

    /**
     * Constructor
     *
     * @param name The name of the list
     * @param parameters The parameters
     */
    public ParameterList(String name, Parameter[] parameters) {
        m_name = name;
        m_parameters = parameters;
    }

    /**
     * Constructor for a list holding only nested lists
     *
     * @param nestedLists The nested lists
     */
    public ParameterList(ParameterList[] nestedLists) {
        m_nestedLists = nestedLists;
    }

    /**
     * Get the parameters of this list
     *
     * @return The parameters
     */
    public Parameter[] getParameters() {
        return m_parameters;
    }

    /**
     * Get the nested lists
     *
     * @return The nested lists
     */
    public ParameterList[] getNestedParameterLists() {
        return m_nestedLists;
    }

    /**
     * Set the nested lists
     *
     * @param nestedLists The nested lists
     */
    public void setNestedParameterLists(ParameterList[] nestedLists) {
        m_nestedLists = nestedLists;
    }

    /**
     * Find a nested list by name
     *
     * @param name The name
     *
     * @return The nested list, or null if there is none of that name
     */
    public ParameterList getParameterList(String name) {
        for (ParameterList list : m_nestedLists) {
            if (name.equals(list.m_name)) {
                return list;
            }
        }
        return null;
    }

    /**
     * Get the number of parameters and nested lists
     *
     * @return The size
     */
    public int getSize() {
        return m_parameters.length + m_nestedLists.length;
    }
}
