/*
 * Stand-in for the Urban Airship SDK's Logger: writes to the platform log.
 */
package com.urbanairship;

import android.util.Log;

public class Logger {
    public static void info(String message) {
        Log.i("UALib", message);
    }
}
