/*
 * Callback the presenter invokes for water mode progress button clicks.
 */
package com.melrotro.viper.screen.settings.vehicle.powersport

import com.melrotro.viper.mvp.BaseView

interface WaterModeSettingView : BaseView {

    fun onWaterModeProgressButtonClicked()
}
