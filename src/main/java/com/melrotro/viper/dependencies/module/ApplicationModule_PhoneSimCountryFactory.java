/*
 * Supplies the SIM country String to the graph. Each get() fetches a Context from its provider and
 * runs the module's phoneSimCountry through the null-checking static helper. No value is kept
 * here, so every call reads the SIM country again.
 */
package com.melrotro.viper.dependencies.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_PhoneSimCountryFactory implements Factory<String> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_PhoneSimCountryFactory(
      ApplicationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    return phoneSimCountry(module, contextProvider.get());
  }

  public static ApplicationModule_PhoneSimCountryFactory create(
      ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_PhoneSimCountryFactory(module, contextProvider);
  }

  /**
   * Can be called without a factory instance. A null result from the module makes checkNotNull
   * throw with the message shown, so null is never injected.
   */
  public static String phoneSimCountry(ApplicationModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.phoneSimCountry(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
