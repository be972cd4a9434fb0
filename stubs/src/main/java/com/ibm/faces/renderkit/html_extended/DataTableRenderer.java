// Stand-in for the host's data table renderer (IBM JSF extended components); not the original.
package com.ibm.faces.renderkit.html_extended;

import com.ibm.faces.util.ResponseWriterBuffer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.faces.component.UIColumn;
import javax.faces.component.UIComponent;
import javax.faces.component.UIData;
import javax.faces.component.ValueHolder;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.faces.render.Renderer;

/**
 * Renders a data table: the table element and its column headers here, the rows in encodeChildren.
 */
public class DataTableRenderer extends Renderer {

    /**
     * Returns true: this renderer renders the rows (its children) itself.
     */
    @Override
    public boolean getRendersChildren() {
        return true;
    }

    /**
     * Writes the table start tag and, when a column has a "header" facet, a header row.
     */
    @Override
    public void encodeBegin(FacesContext context, UIComponent component) throws IOException {
        ResponseWriter writer = context.getResponseWriter();
        writer.startElement("table", component);
        writer.writeAttribute("id", component.getClientId(context), "id");
        Object summary = component.getAttributes().get("summary");
        if (summary != null) {
            writer.writeAttribute("summary", summary, "summary");
        }
        Object styleClass = component.getAttributes().get("styleClass");
        if (styleClass != null) {
            writer.writeAttribute("class", styleClass, "styleClass");
        }
        writer.writeText("\n", null);

        List<UIColumn> columns = renderedColumns(component);
        boolean hasHeader = false;
        for (UIColumn column : columns) {
            if (column.getFacet("header") != null) {
                hasHeader = true;
            }
        }
        if (!hasHeader) {
            return;
        }
        writer.startElement("thead", component);
        writer.startElement("tr", component);
        for (UIColumn column : columns) {
            UIComponent header = column.getFacet("header");
            writer.startElement("th", column);
            if (header instanceof ValueHolder && ((ValueHolder) header).getValue() != null) {
                // the id the body cells' "headers" attribute refers to
                writer.writeAttribute("id", String.valueOf(((ValueHolder) header).getValue()).replace(' ', '_'), null);
            }
            writer.writeAttribute("scope", "col", null);
            if (header != null) {
                header.encodeAll(context);
            }
            writer.endElement("th");
        }
        writer.endElement("tr");
        writer.endElement("thead");
        writer.writeText("\n", null);
    }

    /**
     * Writes the table end tag.
     */
    @Override
    public void encodeEnd(FacesContext context, UIComponent component) throws IOException {
        ResponseWriter writer = context.getResponseWriter();
        writer.endElement("table");
        writer.writeText("\n", null);
    }

    /**
     * Opens a row in the buffer.
     */
    protected void startRow(ResponseWriterBuffer buffer, FacesContext context, UIData data) {
        buffer.startElement("tr", data);
    }

    /**
     * Closes the row in the buffer and returns the new count of processed rows.
     */
    protected int endRow(ResponseWriterBuffer buffer, FacesContext context, UIData data, Boolean processRow,
            int processedRowCount, int rowsToDisplay) {
        buffer.endElement("tr");
        buffer.writeText("\n", null);
        return processedRowCount + 1;
    }

    /**
     * Returns whether another row is to be rendered: one is available and the page (rowsToDisplay, 0 = all) is not full.
     */
    protected boolean isRowAvailable(FacesContext context, UIData data, int rowsToDisplay, int processedRowCount) {
        return data.isRowAvailable() && (rowsToDisplay == 0 || processedRowCount < rowsToDisplay);
    }

    /**
     * Returns the style of the div wrapping a cell of fixed width.
     */
    protected String getColumnDivStyle() {
        return "overflow: hidden; ";
    }

    /**
     * Returns the table's rendered columns.
     */
    private static List<UIColumn> renderedColumns(UIComponent table) {
        List<UIColumn> columns = new ArrayList<UIColumn>();
        for (UIComponent child : table.getChildren()) {
            if (child instanceof UIColumn && child.isRendered()) {
                columns.add((UIColumn) child);
            }
        }
        return columns;
    }
}
