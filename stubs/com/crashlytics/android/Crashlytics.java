// Stand-in for Crashlytics (crash reporting SDK, not served by any registry): log lines, handled
// exceptions and keys go to the platform log under the tag "Crashlytics" instead of a server.
package com.crashlytics.android;

import android.util.Log;

import io.fabric.sdk.android.Fabric;
import io.fabric.sdk.android.Kit;

import java.util.LinkedHashMap;
import java.util.Map;

public class Crashlytics extends Kit {

    private static final String TAG = "Crashlytics";

    public final Core core = new Core();

    /**
     * The kit that Fabric.with registered; null before that.
     */
    public static Crashlytics getInstance() {
        return Fabric.getKit(Crashlytics.class);
    }

    public static void log(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void logException(Throwable throwable) {
        Log.w(TAG, "Handled exception", throwable);
    }

    /**
     * Custom keys attached to later reports.
     */
    public static class Core {
        private final Map<String, String> keys = new LinkedHashMap<>();

        public void setString(String key, String value) {
            keys.put(key, value);
            Log.i(TAG, key + " = " + value);
        }
    }
}
