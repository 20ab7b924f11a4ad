/*
 * Saves an asset's SMS and email notification settings on a background thread. When no alert id is
 * known it creates new settings, and otherwise it updates the existing alert. Success is decided
 * by the server's ResponseSummary.StatusCode being 0 and is kept in a flag. The flag becomes a
 * message on the main thread whose what is RESULT_SUCCESS or RESULT_FAILURE.
 */
package com.melrotro.viper.asynctask;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.melrotro.viper.utils.ServerCommunication;

import org.json.JSONObject;

public class CreateOrUpdateNotificationSettings extends AsyncTask<Void, Void, Void>
{
   /**
    * These codes travel in msg.what, not in arg1, so they are separate from the AsyncTaskUtils
    * codes.
    */
   public static final int RESULT_SUCCESS = 16;
   public static final int RESULT_FAILURE = 32;

   public static final String TAG = "UpdateNotifSettings";

   Context mCtxt;
   Handler.Callback mCallback;
   String mAssetId;
   String mSmsNumber;
   String mSmsCarrier;
   String mEmail;
   String mAlertId;

   /**
    * Stays false whenever an exception is thrown, so a network or JSON error reports failure.
    */
   private boolean mSucceeded = false;

   public CreateOrUpdateNotificationSettings(Context ctxt, Handler.Callback callback, String alertId, String assetId,
                                             String smsCarrier, String smsNumber, String email)
   {
      mCtxt = ctxt;
      mCallback = callback;
      mAlertId = alertId;
      mAssetId = assetId;
      mSmsCarrier = smsCarrier;
      mSmsNumber = smsNumber;
      mEmail = email;
   }

   @Override
   protected Void doInBackground(Void... params)
   {
      // A missing session id yields an empty string, which is still sent to the server.
      String sessionId = mCtxt.getSharedPreferences("credentials",
                                                    Context.MODE_PRIVATE)
                             .getString("sessionid", "");

      try
      {
         // If there isn't an existing Alert ID then post a new one, otherwise update it
         JSONObject response = (TextUtils.isEmpty(mAlertId))
                                  ? ServerCommunication.getInstance()
                                        .postCreateNotificationSettings(sessionId, mAssetId,
                                                                        mSmsCarrier, mSmsNumber,
                                                                        mEmail)
                                  : ServerCommunication.getInstance()
                                        .postUpdatedNotificationSettings(sessionId, mAlertId,
                                                                         mAssetId, mSmsCarrier,
                                                                         mSmsNumber, mEmail);

         // A reply without ResponseSummary or StatusCode throws here, and the catch leaves
         // mSucceeded false.
         int statusCode = response
                             .getJSONObject("ResponseSummary")
                             .getInt("StatusCode");
         mSucceeded = (statusCode == 0);
      }
      catch (Exception e)
      {
         Log.e(TAG, "Error updating notification settings", e);
      }

      return null;
   }

   @Override
   protected void onPostExecute(Void param)
   {
      Message msg = new Message();
      msg.what = (mSucceeded) ? RESULT_SUCCESS : RESULT_FAILURE;
      // Runs on the main thread after doInBackground returns; the message carries only what and no
      // data.
      mCallback.handleMessage(msg);
   }
}
