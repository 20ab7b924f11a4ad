/*
 * Supplies the injector for CreateAccountActivity: a @PerActivity child subcomponent whose factory
 * is bound into the class-keyed injector map.
 */
package com.melrotro.viper.dependencies.module;

import com.melrotro.viper.activity.CreateAccountActivity;
import com.melrotro.viper.mvp.PerActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents =
        AndroidBindingModule_ContributeCreateAccountActivityInjector
            .CreateAccountActivitySubcomponent.class)
public abstract class AndroidBindingModule_ContributeCreateAccountActivityInjector {
  private AndroidBindingModule_ContributeCreateAccountActivityInjector() {}

  @Binds
  @IntoMap
  @ClassKey(CreateAccountActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CreateAccountActivitySubcomponent.Factory builder);

  @PerActivity
  @Subcomponent
  public interface CreateAccountActivitySubcomponent extends AndroidInjector<CreateAccountActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CreateAccountActivity> {}
  }
}
