package com.melrotro.viper.screen.billing.plan.plandetails;

import com.f2prateek.dart.Dart;
import com.melrotro.viper.api.json.plan.Plan;

public class PlanDetailsActivity$$ExtraInjector {
  /**
   * Copies the required plan extra into the activity and throws IllegalStateException when the
   * intent lacks it.
   */
  public static void inject(Dart.Finder finder, PlanDetailsActivity target, Object source) {
    Object extra;
    extra = finder.getExtra(source, "plan");
    if (extra == null) {
      throw new IllegalStateException("Required extra with key 'plan' for field 'plan' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.plan = (Plan) extra;
  }
}
