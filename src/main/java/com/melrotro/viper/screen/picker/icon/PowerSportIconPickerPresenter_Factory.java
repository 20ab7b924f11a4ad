/*
 * Dagger factory for an icon picker presenter that needs no dependencies. get and newInstance each
 * return a new presenter.
 */
package com.melrotro.viper.screen.picker.icon;

import dagger.internal.Factory;

public final class PowerSportIconPickerPresenter_Factory implements Factory<PowerSportIconPickerPresenter> {
  /**
   * The factory holds no state, so create hands every caller this one instance.
   */
  private static final PowerSportIconPickerPresenter_Factory INSTANCE = new PowerSportIconPickerPresenter_Factory();

  @Override
  public PowerSportIconPickerPresenter get() {
    return new PowerSportIconPickerPresenter();
  }

  public static PowerSportIconPickerPresenter_Factory create() {
    return INSTANCE;
  }

  public static PowerSportIconPickerPresenter newInstance() {
    return new PowerSportIconPickerPresenter();
  }
}
