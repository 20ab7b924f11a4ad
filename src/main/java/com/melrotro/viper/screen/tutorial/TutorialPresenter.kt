/*
 * Injectable per-activity presenter adding nothing to BasePresenter for TutorialView.
 */
package com.melrotro.viper.screen.tutorial

import com.melrotro.viper.mvp.BasePresenter
import com.melrotro.viper.mvp.PerActivity
import javax.inject.Inject

@PerActivity
class TutorialPresenter @Inject
constructor() : BasePresenter<TutorialView>()
