package com.ibm.sysmgt.vsm.common.core;

/**
 * A VSM error with its message ID.
 */
public class VSMException extends Exception {

    /**
     * Constructor
     *
     * @param messageID The message ID, such as DNZVMC015E
     * @param message The localized message
     */
    public VSMException(String messageID, String message) {
        super(messageID + " " + message);
    }
}
