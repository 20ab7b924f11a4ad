/*
 * Builds the ReactiveLocationProvider for the graph. Each get() pulls the Application from its
 * provider and calls the module, which constructs a new ReactiveLocationProvider around it. The
 * result must not be null, and this factory keeps no copy, so repeated calls construct new
 * providers.
 */
package com.melrotro.viper.dependencies.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.charmas.android.reactivelocation.ReactiveLocationProvider;

public final class ApplicationModule_ProvideReactiveLocationProviderFactory
    implements Factory<ReactiveLocationProvider> {
  private final ApplicationModule module;

  /**
   * Supplies the Application handed to the ReactiveLocationProvider constructor.
   */
  private final Provider<Application> applicationProvider;

  public ApplicationModule_ProvideReactiveLocationProviderFactory(
      ApplicationModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ReactiveLocationProvider get() {
    // Resolves the Application on every call, then delegates construction to the static helper
    // below.
    return provideReactiveLocationProvider(module, applicationProvider.get());
  }

  public static ApplicationModule_ProvideReactiveLocationProviderFactory create(
      ApplicationModule module, Provider<Application> applicationProvider) {
    return new ApplicationModule_ProvideReactiveLocationProviderFactory(module, applicationProvider);
  }

  /**
   * Static helper that lets callers skip the factory object; a null from the module makes
   * checkNotNull throw a NullPointerException with the message below.
   */
  public static ReactiveLocationProvider provideReactiveLocationProvider(
      ApplicationModule instance, Application application) {
    return Preconditions.checkNotNull(
        instance.provideReactiveLocationProvider(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
