/*
 * Requests a password reset for a user name on a background thread and reports straight from that
 * thread with an empty handler message. It sends 3 when forgotPassword returns 0 and 4 otherwise.
 * The task result is always null, and onPostExecute does nothing.
 */
package com.melrotro.viper.asynctask;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Handler;
import android.widget.ProgressBar;

import com.melrotro.viper.model.ErrorResponse;
import com.melrotro.viper.utils.ServerCommunication;

@SuppressWarnings("UnusedDeclaration")
public class ForgotPasswordCall extends AsyncTask<Void, Void, ErrorResponse>
{
   Activity activity;
   Handler handler;
   ProgressBar progressBar;
   String userNameStr;

   public ForgotPasswordCall(Activity activity, Handler handler, String userNameStr)
   {
      this.activity = activity;
      this.handler = handler;
      this.userNameStr = userNameStr;
   }

   protected void onPreExecute()
   {
      super.onPreExecute();
   }

   @Override
   protected void onPostExecute(ErrorResponse result)
   {
   }

   @Override
   protected ErrorResponse doInBackground(Void... params)
   {
      // Stays -1 if the call throws, so an exception is reported as 4.
      int serverResponse = -1;

      try
      {
         serverResponse = ServerCommunication.getInstance(activity.getApplicationContext())
            .forgotPassword(userNameStr);
      }
      catch (Exception e)
      {
         e.printStackTrace();
      }
      if (serverResponse == 0)
      {
         handler.sendEmptyMessage(3);
      }
      else
      {
         handler.sendEmptyMessage(4);
      }
      return null;
   }
}
