/*
 * Fills the four injected fields of a WaterModeSettingActivity from Dagger providers. One injector
 * holds a provider for each dependency. injectMembers pulls a value from each in a fixed order and
 * hands it to a static setter that writes the activity field directly. The static setters can also
 * be called on their own with ready-made values, so a component can inject without building this
 * object.
 */
package com.melrotro.viper.screen.settings.vehicle.powersport;

import com.melrotro.viper.interactor.usecase.backend.colt.alerts.SendAlertCommand;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.powersport.FetchPartialPowerSportStatusUseCase;
import com.melrotro.viper.presentation.dialog.ColtErrorDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WaterModeSettingActivity_MembersInjector
    implements MembersInjector<WaterModeSettingActivity> {
  /**
   * Providers are only stored here and are not queried until injectMembers runs, so nothing is
   * created at construction time.
   */
  private final Provider<WaterModeSettingPresenter> waterModeSettingPresenterProvider;

  private final Provider<ColtErrorDialog> coltErrorDialogProvider;

  private final Provider<FetchPartialPowerSportStatusUseCase>
      fetchPartialPowerSportStatusUseCaseProvider;

  private final Provider<SendAlertCommand> sendAlertCommandProvider;

  public WaterModeSettingActivity_MembersInjector(
      Provider<WaterModeSettingPresenter> waterModeSettingPresenterProvider,
      Provider<ColtErrorDialog> coltErrorDialogProvider,
      Provider<FetchPartialPowerSportStatusUseCase> fetchPartialPowerSportStatusUseCaseProvider,
      Provider<SendAlertCommand> sendAlertCommandProvider) {
    this.waterModeSettingPresenterProvider = waterModeSettingPresenterProvider;
    this.coltErrorDialogProvider = coltErrorDialogProvider;
    this.fetchPartialPowerSportStatusUseCaseProvider = fetchPartialPowerSportStatusUseCaseProvider;
    this.sendAlertCommandProvider = sendAlertCommandProvider;
  }

  /**
   * Static entry point for the wiring code; it forwards the four providers to the constructor in
   * the same order.
   */
  public static MembersInjector<WaterModeSettingActivity> create(
      Provider<WaterModeSettingPresenter> waterModeSettingPresenterProvider,
      Provider<ColtErrorDialog> coltErrorDialogProvider,
      Provider<FetchPartialPowerSportStatusUseCase> fetchPartialPowerSportStatusUseCaseProvider,
      Provider<SendAlertCommand> sendAlertCommandProvider) {
    return new WaterModeSettingActivity_MembersInjector(
        waterModeSettingPresenterProvider,
        coltErrorDialogProvider,
        fetchPartialPowerSportStatusUseCaseProvider,
        sendAlertCommandProvider);
  }

  @Override
  public void injectMembers(WaterModeSettingActivity instance) {
    // Each provider is asked exactly once per injectMembers call. Whether repeated calls return
    // fresh or shared objects depends on how that provider is scoped, not on this class.
    injectWaterModeSettingPresenter(instance, waterModeSettingPresenterProvider.get());
    injectColtErrorDialog(instance, coltErrorDialogProvider.get());
    injectFetchPartialPowerSportStatusUseCase(
        instance, fetchPartialPowerSportStatusUseCaseProvider.get());
    injectSendAlertCommand(instance, sendAlertCommandProvider.get());
  }

  /**
   * Writes the activity field directly, so the field must stay visible within this package, and
   * renaming it in the activity breaks this assignment.
   */
  public static void injectWaterModeSettingPresenter(
      WaterModeSettingActivity instance, WaterModeSettingPresenter waterModeSettingPresenter) {
    instance.waterModeSettingPresenter = waterModeSettingPresenter;
  }

  public static void injectColtErrorDialog(
      WaterModeSettingActivity instance, ColtErrorDialog coltErrorDialog) {
    instance.coltErrorDialog = coltErrorDialog;
  }

  public static void injectFetchPartialPowerSportStatusUseCase(
      WaterModeSettingActivity instance,
      FetchPartialPowerSportStatusUseCase fetchPartialPowerSportStatusUseCase) {
    instance.fetchPartialPowerSportStatusUseCase = fetchPartialPowerSportStatusUseCase;
  }

  public static void injectSendAlertCommand(
      WaterModeSettingActivity instance, SendAlertCommand sendAlertCommand) {
    instance.sendAlertCommand = sendAlertCommand;
  }
}
