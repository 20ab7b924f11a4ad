/*
 * Fixes one key at construction so subclasses can read and write it with single-argument methods.
 * Each of these forwards to the matching two-argument method of the base class. The key passes
 * through two prefixes: the constructor prepends "viper", and the base class's getFlavorKey
 * prepends it again on every access.
 */
package com.melrotro.viper.repository.preferences;

import android.content.Context;

import javax.inject.Inject;

import org.threeten.bp.Instant;

/*
 *  Extend this class to create a repository that stores a single preference under one key.
 */
public class SingleKeySharedPreferencesRepository extends SharedPreferencesRepository {

    private final static String NAME = "SS_PREF";
    private final Context context;
    private final String key;

    @Inject
    public SingleKeySharedPreferencesRepository(Context context, String key){
        super(context);
        this.context = context;
        // Example: "settings_changed_preference" is held here as
        // "vipersettings_changed_preference" and stored as "viperviper" followed by
        // "settings_changed_preference".
        this.key = "viper" + key;
    }

    protected boolean writeBoolean(boolean value) {
        return writeBoolean(key, value);
    }

    protected boolean readBoolean(boolean defValue) {
        return readBoolean(key, defValue);
    }

    protected boolean writeInteger( int value) {
        return writeInteger(key, value);
    }

    protected int readInteger(int defValue) {
        return readInteger(key, defValue);
    }

    protected boolean writeString( String value) {
        return writeString(key, value);
    }

    protected String readString(String defValue) {
        return readString(key, defValue);
    }

    protected boolean writeFloat(float value) {
        return writeFloat(key, value);
    }

    protected float readFloat(float defValue) {
        return readFloat(key, defValue);
    }

    protected boolean writeLong(long value) {
        return writeLong(key, value);
    }

    protected long readLong(long defValue) {
        return readLong(key, defValue);
    }

    protected boolean writeInstant(Instant value) {
        return writeInstant(key, value);
    }

    protected boolean removePreference() {
        return removePreference(key);
    }


    /**
     * Still clears the whole shared file, not only this repository's key; removePreference drops
     * just the one key.
     */
    @Override
    public boolean clearAll() {
        return super.clearAll();
    }
}
