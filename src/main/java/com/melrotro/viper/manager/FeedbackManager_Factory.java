/*
 * Dagger factory that builds a FeedbackManager from two providers, resolving both each time one is
 * needed.
 */
package com.melrotro.viper.manager;

import com.melrotro.viper.repository.preferences.FeedbackPreferencesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedbackManager_Factory implements Factory<FeedbackManager> {
  private final Provider<FeedbackPreferencesRepository> feedbackPreferencesRepositoryProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public FeedbackManager_Factory(
      Provider<FeedbackPreferencesRepository> feedbackPreferencesRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.feedbackPreferencesRepositoryProvider = feedbackPreferencesRepositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public FeedbackManager get() {
    return new FeedbackManager(
        feedbackPreferencesRepositoryProvider.get(), sessionManagerProvider.get());
  }

  /**
   * Wraps the given providers without resolving them; resolution happens only in get.
   */
  public static FeedbackManager_Factory create(
      Provider<FeedbackPreferencesRepository> feedbackPreferencesRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new FeedbackManager_Factory(
        feedbackPreferencesRepositoryProvider, sessionManagerProvider);
  }

  /** Proxies {@link FeedbackManager#FeedbackManager}. */
  public static FeedbackManager newInstance(
      FeedbackPreferencesRepository feedbackPreferences, SessionManager sessionManager) {
    return new FeedbackManager(feedbackPreferences, sessionManager);
  }
}
