/*
 * Builds the Intent that opens PromoCodeActivity and attaches an extras bundle that stays empty,
 * because nothing is ever put into the Bundler.
 */
package com.melrotro.viper.screen.billing.promocode;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

public class PromoCodeActivity$$IntentBuilder {
  private Intent intent;
  private Bundler bundler = Bundler.create();

  public PromoCodeActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, PromoCodeActivity.class);
  }

  public Intent build() {
    intent.putExtras(bundler.get());
    return intent;
  }
}
