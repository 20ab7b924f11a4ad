/*
 * Registers how SpeedPickerActivity receives its dependencies through dagger.android. The
 * activity's class maps to the factory below, which creates one subcomponent per injection request
 * and injects the activity's members.
 */
package com.melrotro.viper.dependencies.module;

import com.melrotro.viper.activity.picker.SpeedPickerActivity;
import com.melrotro.viper.mvp.PerActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AndroidBindingModule_ContributeSpeedPickerActivityInjector.SpeedPickerActivitySubcomponent.class)
public abstract class AndroidBindingModule_ContributeSpeedPickerActivityInjector {
  /**
   * The module only declares abstract bindings, so no instance is ever needed, and the private
   * constructor keeps one from being created.
   */
  private AndroidBindingModule_ContributeSpeedPickerActivityInjector() {}

  @Binds
  @IntoMap
  @ClassKey(SpeedPickerActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SpeedPickerActivitySubcomponent.Factory builder);

  @PerActivity
  @Subcomponent
  public interface SpeedPickerActivitySubcomponent extends AndroidInjector<SpeedPickerActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SpeedPickerActivity> {}
  }
}
