/*
 * Builds a new ColorProvider from the Context its provider supplies, asking for a fresh Context on
 * each get call; create wraps a provider, and newInstance builds one straight from a Context.
 */
package com.melrotro.viper;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ColorProvider_Factory implements Factory<ColorProvider> {
  private final Provider<Context> contextProvider;

  public ColorProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ColorProvider get() {
    return new ColorProvider(contextProvider.get());
  }

  public static ColorProvider_Factory create(Provider<Context> contextProvider) {
    return new ColorProvider_Factory(contextProvider);
  }

  /** Proxies {@link ColorProvider#ColorProvider} */
  public static ColorProvider newInstance(Context context) {
    return new ColorProvider(context);
  }
}
