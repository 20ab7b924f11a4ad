/*
 * Holds four feedback values in the shared preference file through the base class: current level,
 * startup count, whether a command was triggered, and current version. Each getter supplies its
 * own default when the key is absent. Each setter discards the commit result, so callers cannot
 * see whether a write was persisted.
 */
package com.melrotro.viper.repository.preferences;

import android.content.Context;

import javax.inject.Inject;

public class FeedbackPreferencesRepository extends SharedPreferencesRepository {
    private static final String CURRENT_LEVEL_KEY = "feedback.current_level";
    private static final String STARTUP_COUNT_KEY = "feedback.startups_count";
    private static final String HAS_TRIGGERED_COMMAND_KEY = "feedback.has_triggered_command";
    private static final String CURRENT_VERSION_KEY = "feedback.current_version";

    @Inject public FeedbackPreferencesRepository(Context context) {
        super(context);
    }

    /**
     * Defaults to 1, not 0, when no level has been stored.
     */
    public int getCurrentLevel() {
        return readInteger(CURRENT_LEVEL_KEY, 1);
    }

    public void setCurrentLevel(int currentLevel) {
        writeInteger(CURRENT_LEVEL_KEY, currentLevel);
    }

    public int getStartupsCount() {
        return readInteger(STARTUP_COUNT_KEY, 0);
    }

    public void setStartupsCount(int startupCount) {
        writeInteger(STARTUP_COUNT_KEY, startupCount);
    }

    public boolean hasTriggeredCommand() {
        return readBoolean(HAS_TRIGGERED_COMMAND_KEY, false);
    }

    public void setHasTriggeredCommand(boolean hasTriggered) {
        writeBoolean(HAS_TRIGGERED_COMMAND_KEY, hasTriggered);
    }

    public String getCurrentVersion() {
        return readString(CURRENT_VERSION_KEY, "");
    }

    public void setCurrentVersion(String currentVersion) {
        writeString(CURRENT_VERSION_KEY, currentVersion);
    }
}
