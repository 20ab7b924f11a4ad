/*
 * Builds the Intent that opens SoundPickerActivity. Nothing is put into the bundler, so build adds
 * no extras set by this class.
 */
package com.melrotro.viper.activity.picker;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

public class SoundPickerActivity$$IntentBuilder {
  private Bundler bundler = Bundler.create();
  private Intent intent;

  public  SoundPickerActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, SoundPickerActivity.class);
  }

    public Intent build() {
      intent.putExtras(bundler.get());
      return intent;
    }
}
