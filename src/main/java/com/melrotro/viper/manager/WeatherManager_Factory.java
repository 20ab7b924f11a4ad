/*
 * Dagger factory that builds a WeatherManager from providers of its three dependencies. It passes
 * them in the constructor's order: location manager, then settings manager, then weather API.
 * get() constructs a new instance on each call, and newInstance does the same from plain
 * arguments.
 */
package com.melrotro.viper.manager;

import com.melrotro.viper.api.rest.WeatherApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeatherManager_Factory implements Factory<WeatherManager> {
  private final Provider<PhoneLocationManager> phoneLocationManagerProvider;
  private final Provider<SettingsManager> settingsManagerProvider;
  private final Provider<WeatherApi> weatherApiProvider;
  
  public WeatherManager_Factory(Provider<PhoneLocationManager> phoneLocationManagerProvider, Provider<SettingsManager> settingsManagerProvider, Provider<WeatherApi> weatherApiProvider) {  
    this.phoneLocationManagerProvider = phoneLocationManagerProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.weatherApiProvider = weatherApiProvider;
  }
  
  @Override
  public WeatherManager get() {  
    // The factory keeps no instance, so the singleton scope on WeatherManager has to be applied by
    // whatever wraps this factory.
    return new WeatherManager(phoneLocationManagerProvider.get(), settingsManagerProvider.get(), weatherApiProvider.get());
  }

  public static WeatherManager_Factory create(Provider<PhoneLocationManager> phoneLocationManagerProvider, Provider<SettingsManager> settingsManagerProvider, Provider<WeatherApi> weatherApiProvider) {  
    return new WeatherManager_Factory(phoneLocationManagerProvider, settingsManagerProvider, weatherApiProvider);
  }

  public static WeatherManager newInstance(PhoneLocationManager phoneLocationManager, SettingsManager settingsManager, WeatherApi weatherApi) {
    return new WeatherManager(phoneLocationManager, settingsManager, weatherApi);
  }
}
