/*
 * Decides from the credentials preferences whether migration should run: only when the saved
 * username and password are non-empty and isRegisteredUser is true, with missing keys counting as
 * empty or false.
 */
package com.melrotro.viper.migration;

import android.content.Context;
import android.content.SharedPreferences;

public class MigrationPolicy {

    public static boolean shouldMigrate(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("credentials", Context.MODE_PRIVATE);
        String usernameSaved = prefs.getString("username", "");
        String passwordSaved = prefs.getString("pwd", "");
        boolean registered = prefs.getBoolean("isRegisteredUser", false);
        return !usernameSaved.isEmpty() && !passwordSaved.isEmpty() && registered;
    }
}
