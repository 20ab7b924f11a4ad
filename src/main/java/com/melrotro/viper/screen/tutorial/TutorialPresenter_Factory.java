/*
 * Supplies TutorialPresenter instances, which need no dependencies; get and newInstance each build
 * a new presenter on every call.
 */
package com.melrotro.viper.screen.tutorial;

import dagger.internal.Factory;

public final class TutorialPresenter_Factory implements Factory<TutorialPresenter> {
  /**
   * One shared factory is enough, because it holds no state.
   */
  private static final TutorialPresenter_Factory INSTANCE = new TutorialPresenter_Factory();

  @Override
  public TutorialPresenter get() {
    return new TutorialPresenter();
  }

  public static TutorialPresenter_Factory create() {
    return INSTANCE;
  }

  public static TutorialPresenter newInstance() {
    return new TutorialPresenter();
  }
}
