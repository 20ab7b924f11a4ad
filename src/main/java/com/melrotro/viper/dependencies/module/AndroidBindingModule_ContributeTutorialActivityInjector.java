/*
 * Makes TutorialActivity injectable through dagger.android by publishing a subcomponent factory
 * under the TutorialActivity class key.
 */
package com.melrotro.viper.dependencies.module;

import com.melrotro.viper.mvp.PerActivity;
import com.melrotro.viper.screen.tutorial.TutorialActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AndroidBindingModule_ContributeTutorialActivityInjector.TutorialActivitySubcomponent.class)
public abstract class AndroidBindingModule_ContributeTutorialActivityInjector {
  private AndroidBindingModule_ContributeTutorialActivityInjector() {}

  /**
   * The key is the exact class, so a subclass of TutorialActivity would not find this entry and
   * would need its own.
   */
  @Binds
  @IntoMap
  @ClassKey(TutorialActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TutorialActivitySubcomponent.Factory builder);

  @PerActivity
  @Subcomponent
  public interface TutorialActivitySubcomponent extends AndroidInjector<TutorialActivity> {
    /**
     * Creating the subcomponent needs only the activity instance itself.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TutorialActivity> {}
  }
}
