/*
 * Adds UnitsSettingsActivity to the injector map that dagger.android consults. When the activity
 * requests injection, the factory keyed by its class builds a subcomponent that supplies its
 * dependencies.
 */
package com.melrotro.viper.dependencies.module;

import com.melrotro.viper.activity.UnitsSettingsActivity;
import com.melrotro.viper.mvp.PerActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AndroidBindingModule_ContributeUnitsSettingsActivityInjector.UnitsSettingsActivitySubcomponent.class)
public abstract class AndroidBindingModule_ContributeUnitsSettingsActivityInjector {
  private AndroidBindingModule_ContributeUnitsSettingsActivityInjector() {}

  /**
   * The parameter is the Factory type Dagger creates for the subcomponent listed in the Module
   * annotation, and without that listing this binding would not resolve.
   */
  @Binds
  @IntoMap
  @ClassKey(UnitsSettingsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(UnitsSettingsActivitySubcomponent.Factory builder);

  @PerActivity
  @Subcomponent
  public interface UnitsSettingsActivitySubcomponent extends AndroidInjector<UnitsSettingsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<UnitsSettingsActivity> {}
  }
}
