/*
 * Supplies the injector for StartupActivity. The class key below selects this module's
 * subcomponent factory, which creates a new subcomponent on each injection and writes the
 * activity's injected fields.
 */
package com.melrotro.viper.dependencies.module;

import com.melrotro.viper.mvp.PerActivity;
import com.melrotro.viper.screen.startup.StartupActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AndroidBindingModule_ContributeStartupActivityInjector.StartupActivitySubcomponent.class)
public abstract class AndroidBindingModule_ContributeStartupActivityInjector {
  private AndroidBindingModule_ContributeStartupActivityInjector() {}

  @Binds
  @IntoMap
  @ClassKey(StartupActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(StartupActivitySubcomponent.Factory builder);

  /**
   * Installed as a child of whichever component includes this module, so it sees every binding of
   * that parent as well as its own scope.
   */
  @PerActivity
  @Subcomponent
  public interface StartupActivitySubcomponent extends AndroidInjector<StartupActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<StartupActivity> {}
  }
}
