/*
 * Builds the Intent that opens SpeedPickerActivity in two stages. isPowerSport must be supplied
 * first and returns AllSet; only there can the optional speed be added and build be called, which
 * copies the collected extras onto the intent. The keys match those
 * SpeedPickerActivity$$ExtraInjector reads.
 */
package com.melrotro.viper.activity.picker;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

public class SpeedPickerActivity$$IntentBuilder {
  private Bundler bundler = Bundler.create();
  private Intent intent;

  public  SpeedPickerActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, SpeedPickerActivity.class);
  }

  public SpeedPickerActivity$$IntentBuilder.AllSet isPowerSport(Boolean isPowerSport) {
    this.bundler.put("isPowerSport", isPowerSport);
    return new SpeedPickerActivity$$IntentBuilder.AllSet();
  }

  public class AllSet {
    public SpeedPickerActivity$$IntentBuilder.AllSet speed(int speed) {
      SpeedPickerActivity$$IntentBuilder.this.bundler.put("speed", speed);
      return this;
    }

    public Intent build() {
      intent.putExtras(bundler.get());
      return intent;
    }
  }
}
