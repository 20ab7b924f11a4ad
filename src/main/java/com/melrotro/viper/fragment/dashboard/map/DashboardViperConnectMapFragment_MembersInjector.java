/*
 * Injects every dependency of DashboardViperConnectMapFragment for Dagger. It keeps one provider
 * per dependency and on each injectMembers call pulls a value from each provider. It hands the
 * first seven values to the static inject methods of the injectors of the map, dashboard map and
 * GPS dashboard map fragments. It sets only the alerts adapter itself, through
 * injectAlertsSlidingAdapter.
 */
package com.melrotro.viper.fragment.dashboard.map;

import com.melrotro.viper.adapter.AlertsSlidingAdapter;
import com.melrotro.viper.fragment.map.MapBaseFragment_MembersInjector;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.powersport.FetchPartialPowerSportStatusUseCase;
import com.melrotro.viper.manager.CommandManager;
import com.melrotro.viper.manager.SettingsManager;
import com.melrotro.viper.manager.VehicleManager;
import com.melrotro.viper.presentation.dialog.ColtErrorDialog;
import com.melrotro.viper.utils.provider.string.StringProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.charmas.android.reactivelocation.ReactiveLocationProvider;

public final class DashboardViperConnectMapFragment_MembersInjector implements MembersInjector<DashboardViperConnectMapFragment> {
  /**
   * Each field is a provider rather than a value, so every injection asks the provider again;
   * whether that yields a shared or new object depends on the provider's binding.
   */
  private final Provider<ReactiveLocationProvider> reactiveLocationProvider;

  private final Provider<VehicleManager> vehicleManagerProvider;

  private final Provider<CommandManager> commandManagerProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<StringProvider> stringProvider;

  private final Provider<ColtErrorDialog> coltErrorDialogProvider;

  private final Provider<FetchPartialPowerSportStatusUseCase> fetchPartialPowerSportStatusUseCaseProvider;

  private final Provider<AlertsSlidingAdapter> alertsSlidingAdapterProvider;

  /**
   * The eight parameters must stay in this order, because create and any caller pass them
   * positionally.
   */
  public DashboardViperConnectMapFragment_MembersInjector(
      Provider<ReactiveLocationProvider> reactiveLocationProvider,
      Provider<VehicleManager> vehicleManagerProvider,
      Provider<CommandManager> commandManagerProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<StringProvider> stringProvider,
      Provider<ColtErrorDialog> coltErrorDialogProvider,
      Provider<FetchPartialPowerSportStatusUseCase> fetchPartialPowerSportStatusUseCaseProvider,
      Provider<AlertsSlidingAdapter> alertsSlidingAdapterProvider) {
    this.reactiveLocationProvider = reactiveLocationProvider;
    this.vehicleManagerProvider = vehicleManagerProvider;
    this.commandManagerProvider = commandManagerProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.stringProvider = stringProvider;
    this.coltErrorDialogProvider = coltErrorDialogProvider;
    this.fetchPartialPowerSportStatusUseCaseProvider = fetchPartialPowerSportStatusUseCaseProvider;
    this.alertsSlidingAdapterProvider = alertsSlidingAdapterProvider;
  }

  public static MembersInjector<DashboardViperConnectMapFragment> create(
      Provider<ReactiveLocationProvider> reactiveLocationProvider,
      Provider<VehicleManager> vehicleManagerProvider,
      Provider<CommandManager> commandManagerProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<StringProvider> stringProvider,
      Provider<ColtErrorDialog> coltErrorDialogProvider,
      Provider<FetchPartialPowerSportStatusUseCase> fetchPartialPowerSportStatusUseCaseProvider,
      Provider<AlertsSlidingAdapter> alertsSlidingAdapterProvider) {
    return new DashboardViperConnectMapFragment_MembersInjector(reactiveLocationProvider, vehicleManagerProvider, commandManagerProvider, settingsManagerProvider, stringProvider, coltErrorDialogProvider, fetchPartialPowerSportStatusUseCaseProvider, alertsSlidingAdapterProvider);
  }

  @Override
  public void injectMembers(DashboardViperConnectMapFragment instance) {
    // Fields are filled from the most general map base outward, the same order as the class
    // hierarchy, before the fragment's own adapter.
    MapBaseFragment_MembersInjector.injectReactiveLocationProvider(instance, this.reactiveLocationProvider.get());
    DashboardMapBaseFragment_MembersInjector.injectVehicleManager(instance, this.vehicleManagerProvider.get());
    // These five values go through the GPS dashboard map injector, which sets the command manager,
    // settings manager, string provider, error dialog and power sport status use case.
    DashboardGpsMapFragment_MembersInjector.injectCommandManager(instance, this.commandManagerProvider.get());
    DashboardGpsMapFragment_MembersInjector.injectSettingsManager(instance, this.settingsManagerProvider.get());
    DashboardGpsMapFragment_MembersInjector.injectStringProvider(instance, this.stringProvider.get());
    DashboardGpsMapFragment_MembersInjector.injectColtErrorDialog(instance, this.coltErrorDialogProvider.get());
    DashboardGpsMapFragment_MembersInjector.injectFetchPartialPowerSportStatusUseCase(instance, this.fetchPartialPowerSportStatusUseCaseProvider.get());
    // The only field declared on this fragment itself is assigned last.
    injectAlertsSlidingAdapter(instance, alertsSlidingAdapterProvider.get());
  }

  /**
   * Kept static and public so other injectors or tests can set the adapter without building an
   * injector.
   */
  public static void injectAlertsSlidingAdapter(DashboardViperConnectMapFragment instance,
      AlertsSlidingAdapter alertsSlidingAdapter) {
    instance.alertsSlidingAdapter = alertsSlidingAdapter;
  }
}
