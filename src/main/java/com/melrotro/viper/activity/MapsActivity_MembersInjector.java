/*
 * Dagger members injector for the maps activity, holding nine providers. injectMembers first fills
 * the six fields inherited from the base activity through that class's static injector methods, in
 * the order vehicle, RSSI, advertisement, global Bluetooth, Bluetooth and session manager. It then
 * sets the three fields this activity declares itself: the command manager, the error dialog and
 * the partial power sport status use case. Each provider's get() is called once per injection, so
 * whether instances are shared with other activities depends on how each provider is scoped.
 */
package com.melrotro.viper.activity;

import com.melrotro.viper.activity.viper.ViperActivity_MembersInjector;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.powersport.FetchPartialPowerSportStatusUseCase;
import com.melrotro.viper.manager.AdvertisementManager;
import com.melrotro.viper.manager.BluetoothManager;
import com.melrotro.viper.manager.CommandManager;
import com.melrotro.viper.manager.GlobalBluetoothManager;
import com.melrotro.viper.manager.RssiManager;
import com.melrotro.viper.manager.SessionManager;
import com.melrotro.viper.manager.VehicleManager;
import com.melrotro.viper.presentation.dialog.ColtErrorDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapsActivity_MembersInjector implements MembersInjector<MapsActivity> {
  /**
   * Providers are kept instead of resolved values, so nothing is created until injectMembers runs,
   * and every injection asks each provider again.
   */
  private final Provider<VehicleManager> vehicleManagerProvider;

  private final Provider<RssiManager> rssiManagerProvider;

  private final Provider<AdvertisementManager> advertisementManagerProvider;

  private final Provider<GlobalBluetoothManager> globalBluetoothManagerProvider;

  private final Provider<BluetoothManager> bluetoothManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<CommandManager> commandManagerProvider;

  private final Provider<ColtErrorDialog> coltErrorDialogProvider;

  private final Provider<FetchPartialPowerSportStatusUseCase> fetchPartialPowerSportStatusUseCaseProvider;

  /**
   * Every parameter has a distinct provider type, so passing them in the wrong order fails to
   * compile rather than injecting the wrong object.
   */
  public MapsActivity_MembersInjector(Provider<VehicleManager> vehicleManagerProvider, Provider<RssiManager> rssiManagerProvider, Provider<AdvertisementManager> advertisementManagerProvider, Provider<GlobalBluetoothManager> globalBluetoothManagerProvider, Provider<BluetoothManager> bluetoothManagerProvider, Provider<SessionManager> sessionManagerProvider, Provider<CommandManager> commandManagerProvider, Provider<ColtErrorDialog> coltErrorDialogProvider, Provider<FetchPartialPowerSportStatusUseCase> fetchPartialPowerSportStatusUseCaseProvider) {
    this.vehicleManagerProvider = vehicleManagerProvider;
    this.rssiManagerProvider = rssiManagerProvider;
    this.advertisementManagerProvider = advertisementManagerProvider;
    this.globalBluetoothManagerProvider = globalBluetoothManagerProvider;
    this.bluetoothManagerProvider = bluetoothManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.commandManagerProvider = commandManagerProvider;
    this.coltErrorDialogProvider = coltErrorDialogProvider;
    this.fetchPartialPowerSportStatusUseCaseProvider = fetchPartialPowerSportStatusUseCaseProvider;
  }

  /**
   * Static factory that does the same as the constructor, taking the same nine providers in the
   * same order.
   */
  public static MembersInjector<MapsActivity> create(Provider<VehicleManager> vehicleManagerProvider, Provider<RssiManager> rssiManagerProvider, Provider<AdvertisementManager> advertisementManagerProvider, Provider<GlobalBluetoothManager> globalBluetoothManagerProvider, Provider<BluetoothManager> bluetoothManagerProvider, Provider<SessionManager> sessionManagerProvider, Provider<CommandManager> commandManagerProvider, Provider<ColtErrorDialog> coltErrorDialogProvider, Provider<FetchPartialPowerSportStatusUseCase> fetchPartialPowerSportStatusUseCaseProvider) {
    return new MapsActivity_MembersInjector(vehicleManagerProvider, rssiManagerProvider, advertisementManagerProvider, globalBluetoothManagerProvider, bluetoothManagerProvider, sessionManagerProvider, commandManagerProvider, coltErrorDialogProvider, fetchPartialPowerSportStatusUseCaseProvider);
  }

  @Override
  public void injectMembers(MapsActivity instance) {
    // The inherited fields are set before this class's own, so the base activity's managers are
    // already in place when commandManager is assigned.
    ViperActivity_MembersInjector.injectVehicleManager(instance, vehicleManagerProvider.get());
    ViperActivity_MembersInjector.injectRssiManager(instance, rssiManagerProvider.get());
    ViperActivity_MembersInjector.injectAdvertisementManager(instance, advertisementManagerProvider.get());
    ViperActivity_MembersInjector.injectGlobalBluetoothManager(instance, globalBluetoothManagerProvider.get());
    ViperActivity_MembersInjector.injectBluetoothManager(instance, bluetoothManagerProvider.get());
    ViperActivity_MembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
    // These three setters are public and static, so a subclass's injector could reuse them the
    // same way this class reuses the base activity's.
    injectCommandManager(instance, commandManagerProvider.get());
    injectColtErrorDialog(instance, coltErrorDialogProvider.get());
    injectFetchPartialPowerSportStatusUseCase(instance, fetchPartialPowerSportStatusUseCaseProvider.get());
  }

  public static void injectCommandManager(MapsActivity instance, CommandManager commandManager) {
    instance.commandManager = commandManager;
  }

  public static void injectColtErrorDialog(MapsActivity instance, ColtErrorDialog coltErrorDialog) {
    instance.coltErrorDialog = coltErrorDialog;
  }

  /**
   * Like the other setters, it does a plain field write with no null check, so a null from the
   * provider reaches the activity unchanged.
   */
  public static void injectFetchPartialPowerSportStatusUseCase(MapsActivity instance,
      FetchPartialPowerSportStatusUseCase fetchPartialPowerSportStatusUseCase) {
    instance.fetchPartialPowerSportStatusUseCase = fetchPartialPowerSportStatusUseCase;
  }
}
