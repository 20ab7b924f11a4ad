/*
 * Schedules a smartfence entry or exit alert for one asset by reusing the shared alert-schedule
 * task. The two constructor flags pick one of four zone and direction pairs, and that pair sets
 * both the enable action and the disable action. The enable action is passed as the argument to
 * the superclass's doInBackground. The disable action is posted, with an empty action parameter,
 * through the setInactiveSchedule override.
 */
package com.melrotro.viper.asynctask;

import android.content.Context;
import android.os.Handler;

import com.melrotro.viper.utils.ServerCommunication;

import java.util.List;

public class SetSmartfenceAlertSchedules extends AbstractSetAlertSchedulesTask {
	private boolean mIsSmartfenceA;
	private boolean mIsEnter;

	public SetSmartfenceAlertSchedules(Context ctxt, Handler.Callback callback, List<String> scheduleItemIds, boolean isSmartfenceA, boolean isEnter, String assetId,
			String startDate, String endDate, String dayOrdinalList, String effectiveTime, String inactiveTime) {
		// Smartfence actions carry no parameter, so an empty action parameter goes to the
		// superclass in place of a caller value.
		super(ctxt, callback, scheduleItemIds, assetId, "", startDate, endDate, dayOrdinalList, effectiveTime, inactiveTime);

		mIsSmartfenceA = isSmartfenceA;
		mIsEnter = isEnter;
	}

	@Override
	protected Integer doInBackground(String... dummy) {
		return super.doInBackground(enableSmartfenceAction());
	}

	@Override
	protected Integer setInactiveSchedule(Context ctxt, String sessionId, String assetId, String startDate, String endDate, String interval, String inactiveTime)
			throws Exception {
		ServerCommunication api = ServerCommunication.getInstance();
		return api.postCreateAlertSchedule(sessionId, assetId, disableSmartfenceAction(), "", startDate, endDate, interval, inactiveTime);
	}

	/**
	 * Smartfence A maps to zone3 and any other smartfence to zone2, and the entry flag picks entry
	 * over exit. For example, isSmartfenceA false with isEnter true gives
	 * "enable_zone2_entry_alert".
	 */
	private String enableSmartfenceAction() {
		return mIsSmartfenceA ? (mIsEnter ? "enable_zone3_entry_alert" : "enable_zone3_exit_alert") : (mIsEnter ? "enable_zone2_entry_alert" : "enable_zone2_exit_alert");
	}

	/**
	 * Must mirror enableSmartfenceAction case for case, so the disable call undoes the same zone
	 * and direction that was enabled.
	 */
	private String disableSmartfenceAction() {
		return mIsSmartfenceA ? (mIsEnter ? "disable_zone3_entry_alert" : "disable_zone3_exit_alert") : (mIsEnter ? "disable_zone2_entry_alert" : "disable_zone2_exit_alert");
	}
}
