/*
 * Makes SmartKeyActivity injectable. The map binding publishes a subcomponent factory under the
 * activity's class, and the subcomponent injects each instance it is created for.
 */
package com.melrotro.viper.dependencies.module;

import com.melrotro.viper.activity.SmartKeyActivity;
import com.melrotro.viper.mvp.PerActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AndroidBindingModule_ContributeSmartKeyActivityInjector.SmartKeyActivitySubcomponent.class)
public abstract class AndroidBindingModule_ContributeSmartKeyActivityInjector {
  private AndroidBindingModule_ContributeSmartKeyActivityInjector() {}

  @Binds
  @IntoMap
  @ClassKey(SmartKeyActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SmartKeyActivitySubcomponent.Factory builder);

  @PerActivity
  @Subcomponent
  public interface SmartKeyActivitySubcomponent extends AndroidInjector<SmartKeyActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SmartKeyActivity> {}
  }
}
