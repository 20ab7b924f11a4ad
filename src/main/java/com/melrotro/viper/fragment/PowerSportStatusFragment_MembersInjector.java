/*
 * Injects a PowerSportStatusFragment's dependencies through Dagger. The constructor or create
 * stores three providers, and injectMembers asks each provider for an instance and writes it into
 * the fragment. The error dialog is handed to AbstractStatusFragment_MembersInjector's helper. The
 * login manager and the partial power-sport status use case are set by this class's own static
 * helpers. Because get() is called on every injection, whether fragments share instances depends
 * on how each provider is scoped.
 */
package com.melrotro.viper.fragment;

import com.melrotro.viper.interactor.usecase.backend.colt.alerts.powersport.FetchPartialPowerSportStatusUseCase;
import com.melrotro.viper.manager.LoginManager;
import com.melrotro.viper.presentation.dialog.ColtErrorDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PowerSportStatusFragment_MembersInjector
    implements MembersInjector<PowerSportStatusFragment> {
  private final Provider<ColtErrorDialog> coltErrorDialogProvider;

  private final Provider<LoginManager> loginManagerProvider;

  private final Provider<FetchPartialPowerSportStatusUseCase>
      fetchPartialPowerSportStatusUseCaseProvider;

  public PowerSportStatusFragment_MembersInjector(
      Provider<ColtErrorDialog> coltErrorDialogProvider,
      Provider<LoginManager> loginManagerProvider,
      Provider<FetchPartialPowerSportStatusUseCase> fetchPartialPowerSportStatusUseCaseProvider) {
    this.coltErrorDialogProvider = coltErrorDialogProvider;
    this.loginManagerProvider = loginManagerProvider;
    this.fetchPartialPowerSportStatusUseCaseProvider = fetchPartialPowerSportStatusUseCaseProvider;
  }

  public static MembersInjector<PowerSportStatusFragment> create(
      Provider<ColtErrorDialog> coltErrorDialogProvider,
      Provider<LoginManager> loginManagerProvider,
      Provider<FetchPartialPowerSportStatusUseCase> fetchPartialPowerSportStatusUseCaseProvider) {
    return new PowerSportStatusFragment_MembersInjector(
        coltErrorDialogProvider, loginManagerProvider, fetchPartialPowerSportStatusUseCaseProvider);
  }

  @Override
  public void injectMembers(PowerSportStatusFragment instance) {
    // The dialog is set through the parent-level injector's static helper rather than here, so
    // that field is handled in one place for every status fragment type.
    AbstractStatusFragment_MembersInjector.injectColtErrorDialog(
        instance, coltErrorDialogProvider.get());
    injectLoginManager(instance, loginManagerProvider.get());
    injectFetchPartialPowerSportStatusUseCase(
        instance, fetchPartialPowerSportStatusUseCaseProvider.get());
  }

  /**
   * Public and static, so it can be called without an injector instance; it writes straight into
   * the fragment's package-visible field and does not check for null.
   */
  public static void injectLoginManager(
      PowerSportStatusFragment instance, LoginManager loginManager) {
    instance.loginManager = loginManager;
  }

  public static void injectFetchPartialPowerSportStatusUseCase(
      PowerSportStatusFragment instance,
      FetchPartialPowerSportStatusUseCase fetchPartialPowerSportStatusUseCase) {
    instance.fetchPartialPowerSportStatusUseCase = fetchPartialPowerSportStatusUseCase;
  }
}
