/*
 * Registers DashboardViperConnectMapFragment with dagger-android by declaring a @PerActivity child
 * subcomponent and filing its factory in the class-keyed injector map.
 */
package com.melrotro.viper.dependencies.module;

import com.melrotro.viper.fragment.dashboard.map.DashboardViperConnectMapFragment;
import com.melrotro.viper.mvp.PerActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents =
        AndroidBindingModule_ContributeDashboardViperConnectMapFragmentInjector
            .DashboardViperConnectMapFragmentSubcomponent.class)
public abstract class AndroidBindingModule_ContributeDashboardViperConnectMapFragmentInjector {
  /**
   * The constructor is private because the module is never instantiated; Dagger reads only its
   * annotations and its abstract binding.
   */
  private AndroidBindingModule_ContributeDashboardViperConnectMapFragmentInjector() {}

  @Binds
  @IntoMap
  @ClassKey(DashboardViperConnectMapFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DashboardViperConnectMapFragmentSubcomponent.Factory builder);

  @PerActivity
  @Subcomponent
  public interface DashboardViperConnectMapFragmentSubcomponent
      extends AndroidInjector<DashboardViperConnectMapFragment> {

    /**
     * create accepts the fragment and exposes it as a binding inside the subcomponent, where
     * inject then sets its fields.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DashboardViperConnectMapFragment> {}
  }
}
