/*
 * Supplies a ViperConnectInstallationModel to Dagger by passing every get() to the stored module's
 * provideInstallationModel. Unlike the storage factories, it needs no Context or other provider.
 * Whether each get() yields a new model or a shared one depends on the module method, not on this
 * class.
 */
package com.melrotro.viper.dependencies.module;

import com.melrotro.viper.model.ViperConnectInstallationModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViperConnectInstallationModule_ProvideInstallationModelFactory implements Factory<ViperConnectInstallationModel> {
  private final ViperConnectInstallationModule module;

  public ViperConnectInstallationModule_ProvideInstallationModelFactory(
      ViperConnectInstallationModule module) {
    this.module = module;
  }

  @Override
  public ViperConnectInstallationModel get() {
    return provideInstallationModel(module);
  }

  public static ViperConnectInstallationModule_ProvideInstallationModelFactory create(
      ViperConnectInstallationModule module) {
    return new ViperConnectInstallationModule_ProvideInstallationModelFactory(module);
  }

  public static ViperConnectInstallationModel provideInstallationModel(
      ViperConnectInstallationModule instance) {
    // A null model fails here with this message instead of reaching the injection site.
    return Preconditions.checkNotNull(instance.provideInstallationModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
