/*
 * Injects a VehicleMapPageBaseFragment through the same parent setter, because
 * reactiveLocationProvider lives in MapBaseFragment.
 */
package com.melrotro.viper.fragment.map;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.charmas.android.reactivelocation.ReactiveLocationProvider;

public final class VehicleMapPageBaseFragment_MembersInjector implements MembersInjector<VehicleMapPageBaseFragment> {
  private final Provider<ReactiveLocationProvider> reactiveLocationProvider;

  public VehicleMapPageBaseFragment_MembersInjector(
      Provider<ReactiveLocationProvider> reactiveLocationProvider) {
    this.reactiveLocationProvider = reactiveLocationProvider;
  }

  public static MembersInjector<VehicleMapPageBaseFragment> create(
      Provider<ReactiveLocationProvider> reactiveLocationProvider) {
    return new VehicleMapPageBaseFragment_MembersInjector(reactiveLocationProvider);
  }

  @Override
  public void injectMembers(VehicleMapPageBaseFragment instance) {
    // One get() per injectMembers call. Any other fields of this class are left untouched here.
    MapBaseFragment_MembersInjector.injectReactiveLocationProvider(instance, reactiveLocationProvider.get());
  }
}
