/*
 * Stand-in for the Urban Airship push SDK's UAirship (no registry serves the SDK here): the shared
 * instance and its PushManager, the members the app calls. It takes off on the first push handed to
 * it, with the Autopilot that the app's manifest names (meta-data com.urbanairship.autopilot).
 */
package com.urbanairship;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.urbanairship.push.PushManager;

public class UAirship {
    private static final UAirship SHARED = new UAirship();
    private static Context applicationContext;

    private final PushManager pushManager = new PushManager();

    public static UAirship shared() {
        return SHARED;
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }

    public static PackageManager getPackageManager() {
        return applicationContext.getPackageManager();
    }

    public PushManager getPushManager() {
        return pushManager;
    }

    /**
     * Runs the manifest's Autopilot once: its options are asked for, then it is told that Airship is
     * ready.
     */
    public static synchronized void takeOff(Context context) {
        if (applicationContext != null) {
            return;
        }
        applicationContext = context.getApplicationContext();
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            String autopilotClass = info.metaData == null ? null : info.metaData.getString("com.urbanairship.autopilot");
            if (autopilotClass != null) {
                Autopilot autopilot = (Autopilot) Class.forName(autopilotClass).newInstance();
                autopilot.createAirshipConfigOptions(applicationContext);
                autopilot.onAirshipReady(SHARED);
            }
        } catch (PackageManager.NameNotFoundException | ReflectiveOperationException e) {
            throw new IllegalStateException("Airship autopilot could not run", e);
        }
    }
}
