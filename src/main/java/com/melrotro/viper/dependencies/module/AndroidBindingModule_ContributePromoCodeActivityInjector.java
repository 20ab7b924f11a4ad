/*
 * Hooks PromoCodeActivity into the injector map. The factory bound below builds a child
 * subcomponent for each activity instance handed to it, and that subcomponent performs the field
 * injection.
 */
package com.melrotro.viper.dependencies.module;

import com.melrotro.viper.mvp.PerActivity;
import com.melrotro.viper.screen.billing.promocode.PromoCodeActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AndroidBindingModule_ContributePromoCodeActivityInjector.PromoCodeActivitySubcomponent.class)
public abstract class AndroidBindingModule_ContributePromoCodeActivityInjector {
  private AndroidBindingModule_ContributePromoCodeActivityInjector() {}

  @Binds
  @IntoMap
  @ClassKey(PromoCodeActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PromoCodeActivitySubcomponent.Factory builder);

  @PerActivity
  @Subcomponent
  public interface PromoCodeActivitySubcomponent extends AndroidInjector<PromoCodeActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PromoCodeActivity> {}
  }
}
