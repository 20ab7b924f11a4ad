/*
 * Dagger members injector for the vehicle-linking activity. It keeps three providers, and on each
 * injectMembers call takes one instance from each, in the order global Bluetooth manager,
 * Bluetooth status helper, linking presenter, and assigns it to the activity's field. Each static
 * inject method writes a single field and can be called on its own, for example by a subclass
 * injector or a test. Unlike the alerts activity's injector, this one fills the fields with its
 * own setters instead of a parent class's.
 */
package com.melrotro.viper.activity;

import com.melrotro.viper.bluetooth.helper.BluetoothStatusHelper;
import com.melrotro.viper.manager.GlobalBluetoothManager;
import com.melrotro.viper.screen.linkage.LinkVehiclePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LinkVehicleActivity_MembersInjector implements MembersInjector<LinkVehicleActivity> {
  private final Provider<GlobalBluetoothManager> globalBluetoothManagerProvider;

  private final Provider<BluetoothStatusHelper> bluetoothStatusHelperProvider;

  private final Provider<LinkVehiclePresenter> linkVehiclePresenterProvider;

  public LinkVehicleActivity_MembersInjector(Provider<GlobalBluetoothManager> globalBluetoothManagerProvider, Provider<BluetoothStatusHelper> bluetoothStatusHelperProvider, Provider<LinkVehiclePresenter> linkVehiclePresenterProvider) {
    this.globalBluetoothManagerProvider = globalBluetoothManagerProvider;
    this.bluetoothStatusHelperProvider = bluetoothStatusHelperProvider;
    this.linkVehiclePresenterProvider = linkVehiclePresenterProvider;
  }

  /**
   * Only stores the providers; nothing is resolved until injectMembers is called.
   */
  public static MembersInjector<LinkVehicleActivity> create(Provider<GlobalBluetoothManager> globalBluetoothManagerProvider, Provider<BluetoothStatusHelper> bluetoothStatusHelperProvider, Provider<LinkVehiclePresenter> linkVehiclePresenterProvider) {
    return new LinkVehicleActivity_MembersInjector(globalBluetoothManagerProvider, bluetoothStatusHelperProvider, linkVehiclePresenterProvider);
  }

  @Override
  public void injectMembers(LinkVehicleActivity instance) {
    injectGlobalBluetoothManager(instance, globalBluetoothManagerProvider.get());
    injectBluetoothStatusHelper(instance, bluetoothStatusHelperProvider.get());
    // The presenter is requested last, after both Bluetooth objects are already set on the
    // activity.
    injectLinkVehiclePresenter(instance, linkVehiclePresenterProvider.get());
  }

  public static void injectGlobalBluetoothManager(LinkVehicleActivity instance, GlobalBluetoothManager globalBluetoothManager) {
    instance.globalBluetoothManager = globalBluetoothManager;
  }

  public static void injectBluetoothStatusHelper(LinkVehicleActivity instance,
      BluetoothStatusHelper bluetoothStatusHelper) {
    instance.bluetoothStatusHelper = bluetoothStatusHelper;
  }

  public static void injectLinkVehiclePresenter(LinkVehicleActivity instance,
      LinkVehiclePresenter linkVehiclePresenter) {
    instance.linkVehiclePresenter = linkVehiclePresenter;
  }
}
