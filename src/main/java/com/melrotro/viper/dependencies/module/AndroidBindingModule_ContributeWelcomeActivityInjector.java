/*
 * Supplies the dagger.android injector for WelcomeActivity. Its class keys a map entry holding
 * this subcomponent's factory, which builds a fresh subcomponent per injection.
 */
package com.melrotro.viper.dependencies.module;

import com.melrotro.viper.activity.onboarding.WelcomeActivity;
import com.melrotro.viper.mvp.PerActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AndroidBindingModule_ContributeWelcomeActivityInjector.WelcomeActivitySubcomponent.class)
public abstract class AndroidBindingModule_ContributeWelcomeActivityInjector {
  /**
   * No instance of this module is created because it holds only abstract binding declarations, and
   * the private constructor enforces that.
   */
  private AndroidBindingModule_ContributeWelcomeActivityInjector() {}

  @Binds
  @IntoMap
  @ClassKey(WelcomeActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WelcomeActivitySubcomponent.Factory builder);

  @PerActivity
  @Subcomponent
  public interface WelcomeActivitySubcomponent extends AndroidInjector<WelcomeActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WelcomeActivity> {}
  }
}
