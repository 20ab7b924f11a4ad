/*
 * Wires SplashScreenActivity into dagger.android's class-keyed map of injector factories. The
 * application-level dispatcher can then find the factory by the activity's class and build a
 * subcomponent to inject it.
 */
package com.melrotro.viper.dependencies.module;

import com.melrotro.viper.activity.SplashScreenActivity;
import com.melrotro.viper.mvp.PerActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AndroidBindingModule_ContributeSplashScreenActivityInjector.SplashScreenActivitySubcomponent.class)
public abstract class AndroidBindingModule_ContributeSplashScreenActivityInjector {
  private AndroidBindingModule_ContributeSplashScreenActivityInjector() {}

  /**
   * Binds writes no method body; Dagger reuses the subcomponent's Factory as the map value,
   * widened to the wildcard type the map expects.
   */
  @Binds
  @IntoMap
  @ClassKey(SplashScreenActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SplashScreenActivitySubcomponent.Factory builder);

  @PerActivity
  @Subcomponent
  public interface SplashScreenActivitySubcomponent extends AndroidInjector<SplashScreenActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SplashScreenActivity> {}
  }
}
