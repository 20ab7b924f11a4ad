/*
 * Builds the intent that opens the icon picker. Each setter returns this, so calls can come in any
 * order or be skipped. Nothing here makes all three present, yet the matching injector throws when
 * any of them is missing.
 */
package com.melrotro.viper.screen.picker.icon;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

public class PowerSportIconPickerActivity$$IntentBuilder {
  private Intent intent;

  private Bundler bundler = Bundler.create();

  public PowerSportIconPickerActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, PowerSportIconPickerActivity.class);
  }

  public PowerSportIconPickerActivity$$IntentBuilder deviceId(String deviceId) {
    bundler.put("deviceId", deviceId);
    return this;
  }

  public PowerSportIconPickerActivity$$IntentBuilder powerSportVehicleType(com.melrotro.viper.model.PowerSportVehicleType powerSportVehicleType) {
    // The enum is wrapped into a Parcelable so it fits in the bundle, and the picker unwraps it
    // again.
    bundler.put("powerSportVehicleType", org.parceler.Parcels.wrap(powerSportVehicleType));
    return this;
  }

  public PowerSportIconPickerActivity$$IntentBuilder title(String title) {
    bundler.put("title", title);
    return this;
  }

  public Intent build() {
    intent.putExtras(bundler.get());
    return intent;
  }
}
