/*
 * Makes WaterModeSettingActivity injectable via dagger.android by filing its subcomponent factory
 * under that class in the injector map. Injecting the activity then creates the subcomponent,
 * which supplies its members.
 */
package com.melrotro.viper.dependencies.module;

import com.melrotro.viper.mvp.PerActivity;
import com.melrotro.viper.screen.settings.vehicle.powersport.WaterModeSettingActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AndroidBindingModule_ContributewaterModeSettingActivityInjector.WaterModeSettingActivitySubcomponent.class)
public abstract class AndroidBindingModule_ContributewaterModeSettingActivityInjector {
  private AndroidBindingModule_ContributewaterModeSettingActivityInjector() {}

  /**
   * If two modules bound WaterModeSettingActivity under this key, both would feed one map entry
   * and Dagger would reject the graph as a duplicate key.
   */
  @Binds
  @IntoMap
  @ClassKey(WaterModeSettingActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WaterModeSettingActivitySubcomponent.Factory builder);

  @PerActivity
  @Subcomponent
  public interface WaterModeSettingActivitySubcomponent extends AndroidInjector<WaterModeSettingActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WaterModeSettingActivity> {}
  }
}
