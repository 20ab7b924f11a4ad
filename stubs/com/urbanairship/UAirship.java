/*
 * Stand-in for the Urban Airship push SDK's UAirship (no registry serves the SDK here): the shared
 * instance and its PushManager, the members the app calls.
 */
package com.urbanairship;

import com.urbanairship.push.PushManager;

public class UAirship {
    private static final UAirship SHARED = new UAirship();

    private final PushManager pushManager = new PushManager();

    public static UAirship shared() {
        return SHARED;
    }

    public PushManager getPushManager() {
        return pushManager;
    }
}
