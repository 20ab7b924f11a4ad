package com.melrotro.viper.model;

/**
 * POJO that represents a row in the adapter list that contains the Diagnostic Code
 * and knows how to respond to attempts to retrieve it's contents.
 */

public class DiagnosticItemContent implements DiagnosticsItem {
    private final DtcCode mCode;

    /**
     * Constructor
     * @param code DtcCode POJO that encapsulates the Diagnostic Trouble Code
     */
    public DiagnosticItemContent(DtcCode code) {
        // The code is held by reference, and getCode and getUri read through it, so a null code
        // fails on first access.
        mCode = code;
    }

    /**
     * @return The hex code associated with this row
     */
    public String getCode() {
        return mCode.getCode();
    }

    /**
     * @return The URI associated with this code
     */
    public String getUri() {
        return mCode.getUri();
    }
}
