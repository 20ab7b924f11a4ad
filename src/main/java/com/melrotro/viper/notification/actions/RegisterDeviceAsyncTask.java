/*
 * Registers the device's Urban Airship push channel id with the server for the stored session,
 * running the network call off the main thread.
 */
package com.melrotro.viper.notification.actions;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.melrotro.viper.model.ErrorResponse;
import com.melrotro.viper.utils.ServerCommunication;
import com.urbanairship.UAirship;

import java.io.IOException;

public class RegisterDeviceAsyncTask extends AsyncTask<Void, Void, ErrorResponse> {

    private Context mContext;

    public RegisterDeviceAsyncTask(Context context) {
        mContext = context;
    }

    @Override
    protected ErrorResponse doInBackground(Void... params) {
        try {
            // If either the session id or the channel id is not yet available, the null check
            // below fails and registration is skipped without any error.
            SharedPreferences prefs = mContext.getSharedPreferences("credentials", Context.MODE_PRIVATE);
            String sessionId = prefs.getString("sessionid", null);

            String channelId = UAirship.shared().getPushManager().getChannelId();

            if(channelId != null && sessionId != null){
                    ServerCommunication.getInstance().registerDeviceToken(channelId, sessionId);
            }

        } catch (IOException e) {
            // An IOException from the server call is only printed; the task does not retry.
            e.printStackTrace();
        }

        // Always returns null, so the result never reports a failure, even when an IOException was
        // caught.
        return null;
    }
}
