/*
 * Sets MotorClubFragment's vehicleManager field from a provider. injectMembers asks the provider
 * for a value on each call and writes it through the static injectVehicleManager, which can also
 * be called directly with any instance. The field has to stay non-private so this class can assign
 * it from the same package.
 */
package com.melrotro.viper.activity.motorclub;

import com.melrotro.viper.manager.VehicleManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MotorClubFragment_MembersInjector implements MembersInjector<MotorClubFragment> {
  private final Provider<VehicleManager> vehicleManagerProvider;

  public MotorClubFragment_MembersInjector(Provider<VehicleManager> vehicleManagerProvider) {
    this.vehicleManagerProvider = vehicleManagerProvider;
  }

  public static MembersInjector<MotorClubFragment> create(Provider<VehicleManager> vehicleManagerProvider) {
    return new MotorClubFragment_MembersInjector(vehicleManagerProvider);
  }

  @Override
  public void injectMembers(MotorClubFragment instance) {
    injectVehicleManager(instance, vehicleManagerProvider.get());
  }

  public static void injectVehicleManager(MotorClubFragment instance, VehicleManager vehicleManager) {
    instance.vehicleManager = vehicleManager;
  }
}
