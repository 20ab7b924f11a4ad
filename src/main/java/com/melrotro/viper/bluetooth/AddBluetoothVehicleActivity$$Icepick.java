/*
 * Saves and restores AddBluetoothVehicleActivity's vehicleImageURI through a Bundle with Icepick's
 * helper, under the key "vehicleImageURI" combined with the class prefix given to the helper. save
 * calls super before writing the field. restore reads the field before delegating to super.
 */
package com.melrotro.viper.bluetooth;

import android.net.Uri;
import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class AddBluetoothVehicleActivity$$Icepick<T extends AddBluetoothVehicleActivity> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("com.melrotro.viper.bluetooth.AddBluetoothVehicleActivity$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // The state is null on a first launch, so the field keeps its current value and super.restore
    // is skipped.
    if (state == null) {
      return;
    }
    target.vehicleImageURI = (Uri) H.getParcelable(state, "vehicleImageURI");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putParcelable(state, "vehicleImageURI", target.vehicleImageURI);
  }
}
