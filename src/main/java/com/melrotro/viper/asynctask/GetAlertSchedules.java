/*
 * Fetches an asset's alert schedules on a background thread and keeps those whose Action is among
 * the strings passed to execute, or every schedule when none are passed. Each kept schedule is
 * returned as its JSON text, and any error makes the result null. onPostExecute sends a message
 * whose what is R.id.GetAlertSchedules and whose arg1 is success or failure. On success the list
 * is placed under the Schedules key.
 */
package com.melrotro.viper.asynctask;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.melrotro.viper.R;
import com.melrotro.viper.utils.ServerCommunication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Get alert schedules for the specified device
 */
@SuppressWarnings("unused")
public class GetAlertSchedules extends AsyncTask<String, Void, ArrayList<String>>
{
   private static final String TAG = "Alert Schedules";

   private Context mCtxt;
   private Handler.Callback mCallback;
   private String mAssetId;

   /**
    * @param ctxt the application Context
    * @param callback handler for the one and only callback (onPostExecute)
    * @param assetId the asset id of a device; used for querying existing alert schedules
    */
   public GetAlertSchedules(Context ctxt, Handler.Callback callback, String assetId)
   {
      mCtxt = ctxt;
      mCallback = callback;
      mAssetId = assetId;
   }

   @Override
   protected ArrayList<String> doInBackground(String... filterActions)
   {
      String sessionId = mCtxt.getSharedPreferences("credentials",
                                                    Context.MODE_PRIVATE)
                             .getString("sessionid", "");

      // Duplicate actions collapse in the set; for example, execute("A","B") keeps only items
      // whose Action is A or B.
      Set<String> filterSet = buildFilterSet(filterActions);

      ArrayList<String> retVal = new ArrayList<String>();
      try
      {
         JSONArray items = ServerCommunication.getInstance()
                              .getAlertSchedules(sessionId, mAssetId)
                              .getJSONArray("Schedules");
         for (int i = 0; i < items.length(); ++i)
         {
            JSONObject item = items.getJSONObject(i);
            if (filterPredicate(filterSet, item))
            {
               // Stored as JSON text so that the list fits into a Bundle string array list.
               retVal.add(item.toString());
            }
         }
      }
      catch (Exception e)
      {
         Log.e(TAG, "Error fetching alert schedules", e);
         // Null rather than an empty list marks an error, so an empty list still reports success.
         retVal = null;
      }

      return retVal;
   }

   private Set<String> buildFilterSet(String[] filterActions)
   {
      return new HashSet<String>(Arrays.asList(filterActions));
   }

   private boolean filterPredicate(Set<String> filterActions, JSONObject item) throws JSONException
   {
      // An empty filter keeps every item without reading Action; otherwise an item lacking Action
      // throws, and the whole fetch fails.
      return filterActions.size() == 0 || filterActions.contains(item.getString("Action"));
   }

   @Override
   protected void onPostExecute(ArrayList<String> result)
   {
      if (mCallback != null)
      {
         Message msg = new Message();
         msg.what = R.id.GetAlertSchedules;
         if (result != null)
         {
            msg.arg1 = AsyncTaskUtils.RESULT_SUCCESS;
            Bundle b = new Bundle();
            b.putStringArrayList("Schedules", result);
            msg.setData(b);
         }
         else
         {
            msg.arg1 = AsyncTaskUtils.RESULT_FAILURE;
         }
         mCallback.handleMessage(msg);
      }
   }
}
