/*
 * Makes MyAccountActivity injectable. The class-keyed map entry points to a factory, and that
 * factory creates a subcomponent around the given activity and injects it.
 */
package com.melrotro.viper.dependencies.module;

import com.melrotro.viper.mvp.PerActivity;
import com.melrotro.viper.screen.myaccount.MyAccountActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = AndroidBindingModule_ContributeMyAccountActivityInjector
        .MyAccountActivitySubcomponent.class)
public abstract class AndroidBindingModule_ContributeMyAccountActivityInjector {
  private AndroidBindingModule_ContributeMyAccountActivityInjector() {}

  @Binds
  @IntoMap
  @ClassKey(MyAccountActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MyAccountActivitySubcomponent.Factory builder);

  /**
   * One subcomponent per MyAccountActivity instance; its PerActivity bindings end with it and are
   * not shared with later instances.
   */
  @PerActivity
  @Subcomponent
  public interface MyAccountActivitySubcomponent extends AndroidInjector<MyAccountActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MyAccountActivity> {}
  }
}
