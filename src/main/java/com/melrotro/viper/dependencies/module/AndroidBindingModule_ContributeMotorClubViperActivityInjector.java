/*
 * Declares how MotorClubViperActivity is injected. A PerActivity subcomponent typed to the
 * activity does the work, and its factory is published in the shared injector map under
 * MotorClubViperActivity.class for lookup at injection time.
 */
package com.melrotro.viper.dependencies.module;

import com.melrotro.viper.activity.motorclub.MotorClubViperActivity;
import com.melrotro.viper.mvp.PerActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = AndroidBindingModule_ContributeMotorClubViperActivityInjector
        .MotorClubViperActivitySubcomponent.class)
public abstract class AndroidBindingModule_ContributeMotorClubViperActivityInjector {
  private AndroidBindingModule_ContributeMotorClubViperActivityInjector() {}

  @Binds
  @IntoMap
  @ClassKey(MotorClubViperActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MotorClubViperActivitySubcomponent.Factory builder);

  /**
   * Reached only through the map entry above; a fresh instance is created each time a
   * MotorClubViperActivity is injected.
   */
  @PerActivity
  @Subcomponent
  public interface MotorClubViperActivitySubcomponent
      extends AndroidInjector<MotorClubViperActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MotorClubViperActivity> {}
  }
}
