/*
 * Makes PaymentReviewActivity injectable. Its class keys a map entry holding a subcomponent
 * factory, and each injection builds a new subcomponent from that factory.
 */
package com.melrotro.viper.dependencies.module;

import com.melrotro.viper.mvp.PerActivity;
import com.melrotro.viper.screen.billing.paymentreview.PaymentReviewActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AndroidBindingModule_ContributePaymentReviewActivityInjector.PaymentReviewActivitySubcomponent.class)
public abstract class AndroidBindingModule_ContributePaymentReviewActivityInjector {
  private AndroidBindingModule_ContributePaymentReviewActivityInjector() {}

  @Binds
  @IntoMap
  @ClassKey(PaymentReviewActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PaymentReviewActivitySubcomponent.Factory builder);

  @PerActivity
  @Subcomponent
  public interface PaymentReviewActivitySubcomponent
      extends AndroidInjector<PaymentReviewActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PaymentReviewActivity> {}
  }
}
