/*
 * Supplies a ViperVehicleMapNonGpsFragment with its ReactiveLocationProvider: create wraps a
 * Provider, and each injectMembers call takes an instance from it and passes it to the map base
 * fragment's injector, which sets it on the fragment.
 */
package com.melrotro.viper.fragment;

import com.melrotro.viper.fragment.map.MapBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.charmas.android.reactivelocation.ReactiveLocationProvider;

public final class ViperVehicleMapNonGpsFragment_MembersInjector implements MembersInjector<ViperVehicleMapNonGpsFragment> {
  private final Provider<ReactiveLocationProvider> reactiveLocationProvider;

  public ViperVehicleMapNonGpsFragment_MembersInjector(Provider<ReactiveLocationProvider> reactiveLocationProvider) {
    this.reactiveLocationProvider = reactiveLocationProvider;
  }

  public static MembersInjector<ViperVehicleMapNonGpsFragment> create(Provider<ReactiveLocationProvider> reactiveLocationProvider) {
    return new ViperVehicleMapNonGpsFragment_MembersInjector(reactiveLocationProvider);
  }

  @Override
  public void injectMembers(ViperVehicleMapNonGpsFragment instance) {
    // The dependency belongs to the map base class, so the base injector's static setter is
    // reused.
    MapBaseFragment_MembersInjector.injectReactiveLocationProvider(instance, reactiveLocationProvider.get());
  }
}
