/*
 * Requests airtime usage for a session on a background thread. The server call's return value and
 * any exception are discarded, and nothing is reported back. GetDeviceInfo starts it with a null
 * handler.
 */
package com.melrotro.viper.asynctask;

import android.os.AsyncTask;
import android.os.Handler;

import com.melrotro.viper.model.ErrorResponse;
import com.melrotro.viper.utils.ServerCommunication;

@SuppressWarnings("UnusedDeclaration")
public class GetDeviceAirtimeUsage extends AsyncTask<Void, Void, ErrorResponse>
{
   String sessionId;
   Handler handler;

   public GetDeviceAirtimeUsage(Handler handler, String sessionId)
   {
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
         ServerCommunication.getInstance().getDeviceAirtimeUsage(sessionId);
      }
      catch (Exception e)
      {
      }

      // The result is always null.
      return null;
   }
}
