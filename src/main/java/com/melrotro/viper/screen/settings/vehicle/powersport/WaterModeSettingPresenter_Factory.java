/*
 * Supplies WaterModeSettingPresenter instances to Dagger. The presenter needs no dependencies, so
 * one shared INSTANCE serves every caller, while get and newInstance each build a new presenter
 * per call.
 */
package com.melrotro.viper.screen.settings.vehicle.powersport;

import dagger.internal.Factory;

public final class WaterModeSettingPresenter_Factory
    implements Factory<WaterModeSettingPresenter> {
  private static final WaterModeSettingPresenter_Factory INSTANCE =
      new WaterModeSettingPresenter_Factory();

  @Override
  public WaterModeSettingPresenter get() {
    return new WaterModeSettingPresenter();
  }

  public static WaterModeSettingPresenter_Factory create() {
    return INSTANCE;
  }

  public static WaterModeSettingPresenter newInstance() {
    return new WaterModeSettingPresenter();
  }
}
