/*
 * Gathers, through constructor injection, the settings manager, string provider, error dialog and
 * the alert and smart-fence use cases into one object, exposing each as a public property that
 * callers use directly. Its only behavior is unsubscribe, which forwards an unsubscribe call to
 * the use cases listed there, one after another.
 */
package com.melrotro.viper.adapter

import com.melrotro.viper.interactor.usecase.backend.colt.alerts.DeleteAlertSchedule
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.SendAlertCommand
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.powersport.FetchPartialPowerSportStatusUseCase
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.smartfence.DisableSmartFenceUseCase
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.smartfence.EnableSmartFenceAlwaysUseCase
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.smartfence.EnableSmartFenceScheduledUseCase
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.speed.SpeedAlertSwitchUseCase
import com.melrotro.viper.manager.SettingsManager
import com.melrotro.viper.presentation.dialog.ColtErrorDialog
import com.melrotro.viper.utils.provider.string.StringProvider
import javax.inject.Inject

class AlertsSlidingAdapter @Inject constructor(
		val settingsManager: SettingsManager,
		val stringProvider: StringProvider,
		val coltErrorDialog: ColtErrorDialog,
		val sendAlertCommand: SendAlertCommand,
		val deleteAlertSchedule: DeleteAlertSchedule,
		val disableSmartFenceUseCase: DisableSmartFenceUseCase,
		val speedAlertSwitchUseCase: SpeedAlertSwitchUseCase,
		val enableSmartFenceAlwaysUseCase: EnableSmartFenceAlwaysUseCase,
		val enableSmartFenceScheduledUseCase: EnableSmartFenceScheduledUseCase,
		val fetchPartialPowerSportStatusUseCase: FetchPartialPowerSportStatusUseCase
) {
	//region Lifecycle
	//================================================================================
	fun unsubscribe() {
		// Each call is independent of the others; no step here depends on the result of an earlier
		// one.
		disableSmartFenceUseCase.unsubscribe()
		deleteAlertSchedule.unsubscribe()
		sendAlertCommand.unsubscribe()
		fetchPartialPowerSportStatusUseCase.unsubscribe()
		speedAlertSwitchUseCase.unsubscribe()
	}
	//================================================================================
	//endregion
}
