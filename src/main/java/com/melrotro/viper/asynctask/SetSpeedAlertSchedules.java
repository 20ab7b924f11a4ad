/*
 * Schedules a speed alert for one asset on top of the shared alert-schedule task. Both the active
 * and the inactive request use the action "set_speed_alert". The caller's actionParam goes to the
 * superclass for the active schedule. The inactive schedule posts the fixed parameter "200mph"
 * instead.
 */
package com.melrotro.viper.asynctask;

import android.content.Context;
import android.os.Handler;

import com.melrotro.viper.utils.ServerCommunication;

import java.util.List;

public class SetSpeedAlertSchedules extends AbstractSetAlertSchedulesTask {

	public SetSpeedAlertSchedules(Context ctxt, Handler.Callback callback, List<String> scheduleItemIds, String assetId, String actionParam, String startDate,
			String endDate, String dayOrdinalList, String effectiveTime, String inactiveTime) {
		super(ctxt, callback, scheduleItemIds, assetId, actionParam, startDate, endDate, dayOrdinalList, effectiveTime, inactiveTime);
	}

	@Override
	protected Integer doInBackground(String... dummy) {
		return super.doInBackground("set_speed_alert");
	}
	
	@Override
	protected Integer setInactiveSchedule(Context ctxt, String sessionId, String assetId, String startDate, String endDate, String interval, String inactiveTime) throws Exception {
		// The inactive schedule ignores the caller's actionParam and always sends the literal
		// "200mph" with the same action name.
		return ServerCommunication.getInstance().postCreateAlertSchedule(sessionId, assetId, "set_speed_alert", "200mph", startDate, endDate, interval, inactiveTime);
	}
}
