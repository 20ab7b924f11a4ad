/*
 * Dagger members injector for AcknowledgmentsActivity. The create factory wraps a Provider of
 * ColorProvider. Each injectMembers call asks that provider for a value and writes it into the
 * activity's colorProvider field through the static injectColorProvider.
 */
package com.melrotro.viper.activity;

import com.melrotro.viper.ColorProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the ColorProvider that onCreate uses for the page's transparent background.
 */
public final class AcknowledgmentsActivity_MembersInjector implements MembersInjector<AcknowledgmentsActivity> {
  private final Provider<ColorProvider> colorProvider;

  public AcknowledgmentsActivity_MembersInjector(Provider<ColorProvider> colorProvider) {
    this.colorProvider = colorProvider;
  }

  public static MembersInjector<AcknowledgmentsActivity> create(
      Provider<ColorProvider> colorProvider) {
    return new AcknowledgmentsActivity_MembersInjector(colorProvider);
  }

  @Override
  public void injectMembers(AcknowledgmentsActivity instance) {
    // The provider is read at injection time, not in the constructor, so each injected activity
    // gets whatever the provider yields at that moment.
    injectColorProvider(instance, colorProvider.get());
  }

  public static void injectColorProvider(AcknowledgmentsActivity instance,
      ColorProvider colorProvider) {
    instance.colorProvider = colorProvider;
  }
}
