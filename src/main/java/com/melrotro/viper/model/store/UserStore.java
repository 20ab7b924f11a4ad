/*
 * Keeps the signed-in user's profile in the private "credentials" SharedPreferences file, one key
 * per field, behind a single enum instance. get rebuilds a User from those keys, edit writes them
 * all, and delete removes them along with further profile keys. getUserAccountId reads only the
 * account id and returns null when it is absent, which AlertSettingStore turns into an empty
 * string.
 */
package com.melrotro.viper.model.store;

import android.content.Context;
import android.content.SharedPreferences;

import com.melrotro.viper.application.ViperApplication;
import com.melrotro.viper.model.object.User;

public enum UserStore {
    INSTANCE;

    private static final int LOGGED_OUT = -1;

    public static UserStore getInstance() {
        return INSTANCE;
    }

    public boolean isUserLoggedOut() {
        // Builds a full User only to compare its id with -1; when no id key is stored, the result
        // depends on the id a new User starts with.
        return get().getId() == LOGGED_OUT;
    }

    /**
     * Fields are read only when the id key exists; otherwise a User with its default values is
     * returned. The id falls back to LOGGED_OUT (-1).
     */
    public User get() {
        SharedPreferences sp = getSharedPreferences();
        User user = new User();
        if (sp.contains("pref.userstore.id")) {
            user.setId(sp.getLong("pref.userstore.id", LOGGED_OUT));
            user.setAccountId(sp.getString("pref.userstore.accountid", ""));
            user.setFirstName(sp.getString("pref.userstore.firstname", ""));
            user.setLastName(sp.getString("pref.userstore.lastname", ""));
            user.setEmail(sp.getString("pref.userstore.email", ""));
            user.setUsername(sp.getString("pref.userstore.username", ""));
            user.setTimezone(sp.getString("pref.userstore.timezone", ""));
        }
        return user;
    }

    public String getUserAccountId() {
        SharedPreferences sp = getSharedPreferences();
        // Unlike get, this returns null rather than an empty string when the key is missing.
        return sp.getString("pref.userstore.accountid", null);
    }

    public void edit(User user) {
        SharedPreferences.Editor editor = getEditor();
        editor.putLong("pref.userstore.id", user.getId());
        editor.putString("pref.userstore.accountid", user.getAccountId());
        editor.putString("pref.userstore.firstname", user.getFirstName());
        editor.putString("pref.userstore.lastname", user.getLastName());
        editor.putString("pref.userstore.email", user.getEmail());
        editor.putString("pref.userstore.username", user.getUsername());
        editor.putString("pref.userstore.timezone", user.getTimezone());
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a get right after edit already sees the new values.
        editor.apply();
    }

    public void delete() {
        SharedPreferences.Editor editor = getEditor();
        // Also clears keys that edit never writes, such as group, language and pincode, so any
        // profile data stored under them is removed too.
        editor.remove("pref.userstore.id");
        editor.remove("pref.userstore.accountid");
        editor.remove("pref.userstore.firstname");
        editor.remove("pref.userstore.lastname");
        editor.remove("pref.userstore.email");
        editor.remove("pref.userstore.username");
        editor.remove("pref.userstore.group");
        editor.remove("pref.userstore.language");
        editor.remove("pref.userstore.measurement");
        editor.remove("pref.userstore.timezone");
        editor.remove("pref.userstore.msgflag");
        editor.remove("pref.userstore.pincode");
        editor.remove("pref.userstore.phone");
        editor.remove("pref.userstore.usercode");
        editor.remove("pref.userstore.accountname");
        editor.apply();
    }

    private SharedPreferences getSharedPreferences() {
        return ViperApplication.getsAppContext().getSharedPreferences("credentials", Context.MODE_PRIVATE);
    }

    private SharedPreferences.Editor getEditor() {
        return getSharedPreferences().edit();
    }
}
