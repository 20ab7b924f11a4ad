/*
 * Asks the server for an asset's history between a stored start date and now, on a background
 * thread. Afterwards it sends empty message 1 whatever happened. Both dates are computed in the
 * constructor, so the end date is the moment the task was built, not when it runs. The return
 * value of getAssetHistory is not read here, and exceptions are only printed.
 */
package com.melrotro.viper.asynctask;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Handler;

import com.melrotro.viper.model.ErrorResponse;
import com.melrotro.viper.utils.AppUtils;
import com.melrotro.viper.utils.ServerCommunication;

@SuppressWarnings("UnusedDeclaration")
public class GetAssetHistory extends AsyncTask<Void, Void, ErrorResponse>
{
    Activity activity;
    Handler handler;
    String sessionId, startDate, endDate;

    public GetAssetHistory(Activity activity, Handler handler, String sessionId)
    {
        this.activity = activity;
        this.handler = handler;
        this.sessionId = sessionId;

        SharedPreferences preferences = activity.getSharedPreferences("credentials", Activity.MODE_PRIVATE);
        // Falls back to a fixed start date when none is stored under startDate.
        this.startDate = AppUtils.encodeDateStringForCalamp(preferences.getString("startDate", "2015-09-01 00:00:00"));
        this.endDate = AppUtils.getCurrentDateStringForCalamp();
    }

    protected void onPreExecute()
    {
        super.onPreExecute();
    }

    @Override
    protected void onPostExecute(ErrorResponse result)
    {
        handler.sendEmptyMessage(1);
    }

    @Override
    protected ErrorResponse doInBackground(Void... params)
    {
        try
        {
            ServerCommunication.getInstance(activity.getApplicationContext()).getAssetHistory(sessionId, startDate, endDate);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return null;
    }
}
