/*
 * Fills the dependency fields of an AlertsFragment from eight javax.inject Provider instances, one
 * per field. The providers are captured once at construction, either directly or through the
 * static create factory. Each injectMembers call then asks every provider for a value and hands it
 * to a matching static inject method, which writes it straight into the fragment's field. Because
 * the assignments touch the fields directly, those fields on AlertsFragment must stay visible to
 * this package, and renaming or retyping one means changing the matching provider, parameter and
 * setter here together.
 */
package com.melrotro.viper.fragment;

import com.melrotro.viper.interactor.usecase.backend.colt.alerts.SendAlertCommand;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.powersport.FetchPartialPowerSportStatusUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.smartfence.DisableSmartFenceUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.smartfence.EnableSmartFenceAlwaysUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.smartfence.EnableSmartFenceScheduledUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.speed.SpeedAlertSwitchUseCase;
import com.melrotro.viper.manager.SettingsManager;
import com.melrotro.viper.presentation.dialog.ColtErrorDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlertsFragment_MembersInjector implements MembersInjector<AlertsFragment> {
  /**
   * Each provider field is final and set only in the constructor, and a provider is queried only
   * when injectMembers runs, so building the injector never resolves any dependency early.
   */
  private final Provider<EnableSmartFenceAlwaysUseCase> enableSmartFenceAlwaysUseCaseProvider;

  private final Provider<EnableSmartFenceScheduledUseCase>
      enableSmartFenceScheduledUseCaseProvider;

  private final Provider<DisableSmartFenceUseCase> disableSmartFenceUseCaseProvider;

  private final Provider<ColtErrorDialog> coltErrorDialogProvider;

  private final Provider<SpeedAlertSwitchUseCase> speedAlertSwitchUseCaseProvider;

  private final Provider<FetchPartialPowerSportStatusUseCase>
      fetchPartialPowerSportStatusUseCaseProvider;

  private final Provider<SendAlertCommand> sendAlertCommandProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  /**
   * Stores the eight providers as given, with no null checks; a null provider fails only later,
   * with a NullPointerException at its get call inside injectMembers.
   */
  public AlertsFragment_MembersInjector(
      Provider<EnableSmartFenceAlwaysUseCase> enableSmartFenceAlwaysUseCaseProvider,
      Provider<EnableSmartFenceScheduledUseCase> enableSmartFenceScheduledUseCaseProvider,
      Provider<DisableSmartFenceUseCase> disableSmartFenceUseCaseProvider,
      Provider<ColtErrorDialog> coltErrorDialogProvider,
      Provider<SpeedAlertSwitchUseCase> speedAlertSwitchUseCaseProvider,
      Provider<FetchPartialPowerSportStatusUseCase> fetchPartialPowerSportStatusUseCaseProvider,
      Provider<SendAlertCommand> sendAlertCommandProvider,
      Provider<SettingsManager> settingsManagerProvider) {
    this.enableSmartFenceAlwaysUseCaseProvider = enableSmartFenceAlwaysUseCaseProvider;
    this.enableSmartFenceScheduledUseCaseProvider = enableSmartFenceScheduledUseCaseProvider;
    this.disableSmartFenceUseCaseProvider = disableSmartFenceUseCaseProvider;
    this.coltErrorDialogProvider = coltErrorDialogProvider;
    this.speedAlertSwitchUseCaseProvider = speedAlertSwitchUseCaseProvider;
    this.fetchPartialPowerSportStatusUseCaseProvider = fetchPartialPowerSportStatusUseCaseProvider;
    this.sendAlertCommandProvider = sendAlertCommandProvider;
    this.settingsManagerProvider = settingsManagerProvider;
  }

  /**
   * Static factory that returns a new injector on every call and adds no caching, so a caller that
   * wants one shared injector must keep the returned instance.
   */
  public static MembersInjector<AlertsFragment> create(
      Provider<EnableSmartFenceAlwaysUseCase> enableSmartFenceAlwaysUseCaseProvider,
      Provider<EnableSmartFenceScheduledUseCase> enableSmartFenceScheduledUseCaseProvider,
      Provider<DisableSmartFenceUseCase> disableSmartFenceUseCaseProvider,
      Provider<ColtErrorDialog> coltErrorDialogProvider,
      Provider<SpeedAlertSwitchUseCase> speedAlertSwitchUseCaseProvider,
      Provider<FetchPartialPowerSportStatusUseCase> fetchPartialPowerSportStatusUseCaseProvider,
      Provider<SendAlertCommand> sendAlertCommandProvider,
      Provider<SettingsManager> settingsManagerProvider) {
    return new AlertsFragment_MembersInjector(
        enableSmartFenceAlwaysUseCaseProvider,
        enableSmartFenceScheduledUseCaseProvider,
        disableSmartFenceUseCaseProvider,
        coltErrorDialogProvider,
        speedAlertSwitchUseCaseProvider,
        fetchPartialPowerSportStatusUseCaseProvider,
        sendAlertCommandProvider,
        settingsManagerProvider);
  }

  /**
   * Calls get on every provider once per injection, in field declaration order, so whether the
   * fragment receives a fresh or a shared instance depends on how each provider is bound; if any
   * get throws, the fields set before it stay assigned and the rest keep their previous values.
   */
  @Override
  public void injectMembers(AlertsFragment instance) {
    injectEnableSmartFenceAlwaysUseCase(instance, enableSmartFenceAlwaysUseCaseProvider.get());
    injectEnableSmartFenceScheduledUseCase(
        instance, enableSmartFenceScheduledUseCaseProvider.get());
    injectDisableSmartFenceUseCase(instance, disableSmartFenceUseCaseProvider.get());
    injectColtErrorDialog(instance, coltErrorDialogProvider.get());
    injectSpeedAlertSwitchUseCase(instance, speedAlertSwitchUseCaseProvider.get());
    injectFetchPartialPowerSportStatusUseCase(
        instance, fetchPartialPowerSportStatusUseCaseProvider.get());
    injectSendAlertCommand(instance, sendAlertCommandProvider.get());
    injectSettingsManager(instance, settingsManagerProvider.get());
  }

  /**
   * The static inject methods can also be called on their own to set a single field, for example
   * to replace one dependency on an existing fragment; they assign whatever is passed, including
   * null.
   */
  public static void injectEnableSmartFenceAlwaysUseCase(
      AlertsFragment instance, EnableSmartFenceAlwaysUseCase enableSmartFenceAlwaysUseCase) {
    instance.enableSmartFenceAlwaysUseCase = enableSmartFenceAlwaysUseCase;
  }

  public static void injectEnableSmartFenceScheduledUseCase(
      AlertsFragment instance,
      EnableSmartFenceScheduledUseCase enableSmartFenceScheduledUseCase) {
    instance.enableSmartFenceScheduledUseCase = enableSmartFenceScheduledUseCase;
  }

  public static void injectDisableSmartFenceUseCase(
      AlertsFragment instance, DisableSmartFenceUseCase disableSmartFenceUseCase) {
    instance.disableSmartFenceUseCase = disableSmartFenceUseCase;
  }

  public static void injectColtErrorDialog(AlertsFragment instance, ColtErrorDialog coltErrorDialog) {
    instance.coltErrorDialog = coltErrorDialog;
  }

  public static void injectSpeedAlertSwitchUseCase(
      AlertsFragment instance, SpeedAlertSwitchUseCase speedAlertSwitchUseCase) {
    instance.speedAlertSwitchUseCase = speedAlertSwitchUseCase;
  }

  public static void injectFetchPartialPowerSportStatusUseCase(
      AlertsFragment instance,
      FetchPartialPowerSportStatusUseCase fetchPartialPowerSportStatusUseCase) {
    instance.fetchPartialPowerSportStatusUseCase = fetchPartialPowerSportStatusUseCase;
  }

  public static void injectSendAlertCommand(
      AlertsFragment instance, SendAlertCommand sendAlertCommand) {
    instance.sendAlertCommand = sendAlertCommand;
  }

  /**
   * The last assignment injectMembers makes; once it returns, all eight fields have been written.
   */
  public static void injectSettingsManager(AlertsFragment instance, SettingsManager settingsManager) {
    instance.settingsManager = settingsManager;
  }
}
