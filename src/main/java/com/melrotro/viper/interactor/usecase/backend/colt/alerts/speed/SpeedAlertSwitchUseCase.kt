/*
 * Sends an on or off request for a speed alert. Enabling creates and enables the alert on the
 * device, either always on or within a time window, while disabling calls the disable use case.
 * prepare must run first, because observable reads the lateinit fields it sets, and the instance
 * keeps the last prepared values.
 */
package com.melrotro.viper.interactor.usecase.backend.colt.alerts.speed

import com.melrotro.viper.api.json.response.ColtStatus
import com.melrotro.viper.interactor.scheduler.observer.ObserverScheduler
import com.melrotro.viper.interactor.scheduler.subscriber.SubscriberScheduler
import com.melrotro.viper.interactor.usecase.ObservableUseCase
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.model.ScheduledType
import com.melrotro.viper.model.`object`.alert.SpeedAlert
import com.melrotro.viper.utils.Dates
import rx.Observable
import javax.inject.Inject

class SpeedAlertSwitchUseCase @Inject constructor(
        val subscriberScheduler: SubscriberScheduler
        , val observerScheduler: ObserverScheduler
        , private val createAndEnableSpeedAlertUseCase: CreateAndEnableSpeedAlertUseCase
        , private val disableSpeedAlertOnDeviceUseCase: DisableSpeedAlertOnDeviceUseCase
): ObservableUseCase<ColtStatus>(subscriberScheduler, observerScheduler) {

    private lateinit var deviceId: String
    private lateinit var assetId: String
    private var enable = false
    private lateinit var speedAlert: SpeedAlert

    fun prepare(deviceId: String, assetId: String, speedAlert: SpeedAlert, enable: Boolean): SpeedAlertSwitchUseCase {
        this.deviceId = deviceId
        this.assetId = assetId
        this.speedAlert = speedAlert
        this.enable = enable
        return this
    }

    override fun observable(): Observable<ColtStatus> {
        if(enable) {
            // The threshold is the max speed followed by the units with no space, so 65 and km/h
            // give 65km/h. The %d format needs an integer maxSpeed.
            val speedThreshold = String.format("%d%s", speedAlert.maxSpeed, speedAlert.units)

            if(speedAlert.isAlways) {
                return createAndEnableSpeedAlertUseCase
                        .prepare(assetId, ScheduledType.SPEED, deviceId, speedThreshold)
                        .observable()
            } else {
                // Scheduled alerts pass both stored hours through the user-zone conversion, and
                // the interval is passed on unchanged.
                val effectiveTime = Dates.convertLocalHourToUserZoned(speedAlert.effectiveTimestamp)
                val inactiveTime = Dates.convertLocalHourToUserZoned(speedAlert.inactiveTimestamp)

                return createAndEnableSpeedAlertUseCase
                        .prepare(assetId, ScheduledType.SPEED, deviceId, speedThreshold, effectiveTime, inactiveTime, speedAlert.interval)
                        .observable()
            }

        } else {
            // Disabling reads only the asset and device ids, so speedAlert is ignored here.
            return disableSpeedAlertOnDeviceUseCase
                    .prepare(assetId, deviceId)
                    .observable()
        }
    }

}
