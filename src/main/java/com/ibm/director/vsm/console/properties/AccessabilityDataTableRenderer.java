/*
 * Renders the body of a JSF data table with accessibility markup: each row becomes a tr whose
 * cells are th for row-header columns (scope "row") or empty-valued cells, and td for the rest.
 * Each td carries a headers attribute naming the cached row-header ids plus its own column header.
 * encodeChildren builds markup in a ResponseWriterBuffer, flushing it to the response writer
 * before each child component is encoded and once at the end. Header ids pass between cells
 * through a "headerCache" list in the table's attribute map and a "thId" attribute on each header
 * column, which calculateHeaders reads back. Row and column style classes come from
 * comma-separated lists and cycle per row and per column.
 */
package com.ibm.director.vsm.console.properties;

import com.ibm.faces.component.html.HtmlDataTableEx;
import com.ibm.faces.renderkit.html_extended.DataTableRenderer;
import com.ibm.faces.renderkit.html_extended.Utils;
import com.ibm.faces.util.ResponseWriterBuffer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.StringTokenizer;

import javax.faces.component.UIColumn;
import javax.faces.component.UIComponent;
import javax.faces.component.UIData;
import javax.faces.component.UIOutput;
import javax.faces.component.html.HtmlDataTable;
import javax.faces.component.html.HtmlOutputText;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;

/**
 * Renderer for accessable table rendering.
 */
public class AccessabilityDataTableRenderer 
extends DataTableRenderer
{
    
    public static final String COPYRIGHT =
        "Licensed Materials - Property of IBM, " +
        "(C) COPYRIGHT 2008 All Rights Reserved. US Government Users restricted Rights " +
        "- Use, Duplication or Disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
    
    @Override
    public void encodeChildren(FacesContext context, UIComponent component)
    throws IOException
    {

        
        String rowclasses = null;
        String columnclasses = null;
        HtmlDataTable h_table = null;
        HtmlDataTableEx hx_table = null;
        
        
        
        // Class lists come from whichever table type the component is; if it is neither, or the
        // typed getter returns null, the raw rowClasses/columnClasses attributes are used instead.
        if( component instanceof HtmlDataTable)
        {
            h_table = (HtmlDataTable) component;
        }
        else if( component instanceof HtmlDataTableEx)
        {
            hx_table = (HtmlDataTableEx) component;
        }
        
        if( h_table != null )
        {
            rowclasses    = h_table.getRowClasses();
            columnclasses = h_table.getColumnClasses();
        }
        else if( hx_table != null )
        {
            rowclasses    = hx_table.getRowClasses();
            columnclasses = hx_table.getColumnClasses();
        }

        if( rowclasses == null ) 
        {
            rowclasses = (String) component.getAttributes().get("rowClasses");
        }
        
        if( columnclasses  == null )
        {
            columnclasses = (String) component.getAttributes().get("columnClasses");    
        }

        // The component must be a UIData; any other type fails with a ClassCastException here.
        UIData dataComponent = (UIData)component;
        
        ResponseWriterBuffer sb = new ResponseWriterBuffer();
        ResponseWriter writer = context.getResponseWriter();                                                

        Object[] rowClassArray = null;
        Object[] colClassArray = null;
            
        if( rowclasses != null )
        {
             // Splits on commas and trims each entry, e.g. "odd, even" gives [odd, even].
             rowClassArray = getStyleClassIterator( rowclasses, ",");
        }
        
        if( columnclasses != null )
        {
            colClassArray = getStyleClassIterator(columnclasses, ",");
        }
       
        sb.startElement("tbody",component );
        sb.writeText("\n", null );
        
        // rowsToDisplay and processedRowCount are handed to the inherited endRow and
        // isRowAvailable, which together decide when the loop stops.
        int rowsToDisplay = dataComponent.getRows();
        int rowIndex = dataComponent.getFirst();
        int processedRowCount = 0;
        Boolean processRow = Boolean.TRUE;
        
        // The row index must be set before asking isRowAvailable; if the first row is missing, no
        // tr is written and only an empty tbody is produced.
        dataComponent.setRowIndex(rowIndex);
        
        // Note that if the component returns null rowData 
        // and rowAvailable is true - we still have to process it
        // just if there is no row contents.
        if( !dataComponent.isRowAvailable() )
        {
            processRow = Boolean.FALSE;
        }

        // The row class index carries across rows, while the column class index is reset to 0
        // after every row so classes line up by column position.
        int rowClassIndex = 0;
        int colClassIndex = 0;
        
        while( processRow )
        {
            //Create the <tr> tag 
            startRow( sb, context, dataComponent );
            
            // Cycles the row classes: with [odd, even], rows get odd, even, odd and so on. An
            // empty list, as from a class string of only commas, writes no class.
            if( rowclasses != null && rowClassArray.length > 0 )
            {
                sb.writeAttribute("class", rowClassArray[ rowClassIndex++ ], null );
                if( rowClassIndex >= rowClassArray.length )
                {
                    rowClassIndex = 0;
                }
            } // end of row class check
          
            // The rendered column list is rebuilt for every row, which also reruns resetFacetIds
            // on each column's subtree.
            Iterator columns = getColumnList( dataComponent ).iterator();

            while( columns.hasNext() )
            {
                UIColumn column = (UIColumn)columns.next();
                Iterator columnChildren = column.getChildren().iterator();
                // Each rendered column must have at least one child, and the first must be an
                // HtmlOutputText; its value decides between th and td.
                HtmlOutputText kid = (HtmlOutputText) columnChildren.next();

                Map attrs = column.getAttributes();
                
                boolean emptyCell = false;
                // Only an empty-string value marks the cell empty; a null value does not.
                if( kid.getValue() != null && "".equals(kid.getValue()))
                {
                    emptyCell = true;
                }
                
                // FOR td
                String dir = (String) attrs.get("dir");
                String scope = (String) attrs.get("scope");
                String axis = (String) attrs.get("axis");
                String width = (String) attrs.get("width");
                String height = (String) attrs.get("height");
                
                String nowrapString = (String) attrs.get("nowrap");
                // Any value other than the string "true", including null, leaves nowrap off.
                boolean nowrap = "true".equals( nowrapString );
                
                String align = (String) attrs.get("align");
                String valign = (String) attrs.get("valign");
                String bgcolor = (String) attrs.get("bgcolor");
                String background = (String) attrs.get("background");
                String style =(String) attrs.get("style");
                String title = (String) attrs.get("title");
                
                //Create th tags for row headers
                if( (scope != null && scope.equalsIgnoreCase("row")) || emptyCell )
                {
                    // Only a non-empty value gives the th an id, so an empty cell becomes a th
                    // without id and never enters the header cache.
                    sb.startElement("th", column ); 
                    String value = (String) kid.getValue();
                    if( value != null && !"".equals(value))
                    {
                        // The cache sits in the table's attribute map, so it is shared by all rows
                        // of this render and by later renders of the same component.
                        ArrayList headers = (ArrayList) dataComponent.getAttributes().get("headerCache");
                        if( headers == null)
                        {
                            headers = new ArrayList();
                            dataComponent.getAttributes().put("headerCache", headers);
                        }
                        // The id is the cell text with spaces turned into underscores, e.g. "vm 1"
                        // becomes "vm_1"; the column's thId is overwritten on every row, so it
                        // holds the latest row's id.
                        value = value.replace(' ', '_');
                        sb.writeAttribute("id", value, null);
                        column.getAttributes().put("thId",value);
                        // A column enters the cache once, however many rows it heads.
                        if( !headers.contains(column) )
                        {
                            headers.add(column);
                        }
                    }   
                }
                else
                //Create td tags
                {
                    // The headers value uses the header columns cached so far. Example: a
                    // row-header column followed by a "Size" column gives, for row "vm 1",
                    // headers="vm_1 Size". A row-header column placed after a data column reaches
                    // that cell only on later rows, with the previous row's id.
                    sb.startElement( "td", column );
                    sb.writeAttribute( "headers", calculateHeaders (dataComponent, column), null );
                }
                
                // The remaining cell attributes are copied from the column only when set, so
                // absent ones produce no markup.
                if( dir != null )
                {
                    sb.writeAttribute("dir", dir, null);
                }
                
                if( scope != null )
                {
                    sb.writeAttribute( "scope", scope , null );
                }
                
                if( axis != null )
                {
                    sb.writeAttribute( "axis", axis , null );
                }
                
                if( width != null )
                {
                    sb.writeAttribute("width", width, null );
                }

                if( height != null )
                {
                    sb.writeAttribute("height",height, null );
                }
                
                if ( nowrap )
                {
                    sb.writeAttribute("nowrap", Boolean.TRUE, null );
                }
                
                if( align != null )
                {
                    sb.writeAttribute("align", align, null );
                }
                
                if( valign != null )
                {
                    sb.writeAttribute("valign", valign, null );
                }
                
                if( bgcolor != null)
                {
                    sb.writeAttribute("bgcolor", bgcolor, null );
                }
                
                if( background != null )
                {
                    sb.writeAttribute("background", background, null );
                }
                
                if( style != null )
                {
                    sb.writeAttribute("style", style, null);
                }
                
                if( title != null )
                {
                    sb.writeAttribute("title", title, null );
                }
                
                // Column classes cycle within a row: with [a, b] and three columns the cells get
                // a, b, a.
                if( columnclasses != null && colClassArray.length > 0 )
                {
                    sb.writeAttribute("class", colClassArray[ colClassIndex++ ] , null );
                                                       
                    if( colClassIndex >= colClassArray.length)
                    {
                        colClassIndex = 0;
                    }
                }

                // Render inner div
                if( width != null )
                {
                    // A width wraps the cell content in a div styled with the inherited column div
                    // style.
                    sb.startElement("div", column );
                    
                    String columnDivStyle = getColumnDivStyle();
                    
                    // A percentage width makes the div fill the cell (width: 100%); any other
                    // width goes through Utils.checkMeasurementMetric. The width string must be
                    // non-empty here, as its last character is read.
                    if( width.charAt(width.length()-1) == '%' )
                    {
                        sb.writeAttribute("style", columnDivStyle + "width: 100%;", null );
                    }
                    else
                    {
                        width = Utils.checkMeasurementMetric(width);
                        sb.writeAttribute("style", columnDivStyle+ "width:"+width, null);
                    }
                }
                
                // All children are encoded, not only the HtmlOutputText inspected above, so the
                // iterator is restarted from the first child.
                columnChildren = column.getChildren().iterator();
                while( columnChildren.hasNext() )
                {
                    // Need to write out anything so far in the buffer
                    // before we can get down to the nitty gritty.
                    sb.checkTagOpenState();
                    // The buffer is cleared right after, so each flush writes only markup added
                    // since the previous one.
                    writer.write(sb.toString());
                    sb.clearBuffer();
                    
                    UIComponent child = (UIComponent)columnChildren.next();
                    
                    if( child instanceof javax.faces.component.UIData )
                    {
                        // When we have an inner table - reset the first cursor
                        // from the paged inner table ids in the session.
                        Map innerPagerMap = (Map)context.getExternalContext().getSessionMap().get("com.ibm.faces.PAGED_INNER_TABLE_IDS");
                        // For a nested table, the first row is restored from a session map keyed
                        // by the child's client id, computed while this outer row is current,
                        // using vals[0]; with no entry the inner table keeps its own first value.
                        if( innerPagerMap != null )
                        {
                            int[] vals = (int[]) innerPagerMap.get(child.getClientId(context) );
                            if( vals != null )
                            {   
                                ((UIData)child).setFirst( vals[0] );    
                            }
                        }
                    }

                    // Children are encoded through Utils against the context, not into sb, which
                    // is why sb was flushed first.
                    Utils.encodeComponent(context,child);
                    
                }
                

                // Closing tags mirror the opening choices: the div only when width was set, and th
                // or td by the same test used to open the cell.
                if( width != null )
                {
                    sb.endElement("div");
                }
                
                if( (scope != null && scope.equalsIgnoreCase("row")) || emptyCell )
                {
                    sb.endElement("th");
                }
                else
                {
                    sb.endElement("td");
                }
                
                sb.writeText("\n",null );
                
            } // End of while loop for columns
            
            // endRow returns the updated count of processed rows, which the availability check
            // below needs.
            processedRowCount = endRow(sb, context, dataComponent, processRow, processedRowCount, rowsToDisplay); 
            colClassIndex = 0;
            // Increment to next row
            rowIndex++;
            // The loop ends once the inherited check reports no further row to render.
            dataComponent.setRowIndex(rowIndex);
            if( !isRowAvailable(context, dataComponent, rowsToDisplay, processedRowCount  ))
            {
                processRow = Boolean.FALSE;
            }

        } // End of while for the rows...
        
        sb.endElement("tbody");
        sb.writeText("\n", null );
        
      
        // Now output the whole tree of html code from the buffer
        // to the writer directly.
        dataComponent.setRowIndex(-1);
        // With the row index reset to -1, the table has no current row when the closing tbody is
        // flushed.
        sb.checkTagOpenState();
        writer.write( sb.toString() );
        sb.clearBuffer();
    
    } // end of encodeChildren
    
    /**
     * Joins the thId of every cached header column, each followed by a space, then this column's
     * header text with spaces as underscores. The column needs a "header" facet that is a UIOutput
     * holding a String; with an empty cache the result is just that header id.
     */
    private Object calculateHeaders(UIData dataComponent, UIColumn column) {
        String result = "";
        ArrayList alHeaders = (ArrayList)dataComponent.getAttributes().get("headerCache");
        if( alHeaders != null )
        {
            Iterator headers = alHeaders.iterator();
            while( headers.hasNext() )
            {
                String attr = (String) ((UIColumn)headers.next()).getAttributes().get("thId");
                result = result + attr + " ";
            }
        }
       
        String id = (String) ((UIOutput)column.getFacet("header")).getValue();
        id = id.replace(" ", "_");
        result = result + id;
        return result;
    }

    /**
     * Returns an array of the trimmed tokens. StringTokenizer skips empty tokens, so "a,,b" gives
     * [a, b] and an empty string gives an empty array.
     */
    private Object[] getStyleClassIterator( String classes, String delimeter )
    {
        ArrayList list = new ArrayList();
        StringTokenizer st = new StringTokenizer(classes,delimeter);
        while(st.hasMoreElements())
        {
            list.add(st.nextToken().trim());
        }
        return list.toArray();
    }
    
    /**
     * Only rendered UIColumn children count, in child order, which fixes the order of cells and of
     * column classes.
     */
    private ArrayList getColumnList( UIData table )
    {
        ArrayList list = new ArrayList();
        Iterator children = table.getChildren().iterator();
        while( children.hasNext() )
        {
            UIComponent child = (UIComponent)children.next();
            if( child instanceof UIColumn && child.isRendered() )
            {
                list.add(child);
                resetFacetIds(child);
            }
        }
        return list;
    }
    
    /**
     * Recurses through the whole subtree, reassigning each facet its current id at every level;
     * plain children are visited only to reach their facets.
     */
    private void resetFacetIds( UIComponent component )
    {
        Iterator facets = component.getFacets().values().iterator();

        while (facets.hasNext()) {
            UIComponent facet = (UIComponent)facets.next();
            facet.setId(facet.getId()); // causes settings to be updated
        }
        
        Iterator children = component.getChildren().iterator();
        while(children.hasNext())
        {
            resetFacetIds((UIComponent) children.next() );
        }
        
    }
}
