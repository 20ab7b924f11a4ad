/*
 * Turns a failed vehicle request, given either as a Throwable or as a ColtStatus, into an
 * AlertDialog for the current activity. The Throwable overload maps exception types to a status,
 * or straight to a power-sport dialog. The status overload first checks connectivity, then picks a
 * message string and a builder by status. The status builders format the status id into the
 * message, and most of them share createHelpDialogForMessage, which adds a dismiss button and a
 * Help button. Several builders return null when the activity is no longer running, so callers
 * must handle a null dialog.
 */
package com.melrotro.viper.presentation.dialog

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.support.annotation.StringRes
import android.support.v7.app.AlertDialog
import com.melrotro.viper.R
import com.melrotro.viper.api.json.response.ColtStatus
import com.melrotro.viper.exception.ColtException
import com.melrotro.viper.exception.GenericColtException
import com.melrotro.viper.fragment.dashboard.PowerSportDeviceIsSleepingException
import com.melrotro.viper.fragment.dashboard.PowerSportDeviceIsSleepingLocateException
import com.melrotro.viper.manager.SessionManager
import com.melrotro.viper.manager.command.VehicleCommand
import com.melrotro.viper.model.Region
import com.melrotro.viper.model.SmartStartUrlProvider
import com.melrotro.viper.model.`object`.Vehicle
import com.melrotro.viper.navigation.Henson
import com.melrotro.viper.utils.Activities
import com.melrotro.viper.utils.ConnectivityUtils
import javax.inject.Inject

/**
 * Injected with the SessionManager, which only the plan-expired dialog reads, to pass the stored
 * username and password to the account web view.
 */
class ColtErrorDialog
@Inject
constructor(private val sessionManager: SessionManager) {

    // Dispatches on the throwable's runtime type. A ColtException carries its own status. A
    // GenericColtException and any unrecognised throwable fall back to GENERIC_ERROR. The two
    // power-sport sleeping exceptions bypass the status overload, and with it the network check.
    fun create(activity: Activity, throwable: Throwable
               , vehicle: Vehicle
               , command: VehicleCommand?): AlertDialog? {
        val dialog: AlertDialog? = when(throwable) {
            is ColtException -> this.create(activity, throwable.coltStatus, vehicle, command)
            is GenericColtException -> this.create(activity, ColtStatus.GENERIC_ERROR, vehicle, command)
            is PowerSportDeviceIsSleepingException -> this.createPowerSportIsAsleepErrorAlertDialog(activity)
            is PowerSportDeviceIsSleepingLocateException -> this.createPowerSportIsAsleepLocateErrorAlertDialog(activity)
            else -> this.create(activity, ColtStatus.GENERIC_ERROR, vehicle, command)
        }
        return dialog
    }

    fun create(activity: Activity,
               coltStatus: ColtStatus,
               vehicle: Vehicle?,
               command: VehicleCommand?): AlertDialog? {
        // The network check runs before the status is examined. With no connection, every status
        // yields the no-network dialog, and none of the null-vehicle exceptions below can be
        // thrown.
        if (!ConnectivityUtils.isNetworkAvailable(activity)) {
            return ConnectivityUtils.showNoNetWorkConnectionDialog(activity)
        }

        // The status id is passed as a format argument to the string resources, so the code
        // appears wherever each resource places it.
        val alertId: Int = coltStatus.id
        return when (coltStatus) {
            ColtStatus.POWER_SPORT_DEVICE_IS_ASLEEP -> this.createPowerSportIsAsleepErrorAlertDialog(activity)

            // These two statuses use ApplicationErrorDialog with a fixed message, so no status
            // code is shown and there is no Help button from this class.
            ColtStatus.GENERIC_ERROR, ColtStatus.NETWORK_ERROR -> ApplicationErrorDialog.create(activity, R.string.generic_error_message)

            // These statuses get the same dialog as the else branch: the generic message formatted
            // with the status id.
            ColtStatus.BAD_REQUEST
            , ColtStatus.BAD_JSON
            , ColtStatus.MISSING_ARGUMENT
            , ColtStatus.NOT_AUTHORIZED
            , ColtStatus.WRONG_METHOD
            , ColtStatus.IN_USE
            , ColtStatus.INVALID_DEVICE
            , ColtStatus.DEVICE_ACTIVE
            , ColtStatus.RECORD_DELETED
            , ColtStatus.DEVICE_INACTIVE
            , ColtStatus.ASSET_INACTIVE
            , ColtStatus.NOT_IMPLEMENTED
            , ColtStatus.INTERNAL_ERROR
            , ColtStatus.INVALID_NUMBER ->
                this.createAlertDialog(activity, alertId, R.string.alert_error_message_generic_error_message)

            // These branches need the vehicle's name. A null vehicle throws
            // IllegalArgumentException instead of returning null, so callers passing a null
            // vehicle must not reach these statuses.
            ColtStatus.DEVICE_NOT_RESPONDING
            , ColtStatus.DEVICE_NOT_REACHABLE
            , ColtStatus.HISTORIC_DATA
            -> this.createVehicleNotRespondingAlertDialog(activity
                , alertId
                , R.string.alert_error_message_vehicle_not_responding
                , vehicle?.name ?: throw IllegalArgumentException("Vehicle cannot be null"))

            ColtStatus.DEVICE_INACTIVE_ACCOUNT_ACTIVE ->
                this.createAlertDialog(activity, alertId, R.string.error_device_deactivated)

            ColtStatus.CMD_RECEIVED_BUT_FAILED_TO_EXEC_D2D, ColtStatus.CMD_RECEIVED_BUT_FAILED_TO_EXEC_ESP2 ->
                this.createAlertDialog(activity, alertId, R.string.alert_error_message_cmd_received_failed_to_exec)
            ColtStatus.LAST_KNOWN_DATA -> this.createVehicleNotRespondingAlertDialog(activity
                , alertId
                , R.string.alert_error_message_cannot_return_fresh_location
                , vehicle?.name ?: throw IllegalArgumentException("Vehicle cannot be null"))

            // These branches need the whole Vehicle, not just its name, because the account URL is
            // built from its configId and deviceId.
            ColtStatus.FAILED_VALIDATION, ColtStatus.NO_ACTIONS_ON_DEVICE ->
                this.createPlanExpiredAlertDialog(activity
                        , alertId
                        , R.string.alert_error_message_service_plan_expired
                        , vehicle ?: throw IllegalArgumentException("Vehicle cannot be null"))

            ColtStatus.EXTENDED_COMMAND_POLL_ERROR -> this.createVehicleNotRespondingAlertDialog(activity
                        , alertId
                        , R.string.alert_error_message_no_response
                        , vehicle?.name ?: throw IllegalArgumentException("Vehicle cannot be null"))
            // Only this branch reads the command argument, which it uses to say which aux channel
            // was disabled.
            ColtStatus.COMMAND_DISABLED -> {
                createAuxDisableAlertDialog(activity, alertId, R.string.alert_error_message_aux_disabled, vehicle?.name ?: throw IllegalArgumentException("Vehicle cannot be null"), command)
            }
            ColtStatus.NETWORK_TIMEOUT ->
                this.createAlertDialog(activity
                        , alertId
                        , R.string.alert_error_message_app_request_timed_out)

            else -> this.createAlertDialog(activity, alertId, R.string.alert_error_message_generic_error_message)
        }

    }

    // Formats the message with the status code as its only argument, then delegates. The running
    // check is repeated inside createHelpDialogForMessage, so an activity that finishes in between
    // still yields null.
    private fun createAlertDialog(activity: Activity,
                                  code: Int,
                                  stringId: Int): AlertDialog? {
        if (!Activities.isRunning(activity)) {
            return null
        }
        val message = activity.resources.getString(stringId, code)
        return createHelpDialogForMessage(activity, message)
    }

    private fun createVehicleNotRespondingAlertDialog(activity: Activity,
                                                      code: Int,
                                                      stringId: Int,
                                                      carName: String): AlertDialog? {

        if (!Activities.isRunning(activity)) {
            return null
        }
        // The arguments go in the order vehicle name, then code, so every string resource used
        // here must take them in that order.
        val message = activity.resources.getString(stringId, carName, code)
        return createHelpDialogForMessage(activity, message)
    }

    // Unlike the other code-bearing builders, this one never returns null and does not check
    // whether the activity is running.
    private fun createPlanExpiredAlertDialog(activity: Activity
                                             , code: Int
                                             , stringId: Int
                                             , vehicle: Vehicle): AlertDialog {
        val message = activity.resources.getString(stringId, code)
        val accountUrl = SmartStartUrlProvider.vehicleUrl(Region.fromConfigId(vehicle.configId), vehicle.deviceId)
        // The positive button opens the account web view with the session's username and password.
        // Both are read when the button is clicked, not when the dialog is built.
        val dialog = AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(R.string.alert_dialog_account) { dialog, _ ->
                    activity.startActivity(Henson.with(activity)
                            .gotoWebViewActivity()
                            .titleId(R.string.my_account)
                            .url(accountUrl)
                            .username(sessionManager.getUsername())
                            .password(sessionManager.getPassword())
                            .build())
                    dialog.dismiss()
                }
                .setNegativeButton(R.string.alert_dialog_not_now) { dialog, _ -> dialog.dismiss() }
                .create()
        // Tapping outside does not dismiss the dialog, so the user must choose one of the two
        // buttons.
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    private fun createAuxDisableAlertDialog(activity: Activity
                                             , code: Int
                                             , stringId: Int
                                             , carName: String
                                             , command: VehicleCommand?): AlertDialog? {
        if (!Activities.isRunning(activity)) {
            return null
        }
        // Aux channel number shown in the message; 0 when the command is not an aux command.
        val auxId = when (command) {
            VehicleCommand.AUX1 -> 1
            VehicleCommand.AUX2 -> 2
            else -> 0
        }
        // There are three format arguments, in the order aux number, vehicle name, code. For
        // example, AUX2 on a vehicle named X with status id c fills in 2, X, c. A non-aux or null
        // command fills in 0.
        val message = activity.resources.getString(stringId, auxId, carName, code)
        return createHelpDialogForMessage(activity, message)
    }

    // Used by createAlertDialog, createVehicleNotRespondingAlertDialog and
    // createAuxDisableAlertDialog. It adds a yes button that only dismisses and a neutral Help
    // button that opens the help activity and then dismisses.
    private fun createHelpDialogForMessage(activity: Activity, message: String): AlertDialog? {
        if (!Activities.isRunning(activity)) {
            return null
        }

        val dialog = AlertDialog.Builder(activity).setMessage(message)
                .setPositiveButton(android.R.string.yes) { dialog, _ -> dialog.dismiss() }
                .setNeutralButton(R.string.help) { dialog, _ ->
                    activity.startActivity(Henson.with(activity).gotoHelpActivity().build())
                    dialog.dismiss()
                }.create()
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    private fun createPowerSportIsAsleepLocateErrorAlertDialog(context: Context): AlertDialog? {
        // This variant differs from the one below only in its message resource.
        return this.createPowerSportErrorDialog(context, R.string.all_power_sport_is_asleep_locate_error)
    }

    private fun createPowerSportIsAsleepErrorAlertDialog(context: Context): AlertDialog? {
        return this.createPowerSportErrorDialog(context, R.string.all_power_sport_is_asleep_error)
    }

    // The Help button opens a web view titled with the product-support string. The dialog is not
    // guarded by Activities.isRunning, so it is never null despite the nullable return types of
    // its two callers.
    private fun createPowerSportErrorDialog(context: Context, @StringRes message: Int): AlertDialog {
        val dialog: AlertDialog = ColtErrorDialog.createOkHelpAlertDialog(context, message, DialogInterface.OnClickListener { onClickedInterface, _ ->
            context.startActivity(Henson.with(context).gotoWebViewActivity().titleId(R.string.help_section_product_support).url("https://www.product.example/support/").build())
            onClickedInterface.dismiss()
        }).create()

        // Unlike the status dialogs, these power-sport dialogs can be dismissed by tapping
        // outside.
        dialog.setCanceledOnTouchOutside(true)

        return dialog
    }

    // The helpers are layered. The simple builder adds a dismissing positive button, the Ok
    // builder fixes that button to android.R.string.yes, and the OkHelp builder adds a neutral
    // Help button with the caller's listener. All three return builders, so the caller must still
    // call create().
    companion object {
        private fun createSimpleAlertDialog(context: Context, @StringRes messageStringId: Int, @StringRes buttonStringId: Int): AlertDialog.Builder {
            return AlertDialog.Builder(context).setMessage(messageStringId).setPositiveButton(buttonStringId, { dialog, _ -> dialog.dismiss() })
        }

        private fun createOkAlertDialog(context: Context, @StringRes messageStringId: Int): AlertDialog.Builder {
            return createSimpleAlertDialog(context, messageStringId, android.R.string.yes)
        }

        private fun createOkHelpAlertDialog(context: Context, @StringRes messageStringId: Int, onHelpClickListener: DialogInterface.OnClickListener): AlertDialog.Builder {
            return ColtErrorDialog.createOkAlertDialog(context, messageStringId).setNeutralButton(R.string.help, onHelpClickListener)
        }
    }
}
