/*
 * Stand-in for the Urban Airship SDK's FCM token bridge. Airship would send the new token to its
 * server with the channel; the stand-in has no Airship server, and the channel id stays the same.
 */
package com.urbanairship.push.fcm;

import android.content.Context;

public class AirshipFirebaseInstanceIdService {

    public static void processTokenRefresh(Context context) {
    }
}
