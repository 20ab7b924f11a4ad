/*
 * Handles the smart-start notification action broadcast and shows the intent's "KEY" extra as a
 * long toast; any other action is ignored.
 */
package com.melrotro.viper.notification.actions;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.RemoteInput;
import android.widget.Toast;

public class StartCarActionReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("/start-car-smart-start")) {
            Bundle extras = intent.getExtras();
            String key = extras.getString("KEY");

            Bundle results = RemoteInput.getResultsFromIntent(intent);
            // The toast appears only when reply input came with the intent, and it shows the
            // extra, not the reply text.
            if (results != null) {
                Toast.makeText(context, key, Toast.LENGTH_LONG).show();
            }

        }
    }
}
