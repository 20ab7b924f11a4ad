package com.melrotro.viper.activity.onboarding;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

public class SelectDashboardActivity$$IntentBuilder {
  private Intent intent;
  private Bundler bundler = Bundler.create();

  public SelectDashboardActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, SelectDashboardActivity.class);
  }

  /**
   * build() is reachable only after this setter, so every intent carries the extra the activity
   * requires.
   */
  public AllSet isTutorial(boolean isTutorial) {
    bundler.put("isTutorial", isTutorial);
    return new AllSet();
  }

  public class AllSet {
    public Intent build() {
      intent.putExtras(bundler.get());
      return intent;
    }
  }
}
