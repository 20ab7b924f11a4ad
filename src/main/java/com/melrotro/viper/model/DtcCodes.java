/*
 * Public-field holder for one DTC code record, with no behavior.
 */
package com.melrotro.viper.model;

public class DtcCodes {
    public String alertTime;
    public String dtcCodeURI;
    public int status;
    public String assetId;
    public int type;
    public String numOfCodes;
    public String uri;
}
