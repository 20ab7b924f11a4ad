/*
 * Exposes an injector factory for SelectPlanActivity under its class key. The subcomponent it
 * builds is a child of the installing component and carries the @PerActivity scope.
 */
package com.melrotro.viper.dependencies.module;

import com.melrotro.viper.mvp.PerActivity;
import com.melrotro.viper.screen.billing.plan.selectplan.SelectPlanActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AndroidBindingModule_ContributeSelectPlanActivityInjector.SelectPlanActivitySubcomponent.class)
public abstract class AndroidBindingModule_ContributeSelectPlanActivityInjector {
  private AndroidBindingModule_ContributeSelectPlanActivityInjector() {}

  @Binds
  @IntoMap
  @ClassKey(SelectPlanActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SelectPlanActivitySubcomponent.Factory builder);

  @PerActivity
  @Subcomponent
  public interface SelectPlanActivitySubcomponent extends AndroidInjector<SelectPlanActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SelectPlanActivity> {}
  }
}
