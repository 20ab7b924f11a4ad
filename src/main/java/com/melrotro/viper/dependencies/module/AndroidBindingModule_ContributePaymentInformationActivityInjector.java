/*
 * Supplies the member injector for PaymentInformationActivity by binding a subcomponent factory
 * into the class-keyed injector map. Nothing here runs directly; Dagger reads the annotations when
 * it builds the graph.
 */
package com.melrotro.viper.dependencies.module;

import com.melrotro.viper.mvp.PerActivity;
import com.melrotro.viper.screen.billing.paymentinformation.PaymentInformationActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AndroidBindingModule_ContributePaymentInformationActivityInjector.PaymentInformationActivitySubcomponent.class)
public abstract class AndroidBindingModule_ContributePaymentInformationActivityInjector {
  private AndroidBindingModule_ContributePaymentInformationActivityInjector() {}

  @Binds
  @IntoMap
  @ClassKey(PaymentInformationActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PaymentInformationActivitySubcomponent.Factory builder);

  @PerActivity
  @Subcomponent
  public interface PaymentInformationActivitySubcomponent
      extends AndroidInjector<PaymentInformationActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PaymentInformationActivity> {}
  }
}
