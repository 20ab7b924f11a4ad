package com.melrotro.viper.screen.billing.plan.plandetails;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;
import com.melrotro.viper.api.json.plan.Plan;

public class PlanDetailsActivity$$IntentBuilder {
  private Intent intent;
  private Bundler bundler = Bundler.create();

  public PlanDetailsActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, PlanDetailsActivity.class);
  }

  /**
   * build() is reachable only after this setter, so every intent carries the plan to show.
   */
  public AllSet plan(Plan plan) {
    bundler.put("plan", plan);
    return new AllSet();
  }

  public class AllSet {
    public Intent build() {
      intent.putExtras(bundler.get());
      return intent;
    }
  }
}
