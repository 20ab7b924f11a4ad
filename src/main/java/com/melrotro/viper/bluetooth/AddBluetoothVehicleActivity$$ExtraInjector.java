/*
 * Copies the required boolean extra isAddingNewNgmmVehicle from the launch source into the
 * activity field, throwing IllegalStateException when it is absent rather than leaving the default
 * false.
 */
package com.melrotro.viper.bluetooth;

import com.f2prateek.dart.Dart;

public class AddBluetoothVehicleActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, AddBluetoothVehicleActivity target, Object source) {
    Object extra;
    extra = finder.getExtra(source, "isAddingNewNgmmVehicle");
    // A missing extra fails here, so the cast and unboxing below never see null.
    if (extra == null) {
      throw new IllegalStateException("Required extra with key 'isAddingNewNgmmVehicle' for field 'isAddingNewNgmmVehicle' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.isAddingNewNgmmVehicle = (Boolean) extra;
  }
}
