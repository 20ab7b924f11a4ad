/*
 * Injects SplashScreenActivity's three manager fields from Dagger providers. Each injectMembers
 * call takes one value from each provider and assigns it through a public static setter. The
 * setters can also be called on their own to set a single field without going through the
 * providers.
 */
package com.melrotro.viper.activity;

import com.melrotro.viper.manager.FeedbackManager;
import com.melrotro.viper.manager.SessionManager;
import com.melrotro.viper.manager.SettingsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashScreenActivity_MembersInjector implements MembersInjector<SplashScreenActivity> {
  /**
   * Each provider is queried once per injectMembers call and never cached here.
   */
  private final Provider<FeedbackManager> feedbackManagerProvider;
  private final Provider<SettingsManager> settingsManagerProvider;
  private final Provider<SessionManager> sessionManagerProvider;

  public SplashScreenActivity_MembersInjector(Provider<FeedbackManager> feedbackManagerProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.feedbackManagerProvider = feedbackManagerProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<SplashScreenActivity> create(
      Provider<FeedbackManager> feedbackManagerProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new SplashScreenActivity_MembersInjector(feedbackManagerProvider, settingsManagerProvider, sessionManagerProvider);
  }

  @Override
  public void injectMembers(SplashScreenActivity instance) {
    // Fields are set in the order feedback, settings, then session; the setters are independent,
    // so the order affects only when each provider is called.
    injectFeedbackManager(instance, feedbackManagerProvider.get());
    injectSettingsManager(instance, settingsManagerProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  /**
   * Plain field assignment: whatever value is passed, null included, is stored as is.
   */
  public static void injectFeedbackManager(SplashScreenActivity instance,
      FeedbackManager feedbackManager) {
    instance.feedbackManager = feedbackManager;
  }

  public static void injectSettingsManager(SplashScreenActivity instance,
      SettingsManager settingsManager) {
    instance.settingsManager = settingsManager;
  }

  public static void injectSessionManager(SplashScreenActivity instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
