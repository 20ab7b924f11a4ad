/*
 * Callback that receives the Vehicle of a tapped vehicle list item.
 */
package com.melrotro.viper.screen.myaccount.adapter;

import com.melrotro.viper.model.object.Vehicle;

public interface OnVehicleItemClickListener {
  void onClick(Vehicle vehicle);
}
