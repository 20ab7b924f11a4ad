/*
 * Makes LoginActivity injectable through dagger.android. It binds a LoginActivity subcomponent
 * factory into the shared map of injector factories under LoginActivity.class.
 */
package com.melrotro.viper.dependencies.module;

import com.melrotro.viper.activity.login.LoginActivity;
import com.melrotro.viper.mvp.PerActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = AndroidBindingModule_ContributeLoginActivityInjector.LoginActivitySubcomponent
        .class)
public abstract class AndroidBindingModule_ContributeLoginActivityInjector {
  private AndroidBindingModule_ContributeLoginActivityInjector() {}

  /**
   * Joins the map multibinding that other modules of this kind also contribute to; two entries
   * with the same class key would make Dagger reject the graph.
   */
  @Binds
  @IntoMap
  @ClassKey(LoginActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      LoginActivitySubcomponent.Factory builder);

  @PerActivity
  @Subcomponent
  public interface LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LoginActivity> {}
  }
}
