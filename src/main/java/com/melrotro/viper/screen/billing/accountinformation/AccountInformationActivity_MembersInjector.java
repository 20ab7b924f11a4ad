/*
 * Fills AccountInformationActivity's presenter field from a Provider. The constructor or create
 * stores the provider, and injectMembers takes one presenter from it on each call and passes it to
 * injectPresenter to assign.
 */
package com.melrotro.viper.screen.billing.accountinformation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountInformationActivity_MembersInjector implements MembersInjector<AccountInformationActivity> {
  private final Provider<AccountInformationPresenter> presenterProvider;

  public AccountInformationActivity_MembersInjector(Provider<AccountInformationPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AccountInformationActivity> create(Provider<AccountInformationPresenter> presenterProvider) {
    return new AccountInformationActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AccountInformationActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * The parameter is an Object that gets cast, so a value of the wrong type fails here with
   * ClassCastException rather than at compile time.
   */
  public static void injectPresenter(AccountInformationActivity instance, Object presenter) {
    instance.presenter = (AccountInformationPresenter) presenter;
  }
}
