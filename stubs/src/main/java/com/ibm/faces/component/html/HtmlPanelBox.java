// Stand-in for the host's box panel component (IBM JSF extended components); not the original.
package com.ibm.faces.component.html;

import java.io.IOException;

import javax.faces.component.UIComponent;
import javax.faces.component.html.HtmlPanelGrid;
import javax.faces.context.FacesContext;

/**
 * A panel grid laying out its children either stacked ("pageDirection") or side by side in one row.
 */
public class HtmlPanelBox extends HtmlPanelGrid {
    private static final String s_pageDirection = "pageDirection";
    private static final String s_layoutKey = "layout";

    /**
     * Sets the layout: "pageDirection" stacks the children, anything else puts them in one row.
     */
    public void setLayout(String layout) {
        getStateHelper().put(s_layoutKey, layout);
        if (s_pageDirection.equals(layout)) {
            setColumns(1);
        }
    }

    /**
     * Sets one column per rendered child for a row layout, then renders the grid's start.
     */
    @Override
    public void encodeBegin(FacesContext context) throws IOException {
        if (!s_pageDirection.equals(getStateHelper().get(s_layoutKey))) {
            int rendered = 0;
            for (UIComponent child : getChildren()) {
                if (child.isRendered()) {
                    rendered++;
                }
            }
            setColumns(Math.max(1, rendered));
        }
        super.encodeBegin(context);
    }
}
