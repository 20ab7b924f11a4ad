/*
 * Streams the outdoor temperature at the phone's location. Each location from PhoneLocationManager
 * triggers a WeatherApi lookup, and responses with no conditions are dropped. The first
 * condition's reading is then emitted in Celsius or Fahrenheit, as SettingsManager dictates at
 * that moment.
 */
package com.melrotro.viper.manager;

import android.location.Location;

import com.melrotro.viper.api.json.response.WeatherResponse;
import com.melrotro.viper.api.rest.WeatherApi;

import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import timber.log.Timber;

@Singleton
public class WeatherManager {

  /**
   * retry resubscribes up to this many times after an error, so a single location can cause up to
   * four requests.
   */
  private static final int WEATHER_API_RETRY_COUNT = 3;

  private final PhoneLocationManager phoneLocationManager;
  private final WeatherApi weatherApi;
  private final SettingsManager settingsManager;

  @Inject
  public WeatherManager(
          PhoneLocationManager phoneLocationManager,
          SettingsManager settingsManager,
          WeatherApi weatherApi) {
    this.phoneLocationManager = phoneLocationManager;
    this.settingsManager = settingsManager;
    this.weatherApi = weatherApi;

    // Logs the identity hash so that separate instances can be told apart in the logs.
    Timber.d("Weather manager unique hashcode is [%d]", System.identityHashCode(this));
  }

  public Observable<Integer> observeTemperatureAtPhoneLocation() {
    return phoneLocationManager
            .getPhoneLocationProviderWithDefaultThreshold()
            .flatMap(new Func1<Location, Observable<WeatherResponse>>() {
              @Override
              public Observable<WeatherResponse> call(Location location) {
                Timber.d("Updating temperature at phone location.");
                // Locale.US keeps a dot as the decimal separator, so the coordinates form a
                // comma-separated latitude,longitude pair whatever the device locale.
                String locationAsString = String.format(Locale.US, "%f,%f",
                        location.getLatitude(), location.getLongitude());
                // Only the request runs on io. With no observeOn, the later steps run on the
                // thread that delivers the response.
                return weatherApi.getWeather(locationAsString)
                        .retry(WEATHER_API_RETRY_COUNT)
                        .subscribeOn(Schedulers.io());
              }
            })
            .filter(new Func1<WeatherResponse, Boolean>() {
              @Override
              public Boolean call(WeatherResponse weatherResponse) {
                return !weatherResponse.getData().getConditions().isEmpty();
              }
            })
            .flatMap(new Func1<WeatherResponse, Observable<Integer>>() {
              @Override
              public Observable<Integer> call(WeatherResponse weatherResponse) {
                WeatherResponse.Data.Condition condition = weatherResponse.getData().getConditions().get(0);
                return Observable.just(getCurrentUnitTemperature(condition.getTemperatureCelsius(), condition.getTemperatureFahrenheit()));
              }
            });
  }

  private int getCurrentUnitTemperature(int temperatureCelsius, int temperatureFahrenheit) {
    // The unit setting is read on every emission, so changing it affects the next reading without
    // resubscribing.
    return settingsManager.isUnitCelsius() ? temperatureCelsius : temperatureFahrenheit;
  }
}
