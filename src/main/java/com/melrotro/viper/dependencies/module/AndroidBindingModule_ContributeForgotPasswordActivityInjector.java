/*
 * Registers ForgotPasswordActivity with dagger.android by declaring a subcomponent that injects
 * one activity instance. It also adds that subcomponent's factory to a map keyed by the activity
 * class, so a dispatching injector can find the factory, create the subcomponent around the
 * activity and fill its injected fields.
 */
package com.melrotro.viper.dependencies.module;

import com.melrotro.viper.activity.login.ForgotPasswordActivity;
import com.melrotro.viper.mvp.PerActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = AndroidBindingModule_ContributeForgotPasswordActivityInjector.ForgotPasswordActivitySubcomponent.class)
public abstract class AndroidBindingModule_ContributeForgotPasswordActivityInjector {
  private AndroidBindingModule_ContributeForgotPasswordActivityInjector() {}

  @Binds
  @IntoMap
  @ClassKey(ForgotPasswordActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ForgotPasswordActivitySubcomponent.Factory builder);

  @PerActivity
  @Subcomponent
  public interface ForgotPasswordActivitySubcomponent
      extends AndroidInjector<ForgotPasswordActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ForgotPasswordActivity> {}
  }
}
