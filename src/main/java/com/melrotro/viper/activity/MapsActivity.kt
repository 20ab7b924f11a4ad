/*
 * Shows the selected vehicle on a map and, for GPS vehicles, sends a locate command whose response
 * moves the vehicle icon. setupMapFragment chooses a GPS or non-GPS map fragment and shows a
 * one-time help dialog, then starts locateVehicle. For power-sport vehicles, a partial status is
 * fetched first. A sleeping device is skipped quietly on the first load and reported as an error
 * after that. isFirstLoad is shared by these steps and is reset on every activity result. A device
 * change from the chooser is applied in onResumeFragments by rebuilding the fragment.
 */
package com.melrotro.viper.activity

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.support.v7.app.AlertDialog
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout

import com.google.android.gms.maps.GoogleMapOptions
import com.melrotro.viper.R
import com.melrotro.viper.activity.viper.ViperActivity
import com.melrotro.viper.api.json.response.ColtStatus
import com.melrotro.viper.api.json.response.dccs.SendCommandResponse
import com.melrotro.viper.api.json.response.dccs.item.CommandDeviceItem
import com.melrotro.viper.fragment.ViperVehicleMapFragment
import com.melrotro.viper.fragment.ViperVehicleMapNonGpsFragment
import com.melrotro.viper.fragment.dashboard.PowerSportDeviceIsSleepingLocateException
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.powersport.FetchPartialPowerSportStatusUseCase
import com.melrotro.viper.manager.CommandManager
import com.melrotro.viper.manager.command.VehicleCommand
import com.melrotro.viper.model.PowerSportStatus
import com.melrotro.viper.presentation.dialog.ColtErrorDialog
import com.melrotro.viper.utils.AppUtils

import java.util.Date
import java.util.regex.Pattern

import javax.inject.Inject

import org.apache.commons.lang3.StringUtils

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

import timber.log.Timber

class MapsActivity : ViperActivity(), InjectableActivity {

    @Inject
    internal lateinit var coltErrorDialog: ColtErrorDialog

    @Inject
    internal lateinit var commandManager: CommandManager

    @Inject
    lateinit var fetchPartialPowerSportStatusUseCase: FetchPartialPowerSportStatusUseCase

    /**
     * Set in onActivityResult and consumed in onResumeFragments, so the fragment is only replaced
     * once fragments are resumed.
     */
    private var hasChangedDevice: Boolean = false
    private var hasGPS: Boolean = false

    private val subscriptions = CompositeSubscription()
    private var alertDialog: AlertDialog? = null

    lateinit var mapFragment: Fragment

    /**
     * While true, a sleeping power-sport device produces no locate and no error. After the first
     * locate attempt it is false.
     */
    private var isFirstLoad = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a vehicle no view setup or fragment creation happens.
        if (vehicle == null) {
            return
        }

        val navigationContainer = findViewById<RelativeLayout>(R.id.dashboard_view_pager)
        navigationContainer.setBackgroundColor(ContextCompat.getColor(this, R.color.background_header))

        // The GPS map is used if either the extra or the vehicle reports GPS.
        hasGPS = intent.getBooleanExtra(MapsActivity.HAS_GPS_EXTRA, false) || vehicle.hasGPS()

        val options = GoogleMapOptions()
        options.scrollGesturesEnabled(true)
        options.compassEnabled(true)
        options.zoomControlsEnabled(true)
        options.zoomGesturesEnabled(true)

        setupMapFragment(savedInstanceState)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result, including a cancelled one, re-arms the quiet handling of a sleeping
        // power-sport device for the next locate.
        isFirstLoad = true

        // Results other than a confirmed device choice are passed on to the current map fragment.
        if (resultCode == Activity.RESULT_OK && requestCode == RequestCode.CHOOSE_DEVICE.ordinal) {
            // Replace map with fragment (if GPS is enabled for the vehicle)
            hasGPS = vehicle.hasGPS()
            hasChangedDevice = true
        } else {
            mapFragment.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        // The flag is cleared before rebuilding, so each device change rebuilds once. Passing null
        // forces a new fragment instead of a restored one.
        if (hasChangedDevice) {
            hasChangedDevice = false
            setupMapFragment(null)
        }
    }

    private fun setupMapFragment(savedInstanceState: Bundle?) {
        // On a restore the fragment manager re-attaches the previous fragment, so a new one is
        // only built when none was restored.
        val restoredFragment = savedInstanceState?.let { supportFragmentManager.findFragmentById(R.id.content_frame) }
        if (restoredFragment == null) {
            mapFragment = if (hasGPS) {
                ViperVehicleMapFragment.newInstance(vehicle.getDeviceId())
            } else {
                ViperVehicleMapNonGpsFragment.newInstance(vehicle.getDeviceId(), vehicle.getLatitude(), vehicle.getLongitude())
            }

            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(R.id.content_frame, mapFragment).commitAllowingStateLoss()
        } else {
            mapFragment = restoredFragment
        }

        // Show help dialog for map if not shown before yet
        val prefs = getSharedPreferences("credentials", Context.MODE_PRIVATE)
        val editor = prefs.edit()
        val showOnce = prefs.getBoolean("helpmap", true)

        val dialog = Dialog(this, R.style.DialogFullscreenTransparent)
        dialog.setCancelable(true)
        dialog.setContentView(R.layout.dialog_help_map)
        val button = dialog.findViewById<FrameLayout>(R.id.dialog_help_frame_layout)
        button.setOnClickListener {
            editor.putBoolean("helpmap", false)
            editor.apply()
            dialog.dismiss()
        }
        if (showOnce) {
            dialog.show()
        }

        // Non-GPS vehicles get their position from the vehicle's stored latitude and longitude
        // instead of a locate command.
        if (hasGPS) {
            locateVehicle()
        }
    }

    fun locateVehicle() {
        startVehicleIconAnimation()
        val sendCommandObservable = getLocateVehicleObservable()

        // The command and status fetch run on the io scheduler, and callbacks run on the main
        // thread because they touch the fragment and dialogs.
        val observable = sendCommandObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        // onNext updates the map, onError stops the animation and shows a dialog, and completion
        // stops the animation. Keeping the subscription here lets cancelLocateVehicle and
        // onDestroy stop it.
        subscriptions.add(
                observable.subscribe(
                        { this.onVehicleCommandResponse(it) },
                        { this.onFetchVehiclePositionError(it) },
                        { this.stopVehicleIconAnimation() }
                )
        )
    }

    private fun onFetchVehiclePositionError(error: Throwable) {
        stopVehicleIconAnimation()
        showErrorDialog(error)
    }

    private fun getLocateVehicleObservable(): Observable<SendCommandResponse> {

        // Power-sport vehicles send the locate command only after the status shows the device is
        // awake.
        return if (vehicle.isPowerSport()) {
            fetchPartialPowerSportStatusUseCase
                    .prepare(vehicle)
                    .observable()
                    .flatMap { onPowerSportVehicleStatusReceivedForLocate(it) }
        } else {
            // Vehicles other than power sports do not need to prefetch their fetchPartialStatus
            isFirstLoad = false

            sendLocateCommand()
        }
    }

    private fun onPowerSportVehicleStatusReceivedForLocate(powerSportStatus: PowerSportStatus): Observable<SendCommandResponse> {
        // First load while asleep: an empty observable completes at once, so only the animation
        // stops. Later loads while asleep: the throw inside flatMap reaches
        // onFetchVehiclePositionError and shows an error dialog.
        if (powerSportStatus.isAsleep) {
            if (!isFirstLoad) {
                throw PowerSportDeviceIsSleepingLocateException()
            } else {
                isFirstLoad = false
                return Observable.empty<SendCommandResponse>()
            }
        } else {
            isFirstLoad = false
            return sendLocateCommand()
        }
    }

    private fun sendLocateCommand(): Observable<SendCommandResponse> {
        val command = VehicleCommand.LOCATE.serverCommand
        return commandManager.sendCommand(command, vehicle.getDeviceId())
    }

    private fun onVehicleCommandResponse(coltResponse: SendCommandResponse) {
        // A non-GPS fragment has no moving icon, so responses are ignored.
        if (mapFragment !is ViperVehicleMapFragment) {
            return
        }
        (mapFragment as ViperVehicleMapFragment).animateVehicleIcon(false)
        val device: CommandDeviceItem
        // Success, historic data and last-known data all carry a device position. Any other status
        // shows the error dialog and leaves the map unchanged.
        if (coltResponse.isSuccessful)
            device = coltResponse.results!!.device!!
        else if (coltResponse.coltStatus === ColtStatus.HISTORIC_DATA)
            device = coltResponse.results!!.device!!
        else if (coltResponse.coltStatus === ColtStatus.LAST_KNOWN_DATA)
            device = coltResponse.results!!.device!!
        else {
            alertDialog = coltErrorDialog.create(this@MapsActivity, coltResponse.coltStatus, vehicle, VehicleCommand.LOCATE)
            alertDialog?.show()
            return
        }
        val timeOfFix = device.timeOfFix
        // A missing fix time becomes 0. That yields no date below, and it makes the elapsed time
        // exceed the sleep limit, so sleep mode is not detected.
        val time = timeOfFix?.time ?: 0L
        val addressRaw: String
        // In sleep mode the "last known" prefix is stripped and no dialog is shown. Otherwise a
        // historic or last-known result shows the dialog but still updates the map.
        if (isLocatedDeviceInSleepMode(coltResponse, time, device)) {
            Timber.d("Sleep mode detected.")
            addressRaw = StringUtils.removeStart(device.address, getString(R.string.last_known) + " ")
        } else {
            addressRaw = device.address ?: ""
            if (!coltResponse.isSuccessful) {
                alertDialog = coltErrorDialog.create(this@MapsActivity, coltResponse.coltStatus, vehicle, VehicleCommand.LOCATE)
                alertDialog?.show()
            }
        }
        val date = if (time > 0) Date(time) else null
        (mapFragment as ViperVehicleMapFragment).updateVehicleLocation(
                device.latitude, device.longitude, addressRaw, date, device.speed, device.heading
        )
    }

    private fun showErrorDialog(error: Throwable) {
        Timber.e(error, "An error occurred on map screen.")
        alertDialog = coltErrorDialog.create(this@MapsActivity, error, vehicle, null)
        alertDialog?.show()
    }

    private fun cancelLocateVehicle() {
        stopVehicleIconAnimation()
        // clear unsubscribes the running locate but keeps the composite usable. onDestroy then
        // calls unsubscribe, after which it rejects additions.
        subscriptions.clear()
    }

    private fun startVehicleIconAnimation() {
        if (mapFragment is ViperVehicleMapFragment) {
            (mapFragment as ViperVehicleMapFragment).animateVehicleIcon(true)
        }
    }

    /**
     * Sleep mode requires last-known data, a fix no older than 20 minutes and a decimal speed of
     * at most 3.0. For example, a fix 10 minutes ago with speed "2.5 mph" gives a match of 2.5,
     * which is within 3.0, so the result is true.
     */
    private fun isLocatedDeviceInSleepMode(coltResponse: SendCommandResponse, reportedTime: Long, device: CommandDeviceItem): Boolean {
        if (coltResponse.coltStatus !== ColtStatus.LAST_KNOWN_DATA ||
                System.currentTimeMillis() - reportedTime > SLEEP_MODE_TIME_LIMIT_MS || StringUtils.isBlank(device.speed)) {
            return false
        }

        // The pattern needs a decimal point, so a speed such as "45" finds no match and the result
        // is false.
        val matcher = Pattern.compile("(\\d+\\.\\d+)").matcher(device.speed)
        if (matcher.find()) {
            try {
                val mph = java.lang.Double.parseDouble(matcher.group(1))
                return mph <= SLEEP_MODE_SPEED_LIMIT_MPH
            } catch (e: NumberFormatException) {
                Timber.e(e, "Cannot parse speed.")
            }

        }
        return false
    }

    private fun stopVehicleIconAnimation() {
        if (mapFragment !is ViperVehicleMapFragment) {
            return
        }
        (mapFragment as ViperVehicleMapFragment).animateVehicleIcon(false)
    }

    fun onSmartFenceAlertClick(view: View) {
        AppUtils.showNotImplementedDialog(this)
    }

    public override fun onDestroy() {
        super.onDestroy()
        alertDialog?.dismiss()
        if (vehicle != null) {
            cancelLocateVehicle()
        }
        subscriptions.unsubscribe()
    }

    companion object {

        const val HAS_GPS_EXTRA = "is_non_gps"

        /**
         * 20 × 60 × 1000 = 1,200,000 ms.
         */
        private const val SLEEP_MODE_TIME_LIMIT_MS: Long = 20 * 60 * 1000 // 20 minutes
        private const val SLEEP_MODE_SPEED_LIMIT_MPH: Double = 3.0
    }
}
