/*
 * Public-field holder pairing login credentials with an alert message and date.
 */
package com.melrotro.viper.model;

public class AlertData {
    public String login;
    public String pwd;
    public String message;
    public String date;
}
