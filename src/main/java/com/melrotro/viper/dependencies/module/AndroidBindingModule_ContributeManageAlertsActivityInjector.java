/*
 * Contributes the injector for ManageAlertsActivity. The subcomponent below injects one activity,
 * and its factory is published in the class-keyed injector map so the activity can be looked up by
 * its class.
 */
package com.melrotro.viper.dependencies.module;

import com.melrotro.viper.activity.ManageAlertsActivity;
import com.melrotro.viper.mvp.PerActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = AndroidBindingModule_ContributeManageAlertsActivityInjector
        .ManageAlertsActivitySubcomponent.class)
public abstract class AndroidBindingModule_ContributeManageAlertsActivityInjector {
  /**
   * This holder is never instantiated, because every binding in it is abstract.
   */
  private AndroidBindingModule_ContributeManageAlertsActivityInjector() {}

  @Binds
  @IntoMap
  @ClassKey(ManageAlertsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ManageAlertsActivitySubcomponent.Factory builder);

  @PerActivity
  @Subcomponent
  public interface ManageAlertsActivitySubcomponent extends AndroidInjector<ManageAlertsActivity> {
    /**
     * Dagger supplies the implementation, and its create method accepts the ManageAlertsActivity
     * that is about to be injected.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ManageAlertsActivity> {}
  }
}
