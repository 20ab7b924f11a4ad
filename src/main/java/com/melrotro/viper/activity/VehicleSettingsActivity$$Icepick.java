/*
 * Saves nine VehicleSettingsActivity fields into a Bundle and restores them from it by key through
 * the helper H. These fields are the typed vehicle details, the linked device id, the photo URI
 * and the two mode flags. save writes the superclass state first and then the fields. restore
 * reads the fields first and then calls the superclass.
 */
package com.melrotro.viper.activity;

import android.net.Uri;
import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class VehicleSettingsActivity$$Icepick<T extends VehicleSettingsActivity> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();

  private static final Injector.Helper H = new Injector.Helper("com.melrotro.viper.activity.VehicleSettingsActivity$$Icepick.", BUNDLERS);
  @Override public void restore(T target, Bundle state) {
    // With no saved bundle, every field keeps its current value and the superclass restore is
    // skipped as well.
    if (state == null) {
      return;
    }
    target.vehicleName = H.getString(state, "vehicleName");
    target.vehicleVin = H.getString(state, "vehicleVin");
    target.vehicleYear = H.getString(state, "vehicleYear");
    target.vehicleMake = H.getString(state, "vehicleMake");
    target.vehicleModel = H.getString(state, "vehicleModel");
    target.linkedDeviceId = H.getString(state, "linkedDeviceId");
    // The photo URI is stored as a Parcelable, so it is cast back to Uri on restore.
    target.currentPhotoPath = (Uri) H.getParcelable(state, "currentPhotoPath");
    target.newVehicle = H.getBoolean(state, "newVehicle");
    target.isViperConnectSetup = H.getBoolean(state, "isViperConnectSetup");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putString(state, "vehicleName", target.vehicleName);
    H.putString(state, "vehicleVin", target.vehicleVin);
    H.putString(state, "vehicleYear", target.vehicleYear);
    H.putString(state, "vehicleMake", target.vehicleMake);
    H.putString(state, "vehicleModel", target.vehicleModel);
    H.putString(state, "linkedDeviceId", target.linkedDeviceId);
    H.putParcelable(state, "currentPhotoPath", target.currentPhotoPath);
    H.putBoolean(state, "newVehicle", target.newVehicle);
    H.putBoolean(state, "isViperConnectSetup", target.isViperConnectSetup);
  }

}
