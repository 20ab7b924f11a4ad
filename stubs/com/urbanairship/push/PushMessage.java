/*
 * Stand-in for the Urban Airship SDK's PushMessage: one push, its data as a bundle; the title and
 * the alert text are its "title" and "alert" entries.
 */
package com.urbanairship.push;

import android.os.Bundle;

public class PushMessage {
    private final Bundle pushBundle;

    public PushMessage(Bundle pushBundle) {
        this.pushBundle = pushBundle;
    }

    public Bundle getPushBundle() {
        return pushBundle;
    }

    public String getTitle() {
        return pushBundle.getString("title");
    }

    public String getAlert() {
        return pushBundle.getString("alert");
    }
}
