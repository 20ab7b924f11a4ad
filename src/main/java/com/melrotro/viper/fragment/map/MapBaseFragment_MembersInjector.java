/*
 * Sets the reactiveLocationProvider field of a MapBaseFragment. The constructor or create() keeps
 * a Provider, and each injectMembers call takes one instance from it and passes it to the static
 * injectReactiveLocationProvider, which the subclass injectors also call to set the same field.
 */
package com.melrotro.viper.fragment.map;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.charmas.android.reactivelocation.ReactiveLocationProvider;

public final class MapBaseFragment_MembersInjector implements MembersInjector<MapBaseFragment> {
  private final Provider<ReactiveLocationProvider> reactiveLocationProvider;

  public MapBaseFragment_MembersInjector(
      Provider<ReactiveLocationProvider> reactiveLocationProvider) {
    this.reactiveLocationProvider = reactiveLocationProvider;
  }

  public static MembersInjector<MapBaseFragment> create(
      Provider<ReactiveLocationProvider> reactiveLocationProvider) {
    return new MapBaseFragment_MembersInjector(reactiveLocationProvider);
  }

  @Override
  public void injectMembers(MapBaseFragment instance) {
    // get() runs on every injectMembers call, so whether fragments share one provider instance
    // depends on the Provider passed in.
    injectReactiveLocationProvider(instance, reactiveLocationProvider.get());
  }

  public static void injectReactiveLocationProvider(
      MapBaseFragment instance, ReactiveLocationProvider reactiveLocationProvider) {
    instance.reactiveLocationProvider = reactiveLocationProvider;
  }
}
