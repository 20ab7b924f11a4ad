/*
 * Dagger factory for FeedbackPreferencesRepository. get resolves a Context from the provider and
 * returns a new repository each time, and the static newInstance builds one from a Context already
 * at hand. create wraps a provider in a new factory.
 */
package com.melrotro.viper.repository.preferences;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedbackPreferencesRepository_Factory implements Factory<FeedbackPreferencesRepository> {
  private final Provider<Context> contextProvider;

  public FeedbackPreferencesRepository_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FeedbackPreferencesRepository get() {
    return newInstance(contextProvider.get());
  }

  public static FeedbackPreferencesRepository_Factory create(Provider<Context> contextProvider) {
    return new FeedbackPreferencesRepository_Factory(contextProvider);
  }

  public static FeedbackPreferencesRepository newInstance(Context context) {
    return new FeedbackPreferencesRepository(context);
  }
}
