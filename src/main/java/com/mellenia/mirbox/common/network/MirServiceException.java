package com.mellenia.mirbox.common.network;

/**
 * Error reply of the box API: the server's result code (a string such as "session-error" or
 * "-10394101") and its message.
 */
public class MirServiceException extends RuntimeException {

    public final String returnCode;
    public final String returnMessage;

    public MirServiceException(String returnCode, String returnMessage) {
        super(returnMessage);
        this.returnCode = returnCode;
        this.returnMessage = returnMessage;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public String getReturnMessage() {
        return returnMessage;
    }
}
