/*
 * Builds the intent that opens DayPickerActivity. build() exists only on AllSet, which only
 * weekDays(...) returns, so each intent carries the Parcels-wrapped weekDays extra that the
 * activity's injector requires and unwraps under the same key.
 */
package com.melrotro.viper.activity.picker;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;
import com.melrotro.viper.utils.WeekDays;

import org.parceler.Parcels;

public class DayPickerActivity$$IntentBuilder {
  private Intent intent;
  private Bundler bundler = Bundler.create();

  public DayPickerActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, DayPickerActivity.class);
  }

  public AllSet weekDays(WeekDays weekDays) {
    bundler.put("weekDays", Parcels.wrap(weekDays));
    return new AllSet();
  }

  public class AllSet {
    public Intent build() {
      intent.putExtras(bundler.get());
      return intent;
    }
  }
}
