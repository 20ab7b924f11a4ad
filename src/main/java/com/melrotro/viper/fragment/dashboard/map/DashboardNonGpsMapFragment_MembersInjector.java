/*
 * Fills a DashboardNonGpsMapFragment's dependencies for Dagger. It holds two providers, and each
 * injectMembers call takes one value from each provider. It then passes those values to the static
 * inject methods of the map base and dashboard map base injectors, which set the fields those
 * classes hold.
 */
package com.melrotro.viper.fragment.dashboard.map;

import com.melrotro.viper.fragment.map.MapBaseFragment_MembersInjector;
import com.melrotro.viper.manager.VehicleManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.charmas.android.reactivelocation.ReactiveLocationProvider;

public final class DashboardNonGpsMapFragment_MembersInjector implements MembersInjector<DashboardNonGpsMapFragment> {
  private final Provider<ReactiveLocationProvider> reactiveLocationProvider;

  private final Provider<VehicleManager> vehicleManagerProvider;

  public DashboardNonGpsMapFragment_MembersInjector(
      Provider<ReactiveLocationProvider> reactiveLocationProvider,
      Provider<VehicleManager> vehicleManagerProvider) {
    this.reactiveLocationProvider = reactiveLocationProvider;
    this.vehicleManagerProvider = vehicleManagerProvider;
  }

  public static MembersInjector<DashboardNonGpsMapFragment> create(
      Provider<ReactiveLocationProvider> reactiveLocationProvider,
      Provider<VehicleManager> vehicleManagerProvider) {
    // create is the factory entry point and builds a fresh injector around the same two providers.
    return new DashboardNonGpsMapFragment_MembersInjector(reactiveLocationProvider, vehicleManagerProvider);
  }

  @Override
  public void injectMembers(DashboardNonGpsMapFragment instance) {
    // The location provider is set through the map base injector and the vehicle manager through
    // the dashboard base injector, so this class adds no fields of its own to inject.
    MapBaseFragment_MembersInjector.injectReactiveLocationProvider(instance, this.reactiveLocationProvider.get());
    DashboardMapBaseFragment_MembersInjector.injectVehicleManager(instance, this.vehicleManagerProvider.get());
  }
}
