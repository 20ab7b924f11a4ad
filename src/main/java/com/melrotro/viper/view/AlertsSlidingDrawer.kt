/*
 * A sliding drawer panel shows one vehicle's name, address, GPS fix time and parked duration. It
 * also lets the user switch the battery, lockdown, speed and two smartfence alerts, and share or
 * get directions to the vehicle's position. setVehicle fills the header and loads the vehicle's
 * AlertSetting off the main thread, and initAlertSettings then wires each row to its click
 * handlers. The progressToggleButton field acts as a single-command lock: a toggle handler claims
 * it, and the result callbacks set the button's final state and clear it, so a second tap is
 * ignored while a command is in flight. Rx work is collected in one CompositeSubscription that is
 * unsubscribed, together with the adapter's work and the view bindings, when the view detaches.
 */
package com.melrotro.viper.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.TransitionDrawable
import android.location.Geocoder
import android.net.Uri
import android.support.v7.app.AlertDialog
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.SlidingDrawer
import android.widget.TextView
import android.widget.Toast

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.google.android.gms.maps.model.LatLng
import com.melrotro.viper.R
import com.melrotro.viper.adapter.AlertsSlidingAdapter
import com.melrotro.viper.api.json.response.ColtStatus
import com.melrotro.viper.application.passcode.ApplicationLockManager
import com.melrotro.viper.fragment.dashboard.PowerSportDeviceIsSleepingException
import com.melrotro.viper.interactor.subscriber.DefaultObservableSubscriber
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.model.Alerts
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.model.ScheduledType
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.model.SmartFenceDirectionType
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.model.SmartFenceOrderType
import com.melrotro.viper.manager.command.AlertCommand
import com.melrotro.viper.model.PowerSportStatus
import com.melrotro.viper.model.`object`.Vehicle
import com.melrotro.viper.model.`object`.alert.AlertSetting
import com.melrotro.viper.model.`object`.alert.SmartfenceAlert
import com.melrotro.viper.model.`object`.alert.SpeedAlert
import com.melrotro.viper.model.store.AlertSettingStore
import com.melrotro.viper.navigation.Henson
import com.melrotro.viper.utils.ConnectivityUtils
import com.melrotro.viper.utils.Dates
import com.melrotro.viper.utils.RadiusFormatter
import com.melrotro.viper.utils.getRelativeTimeSpanString
import com.melrotro.viper.utils.maps.getFirstAddress
import com.melrotro.viper.utils.measurement.distance.Distance
import com.melrotro.viper.utils.measurement.distance.toDistanceUnit

import java.util.Date
import java.util.Locale

import rx.Observable
import rx.Single
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

import timber.log.Timber

private const val LAT_LONG_STRING_FORMAT = "%f, %f"
private const val PLAIN_TEXT_MIME_TYPE = "text/plain"

/**
 * The (Context, AttributeSet) constructor is the one Android calls when this view is inflated from
 * XML.
 */
class AlertsSlidingDrawer(context: Context, attrs: AttributeSet) : WrappingSlidingDrawer(context, attrs) {

    /**
     * Holds the settings load, the power-sport alert chains, smartfence commands and geocoding.
     * Once it is unsubscribed in onDetachedFromWindow, RxJava 1 unsubscribes anything added later
     * at once.
     */
    private val subscriptions = CompositeSubscription()

    /**
     * Its background must be a TransitionDrawable, because both drawer listeners cast it and would
     * throw ClassCastException otherwise.
     */
    @BindView(R.id.drawer_handle)
    lateinit var drawerHandle: ViewGroup

    @BindView(R.id.time_locked_layout)
    lateinit var timeLockedLayout: ViewGroup

    @BindView(R.id.time_locked_text_view)
    lateinit var timeLockedTv: TextView

    @BindView(R.id.manage_alerts_battery_alert_row)
    lateinit var batteryAlert: AlertRowView

    @BindView(R.id.manage_alerts_lockdown_alert_row)
    lateinit var lockdownAlert: AlertRowView

    @BindView(R.id.manage_alerts_speed_alert_row)
    lateinit var speedAlert: SpeedAlertRowView

    @BindView(R.id.manage_alerts_smartfence_alert1_row)
    lateinit var smartfenceAlert1Row: AlertRowView

    @BindView(R.id.manage_alerts_smartfence_alert2_row)
    lateinit var smartfenceAlert2Row: AlertRowView

    @BindView(R.id.vehicle_description_text_view)
    lateinit var textViewVehicleDescription: TextView

    @BindView(R.id.address_text_view)
    lateinit var addressTextView: TextView

    @BindView(R.id.gps_fix_time_tv)
    lateinit var textViewGpsFixTime: TextView

    lateinit var unbinder: Unbinder

    /**
     * Non-null while an alert command is running, and it is the button that started that command.
     * Click handlers return early while it is set, and endProgressButtonAnimation or onError
     * resets it to null.
     */
    private var progressToggleButton: ProgressToggleButton? = null
    /**
     * Set by setVehicle; while it is null, commands, navigation and location actions are skipped
     * or end in an error toast.
     */
    private var vehicle: Vehicle? = null
    /**
     * Battery and lockdown result subscribers write their outcome back into this object and save
     * it.
     */
    private var alertSetting: AlertSetting? = null
    /**
     * Used to start activities and to show dialogs and toasts; when it is null those steps are
     * skipped without any message.
     */
    private var activity: Activity? = null
    /**
     * The origin for directions; get-directions shows error_locating_user until setUserLocation
     * has been called.
     */
    private var userLatLng: LatLng? = null

    /**
     * Supplies the use cases, the settings manager and the error dialog factory. It is lateinit,
     * so it must be assigned before the settings load finishes and before detach, since both read
     * it.
     */
    lateinit var alertsSlidingAdapter: AlertsSlidingAdapter

    /**
     * Binding must come first, because displayLastLockedTimeLayout and the listener overrides use
     * bound fields. vehicle is still null here, so the locked-time layout starts INVISIBLE.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()

        unbinder = ButterKnife.bind(this)
        displayLastLockedTimeLayout()

        //  Set default listeners
        setOnDrawerOpenListener(SlidingDrawer.OnDrawerOpenListener { })
        // Both calls go through the overrides below, so the handle transition and the text color
        // changes happen on open and close even if no outside listener is ever set.
        setOnDrawerCloseListener(SlidingDrawer.OnDrawerCloseListener { })
    }

    /**
     * Stops the adapter's subscriptions and this view's subscriptions before unbinding, so results
     * held there cannot reach views that are being released.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        alertsSlidingAdapter.unsubscribe()
        subscriptions.unsubscribe()
        unbinder.unbind()
    }

    fun setActivity(activity: Activity) {
        this.activity = activity
    }

    /**
     * The fix time is left as it was when timeOfFix is null. The address prefers vehicle.address
     * and falls back to getLastKnownAddress(); if both are null or empty, the old text stays. The
     * locked-time label is not refreshed here; it updates on the next drawer close.
     */
    fun setVehicle(vehicle: Vehicle) {
        this.vehicle = vehicle
        Timber.d("CNT :: Setting Vehicle: [ %s ]", vehicle.toString())
        textViewVehicleDescription.text = vehicle.name
        val timeOfFix = vehicle.timeOfFix
        if (timeOfFix != null) {
            textViewGpsFixTime.text = Dates.getFixTime(timeOfFix)
        }

        if (!vehicle.address.isNullOrEmpty()) {
            addressTextView.text = vehicle.address
        } else if (!vehicle.getLastKnownAddress().isNullOrEmpty()) {
            addressTextView.text = vehicle.getLastKnownAddress()
        }

        loadAlertSettings(vehicle.getDeviceId())
    }

    fun setUserLocation(userLatLng: LatLng) {
        this.userLatLng = userLatLng
    }

    /**
     * Sets both header fields directly, without the null and empty checks that setVehicle uses.
     */
    fun updateAddressAndTimestamp(address: String, timestamp: Date) {
        addressTextView.text = address
        textViewGpsFixTime.text = Dates.getFixTime(timestamp)
    }

    /**
     * Wraps the caller's listener. On open it runs the handle transition forward, turns the header
     * text white and hides the locked-time layout, then calls the caller's listener if there is
     * one. Passing null still installs the wrapper.
     */
    @Suppress("OverridingDeprecatedMember")
    override fun setOnDrawerOpenListener(onDrawerOpenListener: OnDrawerOpenListener?) {
        super.setOnDrawerOpenListener(SlidingDrawer.OnDrawerOpenListener {
            (drawerHandle.background as TransitionDrawable).apply {
                startTransition(DRAWER_TRANSITION_DURATION)
            }
            textViewVehicleDescription.setTextColor(Color.WHITE)
            addressTextView.setTextColor(Color.WHITE)
            textViewGpsFixTime.setTextColor(Color.WHITE)
            timeLockedLayout.visibility = View.INVISIBLE
            onDrawerOpenListener?.onDrawerOpened()
        })
    }

    /**
     * Mirrors the open listener. It reverses the transition, sets the text to opaque black (ARGB
     * 0xFF000000), recomputes the locked-time layout from the current vehicle, and then forwards
     * to the caller's listener.
     */
    @Suppress("OverridingDeprecatedMember")
    override fun setOnDrawerCloseListener(onDrawerCloseListener: OnDrawerCloseListener?) {
        super.setOnDrawerCloseListener(SlidingDrawer.OnDrawerCloseListener {
            (drawerHandle.background as TransitionDrawable).apply {
                reverseTransition(DRAWER_TRANSITION_DURATION)
            }
            textViewVehicleDescription.setTextColor(0xFF000000.toInt())
            addressTextView.setTextColor(0xFF000000.toInt())
            textViewGpsFixTime.setTextColor(0xFF000000.toInt())
            displayLastLockedTimeLayout()
            onDrawerCloseListener?.onDrawerClosed()
        })
    }

    /**
     * Shows the layout only when the vehicle is parked and parkedTime formats without throwing.
     * Any exception while formatting hides the layout instead.
     */
    private fun displayLastLockedTimeLayout() {
        // Copying the field into a local lets the smart cast after the isParked check hold for the
        // mutable property.
        val vehicle = vehicle
        if (vehicle?.isParked == true) {
            try {
                timeLockedTv.text = vehicle.parkedTime.getRelativeTimeSpanString(context)
                timeLockedLayout.visibility = View.VISIBLE
            } catch (ex: Exception) {
                timeLockedLayout.visibility = View.INVISIBLE
            }
        } else {
            timeLockedLayout.visibility = View.INVISIBLE
        }
    }

    /**
     * Runs the AlertSettingStore lookup on the io scheduler and delivers the result to
     * initAlertSettings on the main thread. Errors are only logged, so the rows keep their
     * inflated state.
     */
    private fun loadAlertSettings(deviceId: String) {
        subscriptions.add(Single.fromCallable {AlertSettingStore.getOrCreateAlertSettingByDeviceId(deviceId)}
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ initAlertSettings(it) }) { Timber.e(it) })
    }

    /**
     * The field must be stored before the row setups run, because the battery, lockdown and speed
     * setups read it. Smartfence slot 1 pairs with order type A and slot 2 with B, which picks the
     * create screen and the backend command for each row.
     */
    private fun initAlertSettings(alertSetting: AlertSetting) {
        this.alertSetting = alertSetting
        setupBatteryAlertRow()
        setupLockDownAlertRow()
        setupSpeedAlertRow()
        setupSmartFenceAlertRow(alertSetting.smartfenceAlert1, smartfenceAlert1Row, SmartFenceOrderType.A)
        setupSmartFenceAlertRow(alertSetting.smartfenceAlert2, smartfenceAlert2Row, SmartFenceOrderType.B)
    }

    /**
     * `== true` turns a missing setting or a null flag into false for the initial toggle state.
     */
    private fun setupBatteryAlertRow() {
        val enabled = alertSetting?.isBatteryAlertEnabled == true

        val toggleButton = batteryAlert.progressToggleButton
        toggleButton.setState(enabled)
        toggleButton.setOnClickListener {
            // The cast holds because this listener is attached to the ProgressToggleButton itself.
            onBatteryAlertButtonClicked(it as ProgressToggleButton)
        }
    }

    /**
     * Same pattern as the battery row, for the lockdown flag.
     */
    private fun setupLockDownAlertRow() {
        val enabled = alertSetting?.isLockdownAlertEnabled == true

        val toggleButton = lockdownAlert.progressToggleButton
        toggleButton.setState(enabled)
        toggleButton.setOnClickListener {
            onLockDownAlertButtonClicked(it as ProgressToggleButton)
        }
    }

    /**
     * Sets up the row from the stored speed alert and then installs a listener. A first-setup
     * request opens the create screen, and a toggle request sends the speed alert switch use case.
     * Tapping the row body also opens the create screen.
     */
    private fun setupSpeedAlertRow() {
        alertSetting?.let {
            speedAlert.initialize(it.speedAlert, alertsSlidingAdapter.settingsManager)
        }
        speedAlert.setListener(object : AlertClickListener {
            override fun onFirstSetup() {
                navigateToSpeedAlert()
            }

            override fun onToggleStateChange(enabled: Boolean) {
                val currentActivity = activity
                if (currentActivity != null) {
                    // Without a network connection, the no-connection dialog is shown and no
                    // command is started.
                    if (ConnectivityUtils.isNetworkAvailable(currentActivity)) {
                        // Acts only when no other alert command holds the lock; otherwise the tap
                        // is ignored.
                        if (progressToggleButton == null) {
                            progressToggleButton = speedAlert.progressToggleButton
                            progressToggleButton?.startAnimating()

                            val setting = alertSetting
                            val currentVehicle = vehicle

                            if (setting != null && currentVehicle != null) {
                                val speedAlertSetting = setting.speedAlert

                                val action = alertsSlidingAdapter.speedAlertSwitchUseCase
                                    .prepare(currentVehicle.deviceId, currentVehicle.assetId, speedAlertSetting, enabled)

                                // SpeedSubscriber applies `enabled` to the stored speed alert only
                                // when the final status is OK.
                                action.execute(SpeedSubscriber(speedAlertSetting, enabled))
                            }
                        }
                    } else {
                        ConnectivityUtils.showNoNetWorkConnectionDialog(currentActivity)
                    }
                }
            }
        })

        speedAlert.setOnClickListener {
            navigateToSpeedAlert()
        }
    }

    /**
     * Opens the speed alert creation screen for this vehicle's device; it does nothing if the
     * activity or the vehicle is missing.
     */
    private fun navigateToSpeedAlert() {
        val currentActivity = activity
        val currentVehicle = vehicle
        if (currentActivity != null && currentVehicle != null) {
            val intent = Henson.with(currentActivity)
                .gotoCreateSpeedAlertActivity()
                .deviceId(currentVehicle.deviceId)
                .build()
            currentActivity.startActivity(intent)
        }
    }

    /**
     * Keeps only the last ColtStatus it receives and acts on it in onCompleted. If no status was
     * emitted, onCompleted changes nothing.
     */
    private inner class SpeedSubscriber(private val speedAlert: SpeedAlert, private val enabled: Boolean) : DefaultObservableSubscriber<ColtStatus>() {

        private var lastStatus: ColtStatus? = null

        override fun onNext(coltStatus: ColtStatus) {
            lastStatus = coltStatus
        }

        override fun onCompleted() {
            lastStatus?.let {
                // SendCommandResponse sets the toggle's final state and releases the lock. The
                // local speed alert is updated and saved only when the status is OK.
                SendCommandResponse(AlertCommand.SET_SPEED_ALERT.backendValue).call(it)

                // Update this alert status on success
                if (it == ColtStatus.OK) {
                    speedAlert.setEnabled(enabled)
                    speedAlert.save()
                }
            }
        }

        /**
         * The error dialog and stopAnimating(false) need both the activity and the vehicle. The
         * lock is released in every case.
         */
        override fun onError(exception: Throwable) {
            Timber.e(exception, "Error setting speed alert.")

            val currentActivity = activity
            val currentVehicle = vehicle

            if (currentActivity != null && currentVehicle != null) {
                val dialog: AlertDialog ?  = alertsSlidingAdapter.coltErrorDialog.create(currentActivity, exception, currentVehicle, null)
                dialog?.show()

                progressToggleButton?.stopAnimating(false)
            }
            progressToggleButton = null
        }
    }

    /**
     * The toggle is shown only when isEnabled is non-null, so a fence that has never been set up
     * shows no toggle state. The subtitle appears only for a valid fence. A row tap opens the
     * create screen for this slot, and a toggle tap goes to onSmartFenceAlertToggleButtonClicked.
     */
    private fun setupSmartFenceAlertRow(alertRow: SmartfenceAlert, alertRowView: AlertRowView, smartFenceRow: SmartFenceOrderType) {
        alertRow.isEnabled?.let {
            alertRowView.showToggleButton()
            alertRowView.progressToggleButton.setState(it)
        }

        if (isSettingValid(alertRow)) {
            alertRowView.setAlertSubTitle(getSmartfenceDescriptionText(alertRow))
        }

        alertRowView.setOnClickListener {
            navigateToCreateSmartfenceAlert(smartFenceRow)
        }

        alertRowView.progressToggleButton.setOnClickListener {
            onSmartFenceAlertToggleButtonClicked(it as ProgressToggleButton,
                    alertRow,
                    smartFenceRow)
        }
    }

    /**
     * The command is the opposite of the current checked state: checked sends DISABLE, unchecked
     * sends ENABLE. Power-sport vehicles first fetch a partial status and go through sendAlert;
     * other vehicles send directly. Both paths report to BatterySubscriber.
     */
    private fun onBatteryAlertButtonClicked(batteryAlertToggleButton: ProgressToggleButton) {
        // Do not allow another command to be sent until this one finishes.
        if (progressToggleButton != null) {
            return
        }

        progressToggleButton = batteryAlertToggleButton
        batteryAlertToggleButton.startAnimation()

        val command =
                if (batteryAlertToggleButton.isChecked) AlertCommand.DISABLE_BATTERY_ALERT else AlertCommand.ENABLE_BATTERY_ALERT

        vehicle?.let { vehicle ->
            if (vehicle.isPowerSport) {
                // Only the power-sport chain is added to subscriptions. The status fetch and the
                // send run on io, and results arrive on the main thread.
                subscriptions.add(alertsSlidingAdapter.fetchPartialPowerSportStatusUseCase
                        .prepare(vehicle)
                        .observable()
                        .flatMap { status -> sendAlert(status, command, vehicle) }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(BatterySubscriber(command)))
            } else {
                alertsSlidingAdapter.sendAlertCommand.prepare(command, vehicle)
                        .execute(BatterySubscriber(command))
            }
        }
    }

    /**
     * Same flow as the battery handler, using the lockdown commands and LockDownSubscriber.
     */
    private fun onLockDownAlertButtonClicked(lockDownAlertToggleButton: ProgressToggleButton) {
        // Do not allow another command to be sent until this one finishes.
        if (progressToggleButton != null) {
            return
        }

        progressToggleButton = lockDownAlertToggleButton
        lockDownAlertToggleButton.startAnimation()

        val command = if (lockDownAlertToggleButton.isChecked)
            AlertCommand.DISABLE_LOCK_DOWN_ALERT
        else
            AlertCommand.ENABLE_LOCK_DOWN_ALERT

        vehicle?.let { vehicle ->
            if (vehicle.isPowerSport) {
                subscriptions.add(alertsSlidingAdapter.fetchPartialPowerSportStatusUseCase
                        .prepare(vehicle)
                        .observable()
                        .flatMap { status -> sendAlert(status, command, vehicle) }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(LockDownSubscriber(command)))
            } else {
                alertsSlidingAdapter.sendAlertCommand.prepare(command, vehicle)
                        .execute(LockDownSubscriber(command))
            }
        }
    }

    /**
     * Used in flatMap after the power-sport status fetch. A sleeping device turns the chain into
     * an error, which reaches the subscriber's onError and its error dialog; an awake device
     * continues with the prepared command observable.
     */
    fun sendAlert(status: PowerSportStatus, command: AlertCommand, vehicle: Vehicle): Observable<ColtStatus> {
        Timber.d("PowerSport is [%s].", if (status.isAsleep) "asleep" else "awake")
        return if (status.isAsleep) {
            Observable.error(PowerSportDeviceIsSleepingException())
        } else {
            alertsSlidingAdapter.sendAlertCommand.prepare(command, vehicle).observable()
        }
    }

    /**
     * Each status goes through SendCommandResponse, which sets the toggle and releases the lock.
     * On OK, the stored flag becomes true for ENABLE_BATTERY_ALERT and false for any other
     * command, and is then saved.
     */
    private inner class BatterySubscriber(private val command: AlertCommand) : DefaultObservableSubscriber<ColtStatus>() {

        override fun onNext(coltStatus: ColtStatus) {
            SendCommandResponse(AlertCommand.ENABLE_BATTERY_ALERT.backendValue).call(coltStatus)
            alertSetting?.takeIf { coltStatus == ColtStatus.OK }?.apply {
                isBatteryAlertEnabled = command == AlertCommand.ENABLE_BATTERY_ALERT
                save()
            }
        }

        /**
         * The error handling matches SpeedSubscriber.onError.
         */
        override fun onError(exception: Throwable) {
            Timber.e(exception, "Error setting battery alert.")

            val currentActivity = activity
            val currentVehicle = vehicle

            if (currentActivity != null && currentVehicle != null) {
                val dialog: AlertDialog ?  = alertsSlidingAdapter.coltErrorDialog.create(currentActivity, exception, currentVehicle, null)
                dialog?.show()

                progressToggleButton?.stopAnimating(false)
            }
            progressToggleButton = null
        }
    }

    /**
     * Handles results the same way as BatterySubscriber, but writes isLockdownAlertEnabled.
     */
    private inner class LockDownSubscriber(private val command: AlertCommand) : DefaultObservableSubscriber<ColtStatus>() {

        override fun onNext(coltStatus: ColtStatus) {
            SendCommandResponse(AlertCommand.ENABLE_LOCK_DOWN_ALERT.backendValue).call(coltStatus)

            alertSetting?.takeIf { coltStatus == ColtStatus.OK }?.apply {
                isLockdownAlertEnabled = command == AlertCommand.ENABLE_LOCK_DOWN_ALERT
                save()
            }
        }

        override fun onError(exception: Throwable) {
            Timber.e(exception, "Error setting lock down alert.")

            val currentActivity = activity
            val currentVehicle = vehicle

            if (currentActivity != null && currentVehicle != null) {
                val dialog: AlertDialog ?  = alertsSlidingAdapter.coltErrorDialog.create(currentActivity, exception, currentVehicle, null)
                dialog?.show()

                progressToggleButton?.stopAnimating(false)
            }
            progressToggleButton = null
        }
    }

    /**
     * A fence counts as set up only when its radius is not exactly 0.0 and its address is
     * non-empty; TextUtils.isEmpty also treats null as empty.
     */
    private fun isSettingValid(alertSetting: SmartfenceAlert): Boolean {
        return alertSetting.radius != 0.0 && !TextUtils.isEmpty(alertSetting.address)
    }

    /**
     * For an exit fence this produces "Exit, " followed by the radius text, the platform line
     * separator, and then the address on the second line.
     */
    private fun getSmartfenceDescriptionText(smartfenceAlert: SmartfenceAlert): String {
        return (if (smartfenceAlert.isEnter) "Enter" else "Exit") + ", " +
                getRadiusAndUnitAsString(smartfenceAlert) +
                System.getProperty("line.separator") +
                smartfenceAlert.address
    }

    /**
     * Puts the radius into a Distance in the fence's own unit and lets RadiusFormatter render it
     * for the user's preferred distance unit.
     */
    private fun getRadiusAndUnitAsString(smartFenceAlert: SmartfenceAlert): String {
        val smartfenceRadius = smartFenceAlert.radius
        val smartfenceUnit = smartFenceAlert.units
        val myDistance = Distance(smartfenceRadius, smartfenceUnit.toDistanceUnit())
        return RadiusFormatter.format(context, myDistance, alertsSlidingAdapter.settingsManager.distanceUnit)
    }

    /**
     * isSmartFenceA tells the create screen which of the two fence slots to edit.
     */
    private fun navigateToCreateSmartfenceAlert(smartfenceOrderType: SmartFenceOrderType) {
        val isSmartfenceA = smartfenceOrderType === SmartFenceOrderType.A
        val currentActivity = activity
        val currentVehicle = vehicle
        if (currentActivity != null && currentVehicle != null) {
            val intent = Henson.with(currentActivity)
                .gotoCreateSmartFenceAlertActivity()
                .deviceId(currentVehicle.deviceId)
                .isSmartFenceA(isSmartfenceA)
                .build()

            currentActivity.startActivity(intent)
        }
    }

    /**
     * Claims the lock before checking validity. For a valid fence, it sends the opposite of the
     * checked state and saves that state locally right away, before the backend replies. An
     * invalid fence opens the create screen instead.
     */
    private fun onSmartFenceAlertToggleButtonClicked(smartFenceAlertToggleButton: ProgressToggleButton,
                                                     smartfenceAlert: SmartfenceAlert,
                                                     smartFenceRow: SmartFenceOrderType) {
        if (progressToggleButton != null) {
            return
        }

        progressToggleButton = smartFenceAlertToggleButton
        if (isSettingValid(smartfenceAlert)) {
            smartFenceAlertToggleButton.startAnimation()
            onToggleSmartfenceClick(smartfenceAlert, !smartFenceAlertToggleButton.isChecked, smartFenceRow)
            smartfenceAlert.isEnabled = !smartFenceAlertToggleButton.isChecked
            smartfenceAlert.save()
        } else {
            navigateToCreateSmartfenceAlert(smartFenceRow)
        }
    }

    /**
     * The scheduled type, the order type and the direction all come from the alert's own
     * isSmartFenceA and isEnter flags.
     */
    private fun onToggleSmartfenceClick(smartfenceAlert: SmartfenceAlert, enable: Boolean, row: SmartFenceOrderType) {
        val type = if (smartfenceAlert.isSmartFenceA) ScheduledType.SMART_FENCE_A else ScheduledType.SMART_FENCE_B
        val smartfenceType = if (smartfenceAlert.isSmartFenceA) SmartFenceOrderType.A else SmartFenceOrderType.B
        val smartnefenceDirection = if (smartfenceAlert.isEnter) SmartFenceDirectionType.ENTER else SmartFenceDirectionType.EXIT

        val command = Alerts.getEnableSmartFenceCommand(smartnefenceDirection, smartfenceType)

        val subscriber = SmartFenceSubscriber(command)

        // Two decimals in the US locale, followed by the units value's string form; for example, a
        // radius of 1.5 starts as "1.50".
        val radius = String.format(Locale.US, "%.2f", smartfenceAlert.radius) + smartfenceAlert.units
        val latitude = Dates.formatCoordinate(smartfenceAlert.latitude)
        val longitude = Dates.formatCoordinate(smartfenceAlert.longitude)
        val currentVehicle = vehicle

        if (currentVehicle != null) {
            if (enable) {
                // An always-on fence uses the unscheduled enable. Otherwise the effective and
                // inactive hours are converted to the user's zone and sent along with the
                // interval.
                if (smartfenceAlert.isAlways) {
                    alertsSlidingAdapter.enableSmartFenceAlwaysUseCase
                            .prepare(currentVehicle.assetId, type, currentVehicle.deviceId, radius, latitude, longitude, smartfenceType, smartnefenceDirection)
                            .execute(subscriber)
                } else {

                    val startTime = Dates.convertLocalHourToUserZoned(smartfenceAlert.effectiveTimestamp)
                    val endTime = Dates.convertLocalHourToUserZoned(smartfenceAlert.inactiveTimestamp)

                    alertsSlidingAdapter.enableSmartFenceScheduledUseCase
                            .prepare(currentVehicle.assetId, type, currentVehicle.deviceId, radius, latitude, longitude, startTime, endTime, smartfenceAlert.interval, smartfenceType, smartnefenceDirection)
                            .execute(subscriber)
                }
            } else {

                // Disabling needs no radius or schedule, only the position, the type and the
                // direction.
                alertsSlidingAdapter.disableSmartFenceUseCase
                        .prepare(currentVehicle.assetId, type, currentVehicle.deviceId, latitude, longitude, smartfenceType, smartnefenceDirection)
                        .execute(subscriber)
            }

            // Added after execute so that detaching the view unsubscribes it. With no vehicle,
            // nothing is sent.
            subscriptions.add(subscriber)
        }
    }

    /**
     * Starts at OK and keeps the first non-OK status that onNext sees, ignoring any later ones,
     * then decides the result in onCompleted.
     */
    inner class SmartFenceSubscriber(private val commandAction: String) : DefaultObservableSubscriber<ColtStatus>() {

        private var coltStatus = ColtStatus.OK


        override fun onCompleted() {
            // The button's current checked state decides the result. On failure it is set back to
            // that same state. On success with the button checked, deleteAlertSchedule runs first;
            // its OK sets the button unchecked, and its non-OK shows command_failed and leaves it
            // checked. On success with the button unchecked, it becomes checked.
            val isProgressButtonOn = progressToggleButton?.isChecked == true
            if (coltStatus !== ColtStatus.OK) {
                val currentActivity = activity
                currentActivity?.let {
                    Toast.makeText(it, R.string.command_failure, Toast.LENGTH_LONG).show()
                }
                endProgressButtonAnimation(isProgressButtonOn)
            } else if (isProgressButtonOn) {
                vehicle?.let { vehicle ->
                    alertsSlidingAdapter.deleteAlertSchedule
                            .prepare(vehicle.assetId, commandAction)
                            .execute(object : DefaultObservableSubscriber<ColtStatus>() {
                                public override fun onNext(coltStatus: ColtStatus) {
                                    super.onNext(coltStatus)
                                    if (coltStatus == ColtStatus.OK) {
                                        endProgressButtonAnimation(false)
                                    } else {
                                        val currentActivity = activity
                                        currentActivity?.let {
                                            Toast.makeText(it, R.string.command_failed, Toast.LENGTH_LONG).show()
                                        }
                                        endProgressButtonAnimation(true)
                                    }
                                }
                            })
                }
            } else {
                endProgressButtonAnimation(true)
            }
        }

        override fun onNext(coltStatus: ColtStatus) {
            if (this.coltStatus === ColtStatus.OK && coltStatus !== ColtStatus.OK) {
                Timber.e("Colt error [%s].", coltStatus)
                this.coltStatus = coltStatus
            }
        }

        /**
         * Sets the final toggle state and releases the lock; a second call finds null and does
         * nothing.
         */
        fun endProgressButtonAnimation(progressButtonStatus: Boolean) {
            progressToggleButton?.setState(progressButtonStatus)
            progressToggleButton = null
        }
    }

    /**
     * Applies the same rules as SmartFenceSubscriber.onCompleted to a single status, for the
     * speed, battery and lockdown subscribers. commandAction is the backend value passed to
     * deleteAlertSchedule.
     */
    inner class SendCommandResponse(private val commandAction: String) : Action1<ColtStatus> {

        override fun call(commandResult: ColtStatus) {
            val isProgressButtonOn = progressToggleButton?.isChecked == true
            if (commandResult !== ColtStatus.OK) {
                val act: Activity? = activity
                act?.let {
                    Toast.makeText(it, R.string.command_failure, Toast.LENGTH_LONG).show()
                }

                endProgressButtonAnimation(isProgressButtonOn)
            } else {
                if (isProgressButtonOn) {
                    vehicle?.let { vehicle ->
                        alertsSlidingAdapter.deleteAlertSchedule
                                .prepare(vehicle.assetId, commandAction)
                                .execute(object : DefaultObservableSubscriber<ColtStatus>() {
                                    public override fun onNext(coltStatus: ColtStatus) {
                                        super.onNext(coltStatus)
                                        if (coltStatus == ColtStatus.OK) {
                                            endProgressButtonAnimation(false)
                                        } else {
                                            val currentActivity: Activity? =  activity
                                            currentActivity?.let {
                                                Toast.makeText(it, R.string.command_failed, Toast.LENGTH_LONG).show()
                                            }
                                            endProgressButtonAnimation(true)
                                        }
                                    }
                                })
                    }
                } else {
                    endProgressButtonAnimation(true)
                }
            }
        }

        fun endProgressButtonAnimation(progressButtonStatus: Boolean) {
            progressToggleButton?.setState(progressButtonStatus)
            progressToggleButton = null
        }
    }

    /**
     * Calls setExtendedTimeout on the lock manager before checking the network. It then
     * reverse-geocodes the vehicle position off the main thread with a US-locale Geocoder and
     * shares the first address as plain text.
     */
    @OnClick(R.id.share_location_text_view)
    internal fun onShareLocationTextViewClicked() {
        val latLng = vehicle?.latLng
        if (latLng == null) {
            Toast.makeText(context, R.string.error_locating_vehicle, Toast.LENGTH_SHORT).show()
            return
        }

        val appLockManager = ApplicationLockManager.getInstance()
        appLockManager.setExtendedTimeout()

        if (ConnectivityUtils.isNetworkAvailable(context)) {
            val resultObservable = Single.fromCallable { Geocoder(context, Locale.US) }
                    .map {
                        // Reads the vehicle field again instead of using the latLng checked above;
                        // an exception here goes to the error callback and is only logged.
                        it.getFirstAddress(vehicle!!.latLng!!)
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())

            subscriptions.add(resultObservable.subscribe(
                    { address -> handleLocationAddress(address) },
                    { error -> Timber.e(error) }
            ))
        } else {
            showDataConnectionIsNeeded()
        }
    }

    /**
     * A null address or a missing activity both end in the address-not-found toast. The return
     * inside run skips that toast only after the share chooser has been started.
     */
    private fun handleLocationAddress(address: String?) {
        if (address != null) {
            val sharingIntent = Intent()
            sharingIntent.action = Intent.ACTION_SEND
            sharingIntent.putExtra(Intent.EXTRA_TEXT, address)
            sharingIntent.type = "text/plain"

            activity?.run {
                startActivity(sharingIntent)
                return
            }
        }

        showErrorProcessingAddress()
    }

    /**
     * Both positions are required, and each missing one gets its own toast. Each position becomes
     * "lat, lng" in the US locale so decimals use dots; for example, 12.5 and -3.25 give
     * "12.500000, -3.250000", placed into saddr and daddr of a maps URL.
     */
    @OnClick(R.id.get_direction_text_view)
    internal fun onGetDirectionTextViewClicked() {
        val vehicleLatLng = vehicle?.latLng
        if (vehicleLatLng == null) {
            Toast.makeText(context, R.string.error_locating_vehicle, Toast.LENGTH_SHORT).show()
            return
        }

        val userLatLng = userLatLng
        if (userLatLng == null) {
            Toast.makeText(context, R.string.error_locating_user, Toast.LENGTH_SHORT).show()
            return
        }

        val source = String.format(Locale.US, "%f, %f", userLatLng.latitude, userLatLng.longitude)
        val destination = String.format(Locale.US, "%f, %f", vehicleLatLng.latitude, vehicleLatLng.longitude)

        val uri: Uri = Uri.parse(String.format(Locale.US, "http://maps.google.com/maps?saddr=%s&daddr=%s", source, destination))
        val intent: Intent = Intent(android.content.Intent.ACTION_VIEW, uri)

        activity?.startActivity(intent)
    }

    private fun showDataConnectionIsNeeded() {
        Toast.makeText(context, R.string.no_internet, Toast.LENGTH_SHORT).show()
    }

    private fun showErrorProcessingAddress() {
        Toast.makeText(context, R.string.error_address_not_found, Toast.LENGTH_SHORT).show()
    }

    companion object {

        /**
         * In milliseconds, passed to TransitionDrawable's startTransition and reverseTransition.
         */
        private val DRAWER_TRANSITION_DURATION = 200
    }
}
