/*
 * Builds the Intent that opens AddBluetoothVehicleActivity. The constructor sets the target class,
 * and isAddingNewNgmmVehicle stores the flag in a Bundler. Only the returned AllSet exposes
 * build(), so the required extra is always set before the intent is built.
 */
package com.melrotro.viper.bluetooth;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

public class AddBluetoothVehicleActivity$$IntentBuilder {
  private Intent intent;
  private Bundler bundler = Bundler.create();

  public AddBluetoothVehicleActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, AddBluetoothVehicleActivity.class);
  }

  public class AllSet {
    public Intent build() {
      intent.putExtras(bundler.get());
      return intent;
    }
  }

  public AllSet isAddingNewNgmmVehicle (boolean isAddingNewNgmmVehicle) {
    bundler.put("isAddingNewNgmmVehicle", isAddingNewNgmmVehicle);
    return new AllSet();
  }
}
