/*
 * Provides the injector for SettingsFragment. A class-keyed factory entry leads to a child
 * subcomponent, built per fragment instance, that fills the fragment's injected members.
 */
package com.melrotro.viper.dependencies.module;

import com.melrotro.viper.activity.SettingsFragment;
import com.melrotro.viper.mvp.PerActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AndroidBindingModule_ContributeSettingsFragmentInjector.SettingsFragmentSubcomponent.class)
public abstract class AndroidBindingModule_ContributeSettingsFragmentInjector {
  private AndroidBindingModule_ContributeSettingsFragmentInjector() {}

  @Binds
  @IntoMap
  @ClassKey(SettingsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SettingsFragmentSubcomponent.Factory builder);

  @PerActivity
  @Subcomponent
  public interface SettingsFragmentSubcomponent extends AndroidInjector<SettingsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SettingsFragment> {}
  }
}
