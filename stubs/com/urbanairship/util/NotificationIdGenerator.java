/*
 * Stand-in for the Urban Airship SDK's NotificationIdGenerator: a new id for each notification.
 */
package com.urbanairship.util;

import java.util.concurrent.atomic.AtomicInteger;

public class NotificationIdGenerator {
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1000);

    public static int nextID() {
        return NEXT_ID.incrementAndGet();
    }
}
