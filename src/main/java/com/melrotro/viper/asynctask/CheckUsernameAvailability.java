package com.melrotro.viper.asynctask;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Handler;

import com.melrotro.viper.model.ErrorResponse;
import com.melrotro.viper.utils.ServerCommunication;

import org.apache.http.client.fluent.Content;
import org.json.JSONObject;

/**
 * Check from server whether userName is already exist or not
 */
@SuppressWarnings("UnusedDeclaration")
public class CheckUsernameAvailability extends AsyncTask<Void, Void, ErrorResponse>
{
   private Handler handler;
   private Activity activity;
   private String emailAddress = "";

   public static final int USERNAME_UNAVAILABLE = 4;
   public static final int USERNAME_AVAILABLE = 5;
   /**
    * Sent when the check gives no answer: a network error, an empty reply or a reply without its
    * Status.Code.
    */
   public static final int USERNAME_CHECK_FAILED = 8;
   /**
    * Status.Code value meaning the name is taken, compared as a string.
    */
   public static final String ERROR_CODE = "608";

   public CheckUsernameAvailability(Activity activity, Handler handler, String userName)
   {
      this.activity = activity;
      this.handler = handler;
      emailAddress = userName;
   }

   @Override
   protected void onPreExecute()
   {
      super.onPreExecute();
   }

   /**
    * Reports through the handler from the background thread. Null content, a network error or
    * missing JSON keys send USERNAME_CHECK_FAILED, and the task result is always null.
    */
   @Override
   protected ErrorResponse doInBackground(Void... params)
   {
      ErrorResponse response = null;

      try
      {
         Content serverContent = ServerCommunication.getInstance().checkAvailableUsername(emailAddress);
         if (serverContent != null)
         {
            JSONObject jSONResponseSummery = new JSONObject(serverContent.toString());
            jSONResponseSummery = jSONResponseSummery.getJSONObject("Status");
            String userNameErrorCode = jSONResponseSummery.getString("Code");
            // Any code other than "608", including other error codes, is reported as available.
            if (userNameErrorCode.equals(ERROR_CODE))
            {
               handler.sendEmptyMessage(USERNAME_UNAVAILABLE);
            }
            else
            {
               handler.sendEmptyMessage(USERNAME_AVAILABLE);
            }
         }
         else
         {
            handler.sendEmptyMessage(USERNAME_CHECK_FAILED);
         }
      }
      catch (Exception e)
      {
         e.printStackTrace();
         handler.sendEmptyMessage(USERNAME_CHECK_FAILED);
      }
      return response;
   }

   @Override
   protected void onPostExecute(final ErrorResponse errorResponse)
   {
      super.onPostExecute(errorResponse);
   }
}
