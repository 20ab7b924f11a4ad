package com.melrotro.viper.test;

import java.lang.reflect.Field;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * ButterKnife's click debounce turns every bound click off until a runnable posted on the main looper
 * turns it on again; Robolectric drops that runnable when a test ends, so each test starts with clicks on.
 */
public class ClickDebounceReset implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        try {
            Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
