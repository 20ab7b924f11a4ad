/*
 * Registers the injector for DashboardModernFragment: a @PerActivity child subcomponent whose
 * factory is bound into the class-keyed injector map.
 */
package com.melrotro.viper.dependencies.module;

import com.melrotro.viper.fragment.dashboard.DashboardModernFragment;
import com.melrotro.viper.mvp.PerActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents =
        AndroidBindingModule_ContributeDashboardModernFragmentInjector
            .DashboardModernFragmentSubcomponent.class)
public abstract class AndroidBindingModule_ContributeDashboardModernFragmentInjector {
  private AndroidBindingModule_ContributeDashboardModernFragmentInjector() {}

  @Binds
  @IntoMap
  @ClassKey(DashboardModernFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DashboardModernFragmentSubcomponent.Factory builder);

  @PerActivity
  @Subcomponent
  public interface DashboardModernFragmentSubcomponent extends AndroidInjector<DashboardModernFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DashboardModernFragment> {}
  }
}
