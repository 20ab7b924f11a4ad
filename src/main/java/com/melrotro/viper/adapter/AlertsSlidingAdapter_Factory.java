/*
 * Builds AlertsSlidingAdapter instances for Dagger from ten dependencies: settings, strings, an
 * error dialog and use cases for alert commands, schedule deletion, smart fence on and off, speed
 * alert switching and partial power sport status. Each Provider is stored at construction and
 * asked for its value only when get() runs. Every get() call therefore resolves all ten again, and
 * whether instances are shared depends on each provider's own scoping. create() wraps providers
 * into a factory, while newInstance() skips providers and builds the adapter from values already
 * in hand.
 */
package com.melrotro.viper.adapter;

import com.melrotro.viper.interactor.usecase.backend.colt.alerts.DeleteAlertSchedule;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.SendAlertCommand;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.powersport.FetchPartialPowerSportStatusUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.smartfence.DisableSmartFenceUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.smartfence.EnableSmartFenceAlwaysUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.smartfence.EnableSmartFenceScheduledUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.speed.SpeedAlertSwitchUseCase;
import com.melrotro.viper.manager.SettingsManager;
import com.melrotro.viper.presentation.dialog.ColtErrorDialog;
import com.melrotro.viper.utils.provider.string.StringProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, whose single get() is what the graph calls whenever an
 * AlertsSlidingAdapter is needed.
 */
public final class AlertsSlidingAdapter_Factory implements Factory<AlertsSlidingAdapter> {
  private final Provider<SettingsManager> settingsManagerProvider;
  /**
   * Holds a Provider of StringProvider despite its name; its get() yields the value passed as the
   * adapter's second constructor argument.
   */
  private final Provider<StringProvider> stringProvider;
  private final Provider<ColtErrorDialog> coltErrorDialogProvider;
  private final Provider<SendAlertCommand> sendAlertCommandProvider;
  private final Provider<DeleteAlertSchedule> deleteAlertScheduleProvider;
  private final Provider<DisableSmartFenceUseCase> disableSmartFenceUseCaseProvider;
  private final Provider<SpeedAlertSwitchUseCase> speedAlertSwitchUseCaseProvider;
  private final Provider<EnableSmartFenceAlwaysUseCase> enableSmartFenceAlwaysUseCaseProvider;
  private final Provider<EnableSmartFenceScheduledUseCase> enableSmartFenceScheduledUseCaseProvider;
  /**
   * The last of the ten providers. Adding a dependency to the adapter means adding a field here, a
   * parameter to the constructor and to create(), and an argument in both get() and newInstance().
   */
  private final Provider<FetchPartialPowerSportStatusUseCase> fetchPartialPowerSportStatusUseCaseProvider;

  /**
   * Only stores the ten providers and calls none of them, so building the factory creates no
   * dependency yet.
   */
  public AlertsSlidingAdapter_Factory(Provider<SettingsManager> settingsManagerProvider,
      Provider<StringProvider> stringProvider, Provider<ColtErrorDialog> coltErrorDialogProvider,
      Provider<SendAlertCommand> sendAlertCommandProvider,
      Provider<DeleteAlertSchedule> deleteAlertScheduleProvider,
      Provider<DisableSmartFenceUseCase> disableSmartFenceUseCaseProvider,
      Provider<SpeedAlertSwitchUseCase> speedAlertSwitchUseCaseProvider,
      Provider<EnableSmartFenceAlwaysUseCase> enableSmartFenceAlwaysUseCaseProvider,
      Provider<EnableSmartFenceScheduledUseCase> enableSmartFenceScheduledUseCaseProvider,
      Provider<FetchPartialPowerSportStatusUseCase> fetchPartialPowerSportStatusUseCaseProvider) {
    this.settingsManagerProvider = settingsManagerProvider;
    this.stringProvider = stringProvider;
    this.coltErrorDialogProvider = coltErrorDialogProvider;
    this.sendAlertCommandProvider = sendAlertCommandProvider;
    this.deleteAlertScheduleProvider = deleteAlertScheduleProvider;
    this.disableSmartFenceUseCaseProvider = disableSmartFenceUseCaseProvider;
    this.speedAlertSwitchUseCaseProvider = speedAlertSwitchUseCaseProvider;
    this.enableSmartFenceAlwaysUseCaseProvider = enableSmartFenceAlwaysUseCaseProvider;
    this.enableSmartFenceScheduledUseCaseProvider = enableSmartFenceScheduledUseCaseProvider;
    this.fetchPartialPowerSportStatusUseCaseProvider = fetchPartialPowerSportStatusUseCaseProvider;
  }

  /**
   * Each call constructs a new AlertsSlidingAdapter, calling every provider's get() once in
   * constructor parameter order. A provider that throws stops construction, and no adapter is
   * returned.
   */
  @Override
  public AlertsSlidingAdapter get() {
    return new AlertsSlidingAdapter(
        settingsManagerProvider.get(),
        stringProvider.get(),
        coltErrorDialogProvider.get(),
        sendAlertCommandProvider.get(),
        deleteAlertScheduleProvider.get(),
        disableSmartFenceUseCaseProvider.get(),
        speedAlertSwitchUseCaseProvider.get(),
        enableSmartFenceAlwaysUseCaseProvider.get(),
        enableSmartFenceScheduledUseCaseProvider.get(),
        fetchPartialPowerSportStatusUseCaseProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, taking the providers in the same order.
   */
  public static AlertsSlidingAdapter_Factory create(
      Provider<SettingsManager> settingsManagerProvider,
      Provider<StringProvider> stringProvider, Provider<ColtErrorDialog> coltErrorDialogProvider,
      Provider<SendAlertCommand> sendAlertCommandProvider,
      Provider<DeleteAlertSchedule> deleteAlertScheduleProvider,
      Provider<DisableSmartFenceUseCase> disableSmartFenceUseCaseProvider,
      Provider<SpeedAlertSwitchUseCase> speedAlertSwitchUseCaseProvider,
      Provider<EnableSmartFenceAlwaysUseCase> enableSmartFenceAlwaysUseCaseProvider,
      Provider<EnableSmartFenceScheduledUseCase> enableSmartFenceScheduledUseCaseProvider,
      Provider<FetchPartialPowerSportStatusUseCase> fetchPartialPowerSportStatusUseCaseProvider) {
    return new AlertsSlidingAdapter_Factory(
        settingsManagerProvider,
        stringProvider,
        coltErrorDialogProvider,
        sendAlertCommandProvider,
        deleteAlertScheduleProvider,
        disableSmartFenceUseCaseProvider,
        speedAlertSwitchUseCaseProvider,
        enableSmartFenceAlwaysUseCaseProvider,
        enableSmartFenceScheduledUseCaseProvider,
        fetchPartialPowerSportStatusUseCaseProvider);
  }

  /**
   * Builds an adapter directly from already resolved values with no providers involved. The
   * arguments pass straight through in the same order that get() uses.
   */
  public static AlertsSlidingAdapter newInstance(SettingsManager settingsManager,
      StringProvider stringProvider, ColtErrorDialog coltErrorDialog,
      SendAlertCommand sendAlertCommand, DeleteAlertSchedule deleteAlertSchedule,
      DisableSmartFenceUseCase disableSmartFenceUseCase,
      SpeedAlertSwitchUseCase speedAlertSwitchUseCase,
      EnableSmartFenceAlwaysUseCase enableSmartFenceAlwaysUseCase,
      EnableSmartFenceScheduledUseCase enableSmartFenceScheduledUseCase,
      FetchPartialPowerSportStatusUseCase fetchPartialPowerSportStatusUseCase) {
    return new AlertsSlidingAdapter(
        settingsManager,
        stringProvider,
        coltErrorDialog,
        sendAlertCommand,
        deleteAlertSchedule,
        disableSmartFenceUseCase,
        speedAlertSwitchUseCase,
        enableSmartFenceAlwaysUseCase,
        enableSmartFenceScheduledUseCase,
        fetchPartialPowerSportStatusUseCase);
  }
}
