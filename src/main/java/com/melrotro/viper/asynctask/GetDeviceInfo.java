/*
 * Loads the logged-in user's devices from the server on a background thread and reports with an
 * empty handler message sent from that thread. It sends 1 when devices are available either from
 * the server or from the VehicleStore cache, and 13 when neither has any. When the server list is
 * not empty it also starts GetDeviceAirtimeUsage. Any exception, including a missing logged-in
 * user, falls back to the same cache check.
 */
package com.melrotro.viper.asynctask;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Handler;

import com.melrotro.viper.model.ErrorResponse;
import com.melrotro.viper.model.object.Vehicle;
import com.melrotro.viper.model.store.UserStore;
import com.melrotro.viper.model.store.VehicleStore;
import com.melrotro.viper.utils.ServerCommunication;

import java.util.List;

/**
 * Get device information from server
 */
@SuppressWarnings("UnusedDeclaration")
public class GetDeviceInfo extends AsyncTask<Void, Void, ErrorResponse>
{
    Handler handler;
    private String sessionId = "";
    private String accountId = "";
    private Context activity = null;

    public GetDeviceInfo(Context activity, Handler handler, String sessionId)
    {
        this.activity = activity;
        this.handler = handler;
        this.sessionId = sessionId;
    }

    protected void onPreExecute()
    {
        super.onPreExecute();
    }

    @Override
    protected void onPostExecute(ErrorResponse result)
    {

        super.onPostExecute(result);
    }

    @Override
    protected ErrorResponse doInBackground(Void... params)
    {
        try
        {
            // Any exception in this block falls back to the cached devices.
            accountId = UserStore.getInstance().getLoggedInUser().getAccountId();
            // A null or empty list is handled by checking the cache, the same as a failed request.
            List<Vehicle> vehicle = ServerCommunication.getInstance().getDeviceList(sessionId, accountId);
            SharedPreferences prefs = activity.getSharedPreferences("credentials", Context.MODE_PRIVATE);

            @SuppressWarnings("unused") SharedPreferences.Editor editor = prefs.edit();

            // If we didn't get any devices from the server, fall back to the cached ones
            if ((vehicle == null) || (vehicle.isEmpty()))
            {
                if (VehicleStore.getDevicesAll().size() != 0)
                {
                    // There are cached devices
                    handler.sendEmptyMessage(1);
                }
                else
                {
                    // we got no devices from the server or the cache
                    handler.sendEmptyMessage(13);
                }
            }
            else
            {
                (new GetDeviceAirtimeUsage(null, sessionId)).execute();
                // Sent right after the airtime request is started, without waiting for it to
                // finish.
                handler.sendEmptyMessage(1);
            }
        }
        catch (Exception e)
        {
            // Same rule as the empty-list case: 1 when VehicleStore holds cached devices, 13
            // otherwise.
            handler.sendEmptyMessage(VehicleStore.getDevicesAll().size() != 0 ? 1 : 13);
        }
        return null;
    }
}
