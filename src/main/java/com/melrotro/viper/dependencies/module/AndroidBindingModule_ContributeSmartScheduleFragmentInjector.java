/*
 * Lets dagger.android inject SmartScheduleFragment. A map entry keyed by that class points to a
 * subcomponent factory, and at injection time the factory builds a fresh subcomponent that fills
 * the fragment's injected members.
 */
package com.melrotro.viper.dependencies.module;

import com.melrotro.viper.fragment.SmartScheduleFragment;
import com.melrotro.viper.mvp.PerActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AndroidBindingModule_ContributeSmartScheduleFragmentInjector.SmartScheduleFragmentSubcomponent.class)
public abstract class AndroidBindingModule_ContributeSmartScheduleFragmentInjector {
  private AndroidBindingModule_ContributeSmartScheduleFragmentInjector() {}

  /**
   * A second module contributing the same class key would make the map binding fail to build as a
   * duplicate.
   */
  @Binds
  @IntoMap
  @ClassKey(SmartScheduleFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SmartScheduleFragmentSubcomponent.Factory builder);

  @PerActivity
  @Subcomponent
  public interface SmartScheduleFragmentSubcomponent extends AndroidInjector<SmartScheduleFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SmartScheduleFragment> {}
  }
}
