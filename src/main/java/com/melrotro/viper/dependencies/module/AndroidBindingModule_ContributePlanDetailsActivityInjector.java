/*
 * Registers the injector for PlanDetailsActivity. Listing the subcomponent in the module
 * annotation makes it a child of the installing component, and the map binding exposes its factory
 * by class.
 */
package com.melrotro.viper.dependencies.module;

import com.melrotro.viper.mvp.PerActivity;
import com.melrotro.viper.screen.billing.plan.plandetails.PlanDetailsActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AndroidBindingModule_ContributePlanDetailsActivityInjector.PlanDetailsActivitySubcomponent.class)
public abstract class AndroidBindingModule_ContributePlanDetailsActivityInjector {
  private AndroidBindingModule_ContributePlanDetailsActivityInjector() {}

  /**
   * The key is the exact class object, so lookup by an injected instance's class only matches
   * PlanDetailsActivity itself.
   */
  @Binds
  @IntoMap
  @ClassKey(PlanDetailsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PlanDetailsActivitySubcomponent.Factory builder);

  @PerActivity
  @Subcomponent
  public interface PlanDetailsActivitySubcomponent extends AndroidInjector<PlanDetailsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PlanDetailsActivity> {}
  }
}
