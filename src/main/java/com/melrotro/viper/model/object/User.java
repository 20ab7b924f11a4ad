/*
 * Plain holder for the signed-in user's profile fields, with no storage or checks of its own.
 */
package com.melrotro.viper.model.object;

/**
 * The signed-in user, as UserStore keeps it. A new user has the logged-out id -1.
 */
public class User {

    private long id = -1;
    /**
     * The text fields start as "" so they can be read before any setter runs; the setters store
     * whatever they are given, null included.
     */
    private String accountId = "";
    private String firstName = "";
    private String lastName = "";
    private String email = "";
    private String username = "";
    private String timezone = "";

    public long getId() {
        return id;
    }

    /**
     * Setting -1 puts the object back to the logged-out id that a new User starts with.
     */
    public void setId(final long id) {
        this.id = id;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(final String accountId) {
        this.accountId = accountId;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(final String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(final String lastName) {
        this.lastName = lastName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(final String email) {
        this.email = email;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(final String username) {
        this.username = username;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(final String timezone) {
        this.timezone = timezone;
    }
}
