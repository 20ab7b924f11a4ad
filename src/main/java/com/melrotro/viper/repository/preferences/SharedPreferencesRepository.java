/*
 * Base for the preference repositories. Every typed read and write opens the private "SS_PREF"
 * file from the stored Context and prefixes the key through getFlavorKey; each write uses a fresh
 * editor and returns its commit result. All subclasses therefore share one file and one key
 * namespace, kept apart only by their key strings. Instant values are stored as their text form
 * and parsed back, falling back to a default on any failure.
 */
package com.melrotro.viper.repository.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.common.base.Predicate;
import com.google.common.collect.FluentIterable;

import java.util.Set;

import javax.inject.Inject;

import org.threeten.bp.Instant;

public class SharedPreferencesRepository {
    private final static String NAME = "SS_PREF";
    private final Context context;


    @Inject
    public SharedPreferencesRepository(Context context) {
        this.context = context;
    }

    protected boolean writeBoolean(String key, boolean value) {
        // commit writes synchronously and returns false if the change could not be persisted.
        return getEditor().putBoolean(getFlavorKey(key), value).commit();
    }

    private SharedPreferences.Editor getEditor() {
        return getPreferences().edit();
    }

    private SharedPreferences getPreferences() {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    protected boolean readBoolean(String key, boolean defValue) {
        return getPreferences().getBoolean(getFlavorKey(key), defValue);
    }

    protected boolean writeInteger(String key, int value) {
        return getEditor().putInt(getFlavorKey(key), value).commit();
    }

    protected int readInteger(String key, int defValue) {
        return getPreferences().getInt(getFlavorKey(key), defValue);
    }

    protected boolean writeString(String key, String value) {
        return getEditor().putString(getFlavorKey(key), value).commit();
    }

    protected String readString(String key, String defValue) {
        return getPreferences().getString(getFlavorKey(key), defValue);
    }

    protected boolean writeFloat(String key, float value) {
        return getEditor().putFloat(getFlavorKey(key), value).commit();
    }

    protected float readFloat(String key, float defValue) {
        return getPreferences().getFloat(getFlavorKey(key), defValue);
    }

    protected boolean writeLong(String key, long value) {
        return getEditor().putLong(getFlavorKey(key), value).commit();
    }

    protected long readLong(String key, long defValue) {
        return getPreferences().getLong(getFlavorKey(key), defValue);
    }

    protected boolean writeInstant(String key, Instant value) {
        return getEditor().putString(getFlavorKey(key), value.toString()).commit();
    }

    /**
     * A missing entry gives null, which Instant.parse rejects, so absent and unreadable values
     * both return defValue.
     */
    protected Instant readInstant(String key, Instant defValue) {
        String value = getPreferences().getString(getFlavorKey(key), null);
        return tryParseInstant(value, defValue);
    }

    protected  Instant tryParseInstant(String value, Instant defaultValue) {
        try {
            return Instant.parse(value);
        }
        catch (Exception e) {
            // do nothing.
        }
        return defaultValue;
    }

    /**
     * Example: key "feedback.current_level" is stored as "viperfeedback.current_level".
     */
    private String getFlavorKey(String key) {
        return "viper" + key;
    }

    protected boolean removePreference(String key) {
        return getEditor().remove(getFlavorKey(key)).commit();
    }

    /**
     * Removes every entry in the shared file, including keys written by other repositories.
     */
    public boolean clearAll() {
        return getEditor().clear().commit();
    }

    /**
     * Keys are returned as stored, with the prefix, so a predicate must test
     * "viperfeedback.current_level" rather than "feedback.current_level". Guava's filter is
     * applied lazily as the result is iterated.
     */
    public Iterable<String> getKeys(Predicate<String> predicate) {
        Set<String> keys = getPreferences().getAll().keySet();
        return FluentIterable.from(keys).filter(predicate);
    }

    public Iterable<String> getKeys() {
        Set<String> keys = getPreferences().getAll().keySet();
        return FluentIterable.from(keys);
    }
}
