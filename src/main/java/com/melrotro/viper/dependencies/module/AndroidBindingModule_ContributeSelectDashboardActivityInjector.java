/*
 * Registers SelectDashboardActivity for injection. The bound factory creates a child subcomponent
 * around each activity instance, and dagger.android finds that factory by looking up the
 * activity's class in the multibound map.
 */
package com.melrotro.viper.dependencies.module;

import com.melrotro.viper.activity.onboarding.SelectDashboardActivity;
import com.melrotro.viper.mvp.PerActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AndroidBindingModule_ContributeSelectDashboardActivityInjector.SelectDashboardActivitySubcomponent.class)
public abstract class AndroidBindingModule_ContributeSelectDashboardActivityInjector {
  private AndroidBindingModule_ContributeSelectDashboardActivityInjector() {}

  @Binds
  @IntoMap
  @ClassKey(SelectDashboardActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SelectDashboardActivitySubcomponent.Factory builder);

  @PerActivity
  @Subcomponent
  public interface SelectDashboardActivitySubcomponent
      extends AndroidInjector<SelectDashboardActivity> {
    /**
     * The factory's create method receives the activity and returns the subcomponent whose inject
     * call fills the activity's fields.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SelectDashboardActivity> {}
  }
}
