/*
 * Dagger factory that shares one instance of itself through create(). On each get() or
 * newInstance() call it builds a new ViperConnectInstallationModel with the no-argument
 * constructor.
 */
package com.melrotro.viper.model;

import dagger.internal.Factory;

public final class ViperConnectInstallationModel_Factory implements Factory<ViperConnectInstallationModel> {
  private static final ViperConnectInstallationModel_Factory INSTANCE = new ViperConnectInstallationModel_Factory();

  @Override
  public ViperConnectInstallationModel get() {
    return newInstance();
  }

  public static ViperConnectInstallationModel_Factory create() {
    return INSTANCE;
  }

  public static ViperConnectInstallationModel newInstance() {
    return new ViperConnectInstallationModel();
  }
}
