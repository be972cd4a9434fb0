// Stand-in for the host's markup buffer (IBM JSF extended components); not the original.
package com.ibm.faces.util;

import javax.faces.component.UIComponent;

/**
 * An in-memory markup buffer written like a ResponseWriter: a start tag stays open for attributes until content follows.
 */
public class ResponseWriterBuffer {
    private final StringBuilder m_buffer = new StringBuilder();
    private boolean m_tagOpen;

    /**
     * Starts an element, leaving its start tag open for attributes.
     */
    public void startElement(String name, UIComponent component) {
        checkTagOpenState();
        m_buffer.append('<').append(name);
        m_tagOpen = true;
    }

    /**
     * Writes an attribute into the open start tag (Boolean.TRUE writes name="name"; null and false write nothing).
     */
    public void writeAttribute(String name, Object value, String property) {
        if (!m_tagOpen) {
            throw new IllegalStateException("No open start tag for attribute " + name);
        }
        if (value == null || Boolean.FALSE.equals(value)) {
            return;
        }
        String text = Boolean.TRUE.equals(value) ? name : String.valueOf(value);
        m_buffer.append(' ').append(name).append("=\"").append(escape(text, true)).append('"');
    }

    /**
     * Closes a pending start tag, then writes the text escaped.
     */
    public void writeText(Object text, String property) {
        checkTagOpenState();
        if (text != null) {
            m_buffer.append(escape(String.valueOf(text), false));
        }
    }

    /**
     * Closes a pending start tag, then writes the end tag.
     */
    public void endElement(String name) {
        checkTagOpenState();
        m_buffer.append("</").append(name).append('>');
    }

    /**
     * Closes a pending start tag with "&gt;".
     */
    public void checkTagOpenState() {
        if (m_tagOpen) {
            m_buffer.append('>');
            m_tagOpen = false;
        }
    }

    /**
     * Empties the buffer.
     */
    public void clearBuffer() {
        m_buffer.setLength(0);
        m_tagOpen = false;
    }

    /**
     * Returns the markup written so far.
     */
    @Override
    public String toString() {
        return m_buffer.toString();
    }

    /**
     * Returns the text with markup characters escaped (and quotes, in attribute values).
     */
    private static String escape(String text, boolean attribute) {
        StringBuilder out = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '&':
                    out.append("&amp;");
                    break;
                case '<':
                    out.append("&lt;");
                    break;
                case '>':
                    out.append("&gt;");
                    break;
                case '"':
                    out.append(attribute ? "&quot;" : "\"");
                    break;
                default:
                    out.append(c);
            }
        }
        return out.toString();
    }
}
