/*
 * Dagger factory that builds a SmartScheduleManager from a Context provider and a DcsApi provider.
 * get() pulls fresh values from both providers and constructs a new manager on each call, while
 * newInstance skips the providers and takes the dependencies directly.
 */
package com.melrotro.viper.manager;

import android.content.Context;

import com.melrotro.viper.api.rest.DcsApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SmartScheduleManager_Factory implements Factory<SmartScheduleManager> {
  private final Provider<Context> contextProvider;
  private final Provider<DcsApi> dcsApiProvider;
  
  public SmartScheduleManager_Factory(Provider<Context> contextProvider, Provider<DcsApi> dcsApiProvider) {  
    this.contextProvider = contextProvider;
    this.dcsApiProvider = dcsApiProvider;
  }
  
  @Override
  public SmartScheduleManager get() {  
    // Nothing is cached here, so every call yields a distinct instance.
    return new SmartScheduleManager(contextProvider.get(), dcsApiProvider.get());
  }

  public static SmartScheduleManager_Factory create(Provider<Context> contextProvider, Provider<DcsApi> dcsApiProvider) {  
    return new SmartScheduleManager_Factory(contextProvider, dcsApiProvider);
  }

  public static SmartScheduleManager newInstance(Context context, DcsApi dcsApi) {
    return new SmartScheduleManager(context, dcsApi);
  }
}
