/*
 * Unchecked exception that wraps a ColtStatus, so a catcher can read the failure status through
 * getColtStatus().
 */
package com.melrotro.viper.exception;

import com.melrotro.viper.api.json.response.ColtStatus;

public class ColtException extends RuntimeException {

    private ColtStatus coltStatus; 

    public ColtException(ColtStatus coltStatus) {
        this.coltStatus = coltStatus;

    }

    public ColtStatus getColtStatus() {
        return coltStatus;
    }
}
