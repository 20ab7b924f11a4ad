/*
 * Fills the three dependency fields of a SmartFenceEditLocationActivity: its settings manager and
 * the geocode and autocomplete API objects. On every call, injectMembers asks each provider for a
 * value and passes it to a static setter that writes the activity field directly. The order is
 * settings, then geocode, then autocomplete.
 */
package com.melrotro.viper.activity;

import com.melrotro.viper.api.rest.GoogleMapsAutocompleteApi;
import com.melrotro.viper.api.rest.GoogleMapsGeocodeApi;
import com.melrotro.viper.manager.SettingsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SmartFenceEditLocationActivity_MembersInjector implements MembersInjector<SmartFenceEditLocationActivity> {
  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<GoogleMapsGeocodeApi> geocodeApiProvider;

  private final Provider<GoogleMapsAutocompleteApi> autocompleteApiProvider;

  public SmartFenceEditLocationActivity_MembersInjector(
      Provider<SettingsManager> settingsManagerProvider,
      Provider<GoogleMapsGeocodeApi> geocodeApiProvider,
      Provider<GoogleMapsAutocompleteApi> autocompleteApiProvider) {
    this.settingsManagerProvider = settingsManagerProvider;
    this.geocodeApiProvider = geocodeApiProvider;
    this.autocompleteApiProvider = autocompleteApiProvider;
  }

  public static MembersInjector<SmartFenceEditLocationActivity> create(
      Provider<SettingsManager> settingsManagerProvider,
      Provider<GoogleMapsGeocodeApi> geocodeApiProvider,
      Provider<GoogleMapsAutocompleteApi> autocompleteApiProvider) {
    return new SmartFenceEditLocationActivity_MembersInjector(settingsManagerProvider, geocodeApiProvider, autocompleteApiProvider);
  }

  @Override
  public void injectMembers(SmartFenceEditLocationActivity instance) {
    // A provider that throws stops injection at that point and leaves the later API fields unset.
    injectSettingsManager(instance, settingsManagerProvider.get());
    injectGeocodeApi(instance, geocodeApiProvider.get());
    injectAutocompleteApi(instance, autocompleteApiProvider.get());
  }

  /**
   * Each setter can be called alone, for example to put a test double into one field without
   * touching the others.
   */
  public static void injectSettingsManager(SmartFenceEditLocationActivity instance,
      SettingsManager settingsManager) {
    instance.settingsManager = settingsManager;
  }

  public static void injectGeocodeApi(SmartFenceEditLocationActivity instance,
      GoogleMapsGeocodeApi geocodeApi) {
    instance.geocodeApi = geocodeApi;
  }

  public static void injectAutocompleteApi(SmartFenceEditLocationActivity instance,
      GoogleMapsAutocompleteApi autocompleteApi) {
    instance.autocompleteApi = autocompleteApi;
  }
}
