/*
 * Stand-in for the Urban Airship SDK's PushManager: this install's push channel, made once on
 * first use.
 */
package com.urbanairship.push;

import java.util.UUID;

public class PushManager {
    private String channelId;

    public synchronized String getChannelId() {
        if (channelId == null) {
            channelId = UUID.randomUUID().toString();
        }
        return channelId;
    }
}
