/*
 * Stand-in for the Urban Airship SDK's Autopilot: the app's subclass gives the options and sets up
 * push once Airship is ready (UAirship.takeOff).
 */
package com.urbanairship;

import android.content.Context;

public abstract class Autopilot {

    public AirshipConfigOptions createAirshipConfigOptions(Context context) {
        return null;
    }

    public void onAirshipReady(UAirship airship) {
    }
}
