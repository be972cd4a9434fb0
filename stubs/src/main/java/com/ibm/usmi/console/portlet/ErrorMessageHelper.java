// Stand-in for the host's error message helper (IBM Systems Director console portlets); not the original.
package com.ibm.usmi.console.portlet;

import com.ibm.sysmgmt.utils.MessageException;

import java.util.Iterator;
import java.util.Objects;

import javax.faces.application.FacesMessage;
import javax.faces.context.FacesContext;
import javax.portlet.PortletRequest;

/**
 * Shows error messages on the page (as JSF error messages, displayed by h:messages).
 */
public class ErrorMessageHelper {
    /**
     * Adds the text as an error message to the given faces context, once per request.
     */
    public static void displayMessage(FacesContext context, String message) {
        Iterator<FacesMessage> queued = context.getMessages(null);
        while (queued.hasNext()) {
            if (Objects.equals(queued.next().getSummary(), message)) {
                return;
            }
        }
        context.addMessage(null, new FacesMessage(FacesMessage.SEVERITY_ERROR, message, message));
    }

    /**
     * Shows the exception's message on the current faces page.
     */
    public static void displayMessage(PortletRequest request, MessageException exception) {
        displayMessage(FacesContext.getCurrentInstance(), exception.getLocalizedMessage());
    }
}
