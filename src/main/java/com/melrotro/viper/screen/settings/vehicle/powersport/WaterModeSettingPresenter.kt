/*
 * Presenter whose one action forwards the water mode progress button click to the attached view
 * through withView.
 */
package com.melrotro.viper.screen.settings.vehicle.powersport

import com.melrotro.viper.mvp.BasePresenter
import com.melrotro.viper.mvp.PerActivity
import javax.inject.Inject

@PerActivity
class WaterModeSettingPresenter @Inject
constructor() : BasePresenter<WaterModeSettingView>() {

    fun onWaterModeProgressButtonClicked() {
        withView { view -> view.onWaterModeProgressButtonClicked() }
    }
}
