/*
 * Provides CreateSpeedAlertActivity with a @PerActivity child subcomponent and files that
 * subcomponent's factory in the injector map under the activity's class.
 */
package com.melrotro.viper.dependencies.module;

import com.melrotro.viper.activity.CreateSpeedAlertActivity;
import com.melrotro.viper.mvp.PerActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents =
        AndroidBindingModule_ContributeCreateSpeedAlertActivityInjector
            .CreateSpeedAlertActivitySubcomponent.class
)
public abstract class AndroidBindingModule_ContributeCreateSpeedAlertActivityInjector {
  private AndroidBindingModule_ContributeCreateSpeedAlertActivityInjector() {}

  @Binds
  @IntoMap
  @ClassKey(CreateSpeedAlertActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CreateSpeedAlertActivitySubcomponent.Factory builder);

  @PerActivity
  @Subcomponent
  public interface CreateSpeedAlertActivitySubcomponent
      extends AndroidInjector<CreateSpeedAlertActivity> {

    /**
     * The factory's create takes the activity, which then becomes a binding that objects inside
     * this subcomponent can inject.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CreateSpeedAlertActivity> {}
  }
}
