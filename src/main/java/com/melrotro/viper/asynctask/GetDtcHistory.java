/*
 * Fetches an asset's DTC history on a background thread, keeps the parsed response in a field and
 * delivers it on the main thread through the handler. On success it builds message 1, with the
 * response under DTC_JSON_RESULT when the response is a String. On failure it sends empty message
 * 0.
 */
package com.melrotro.viper.asynctask;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.melrotro.viper.model.ErrorResponse;
import com.melrotro.viper.utils.ServerCommunication;

public class GetDtcHistory extends AsyncTask<Void, Void, ErrorResponse>
{
   public static final String DTC_JSON_RESULT = "dtc_json_result";

   private String authKey, sessionId, assetId;
   private Handler handler;
   /**
    * Written in doInBackground and read in onPostExecute; AsyncTask orders these two, so the read
    * sees the write.
    */
   private Object response;

   public GetDtcHistory(Handler handler, String assetIdStr, String authKeyStr, String sessionIdStr)
   {
      this.handler = handler;
      this.assetId = assetIdStr;
      this.authKey = authKeyStr;
      this.sessionId = sessionIdStr;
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
               Message msg = new Message();
               msg.what    = 1;
               Bundle bundle = new Bundle();
               // A response that is not a String still yields message 1, but with an empty bundle.
               if (response instanceof String)
                  bundle.putString(DTC_JSON_RESULT, (String)response);
               msg.setData(bundle);
               // dispatchMessage runs the handler immediately on this thread instead of queueing
               // the message.
               handler.dispatchMessage(msg);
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
      ErrorResponse resp = new ErrorResponse();
      try
      {
         response = ServerCommunication.getInstance().parseDtcHistoryResponses(this.assetId, this.authKey, sessionId);
         resp.code = 0;
      }
      catch (Exception e)
      {
         // Any exception becomes code 2, which onPostExecute reports as message 0.
         resp.code = 2;
      }

      return resp;
   }
}
