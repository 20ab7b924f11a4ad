/*
 * Supplies a DiagnosticsActivity with its ColorProvider. injectMembers takes one instance from the
 * held Provider and hands it to the static injectColorProvider, which writes the activity's
 * colorProvider field directly, so that field cannot be private.
 */
package com.melrotro.viper.activity.diagnostics;

import com.melrotro.viper.ColorProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiagnosticsActivity_MembersInjector implements MembersInjector<DiagnosticsActivity> {
  private final Provider<ColorProvider> colorProvider;

  public DiagnosticsActivity_MembersInjector(Provider<ColorProvider> colorProvider) {
    this.colorProvider = colorProvider;
  }

  public static MembersInjector<DiagnosticsActivity> create(Provider<ColorProvider> colorProvider) {
    return new DiagnosticsActivity_MembersInjector(colorProvider);
  }

  @Override
  public void injectMembers(DiagnosticsActivity instance) {
    injectColorProvider(instance, colorProvider.get());
  }

  public static void injectColorProvider(DiagnosticsActivity instance, ColorProvider colorProvider) {
    instance.colorProvider = colorProvider;
  }
}
