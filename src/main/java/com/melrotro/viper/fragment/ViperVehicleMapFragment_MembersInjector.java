/*
 * Fills the four injected fields of a ViperVehicleMapFragment from Dagger providers. injectMembers
 * first sets the reactive location provider through the map base fragment's injector. It then sets
 * the string provider, settings manager and alerts adapter through this class's own static
 * setters. Each provider is asked for one value per injectMembers call. The setters write the
 * fragment's package-visible fields directly and can be called without building an injector.
 */
package com.melrotro.viper.fragment;

import com.melrotro.viper.adapter.AlertsSlidingAdapter;
import com.melrotro.viper.fragment.map.MapBaseFragment_MembersInjector;
import com.melrotro.viper.manager.SettingsManager;
import com.melrotro.viper.utils.provider.string.StringProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.charmas.android.reactivelocation.ReactiveLocationProvider;

public final class ViperVehicleMapFragment_MembersInjector
    implements MembersInjector<ViperVehicleMapFragment> {
  /**
   * Unlike the other fields, its name lacks the Provider suffix, but it likewise supplies values
   * and is not a location provider itself.
   */
  private final Provider<ReactiveLocationProvider> reactiveLocationProvider;

  private final Provider<StringProvider> stringProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<AlertsSlidingAdapter> alertsSlidingAdapterProvider;

  public ViperVehicleMapFragment_MembersInjector(
      Provider<ReactiveLocationProvider> reactiveLocationProvider,
      Provider<StringProvider> stringProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<AlertsSlidingAdapter> alertsSlidingAdapterProvider) {
    this.reactiveLocationProvider = reactiveLocationProvider;
    this.stringProvider = stringProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.alertsSlidingAdapterProvider = alertsSlidingAdapterProvider;
  }

  public static MembersInjector<ViperVehicleMapFragment> create(
      Provider<ReactiveLocationProvider> reactiveLocationProvider,
      Provider<StringProvider> stringProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<AlertsSlidingAdapter> alertsSlidingAdapterProvider) {
    return new ViperVehicleMapFragment_MembersInjector(
        reactiveLocationProvider, stringProvider, settingsManagerProvider, alertsSlidingAdapterProvider);
  }

  @Override
  public void injectMembers(ViperVehicleMapFragment instance) {
    // This fragment declares no such field, so the setter from MapBaseFragment's injector is
    // reused to fill it.
    MapBaseFragment_MembersInjector.injectReactiveLocationProvider(
        instance, reactiveLocationProvider.get());
    // The remaining fields are declared on this fragment, so this class's own setters fill them.
    injectStringProvider(instance, stringProvider.get());
    injectSettingsManager(instance, settingsManagerProvider.get());
    injectAlertsSlidingAdapter(instance, alertsSlidingAdapterProvider.get());
  }

  public static void injectStringProvider(
      ViperVehicleMapFragment instance, StringProvider stringProvider) {
    instance.stringProvider = stringProvider;
  }

  public static void injectSettingsManager(
      ViperVehicleMapFragment instance, SettingsManager settingsManager) {
    instance.settingsManager = settingsManager;
  }

  public static void injectAlertsSlidingAdapter(
      ViperVehicleMapFragment instance,
      AlertsSlidingAdapter alertsSlidingAdapter) {
    instance.alertsSlidingAdapter = alertsSlidingAdapter;
  }
}
