/*
 * Builds an explicit Intent aimed at PaymentConfirmationActivity and copies the Bundler's extras
 * into it when build is called.
 */
package com.melrotro.viper.screen.billing.paymentconfirmation;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

public class PaymentConfirmationActivity$$IntentBuilder {
  private Bundler bundler = Bundler.create();
  private Intent intent;

  public PaymentConfirmationActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, PaymentConfirmationActivity.class);
  }

  public Intent build() {
    // Each build call reuses and returns the same Intent instance.
    intent.putExtras(bundler.get());
    return intent;
  }
}
