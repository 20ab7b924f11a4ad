/*
 * Registers SettingsActivity with dagger.android. Its class maps to a subcomponent factory, and
 * the subcomponent injects the activity's members using its own bindings plus the parent's.
 */
package com.melrotro.viper.dependencies.module;

import com.melrotro.viper.activity.SettingsActivity;
import com.melrotro.viper.mvp.PerActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AndroidBindingModule_ContributeSettingsActivityInjector.SettingsActivitySubcomponent.class)
public abstract class AndroidBindingModule_ContributeSettingsActivityInjector {
  private AndroidBindingModule_ContributeSettingsActivityInjector() {}

  /**
   * Returns the factory as a wildcard type so it fits the map's value type alongside other
   * entries.
   */
  @Binds
  @IntoMap
  @ClassKey(SettingsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SettingsActivitySubcomponent.Factory builder);

  @PerActivity
  @Subcomponent
  public interface SettingsActivitySubcomponent extends AndroidInjector<SettingsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SettingsActivity> {}
  }
}
