package com.ibm.director.vsm.common.core;

import java.util.Enumeration;
import java.util.ResourceBundle;

/** Test bundle for the made-up locale "xx": each English text with "xx " before it. */
public class VSMCommonMRI_xx extends ResourceBundle {
    private final ResourceBundle m_english = new VSMCommonMRI();

    protected Object handleGetObject(String key) {
        // Keys missing from the English bundle give null here, so an unknown key still fails the
        // same way it does in English.
        return m_english.containsKey(key) ? "xx " + m_english.getString(key) : null;
    }

    public Enumeration<String> getKeys() {
        return m_english.getKeys();
    }
}
