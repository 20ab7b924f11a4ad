/*
 * Makes MapDashboardFragment injectable. A subcomponent bound to the fragment instance performs
 * the injection, and its factory is stored in the shared injector map keyed by
 * MapDashboardFragment.class.
 */
package com.melrotro.viper.dependencies.module;

import com.melrotro.viper.fragment.dashboard.MapDashboardFragment;
import com.melrotro.viper.mvp.PerActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = AndroidBindingModule_ContributeMapDashboardFragmentInjector
        .MapDashboardFragmentSubcomponent.class)
public abstract class AndroidBindingModule_ContributeMapDashboardFragmentInjector {
  private AndroidBindingModule_ContributeMapDashboardFragmentInjector() {}

  @Binds
  @IntoMap
  @ClassKey(MapDashboardFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MapDashboardFragmentSubcomponent.Factory builder);

  /**
   * A new instance of this subcomponent is created per injected fragment, and bindings annotated
   * PerActivity live only as long as that instance.
   */
  @PerActivity
  @Subcomponent
  public interface MapDashboardFragmentSubcomponent extends AndroidInjector<MapDashboardFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MapDashboardFragment> {}
  }
}
