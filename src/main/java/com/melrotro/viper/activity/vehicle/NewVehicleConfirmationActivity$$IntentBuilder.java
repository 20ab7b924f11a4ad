/*
 * Builds the intent for NewVehicleConfirmationActivity, with deviceId under the key the extra
 * injector reads. build() does not check that deviceId was set, yet the injector throws when that
 * key is missing.
 */
package com.melrotro.viper.activity.vehicle;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

public class NewVehicleConfirmationActivity$$IntentBuilder {
  private Intent intent;

  private Bundler bundler = Bundler.create();

  public NewVehicleConfirmationActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, NewVehicleConfirmationActivity.class);
  }

  public NewVehicleConfirmationActivity$$IntentBuilder deviceId(String deviceId) {
    bundler.put("deviceId", deviceId);
    return this;
  }

  public Intent build() {
    intent.putExtras(bundler.get());
    return intent;
  }
}
