package com.melrotro.viper.navigation;

import android.content.Context;

import com.melrotro.viper.screen.tutorial.TutorialActivity$$IntentBuilder;

/**
 * Entry to the generated intent builders: Henson.with(context).gotoX() returns X's builder, whose
 * setters put the extras that X's extra injector reads back.
 */
public class Henson {
  private Henson() {
  }

  public static WithContextSetState with(Context context) {
    return new WithContextSetState(context);
  }

  /**
   * One goto method per target, in alphabetical order.
   */
  public static class WithContextSetState {
    private final Context context;

    private WithContextSetState(Context context) {
      this.context = context;
    }

    public TutorialActivity$$IntentBuilder gotoTutorialActivity() {
      return new TutorialActivity$$IntentBuilder(context);
    }
  }
}
