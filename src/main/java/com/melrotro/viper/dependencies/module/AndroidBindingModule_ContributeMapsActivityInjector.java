/*
 * Adds MapsActivity to the dagger.android injector map. The factory keyed by MapsActivity.class
 * creates a subcomponent from the activity, and that subcomponent injects it.
 */
package com.melrotro.viper.dependencies.module;

import com.melrotro.viper.activity.MapsActivity;
import com.melrotro.viper.mvp.PerActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = AndroidBindingModule_ContributeMapsActivityInjector.MapsActivitySubcomponent
        .class)
public abstract class AndroidBindingModule_ContributeMapsActivityInjector {
  private AndroidBindingModule_ContributeMapsActivityInjector() {}

  /**
   * Exposes the subcomponent factory as an untyped AndroidInjector.Factory so it fits the shared
   * map alongside the factories for other screens.
   */
  @Binds
  @IntoMap
  @ClassKey(MapsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MapsActivitySubcomponent.Factory builder);

  @PerActivity
  @Subcomponent
  public interface MapsActivitySubcomponent extends AndroidInjector<MapsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MapsActivity> {}
  }
}
