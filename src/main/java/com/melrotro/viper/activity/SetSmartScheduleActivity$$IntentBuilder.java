/*
 * Builds the Intent that opens SetSmartScheduleActivity through a chain of stage classes that
 * enforces one order: deviceId, then smartScheduleId, then smartSchedules, and only then build.
 * Every stage is an inner class that writes into the same bundler and intent. The keys match those
 * read by SetSmartScheduleActivity$$ExtraInjector, so an intent from build satisfies all three of
 * its required extras.
 */
package com.melrotro.viper.activity;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;
import com.melrotro.viper.model.realm.SmartSchedule;

import java.util.ArrayList;

import org.parceler.Parcels;

public class SetSmartScheduleActivity$$IntentBuilder {
  private Bundler bundler = Bundler.create();

  private Intent intent;

  public SetSmartScheduleActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, SetSmartScheduleActivity.class);
  }

  public SetSmartScheduleActivity$$IntentBuilder.AfterSettingDeviceId deviceId(String deviceId) {
    bundler.put("deviceId", deviceId);
    return new AfterSettingDeviceId();
  }

  public class AfterSettingSmartScheduleId {
    public SetSmartScheduleActivity$$IntentBuilder.AllSet smartSchedules(
        ArrayList<SmartSchedule> smartSchedules) {
      // The list is wrapped with Parceler so it can travel as a Parcelable extra; the injector
      // unwraps it.
      bundler.put("smartSchedules", Parcels.wrap(smartSchedules));
      return new AllSet();
    }
  }

  public class AllSet {
    /**
     * Repeated calls put the extras onto the same Intent object and return it.
     */
    public Intent build() {
      intent.putExtras(bundler.get());
      return intent;
    }
  }

  public class AfterSettingDeviceId {
    public SetSmartScheduleActivity$$IntentBuilder.AfterSettingSmartScheduleId smartScheduleId(
        Integer smartScheduleId) {
      bundler.put("smartScheduleId", smartScheduleId);
      return new AfterSettingSmartScheduleId();
    }
  }
}
