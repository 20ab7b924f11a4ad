/*
 * Empty view contract, kept as TutorialPresenter's view type.
 */
package com.melrotro.viper.screen.tutorial

import com.melrotro.viper.mvp.BaseView

interface TutorialView : BaseView
