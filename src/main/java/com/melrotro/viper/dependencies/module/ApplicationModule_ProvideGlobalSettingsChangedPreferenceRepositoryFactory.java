/*
 * Builds GlobalSettingsChangedPreferenceRepository instances for the graph. get() takes the
 * Application from its provider, passes it to the module's provide method and rejects a null
 * result. create() and the constructor only store the module and the provider, so nothing is
 * resolved until get() runs.
 */
package com.melrotro.viper.dependencies.module;

import android.app.Application;

import com.melrotro.viper.repository.preferences.GlobalSettingsChangedPreferenceRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideGlobalSettingsChangedPreferenceRepositoryFactory
    implements Factory<GlobalSettingsChangedPreferenceRepository> {
  private final ApplicationModule module;

  /**
   * Source of the Application passed to the repository constructor; it is queried again on every
   * get().
   */
  private final Provider<Application> applicationProvider;

  public ApplicationModule_ProvideGlobalSettingsChangedPreferenceRepositoryFactory(
      ApplicationModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public GlobalSettingsChangedPreferenceRepository get() {
    // Each call makes the module build a new repository; nothing is cached in this factory.
    return provideGlobalSettingsChangedPreferenceRepository(module, applicationProvider.get());
  }

  public static ApplicationModule_ProvideGlobalSettingsChangedPreferenceRepositoryFactory create(
      ApplicationModule module, Provider<Application> applicationProvider) {
    return new ApplicationModule_ProvideGlobalSettingsChangedPreferenceRepositoryFactory(
        module, applicationProvider);
  }

  /**
   * The module's result goes through checkNotNull, so a null repository fails at injection time
   * instead of later at first use.
   */
  public static GlobalSettingsChangedPreferenceRepository provideGlobalSettingsChangedPreferenceRepository(
      ApplicationModule instance, Application application) {
    return Preconditions.checkNotNull(
        instance.provideGlobalSettingsChangedPreferenceRepository(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
