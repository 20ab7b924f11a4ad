/*
 * Makes SetSmartScheduleActivity injectable. A class-keyed map entry leads to this module's
 * subcomponent factory, which builds one child subcomponent per activity instance to fill its
 * injected members.
 */
package com.melrotro.viper.dependencies.module;

import com.melrotro.viper.activity.SetSmartScheduleActivity;
import com.melrotro.viper.mvp.PerActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AndroidBindingModule_ContributeSetSmartScheduleActivityInjector.SetSmartScheduleActivitySubcomponent.class)
public abstract class AndroidBindingModule_ContributeSetSmartScheduleActivityInjector {
  private AndroidBindingModule_ContributeSetSmartScheduleActivityInjector() {}

  @Binds
  @IntoMap
  @ClassKey(SetSmartScheduleActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SetSmartScheduleActivitySubcomponent.Factory builder);

  @PerActivity
  @Subcomponent
  public interface SetSmartScheduleActivitySubcomponent
      extends AndroidInjector<SetSmartScheduleActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SetSmartScheduleActivity> {}
  }
}
