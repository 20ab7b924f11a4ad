/*
 * Builds the Intent that launches RadiusPickerActivity in stages. isKilometers must be given first
 * and returns AllSet; there, radius is optional, and build copies the collected extras onto the
 * intent. The keys match those the extra injector reads.
 */
package com.melrotro.viper.activity.picker;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

public class RadiusPickerActivity$$IntentBuilder {
  private Bundler bundler = Bundler.create();
  private Intent intent;

  public  RadiusPickerActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, RadiusPickerActivity.class);
  }

  public RadiusPickerActivity$$IntentBuilder.AllSet isKilometers(boolean isKilometers) {
    this.bundler.put("isKilometers", isKilometers);
    return new RadiusPickerActivity$$IntentBuilder.AllSet();
  }

  public class AllSet {
    public RadiusPickerActivity$$IntentBuilder.AllSet radius(Double radius) {
      RadiusPickerActivity$$IntentBuilder.this.bundler.put("radius", radius);
      return this;
    }

    public Intent build() {
      intent.putExtras(bundler.get());
      return intent;
    }
  }
}
