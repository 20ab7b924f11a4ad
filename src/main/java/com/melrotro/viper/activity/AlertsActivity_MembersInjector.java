/*
 * Injects five dependencies into an AlertsActivity: session and settings managers, a string
 * provider, the alert-history fetch use case, and a color provider. Each dependency has its own
 * Provider held in a final field. injectMembers pulls one value from each provider and passes it
 * to a static setter that writes the matching activity field. The static setters can also be
 * called alone to set a single field.
 */
package com.melrotro.viper.activity;

import com.melrotro.viper.ColorProvider;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.FetchAndSaveAlertHistoryForAllAssetsUseCase;
import com.melrotro.viper.manager.SessionManager;
import com.melrotro.viper.manager.SettingsManager;
import com.melrotro.viper.utils.provider.string.StringProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlertsActivity_MembersInjector implements MembersInjector<AlertsActivity> {
  /**
   * The providers are fixed at construction. They are only queried when injectMembers runs, not
   * when this object is built.
   */
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<StringProvider> stringProvider;

  private final Provider<FetchAndSaveAlertHistoryForAllAssetsUseCase> fetchAndSaveAlertHistoryForAllAssetsUseCaseProvider;

  private final Provider<ColorProvider> colorProvider;

  public AlertsActivity_MembersInjector(Provider<SessionManager> sessionManagerProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<StringProvider> stringProvider,
      Provider<FetchAndSaveAlertHistoryForAllAssetsUseCase> fetchAndSaveAlertHistoryForAllAssetsUseCaseProvider,
      Provider<ColorProvider> colorProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.stringProvider = stringProvider;
    this.fetchAndSaveAlertHistoryForAllAssetsUseCaseProvider = fetchAndSaveAlertHistoryForAllAssetsUseCaseProvider;
    this.colorProvider = colorProvider;
  }

  public static MembersInjector<AlertsActivity> create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<StringProvider> stringProvider,
      Provider<FetchAndSaveAlertHistoryForAllAssetsUseCase> fetchAndSaveAlertHistoryForAllAssetsUseCaseProvider,
      Provider<ColorProvider> colorProvider) {
    // create is a factory that does the same as calling the constructor with the same five
    // providers in the same order.
    return new AlertsActivity_MembersInjector(sessionManagerProvider, settingsManagerProvider, stringProvider, fetchAndSaveAlertHistoryForAllAssetsUseCaseProvider, colorProvider);
  }

  /**
   * Each provider's get() is called exactly once per injection, in the order listed below. The
   * fields are therefore all set only after the last line returns, and code in the activity should
   * not read them before that.
   */
  @Override
  public void injectMembers(AlertsActivity instance) {
    injectSessionManager(instance, sessionManagerProvider.get());
    injectSettingsManager(instance, settingsManagerProvider.get());
    injectStringProvider(instance, stringProvider.get());
    // The use-case instance is whatever its provider returns now; repeated injections may get
    // different instances depending on that provider's scope.
    injectFetchAndSaveAlertHistoryForAllAssetsUseCase(instance, fetchAndSaveAlertHistoryForAllAssetsUseCaseProvider.get());
    injectColorProvider(instance, colorProvider.get());
  }

  /**
   * Static and side-effect free apart from the field write, so a caller can replace one dependency
   * without touching the other four.
   */
  public static void injectSessionManager(AlertsActivity instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectSettingsManager(AlertsActivity instance,
      SettingsManager settingsManager) {
    instance.settingsManager = settingsManager;
  }

  public static void injectStringProvider(AlertsActivity instance, StringProvider stringProvider) {
    instance.stringProvider = stringProvider;
  }

  /**
   * Stores the fetch-and-save use case exactly as given; no null check is made here or in the
   * other setters.
   */
  public static void injectFetchAndSaveAlertHistoryForAllAssetsUseCase(
      AlertsActivity instance,
      FetchAndSaveAlertHistoryForAllAssetsUseCase fetchAndSaveAlertHistoryForAllAssetsUseCase) {
    instance.fetchAndSaveAlertHistoryForAllAssetsUseCase = fetchAndSaveAlertHistoryForAllAssetsUseCase;
  }

  public static void injectColorProvider(AlertsActivity instance, ColorProvider colorProvider) {
    instance.colorProvider = colorProvider;
  }
}
