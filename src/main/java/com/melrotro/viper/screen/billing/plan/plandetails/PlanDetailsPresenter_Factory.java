/*
 * Supplies PlanDetailsPresenter objects for Dagger. The factory has no state, so create always
 * hands out one shared INSTANCE, while get builds a new presenter on every call through
 * newInstance.
 */
package com.melrotro.viper.screen.billing.plan.plandetails;

import dagger.internal.Factory;

@SuppressWarnings("unchecked")
public final class PlanDetailsPresenter_Factory implements Factory<PlanDetailsPresenter> {
  private static final PlanDetailsPresenter_Factory INSTANCE = new PlanDetailsPresenter_Factory();

  @Override
  public PlanDetailsPresenter get() {
    return newInstance();
  }

  public static PlanDetailsPresenter_Factory create() {
    return INSTANCE;
  }

  public static PlanDetailsPresenter newInstance() {
    return new PlanDetailsPresenter();
  }
}
