package com.melrotro.viper.asynctask;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.melrotro.viper.R;
import com.melrotro.viper.utils.ServerCommunication;

import java.util.List;

/**
 * Clears the listed schedules, creates one schedule for the given action, then lets the subclass
 * set the inactive schedule. The result is 0 only when every step returns 0.
 */
public abstract class AbstractSetAlertSchedulesTask extends AsyncTask<String, Void, Integer>
{
   protected static final String TAG = "Alert Schedules";

   /**
    * Returned when the action count isn't exactly one, or when any step throws.
    */
   protected static final int STATUS_INVALID = -1;

   private Context mCtxt;
   private Handler.Callback mCallback;
   private List<String> mScheduleItemIds;
   private String mAssetId;
   private String mParam;
   private String mStartDate;
   private String mEndDate;
   private String mDayOrdinalList;
   private String mEffectiveTime;
   private String mInactiveTime;

   /**
    * @param ctxt the application Context
    * @param callback handler for the one and only callback (onPostExecute)
    * @param scheduleItemIds identifiers of the existing alert schedules to clear before setting these
    * @param assetId the asset id of the device/vehicle to set alert schedules
    * @param actionParam the configurable parameter for triggering an alert
    * @param startDate the start date of the schedule
    * @param endDate the end date of the schedule
    * @param dayOrdinalList the days of the week that the alert is active
    * @param effectiveTime the time of day at which the alert becomes active
    * @param inactiveTime the time of day passed on to the inactive schedule
    */
   public AbstractSetAlertSchedulesTask(Context ctxt, Handler.Callback callback, List<String> scheduleItemIds,
                                        String assetId, String actionParam,
                                        String startDate, String endDate, String dayOrdinalList,
                                        String effectiveTime, String inactiveTime)
   {
      mCtxt = ctxt;
      mCallback = callback;
      mScheduleItemIds = scheduleItemIds;
      mAssetId = assetId;
      mParam = actionParam;
      mStartDate = startDate;
      mEndDate = endDate;
      mDayOrdinalList = dayOrdinalList;
      mEffectiveTime = effectiveTime;
      mInactiveTime = inactiveTime;
   }

   @Override
   protected Integer doInBackground(String... action)
   {
      // Stays -1 when the action count check below fails, so the callback reports failure.
      Integer statusCode = STATUS_INVALID;
      // Exactly one action string is required; it becomes the action of the created schedule.
      if (action.length == 1)
      {
         // With no stored session id, an empty string is sent to the server.
         String sessionId = mCtxt.getSharedPreferences("credentials",
                                                       Context.MODE_PRIVATE)
                              .getString("sessionid", "");
         ServerCommunication api = ServerCommunication.getInstance();
         try
         {
            // First clear any existing schedules. We will default to success and break on first failure.
            statusCode = 0;
            // An empty id list leaves the status at 0, so creation still goes ahead.
            for (String schedId : mScheduleItemIds)
            {
               if ((statusCode = api.getDeleteAlertSchedule(sessionId, schedId)) != 0)
               {
                  // failure, set this so the outer check below...
                  statusCode = null;
                  break;
               }
            }

            // ... will cause us to skip the rest if the delete failed
            if (statusCode != null)
            {
               // Otherwise, set the schedule
               statusCode = api.postCreateAlertSchedule(sessionId, mAssetId, action[0], mParam,
                                                        mStartDate, mEndDate, mDayOrdinalList,
                                                        mEffectiveTime);

               // The inactive schedule is set only after creation returned 0; otherwise the
               // creation code is returned.
               if (statusCode == 0)
               {
                  // And finally, set the inactive schedule
                  statusCode = setInactiveSchedule(mCtxt, sessionId, mAssetId,
                                                   mStartDate, mEndDate, mDayOrdinalList,
                                                   mInactiveTime);
               }
            }
         }
         catch (Exception e)
         {
            Log.e(TAG, "Error setting alert schedules", e);
            // Exceptions from any step, including the subclass hook, all collapse to -1.
            statusCode = STATUS_INVALID;
         }
      }

      // Can be null after a failed delete; onPostExecute treats null as failure.
      return statusCode;
   }

   /**
    * Subclass hook, called only after a successful create. Return 0 for success; any other value
    * or a thrown exception reports failure.
    */
   abstract protected Integer setInactiveSchedule(Context ctxt, String sessionId, String assetId,
                                                  String startDate, String endDate, String dayOrdinalList,
                                                  String inactiveTime) throws Exception;

   @Override
   protected void onPostExecute(Integer result)
   {
      // Without a callback the result is discarded.
      if (mCallback != null)
      {
         Message msg = new Message();
         msg.what = com.melrotro.viper.R.id.SetAlertSchedules;
         // Only the Integer 0 means success; null, -1 and nonzero server codes all map to failure.
         // Using equals avoids unboxing a null.
         msg.arg1 = (result != null && result.equals(0))
                       ? AsyncTaskUtils.RESULT_SUCCESS
                       : AsyncTaskUtils.RESULT_FAILURE;
         mCallback.handleMessage(msg);
      }
   } // end onPostExecute
}
