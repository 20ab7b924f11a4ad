/*
 * Lets DashboardActivity be injected by declaring its @PerActivity child subcomponent and binding
 * that subcomponent's factory into the injector map keyed by DashboardActivity.
 */
package com.melrotro.viper.dependencies.module;

import com.melrotro.viper.activity.DashboardActivity;
import com.melrotro.viper.mvp.PerActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents =
        AndroidBindingModule_ContributeDashboardActivityInjector
            .DashboardActivitySubcomponent.class)
public abstract class AndroidBindingModule_ContributeDashboardActivityInjector {
  private AndroidBindingModule_ContributeDashboardActivityInjector() {}

  /**
   * If this entry were missing, injecting a DashboardActivity would find no factory in the map,
   * and injection would fail at runtime rather than at build time.
   */
  @Binds
  @IntoMap
  @ClassKey(DashboardActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DashboardActivitySubcomponent.Factory builder);

  @PerActivity
  @Subcomponent
  public interface DashboardActivitySubcomponent extends AndroidInjector<DashboardActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DashboardActivity> {}
  }
}
