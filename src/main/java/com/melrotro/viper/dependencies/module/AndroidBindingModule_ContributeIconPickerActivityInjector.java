/*
 * Gives dagger.android a way to inject PowerSportIconPickerActivity. The map entry keyed by that
 * class resolves to a factory, and the factory creates a PerActivity subcomponent around the
 * activity instance and injects it.
 */
package com.melrotro.viper.dependencies.module;

import com.melrotro.viper.mvp.PerActivity;
import com.melrotro.viper.screen.picker.icon.PowerSportIconPickerActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = AndroidBindingModule_ContributeIconPickerActivityInjector
        .PowerSportIconPickerActivitySubcomponent.class)
public abstract class AndroidBindingModule_ContributeIconPickerActivityInjector {
  private AndroidBindingModule_ContributeIconPickerActivityInjector() {}

  /**
   * The ClassKey and the subcomponent's type argument name the same class. That match is what lets
   * a lookup by the activity's class return a factory able to inject it.
   */
  @Binds
  @IntoMap
  @ClassKey(PowerSportIconPickerActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PowerSportIconPickerActivitySubcomponent.Factory builder);

  @PerActivity
  @Subcomponent
  public interface PowerSportIconPickerActivitySubcomponent
      extends AndroidInjector<PowerSportIconPickerActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PowerSportIconPickerActivity> {}
  }
}
