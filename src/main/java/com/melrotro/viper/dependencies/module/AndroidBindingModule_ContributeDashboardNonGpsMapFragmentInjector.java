/*
 * Makes DashboardNonGpsMapFragment injectable through a @PerActivity child subcomponent whose
 * factory is keyed in the injector map by the fragment's class.
 */
package com.melrotro.viper.dependencies.module;

import com.melrotro.viper.fragment.dashboard.map.DashboardNonGpsMapFragment;
import com.melrotro.viper.mvp.PerActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents =
        AndroidBindingModule_ContributeDashboardNonGpsMapFragmentInjector
            .DashboardNonGpsMapFragmentSubcomponent.class)
public abstract class AndroidBindingModule_ContributeDashboardNonGpsMapFragmentInjector {
  private AndroidBindingModule_ContributeDashboardNonGpsMapFragmentInjector() {}

  /**
   * Two modules that bound the same class key would collide in the map and fail the build, so each
   * fragment class appears in exactly one such module.
   */
  @Binds
  @IntoMap
  @ClassKey(DashboardNonGpsMapFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DashboardNonGpsMapFragmentSubcomponent.Factory builder);

  @PerActivity
  @Subcomponent
  public interface DashboardNonGpsMapFragmentSubcomponent extends AndroidInjector<DashboardNonGpsMapFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DashboardNonGpsMapFragment> {}
  }
}
