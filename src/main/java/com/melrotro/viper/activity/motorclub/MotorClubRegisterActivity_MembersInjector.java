package com.melrotro.viper.activity.motorclub;

import com.melrotro.viper.api.ApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets MotorClubRegisterActivity's apiManager field from a provider. injectMembers asks the
 * provider for a value on each call and writes it through the static injectApiManager, which can
 * also be used directly with any instance. The field has to stay non-private so this class can
 * assign it from the same package.
 */
public final class MotorClubRegisterActivity_MembersInjector implements MembersInjector<MotorClubRegisterActivity> {
  private final Provider<ApiManager> apiManagerProvider;

  public MotorClubRegisterActivity_MembersInjector(Provider<ApiManager> apiManagerProvider) {
    this.apiManagerProvider = apiManagerProvider;
  }

  public static MembersInjector<MotorClubRegisterActivity> create(Provider<ApiManager> apiManagerProvider) {
    return new MotorClubRegisterActivity_MembersInjector(apiManagerProvider);
  }

  @Override
  public void injectMembers(MotorClubRegisterActivity instance) {
    injectApiManager(instance, apiManagerProvider.get());
  }

  public static void injectApiManager(MotorClubRegisterActivity instance, ApiManager apiManager) {
    instance.apiManager = apiManager;
  }
}
