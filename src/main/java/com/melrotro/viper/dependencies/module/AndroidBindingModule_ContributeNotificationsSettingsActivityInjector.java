/*
 * Adds NotificationsSettingsActivity to the set of injectable types. A PerActivity subcomponent is
 * declared for it, and its factory is bound into the injector map under
 * NotificationsSettingsActivity.class so injection can be dispatched by class.
 */
package com.melrotro.viper.dependencies.module;

import com.melrotro.viper.activity.NotificationsSettingsActivity;
import com.melrotro.viper.mvp.PerActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = AndroidBindingModule_ContributeNotificationsSettingsActivityInjector
        .NotificationsSettingsActivitySubcomponent.class)
public abstract class AndroidBindingModule_ContributeNotificationsSettingsActivityInjector {
  private AndroidBindingModule_ContributeNotificationsSettingsActivityInjector() {}

  /**
   * Binds by type rather than providing an instance, so Dagger passes its own implementation of
   * the subcomponent factory straight into the map.
   */
  @Binds
  @IntoMap
  @ClassKey(NotificationsSettingsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      NotificationsSettingsActivitySubcomponent.Factory builder);

  @PerActivity
  @Subcomponent
  public interface NotificationsSettingsActivitySubcomponent
      extends AndroidInjector<NotificationsSettingsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NotificationsSettingsActivity> {}
  }
}
