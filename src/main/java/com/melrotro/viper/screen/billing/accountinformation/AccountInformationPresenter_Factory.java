/*
 * Supplies presenters to the injector. create hands out one shared factory, while get and
 * newInstance each build a new presenter on every call.
 */
package com.melrotro.viper.screen.billing.accountinformation;

import dagger.internal.Factory;

public final class AccountInformationPresenter_Factory implements Factory<AccountInformationPresenter> {
  /**
   * The factory holds no state, so one instance serves all callers.
   */
  private static final AccountInformationPresenter_Factory INSTANCE = new AccountInformationPresenter_Factory();

  @Override
  public AccountInformationPresenter get() {
    return new AccountInformationPresenter();
  }

  public static AccountInformationPresenter_Factory create() {
    return INSTANCE;
  }

  public static AccountInformationPresenter newInstance() {
    return new AccountInformationPresenter();
  }
}
