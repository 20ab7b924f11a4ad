package com.melrotro.viper.api.json.model;

/**
 * User block of the older login response; BLANK stands for a response without one.
 */
public class UserJson {
    public static final UserJson BLANK = new UserJson();
}
