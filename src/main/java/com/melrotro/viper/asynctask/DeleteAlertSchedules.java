/*
 * Lists every alert schedule of an asset and deletes them one by one on a background thread,
 * stopping at the first delete that returns nonzero. Success is a flag that starts true and is
 * cleared by a failed delete or by any exception. onPostExecute reports the flag as arg1 of a
 * message whose what is R.id.DeleteAlertSchedules. The work runs only when exactly one action
 * string is passed, though its value is not read; any other count skips the work and reports
 * success.
 */
package com.melrotro.viper.asynctask;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.melrotro.viper.R;
import com.melrotro.viper.utils.ServerCommunication;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Delete all alert schedules for the specified device
 */
@SuppressWarnings("unused")
public class DeleteAlertSchedules extends AsyncTask<String, Void, Void>
{
    private static final String TAG = "Alert Schedules";

    String mAssetId;
    /**
     * Starting at true means an asset with no schedules reports success.
     */
    boolean mSuccess = true;

    private Context mCtxt;
    private Handler.Callback mCallback;

    /**
     * @param ctxt     the application Context
     * @param callback handler for the one and only callback (onPostExecute)
     * @param assetId  the asset id of a device; used for querying existing alert schedules
     */
    public DeleteAlertSchedules(Context ctxt, Handler.Callback callback, String assetId)
    {
        mCtxt = ctxt;
        mCallback = callback;
        mAssetId = assetId;
    }

    @Override
    protected Void doInBackground(String... action)
    {
        if (action.length == 1)
        {
            String sessionId = mCtxt.getSharedPreferences("credentials",
                    Context.MODE_PRIVATE)
                    .getString("sessionid", "");

            ServerCommunication api = ServerCommunication.getInstance();
            try
            {
                // Delete each existing schedule, stopping at the first failure
                JSONArray items = api.getAlertSchedules(sessionId, mAssetId)
                        .getJSONArray("Schedules");
                // Schedules deleted before a failing one stay deleted; the loop does not restore
                // them.
                for (int i = 0; i < items.length(); ++i)
                {
                    JSONObject item = items.getJSONObject(i);
                    String id = item.getString("Id");
                    // Any nonzero status from the delete call counts as failure and ends the loop.
                    if (api.getDeleteAlertSchedule(sessionId, id) != 0)
                    {
                        // failure
                        mSuccess = false;
                        break;
                    }
                }
            }
            catch (Exception e)
            {
                // Reached when the listing fails, when the reply has no Schedules array or when an
                // item has no Id.
                Log.e(TAG, "Error deleting alert schedules", e);
                mSuccess = false;
            }
        }

        return null;
    }

    @Override
    protected void onPostExecute(Void result)
    {
        // With a null callback the task runs and reports nothing.
        if (mCallback != null)
        {
            Message msg = new Message();
            msg.what = R.id.DeleteAlertSchedules;
            msg.arg1 = (mSuccess)
                    ? AsyncTaskUtils.RESULT_SUCCESS
                    : AsyncTaskUtils.RESULT_FAILURE;
            mCallback.handleMessage(msg);
        }
    } // end onPostExecute
}
