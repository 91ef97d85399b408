/*
 * An immutable error value: its code and message are fixed when it is built.
 */
package com.tornetra.common.bean;

/**
 * An ad error: its code and message.
 */
public class TAdErrorCode {

    /**
     * Shared instances with distinct codes, 30002 and 50000, so a listener can tell a request
     * timeout from a show failure through getErrorCode.
     */
    public static final TAdErrorCode ERROR_AD_REQUEST_TIME_OUT = new TAdErrorCode(30002, "ad request time out");
    public static final TAdErrorCode ERROR_SHOW_EXCEPTION = new TAdErrorCode(50000, "ad show exception");

    private final int errorCode;
    private final String errorMessage;

    public TAdErrorCode(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
