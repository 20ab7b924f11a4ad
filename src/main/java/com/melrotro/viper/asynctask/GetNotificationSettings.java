/*
 * Loads the SMS carrier list and the asset's notification settings on a background thread, each in
 * its own try so that one failure does not stop the other. onPostExecute then gives the callback
 * two messages in order. The first carries the carriers, falling back to the R.array.carriers
 * resource when the server list is missing or empty. The second carries the first alert's settings
 * or a failure code, and both calls reuse one Message and one Bundle.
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

import org.json.JSONArray;
import org.json.JSONObject;

public class GetNotificationSettings extends AsyncTask<Void, Void, Void>
{
   /**
    * Powers of two, so each of the four outcomes has its own what value.
    */
   public static final int CARRIERS_SUCCESS = 1;
   public static final int CARRIERS_FAILURE = 2;
   public static final int SETTINGS_SUCCESS = 4;
   public static final int SETTINGS_FAILURE = 8;

   public static final String TAG = "GetNotificationSettings";

   private Context mCtxt;
   private Handler.Callback mCallback;
   private String mAssetId;

   private String[] mCarrierList;
   private String mSmsNumber;
   private String mSmsCarrier;
   private String mEmail;
   /**
    * Stays null if the settings fetch fails, which onPostExecute reports as SETTINGS_FAILURE.
    */
   private String mAlertId;

   /**
    * @param ctxt the application Context
    * @param callback handler for the callbacks (onPostExecute)
    * @param assetId the asset id of the device/vehicle to get notification settings for
    */
   public GetNotificationSettings(Context ctxt, Handler.Callback callback, String assetId)
   {
      mCtxt = ctxt;
      mCallback = callback;
      mAssetId = assetId;
   }

   @Override
   protected Void doInBackground(Void... params)
   {
      String sessionId = mCtxt.getSharedPreferences("credentials",
                                                    Context.MODE_PRIVATE)
                             .getString("sessionid", "");

      // Get the list of carriers
      try
      {
         JSONObject carriers = ServerCommunication.getInstance().getSmsCarriers(sessionId);

         JSONArray carriersList = carriers.getJSONArray("Carriers");
         // An empty Carriers array leaves a zero-length array, which onPostExecute handles like a
         // failure.
         mCarrierList = new String[carriersList.length()];
         for (int i = 0; i < carriersList.length(); ++i)
         {
            mCarrierList[i] = carriersList.getString(i);
         }
      }
      catch(Exception e)
      {
         Log.e(TAG, "Error retrieving carriers", e);
      }

      // Get the notification settings
      try
      {
         JSONObject notificationSettings = ServerCommunication.getInstance().getNotificationSettings(sessionId, mAssetId);
         JSONArray alerts = notificationSettings.getJSONArray("Alerts");
         if (alerts.length() > 0)
         {
            JSONObject alert = alerts.getJSONObject(0); // Only the first alert is used
            // A missing key throws; fields set before it keep their values, while mAlertId stays
            // null.
            mSmsCarrier = alert.getString("Carrier");
            mSmsNumber = alert.getString("TextMessage");
            mEmail = alert.getString("Email");
            mAlertId = alert.getString("Id");
         }
         else
         {
            // An asset with no alerts still counts as success, and the empty Id matches the
            // TextUtils.isEmpty check that chooses create over update in
            // CreateOrUpdateNotificationSettings.
            mSmsCarrier = "";
            mSmsNumber = "";
            mEmail = "";
            mAlertId = "";
         }
      }
      catch(Exception e)
      {
         Log.e(TAG, "Error retrieving notification settings", e);
      }

      return null;
   }

   @Override
   protected void onPostExecute(Void param)
   {
      if (mCallback != null)
      {
         Message msg = new Message();
         Bundle b = new Bundle();

         if ((mCarrierList != null) && (mCarrierList.length > 0))
         {
            msg.what = CARRIERS_SUCCESS;
            b.putStringArray("Carriers", mCarrierList);
         }
         else
         {
            msg.what = CARRIERS_FAILURE;
            b.putStringArray("Carriers", mCtxt.getResources().getStringArray(R.array.carriers));
         }
         msg.setData(b);
         // handleMessage is called directly, so the callback must be done with the message before
         // it is reused below.
         mCallback.handleMessage(msg);

         if (mAlertId != null)
         {
            msg.what = SETTINGS_SUCCESS;
            b.clear();
            b.putString("Carrier", mSmsCarrier);
            b.putString("TextMessage", mSmsNumber);
            b.putString("Email", mEmail);
            b.putString("Id", mAlertId);
            msg.setData(b);
         }
         else
         {
            msg.what = SETTINGS_FAILURE;
            // Drops the carriers bundle so that the failure message carries no data.
            msg.setData(null);
         }
         mCallback.handleMessage(msg);
      }
   }
}
