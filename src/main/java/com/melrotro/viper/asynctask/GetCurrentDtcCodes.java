/*
 * Fetches an asset's current DTC codes on a background thread. The returned ErrorResponse is
 * mapped to an empty handler message on the main thread: 1 when its code is 0, and 0 for any other
 * code or a null response. Nothing is sent once the task is cancelled.
 */
package com.melrotro.viper.asynctask;

import android.os.AsyncTask;
import android.os.Handler;

import com.melrotro.viper.model.ErrorResponse;
import com.melrotro.viper.utils.ServerCommunication;

/**
 * This class makes an asynchronous request to the server to get the current DTC codes.
 */
public class GetCurrentDtcCodes extends AsyncTask<Void, Void, ErrorResponse>
{
    private String authKey;
    private String sessionId;
    private String assetId;
    private Handler handler;

    public GetCurrentDtcCodes(Handler handler, String assetId, String authKey, String sessionId)
    {
        this.handler = handler;
        this.assetId = assetId;
        this.authKey = authKey;
        this.sessionId = sessionId;
    }

    protected void onPreExecute()
    {
        super.onPreExecute();
    }

    @Override
    protected void onPostExecute(final ErrorResponse errorResponse)
    {
        super.onPostExecute(errorResponse);
        if (!isCancelled())
        {
            if (errorResponse != null)
            {
                if (errorResponse.code == 0)
                {
                    handler.sendEmptyMessage(1);
                }
                else
                {
                    handler.sendEmptyMessage(0);
                }
            }
            else
            {
                handler.sendEmptyMessage(0);
            }
        }
    }

    @Override
    protected ErrorResponse doInBackground(Void... params)
    {
        ErrorResponse resp = null;
        try
        {
            // The server call builds the ErrorResponse; if it returns null, onPostExecute sends 0.
            resp = ServerCommunication.getInstance().getCurrentDTCCode(this.assetId, this.authKey, sessionId);
        }
        catch (Exception e)
        {
            // Returning an object instead of null sends an exception through the same code check
            // in onPostExecute.
            resp = new ErrorResponse();
        }

        return resp;
    }
}
