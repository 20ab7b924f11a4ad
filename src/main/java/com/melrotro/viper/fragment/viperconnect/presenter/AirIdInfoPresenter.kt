/*
 * Concrete presenter that adds nothing to the shared Air ID validation flow.
 */
package com.melrotro.viper.fragment.viperconnect.presenter

import com.melrotro.viper.fragment.viperconnect.view.AirIdInfoView

class AirIdInfoPresenter: BaseAirIdInfoPresenter<AirIdInfoView>()
