/*
 * Registers DashboardClassicFragment with dagger-android through a @PerActivity child subcomponent
 * whose factory is stored in the class-keyed injector map.
 */
package com.melrotro.viper.dependencies.module;

import com.melrotro.viper.fragment.dashboard.DashboardClassicFragment;
import com.melrotro.viper.mvp.PerActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents =
        AndroidBindingModule_ContributeDashboardClassicFragmentInjector
            .DashboardClassicFragmentSubcomponent.class)
public abstract class AndroidBindingModule_ContributeDashboardClassicFragmentInjector {
  private AndroidBindingModule_ContributeDashboardClassicFragmentInjector() {}

  @Binds
  @IntoMap
  @ClassKey(DashboardClassicFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DashboardClassicFragmentSubcomponent.Factory builder);

  @PerActivity
  @Subcomponent
  public interface DashboardClassicFragmentSubcomponent extends AndroidInjector<DashboardClassicFragment> {

    /**
     * create binds the fragment instance into the graph before its fields are injected.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DashboardClassicFragment> {}
  }
}
