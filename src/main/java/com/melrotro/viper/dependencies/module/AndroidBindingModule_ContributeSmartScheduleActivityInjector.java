/*
 * Registers SmartScheduleActivity for injection. The class-keyed entry points to a factory for the
 * nested subcomponent, which is a child of the component that installs this module.
 */
package com.melrotro.viper.dependencies.module;

import com.melrotro.viper.activity.SmartScheduleActivity;
import com.melrotro.viper.mvp.PerActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AndroidBindingModule_ContributeSmartScheduleActivityInjector.SmartScheduleActivitySubcomponent.class)
public abstract class AndroidBindingModule_ContributeSmartScheduleActivityInjector {
  private AndroidBindingModule_ContributeSmartScheduleActivityInjector() {}

  @Binds
  @IntoMap
  @ClassKey(SmartScheduleActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SmartScheduleActivitySubcomponent.Factory builder);

  @PerActivity
  @Subcomponent
  public interface SmartScheduleActivitySubcomponent extends AndroidInjector<SmartScheduleActivity> {
    /**
     * Dagger generates the implementation of this factory, and its create call both builds the
     * subcomponent and binds the activity instance being injected.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SmartScheduleActivity> {}
  }
}
