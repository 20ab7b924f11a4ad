/*
 * Builds the intent for TemperaturePickerActivity. temperatureRange wraps the range with Parcels
 * under the key the extra injector reads, then returns AllSet. Only AllSet's build() yields the
 * intent, so the required range cannot be skipped.
 */
package com.melrotro.viper.activity.picker;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;
import com.melrotro.viper.utils.TemperatureRange;

import org.parceler.Parcels;

public class TemperaturePickerActivity$$IntentBuilder {
  private Intent intent;
  private Bundler bundler = Bundler.create();

  public TemperaturePickerActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, TemperaturePickerActivity.class);
  }

  public AllSet temperatureRange(TemperatureRange temperatureRange) {
    bundler.put("temperatureRange", Parcels.wrap(temperatureRange));
    return new AllSet();
  }

  public class AllSet {
    public Intent build() {
      intent.putExtras(bundler.get());
      return intent;
    }
  }
}
