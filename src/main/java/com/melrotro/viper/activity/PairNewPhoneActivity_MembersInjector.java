/*
 * Fills the phone-pairing activity's two manager fields from providers. Each injectMembers call
 * pulls a value from each provider, the command manager first and then the other manager. It
 * stores each value through a static setter that assigns the field directly, so those fields must
 * be reachable from this package. create only wraps the constructor.
 */
package com.melrotro.viper.activity;

import com.melrotro.viper.manager.NgmmCommandManager;
import com.melrotro.viper.manager.NgmmManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PairNewPhoneActivity_MembersInjector
    implements MembersInjector<PairNewPhoneActivity> {
  private final Provider<NgmmCommandManager> ngmmCommandManagerProvider;

  private final Provider<NgmmManager> ngmmManagerProvider;

  public PairNewPhoneActivity_MembersInjector(
      Provider<NgmmCommandManager> ngmmCommandManagerProvider,
      Provider<NgmmManager> ngmmManagerProvider) {
    this.ngmmCommandManagerProvider = ngmmCommandManagerProvider;
    this.ngmmManagerProvider = ngmmManagerProvider;
  }

  public static MembersInjector<PairNewPhoneActivity> create(
      Provider<NgmmCommandManager> ngmmCommandManagerProvider,
      Provider<NgmmManager> ngmmManagerProvider) {
    return new PairNewPhoneActivity_MembersInjector(
        ngmmCommandManagerProvider, ngmmManagerProvider);
  }

  @Override
  public void injectMembers(PairNewPhoneActivity instance) {
    injectNgmmCommandManager(instance, ngmmCommandManagerProvider.get());
    injectNgmmManager(instance, ngmmManagerProvider.get());
  }

  public static void injectNgmmCommandManager(
      PairNewPhoneActivity instance,
      NgmmCommandManager ngmmCommandManager) {
    // Direct field write with no check, so a null from the provider is stored as is.
    instance.ngmmCommandManager = ngmmCommandManager;
  }

  public static void injectNgmmManager(
      PairNewPhoneActivity instance, NgmmManager ngmmManager) {
    instance.ngmmManager = ngmmManager;
  }
}
