/*
 * Builds MyAccountPresenter from six providers, one per constructor argument, passed in the
 * constructor's order. Each get() asks every provider for a value and returns a new presenter, and
 * this class keeps no instance of its own. create only wraps the providers, while newInstance
 * builds a presenter straight from values the caller already holds.
 */
package com.melrotro.viper.screen.myaccount;

import android.content.Context;

import com.melrotro.viper.interactor.usecase.user.LogoutUseCase;
import com.melrotro.viper.interactor.usecase.user.SendMessageToWatchUseCase;
import com.melrotro.viper.interactor.usecase.vehicle.RefreshVehiclesListUseCase;
import com.melrotro.viper.manager.SessionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyAccountPresenter_Factory implements Factory<MyAccountPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<SendMessageToWatchUseCase> sendMessageToWatchUseCaseProvider;

  private final Provider<RefreshVehiclesListUseCase> refreshVehiclesListUseCaseProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  /**
   * Supplies the country string passed as the presenter's last argument.
   */
  private final Provider<String> phoneSimCountryProvider;

  public MyAccountPresenter_Factory(
      Provider<Context> contextProvider,
      Provider<SendMessageToWatchUseCase> sendMessageToWatchUseCaseProvider,
      Provider<RefreshVehiclesListUseCase> refreshVehiclesListUseCaseProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<String> phoneSimCountryProvider) {
    this.contextProvider = contextProvider;
    this.sendMessageToWatchUseCaseProvider = sendMessageToWatchUseCaseProvider;
    this.refreshVehiclesListUseCaseProvider = refreshVehiclesListUseCaseProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.phoneSimCountryProvider = phoneSimCountryProvider;
  }

  /**
   * Resolves each provider once per call, in constructor order. A provider that is not scoped
   * therefore gives every presenter its own dependency.
   */
  @Override
  public MyAccountPresenter get() {
    return new MyAccountPresenter(contextProvider.get(), sendMessageToWatchUseCaseProvider.get(), refreshVehiclesListUseCaseProvider.get(), sessionManagerProvider.get(), logoutUseCaseProvider.get(), phoneSimCountryProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get is called.
   */
  public static MyAccountPresenter_Factory create(
      Provider<Context> contextProvider,
      Provider<SendMessageToWatchUseCase> sendMessageToWatchUseCaseProvider,
      Provider<RefreshVehiclesListUseCase> refreshVehiclesListUseCaseProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<String> phoneSimCountryProvider) {
    return new MyAccountPresenter_Factory(contextProvider, sendMessageToWatchUseCaseProvider, refreshVehiclesListUseCaseProvider, sessionManagerProvider, logoutUseCaseProvider, phoneSimCountryProvider);
  }

  /**
   * Takes ready values instead of providers and calls the constructor directly.
   */
  public static MyAccountPresenter newInstance(
      Context context,
      SendMessageToWatchUseCase sendMessageToWatchUseCase,
      RefreshVehiclesListUseCase refreshVehiclesListUseCase,
      SessionManager sessionManager,
      LogoutUseCase logoutUseCase,
      String phoneSimCountry) {
    return new MyAccountPresenter(context, sendMessageToWatchUseCase, refreshVehiclesListUseCase, sessionManager, logoutUseCase, phoneSimCountry);
  }
}
