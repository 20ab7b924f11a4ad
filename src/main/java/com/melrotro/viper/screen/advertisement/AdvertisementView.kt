/*
 * Declares the view callback through which an advertisement is handed over for display.
 */
package com.melrotro.viper.screen.advertisement

import com.melrotro.viper.model.`object`.Advertisement
import com.melrotro.viper.mvp.BaseView

interface AdvertisementView : BaseView {
    fun showAdvertisement(advertisement: Advertisement)
}
