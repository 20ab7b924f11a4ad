/*
 * Makes DashboardGpsMapFragment injectable by declaring a @PerActivity child subcomponent and
 * contributing its factory under the fragment's class key.
 */
package com.melrotro.viper.dependencies.module;

import com.melrotro.viper.fragment.dashboard.map.DashboardGpsMapFragment;
import com.melrotro.viper.mvp.PerActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents =
        AndroidBindingModule_ContributeDashboardGpsMapFragmentInjector
            .DashboardGpsMapFragmentSubcomponent.class)
public abstract class AndroidBindingModule_ContributeDashboardGpsMapFragmentInjector {
  private AndroidBindingModule_ContributeDashboardGpsMapFragmentInjector() {}

  /**
   * The class key must be DashboardGpsMapFragment itself, since a factory is looked up by the
   * injected object's exact runtime class and sibling map fragments each need their own entry.
   */
  @Binds
  @IntoMap
  @ClassKey(DashboardGpsMapFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DashboardGpsMapFragmentSubcomponent.Factory builder);

  @PerActivity
  @Subcomponent
  public interface DashboardGpsMapFragmentSubcomponent extends AndroidInjector<DashboardGpsMapFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DashboardGpsMapFragment> {}
  }
}
