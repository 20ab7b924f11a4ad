/*
 * Makes CreateSmartFenceAlertActivity injectable by declaring a @PerActivity child subcomponent
 * and contributing its factory to the class-keyed injector map.
 */
package com.melrotro.viper.dependencies.module;

import com.melrotro.viper.activity.CreateSmartFenceAlertActivity;
import com.melrotro.viper.mvp.PerActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Listing the subcomponent here makes it a child of whichever component installs this module, so
 * it can reach that parent's bindings.
 */
@Module(
    subcomponents =
        AndroidBindingModule_ContributeCreateSmartFenceAlertActivityInjector
            .CreateSmartFenceAlertActivitySubcomponent.class
)
public abstract class AndroidBindingModule_ContributeCreateSmartFenceAlertActivityInjector {
  private AndroidBindingModule_ContributeCreateSmartFenceAlertActivityInjector() {}

  @Binds
  @IntoMap
  @ClassKey(CreateSmartFenceAlertActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CreateSmartFenceAlertActivitySubcomponent.Factory builder);

  @PerActivity
  @Subcomponent
  public interface CreateSmartFenceAlertActivitySubcomponent
      extends AndroidInjector<CreateSmartFenceAlertActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CreateSmartFenceAlertActivity> {}
  }
}
