// Stand-in for the host's message exception (IBM Systems Director utilities); not the original.
package com.ibm.sysmgmt.utils;

/**
 * An error whose message is meant for the user.
 */
public class MessageException extends Exception {
    /**
     * Creates the exception with the given message.
     */
    public MessageException(String message) {
        super(message);
    }
}
