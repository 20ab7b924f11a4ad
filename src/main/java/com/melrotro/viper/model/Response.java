/*
 * Aggregate reply holder whose parts start non-null, so parsers can assign nested fields directly.
 */
package com.melrotro.viper.model;

public class Response {
    public Status status=new Status();

    public Schedules Schedules=new Schedules();
    public DtcCodes dtccodes=new DtcCodes();
    public DtcAlerts dtcalerts=new DtcAlerts();
    public ErrorResponse errorResponse=new ErrorResponse();


}
