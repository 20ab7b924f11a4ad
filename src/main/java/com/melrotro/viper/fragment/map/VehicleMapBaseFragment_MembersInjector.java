/*
 * Injects a VehicleMapBaseFragment by reusing MapBaseFragment's static setter, because the field
 * it fills is declared in that parent class.
 */
package com.melrotro.viper.fragment.map;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.charmas.android.reactivelocation.ReactiveLocationProvider;

public final class VehicleMapBaseFragment_MembersInjector implements MembersInjector<VehicleMapBaseFragment> {
  private final Provider<ReactiveLocationProvider> reactiveLocationProvider;

  public VehicleMapBaseFragment_MembersInjector(
      Provider<ReactiveLocationProvider> reactiveLocationProvider) {
    this.reactiveLocationProvider = reactiveLocationProvider;
  }

  public static MembersInjector<VehicleMapBaseFragment> create(
      Provider<ReactiveLocationProvider> reactiveLocationProvider) {
    return new VehicleMapBaseFragment_MembersInjector(reactiveLocationProvider);
  }

  @Override
  public void injectMembers(VehicleMapBaseFragment instance) {
    // Delegating keeps the field assignment in one place. The Provider is asked for a new value on
    // each injectMembers call.
    MapBaseFragment_MembersInjector.injectReactiveLocationProvider(instance, reactiveLocationProvider.get());
  }
}
