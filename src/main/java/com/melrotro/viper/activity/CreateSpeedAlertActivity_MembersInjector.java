/*
 * Fills the injected fields of a CreateSpeedAlertActivity from five providers that are held from
 * construction on. injectMembers asks each provider for one value per call and assigns it: the
 * settings manager goes through the parent activity's injector helper, and the other four go
 * straight into the activity's fields. The static inject methods set one field at a time, for
 * callers that already hold the value.
 */
package com.melrotro.viper.activity;

import com.melrotro.viper.api.ApiManager;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.powersport.FetchPartialPowerSportStatusUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.speed.CreateAndEnableSpeedAlertUseCase;
import com.melrotro.viper.manager.SettingsManager;
import com.melrotro.viper.presentation.dialog.ColtErrorDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Keeps one provider per injected dependency; the injector itself holds no other state and can be
 * reused for many activities.
 */
public final class CreateSpeedAlertActivity_MembersInjector implements MembersInjector<CreateSpeedAlertActivity> {
  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<CreateAndEnableSpeedAlertUseCase> createAndEnableSpeedAlertUseCaseProvider;

  private final Provider<ColtErrorDialog> coltErrorDialogProvider;

  private final Provider<FetchPartialPowerSportStatusUseCase> fetchPartialPowerSportStatusUseCaseProvider;

  public CreateSpeedAlertActivity_MembersInjector(Provider<SettingsManager> settingsManagerProvider, Provider<ApiManager> apiManagerProvider, Provider<CreateAndEnableSpeedAlertUseCase> createAndEnableSpeedAlertUseCaseProvider, Provider<ColtErrorDialog> coltErrorDialogProvider, Provider<FetchPartialPowerSportStatusUseCase> fetchPartialPowerSportStatusUseCaseProvider) {  
    this.settingsManagerProvider = settingsManagerProvider;
    this.apiManagerProvider = apiManagerProvider;
    this.createAndEnableSpeedAlertUseCaseProvider = createAndEnableSpeedAlertUseCaseProvider;
    this.coltErrorDialogProvider = coltErrorDialogProvider;
    this.fetchPartialPowerSportStatusUseCaseProvider = fetchPartialPowerSportStatusUseCaseProvider;
  }

  /**
   * Factory that takes the providers in the same order as the constructor; swapping two arguments
   * of the same shape would wire the wrong provider to a field.
   */
  public static MembersInjector<CreateSpeedAlertActivity> create(Provider<SettingsManager> settingsManagerProvider, Provider<ApiManager> apiManagerProvider, Provider<CreateAndEnableSpeedAlertUseCase> createAndEnableSpeedAlertUseCaseProvider, Provider<ColtErrorDialog> coltErrorDialogProvider, Provider<FetchPartialPowerSportStatusUseCase> fetchPartialPowerSportStatusUseCaseProvider) {  
      return new CreateSpeedAlertActivity_MembersInjector(settingsManagerProvider, apiManagerProvider, createAndEnableSpeedAlertUseCaseProvider, coltErrorDialogProvider, fetchPartialPowerSportStatusUseCaseProvider);
  }

  @Override
  public void injectMembers(CreateSpeedAlertActivity instance) {  
    // The settings manager belongs to the parent schedule activity, so it is set through that
    // class's helper rather than by direct assignment here.
    AbstractCreateAlertScheduleActivity_MembersInjector.injectSettingsManager(instance, settingsManagerProvider.get());
    // Each get() runs on every injection, so whether two activities share an instance depends on
    // how the provider is scoped, not on this class.
    instance.apiManager = apiManagerProvider.get();
    instance.createAndEnableSpeedAlertUseCase = createAndEnableSpeedAlertUseCaseProvider.get();
    instance.coltErrorDialog = coltErrorDialogProvider.get();
    instance.fetchPartialPowerSportStatusUseCase = fetchPartialPowerSportStatusUseCaseProvider.get();
  }

  /**
   * Static setters each overwrite a single field and leave the others untouched.
   */
  public static void injectApiManager(CreateSpeedAlertActivity instance, ApiManager apiManager) {  
    instance.apiManager = apiManager;
  }

  public static void injectCreateAndEnableSpeedAlertUseCase(CreateSpeedAlertActivity instance, CreateAndEnableSpeedAlertUseCase createAndEnableSpeedAlertUseCase) {  
    instance.createAndEnableSpeedAlertUseCase = createAndEnableSpeedAlertUseCase;
  }

  public static void injectColtErrorDialog(CreateSpeedAlertActivity instance, ColtErrorDialog coltErrorDialog) {  
    instance.coltErrorDialog = coltErrorDialog;
  }

  public static void injectFetchPartialPowerSportStatusUseCase(CreateSpeedAlertActivity instance, FetchPartialPowerSportStatusUseCase fetchPartialPowerSportStatusUseCase) {  
    instance.fetchPartialPowerSportStatusUseCase = fetchPartialPowerSportStatusUseCase;
  }
}
