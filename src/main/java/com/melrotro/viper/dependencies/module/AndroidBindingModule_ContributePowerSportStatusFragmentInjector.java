/*
 * Provides member injection for PowerSportStatusFragment. A class-keyed factory entry leads
 * dagger.android to a child subcomponent that receives the fragment and fills its injected fields.
 */
package com.melrotro.viper.dependencies.module;

import com.melrotro.viper.fragment.PowerSportStatusFragment;
import com.melrotro.viper.mvp.PerActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AndroidBindingModule_ContributePowerSportStatusFragmentInjector.PowerSportStatusFragmentSubcomponent.class)
public abstract class AndroidBindingModule_ContributePowerSportStatusFragmentInjector {
  private AndroidBindingModule_ContributePowerSportStatusFragmentInjector() {}

  @Binds
  @IntoMap
  @ClassKey(PowerSportStatusFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PowerSportStatusFragmentSubcomponent.Factory builder);

  @PerActivity
  @Subcomponent
  public interface PowerSportStatusFragmentSubcomponent
      extends AndroidInjector<PowerSportStatusFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PowerSportStatusFragment> {}
  }
}
