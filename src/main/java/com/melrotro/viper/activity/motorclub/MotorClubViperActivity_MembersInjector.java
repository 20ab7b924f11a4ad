/*
 * Injects six manager dependencies into a MotorClubViperActivity. Each dependency is held as a
 * Provider and fetched with get only when injectMembers runs. The value is then handed to one of
 * the ViperActivity injector's static setters, so this injector fills only fields that the parent
 * activity class declares. create is a plain factory over the constructor and takes the same
 * providers in the same order.
 */
package com.melrotro.viper.activity.motorclub;

import com.melrotro.viper.activity.viper.ViperActivity_MembersInjector;
import com.melrotro.viper.manager.AdvertisementManager;
import com.melrotro.viper.manager.BluetoothManager;
import com.melrotro.viper.manager.GlobalBluetoothManager;
import com.melrotro.viper.manager.RssiManager;
import com.melrotro.viper.manager.SessionManager;
import com.melrotro.viper.manager.VehicleManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MotorClubViperActivity_MembersInjector implements MembersInjector<MotorClubViperActivity> {
  /**
   * Holding providers rather than instances lets each injection fetch its value at that moment.
   * Whether get returns a shared object or a new one depends on the provider's binding.
   */
  private final Provider<VehicleManager> vehicleManagerProvider;

  private final Provider<RssiManager> rssiManagerProvider;

  private final Provider<AdvertisementManager> advertisementManagerProvider;

  private final Provider<GlobalBluetoothManager> globalBluetoothManagerProvider;

  private final Provider<BluetoothManager> bluetoothManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public MotorClubViperActivity_MembersInjector(Provider<VehicleManager> vehicleManagerProvider,
      Provider<RssiManager> rssiManagerProvider,
      Provider<AdvertisementManager> advertisementManagerProvider,
      Provider<GlobalBluetoothManager> globalBluetoothManagerProvider,
      Provider<BluetoothManager> bluetoothManagerProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.vehicleManagerProvider = vehicleManagerProvider;
    this.rssiManagerProvider = rssiManagerProvider;
    this.advertisementManagerProvider = advertisementManagerProvider;
    this.globalBluetoothManagerProvider = globalBluetoothManagerProvider;
    this.bluetoothManagerProvider = bluetoothManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  /**
   * Takes the same six providers in the constructor's order and returns them wrapped as a
   * MembersInjector.
   */
  public static MembersInjector<MotorClubViperActivity> create(Provider<VehicleManager> vehicleManagerProvider,
      Provider<RssiManager> rssiManagerProvider,
      Provider<AdvertisementManager> advertisementManagerProvider,
      Provider<GlobalBluetoothManager> globalBluetoothManagerProvider,
      Provider<BluetoothManager> bluetoothManagerProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new MotorClubViperActivity_MembersInjector(vehicleManagerProvider, rssiManagerProvider, advertisementManagerProvider, globalBluetoothManagerProvider, bluetoothManagerProvider, sessionManagerProvider);
  }

  @Override
  public void injectMembers(MotorClubViperActivity instance) {
    // Each provider's get is called once per injectMembers call, in the order listed. If a
    // provider throws, the later fields stay unset.
    ViperActivity_MembersInjector.injectVehicleManager(instance, vehicleManagerProvider.get());
    ViperActivity_MembersInjector.injectRssiManager(instance, rssiManagerProvider.get());
    ViperActivity_MembersInjector.injectAdvertisementManager(instance, advertisementManagerProvider.get());
    ViperActivity_MembersInjector.injectGlobalBluetoothManager(instance, globalBluetoothManagerProvider.get());
    ViperActivity_MembersInjector.injectBluetoothManager(instance, bluetoothManagerProvider.get());
    ViperActivity_MembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
  }
}
