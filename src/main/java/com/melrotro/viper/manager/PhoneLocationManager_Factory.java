/*
 * Dagger factory that builds PhoneLocationManager from a Context provider and a
 * ReactiveLocationProvider provider. get() resolves both providers on each call and passes the
 * values to the injected constructor.
 */
package com.melrotro.viper.manager;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.charmas.android.reactivelocation.ReactiveLocationProvider;

public final class PhoneLocationManager_Factory implements Factory<PhoneLocationManager> {
  private final Provider<Context> contextProvider;
  private final Provider<ReactiveLocationProvider> reactiveLocationProvider;

  public PhoneLocationManager_Factory(Provider<Context> contextProvider, Provider<ReactiveLocationProvider> reactiveLocationProvider) {  
    this.contextProvider = contextProvider;
    this.reactiveLocationProvider = reactiveLocationProvider;
  }

  @Override 
  public PhoneLocationManager get() {  
    // No instance is cached here, so each call constructs a new manager.
    return new PhoneLocationManager(contextProvider.get(), reactiveLocationProvider.get());
  }

  public static PhoneLocationManager_Factory create(Provider<Context> contextProvider, Provider<ReactiveLocationProvider> reactiveLocationProvider) {
    return new PhoneLocationManager_Factory(contextProvider, reactiveLocationProvider);
  }

  /** Proxies {@link PhoneLocationManager#PhoneLocationManager(android.content.Context, pl.charmas.android.reactivelocation.ReactiveLocationProvider) PhoneLocationManager()}. */
  public static PhoneLocationManager newInstance(Context context, ReactiveLocationProvider reactiveLocationProvider) {
    // Bypasses the providers entirely, for callers that already hold both dependencies.
    return new PhoneLocationManager(context, reactiveLocationProvider);
  }
}
