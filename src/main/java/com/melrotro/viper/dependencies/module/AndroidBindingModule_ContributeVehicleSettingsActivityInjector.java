/*
 * Provides the dagger.android injector for VehicleSettingsActivity by mapping that class to a
 * subcomponent factory. The factory is looked up by the activity's runtime class and produces a
 * subcomponent that injects it.
 */
package com.melrotro.viper.dependencies.module;

import com.melrotro.viper.activity.VehicleSettingsActivity;
import com.melrotro.viper.mvp.PerActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AndroidBindingModule_ContributeVehicleSettingsActivityInjector.VehicleSettingsActivitySubcomponent.class)
public abstract class AndroidBindingModule_ContributeVehicleSettingsActivityInjector {
  private AndroidBindingModule_ContributeVehicleSettingsActivityInjector() {}

  @Binds
  @IntoMap
  @ClassKey(VehicleSettingsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VehicleSettingsActivitySubcomponent.Factory builder);

  /**
   * A new subcomponent is built for every injection call, so nothing it holds carries over into a
   * later instance of the activity.
   */
  @PerActivity
  @Subcomponent
  public interface VehicleSettingsActivitySubcomponent extends AndroidInjector<VehicleSettingsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<VehicleSettingsActivity> {}
  }
}
