/*
 * Fills the injected fields of DashboardMapBaseFragment: injectMembers sets the location provider
 * through the map base injector and the vehicle manager through injectVehicleManager, which is
 * static so that subclass injectors can call it too.
 */
package com.melrotro.viper.fragment.dashboard.map;

import com.melrotro.viper.fragment.map.MapBaseFragment_MembersInjector;
import com.melrotro.viper.manager.VehicleManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.charmas.android.reactivelocation.ReactiveLocationProvider;

public final class DashboardMapBaseFragment_MembersInjector implements MembersInjector<DashboardMapBaseFragment> {
	private final Provider<ReactiveLocationProvider> reactiveLocationProvider;

	private final Provider<VehicleManager> vehicleManagerProvider;

	public DashboardMapBaseFragment_MembersInjector(Provider<ReactiveLocationProvider> reactiveLocationProvider, Provider<VehicleManager> vehicleManagerProvider) {
		this.reactiveLocationProvider = reactiveLocationProvider;
		this.vehicleManagerProvider = vehicleManagerProvider;
	}

	public static MembersInjector<DashboardMapBaseFragment> create(Provider<ReactiveLocationProvider> reactiveLocationProvider, Provider<VehicleManager> vehicleManagerProvider) {
		return new DashboardMapBaseFragment_MembersInjector(reactiveLocationProvider, vehicleManagerProvider);
	}

	@Override
	public void injectMembers(DashboardMapBaseFragment instance) {
		MapBaseFragment_MembersInjector.injectReactiveLocationProvider(instance, reactiveLocationProvider.get());
		injectVehicleManager(instance, vehicleManagerProvider.get());
	}

	/**
	 * Writes the package-private field directly; DashboardGpsMapFragment's injector calls this as
	 * well, so every dashboard map sets the field the same way.
	 */
	public static void injectVehicleManager(DashboardMapBaseFragment instance, VehicleManager vehicleManager) {
		instance.vehicleManager = vehicleManager;
	}
}
