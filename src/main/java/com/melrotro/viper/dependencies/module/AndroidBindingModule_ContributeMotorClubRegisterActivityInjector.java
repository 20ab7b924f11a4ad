/*
 * Registers MotorClubRegisterActivity with dagger.android. The subcomponent below injects one
 * instance of the activity, and its factory is added to the map of injector factories keyed by
 * activity class.
 */
package com.melrotro.viper.dependencies.module;

import com.melrotro.viper.activity.motorclub.MotorClubRegisterActivity;
import com.melrotro.viper.mvp.PerActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = AndroidBindingModule_ContributeMotorClubRegisterActivityInjector
        .MotorClubRegisterActivitySubcomponent.class)
public abstract class AndroidBindingModule_ContributeMotorClubRegisterActivityInjector {
  private AndroidBindingModule_ContributeMotorClubRegisterActivityInjector() {}

  /**
   * Dagger fails the build if the bound factory does not implement AndroidInjector.Factory, which
   * the nested Factory interface guarantees by extending it.
   */
  @Binds
  @IntoMap
  @ClassKey(MotorClubRegisterActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MotorClubRegisterActivitySubcomponent.Factory builder);

  @PerActivity
  @Subcomponent
  public interface MotorClubRegisterActivitySubcomponent
      extends AndroidInjector<MotorClubRegisterActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MotorClubRegisterActivity> {}
  }
}
