/*
 * Registers PairNewPhoneActivity for member injection. Its factory, placed in the class-keyed
 * injector map, creates a PerActivity subcomponent from the activity instance and injects it.
 */
package com.melrotro.viper.dependencies.module;

import com.melrotro.viper.activity.PairNewPhoneActivity;
import com.melrotro.viper.mvp.PerActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = AndroidBindingModule_ContributePairNewPhoneActivityInjector
        .PairNewPhoneActivitySubcomponent.class)
public abstract class AndroidBindingModule_ContributePairNewPhoneActivityInjector {
  private AndroidBindingModule_ContributePairNewPhoneActivityInjector() {}

  @Binds
  @IntoMap
  @ClassKey(PairNewPhoneActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PairNewPhoneActivitySubcomponent.Factory builder);

  @PerActivity
  @Subcomponent
  public interface PairNewPhoneActivitySubcomponent extends AndroidInjector<PairNewPhoneActivity> {
    /**
     * The implementation comes from Dagger; create accepts the PairNewPhoneActivity being injected
     * and yields its subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PairNewPhoneActivity> {}
  }
}
