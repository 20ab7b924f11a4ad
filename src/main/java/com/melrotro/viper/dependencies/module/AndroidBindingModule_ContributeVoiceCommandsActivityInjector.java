/*
 * Adds VoiceCommandsActivity to the class-keyed set of injector factories that dagger.android
 * uses. Injecting the activity then creates this subcomponent and fills its injected members.
 */
package com.melrotro.viper.dependencies.module;

import com.melrotro.viper.activity.VoiceCommandsActivity;
import com.melrotro.viper.mvp.PerActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AndroidBindingModule_ContributeVoiceCommandsActivityInjector.VoiceCommandsActivitySubcomponent.class)
public abstract class AndroidBindingModule_ContributeVoiceCommandsActivityInjector {
  private AndroidBindingModule_ContributeVoiceCommandsActivityInjector() {}

  @Binds
  @IntoMap
  @ClassKey(VoiceCommandsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VoiceCommandsActivitySubcomponent.Factory builder);

  @PerActivity
  @Subcomponent
  public interface VoiceCommandsActivitySubcomponent extends AndroidInjector<VoiceCommandsActivity> {
    /**
     * The factory's create method takes the activity instance, which the subcomponent can then
     * bind and inject into.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<VoiceCommandsActivity> {}
  }
}
