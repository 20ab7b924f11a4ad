/*
 * Makes RegistrationCompleteActivity injectable through dagger.android. The class-keyed entry maps
 * the activity to a factory for the nested subcomponent, which inherits bindings from the
 * component that installs this module.
 */
package com.melrotro.viper.dependencies.module;

import com.melrotro.viper.activity.RegistrationCompleteActivity;
import com.melrotro.viper.mvp.PerActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AndroidBindingModule_ContributeRegistrationCompleteActivityInjector.RegistrationCompleteActivitySubcomponent.class)
public abstract class AndroidBindingModule_ContributeRegistrationCompleteActivityInjector {
  private AndroidBindingModule_ContributeRegistrationCompleteActivityInjector() {}

  /**
   * Dagger rejects a duplicate RegistrationCompleteActivity key anywhere in the map at build time,
   * so exactly one module may contribute it.
   */
  @Binds
  @IntoMap
  @ClassKey(RegistrationCompleteActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      RegistrationCompleteActivitySubcomponent.Factory builder);

  @PerActivity
  @Subcomponent
  public interface RegistrationCompleteActivitySubcomponent
      extends AndroidInjector<RegistrationCompleteActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RegistrationCompleteActivity> {}
  }
}
