/*
 * Contributes the injector for MotorClubFragment. Its factory, registered under
 * MotorClubFragment.class, creates a PerActivity subcomponent around the fragment instance, and
 * that subcomponent then injects the fragment's fields.
 */
package com.melrotro.viper.dependencies.module;

import com.melrotro.viper.activity.motorclub.MotorClubFragment;
import com.melrotro.viper.mvp.PerActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = AndroidBindingModule_ContributeMotorClubFragmentInjector
        .MotorClubFragmentSubcomponent.class)
public abstract class AndroidBindingModule_ContributeMotorClubFragmentInjector {
  private AndroidBindingModule_ContributeMotorClubFragmentInjector() {}

  @Binds
  @IntoMap
  @ClassKey(MotorClubFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MotorClubFragmentSubcomponent.Factory builder);

  /**
   * The subcomponent's only job is to inject members into the MotorClubFragment given to its
   * factory; it is scoped with PerActivity.
   */
  @PerActivity
  @Subcomponent
  public interface MotorClubFragmentSubcomponent extends AndroidInjector<MotorClubFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MotorClubFragment> {}
  }
}
