/*
 * Presents the power sport icon picker. It turns list clicks into PowerSportVehicleType selections
 * and passes close, select, scroll and confirm requests to the view, each through withView.
 */
package com.melrotro.viper.screen.picker.icon

import com.melrotro.viper.model.PowerSportVehicleType
import com.melrotro.viper.mvp.BasePresenter
import com.melrotro.viper.mvp.PerActivity
import javax.inject.Inject

/**
 * Built by injection with no dependencies and holds no state of its own.
 */
@PerActivity
class PowerSportIconPickerPresenter @Inject constructor() : BasePresenter<PowerSportIconPickerView>() {

    fun onCloseClicked() = withView { it.close() }

    /**
     * Treats the list position as the type id, so position 2 selects whatever fromId(2) returns; a
     * position with no matching id makes !! throw.
     */
    fun onItemClicked(position: Int) {
        withView {
            val selectedIconType = PowerSportVehicleType.fromId(position)!!
            it.selectIcon(selectedIconType)
        }
    }

    fun onSetIconClicked(powerSportVehicleType: PowerSportVehicleType) = withView { it.closeWithResult(powerSportVehicleType) }

    fun selectItem(powerSportVehicleType: PowerSportVehicleType) = withView { it.selectIcon(powerSportVehicleType) }

    fun scrollToItem(powerSportVehicleType: PowerSportVehicleType) = withView { it.scrollToIcon(powerSportVehicleType) }
}
