/*
 * Fills the injected fields of a CreateSmartFenceAlertActivity from nine providers that are given
 * at construction. injectMembers asks each provider for a value only when it runs, so the
 * providers decide whether each value is new or shared. The settings manager is written through
 * AbstractCreateAlertScheduleActivity_MembersInjector's static method, and the other eight fields
 * are written by this class's own static methods. Those methods are public and static, so a caller
 * can set one field without building the whole injector.
 */
package com.melrotro.viper.activity;

import com.melrotro.viper.api.ApiManager;
import com.melrotro.viper.api.rest.GoogleMapsGeocodeApi;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.powersport.FetchPartialPowerSportStatusUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.smartfence.EnableSmartFenceAlwaysUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.smartfence.EnableSmartFenceScheduledUseCase;
import com.melrotro.viper.manager.MapManager;
import com.melrotro.viper.manager.SettingsManager;
import com.melrotro.viper.presentation.dialog.ColtErrorDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.charmas.android.reactivelocation.ReactiveLocationProvider;

public final class CreateSmartFenceAlertActivity_MembersInjector implements MembersInjector<CreateSmartFenceAlertActivity> {
  /**
   * Supplies the settings manager, which injectMembers hands to the parent screen's injector
   * rather than to a method in this class.
   */
  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<MapManager> mapManagerProvider;

  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<GoogleMapsGeocodeApi> geocodeApiProvider;

  private final Provider<EnableSmartFenceAlwaysUseCase> enableSmartFenceAlwaysUseCaseProvider;

  private final Provider<EnableSmartFenceScheduledUseCase> enableSmartFenceScheduledUseCaseProvider;

  private final Provider<FetchPartialPowerSportStatusUseCase> fetchPartialPowerSportStatusUseCaseProvider;

  /**
   * This field has the same name as the activity field it fills, and it is a javax.inject.Provider
   * that wraps the location provider type.
   */
  private final Provider<ReactiveLocationProvider> reactiveLocationProvider;

  private final Provider<ColtErrorDialog> coltErrorDialogProvider;

  /**
   * Only stores the providers, and get is not called on any of them until injectMembers runs.
   */
  public CreateSmartFenceAlertActivity_MembersInjector(Provider<SettingsManager> settingsManagerProvider, Provider<MapManager> mapManagerProvider, Provider<ApiManager> apiManagerProvider, Provider<GoogleMapsGeocodeApi> geocodeApiProvider, Provider<EnableSmartFenceAlwaysUseCase> enableSmartFenceAlwaysUseCaseProvider, Provider<EnableSmartFenceScheduledUseCase> enableSmartFenceScheduledUseCaseProvider, Provider<FetchPartialPowerSportStatusUseCase> fetchPartialPowerSportStatusUseCaseProvider, Provider<ReactiveLocationProvider> reactiveLocationProvider, Provider<ColtErrorDialog> coltErrorDialogProvider) {
    this.settingsManagerProvider = settingsManagerProvider;
    this.mapManagerProvider = mapManagerProvider;
    this.apiManagerProvider = apiManagerProvider;
    this.geocodeApiProvider = geocodeApiProvider;
    this.enableSmartFenceAlwaysUseCaseProvider = enableSmartFenceAlwaysUseCaseProvider;
    this.enableSmartFenceScheduledUseCaseProvider = enableSmartFenceScheduledUseCaseProvider;
    this.fetchPartialPowerSportStatusUseCaseProvider = fetchPartialPowerSportStatusUseCaseProvider;
    this.reactiveLocationProvider = reactiveLocationProvider;
    this.coltErrorDialogProvider = coltErrorDialogProvider;
  }

  /**
   * Takes its arguments in the same order as the constructor, and because each parameter has a
   * distinct generic type, swapping two arguments fails to compile.
   */
  public static MembersInjector<CreateSmartFenceAlertActivity> create(Provider<SettingsManager> settingsManagerProvider, Provider<MapManager> mapManagerProvider, Provider<ApiManager> apiManagerProvider, Provider<GoogleMapsGeocodeApi> geocodeApiProvider, Provider<EnableSmartFenceAlwaysUseCase> enableSmartFenceAlwaysUseCaseProvider, Provider<EnableSmartFenceScheduledUseCase> enableSmartFenceScheduledUseCaseProvider, Provider<FetchPartialPowerSportStatusUseCase> fetchPartialPowerSportStatusUseCaseProvider, Provider<ReactiveLocationProvider> reactiveLocationProvider, Provider<ColtErrorDialog> coltErrorDialogProvider) {
    return new CreateSmartFenceAlertActivity_MembersInjector(settingsManagerProvider, mapManagerProvider, apiManagerProvider, geocodeApiProvider, enableSmartFenceAlwaysUseCaseProvider, enableSmartFenceScheduledUseCaseProvider, fetchPartialPowerSportStatusUseCaseProvider, reactiveLocationProvider, coltErrorDialogProvider);
  }

  @Override
  public void injectMembers(CreateSmartFenceAlertActivity instance) {
    // The settings manager field is set through the parent type's injector, because this class has
    // no injector method for it.
    AbstractCreateAlertScheduleActivity_MembersInjector.injectSettingsManager(instance, settingsManagerProvider.get());
    injectMapManager(instance, mapManagerProvider.get());
    injectApiManager(instance, apiManagerProvider.get());
    injectGeocodeApi(instance, geocodeApiProvider.get());
    injectEnableSmartFenceAlwaysUseCase(instance, enableSmartFenceAlwaysUseCaseProvider.get());
    injectEnableSmartFenceScheduledUseCase(instance, enableSmartFenceScheduledUseCaseProvider.get());
    injectFetchPartialPowerSportStatusUseCase(instance, fetchPartialPowerSportStatusUseCaseProvider.get());
    injectReactiveLocationProvider(instance, reactiveLocationProvider.get());
    injectColtErrorDialog(instance, coltErrorDialogProvider.get());
  }

  /**
   * Writes the field directly without checking for null, so a null argument is stored as it is.
   */
  public static void injectMapManager(CreateSmartFenceAlertActivity instance, MapManager mapManager) {
    instance.mapManager = mapManager;
  }

  public static void injectApiManager(CreateSmartFenceAlertActivity instance, ApiManager apiManager) {
    instance.apiManager = apiManager;
  }

  public static void injectGeocodeApi(CreateSmartFenceAlertActivity instance, GoogleMapsGeocodeApi geocodeApi) {
    instance.geocodeApi = geocodeApi;
  }

  public static void injectEnableSmartFenceAlwaysUseCase(CreateSmartFenceAlertActivity instance, EnableSmartFenceAlwaysUseCase enableSmartFenceAlwaysUseCase) {
    instance.enableSmartFenceAlwaysUseCase = enableSmartFenceAlwaysUseCase;
  }

  public static void injectEnableSmartFenceScheduledUseCase(CreateSmartFenceAlertActivity instance, EnableSmartFenceScheduledUseCase enableSmartFenceScheduledUseCase) {
    instance.enableSmartFenceScheduledUseCase = enableSmartFenceScheduledUseCase;
  }

  public static void injectFetchPartialPowerSportStatusUseCase(CreateSmartFenceAlertActivity instance, FetchPartialPowerSportStatusUseCase fetchPartialPowerSportStatusUseCase) {
    instance.fetchPartialPowerSportStatusUseCase = fetchPartialPowerSportStatusUseCase;
  }

  public static void injectReactiveLocationProvider(CreateSmartFenceAlertActivity instance, ReactiveLocationProvider reactiveLocationProvider) {
    instance.reactiveLocationProvider = reactiveLocationProvider;
  }

  /**
   * Replaces any dialog the activity already held, and each call to injectMembers stores whatever
   * the provider returns at that moment.
   */
  public static void injectColtErrorDialog(CreateSmartFenceAlertActivity instance, ColtErrorDialog coltErrorDialog) {
    instance.coltErrorDialog = coltErrorDialog;
  }
}
