/*
 * Supplies the application Context to the graph. On each get() the factory takes the current
 * Application from its provider and hands it to provideApplicationContext. The result is checked
 * for null before it is returned. The factory itself stores nothing, so each call goes back to the
 * module.
 */
package com.melrotro.viper.dependencies.module;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideApplicationContextFactory
    implements Factory<Context> {
  private final ApplicationModule module;

  private final Provider<Application> applicationProvider;

  public ApplicationModule_ProvideApplicationContextFactory(
      ApplicationModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    return provideApplicationContext(module, applicationProvider.get());
  }

  public static ApplicationModule_ProvideApplicationContextFactory create(
      ApplicationModule module, Provider<Application> applicationProvider) {
    return new ApplicationModule_ProvideApplicationContextFactory(module, applicationProvider);
  }

  /**
   * Static path to the same result, usable without a factory instance. A null context makes
   * checkNotNull throw a NullPointerException with the message below.
   */
  public static Context provideApplicationContext(
      ApplicationModule instance, Application application) {
    return Preconditions.checkNotNull(
        instance.provideApplicationContext(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
