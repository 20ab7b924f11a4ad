/*
 * Wires PaymentConfirmationActivity into dagger.android. The map entry below points at this
 * module's subcomponent factory. The subcomponent is a child of whichever component installs the
 * module, so it sees that parent's bindings too.
 */
package com.melrotro.viper.dependencies.module;

import com.melrotro.viper.mvp.PerActivity;
import com.melrotro.viper.screen.billing.paymentconfirmation.PaymentConfirmationActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AndroidBindingModule_ContributePaymentConfirmationActivityInjector.PaymentConfirmationActivitySubcomponent.class)
public abstract class AndroidBindingModule_ContributePaymentConfirmationActivityInjector {
  private AndroidBindingModule_ContributePaymentConfirmationActivityInjector() {}

  @Binds
  @IntoMap
  @ClassKey(PaymentConfirmationActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PaymentConfirmationActivitySubcomponent.Factory builder);

  @PerActivity
  @Subcomponent
  public interface PaymentConfirmationActivitySubcomponent
      extends AndroidInjector<PaymentConfirmationActivity> {
    /**
     * Dagger implements this factory. Its create call takes the activity instance and returns the
     * subcomponent that injects it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PaymentConfirmationActivity> {}
  }
}
