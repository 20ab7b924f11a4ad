/*
 * Describes the outcome of a command and pairs each status code with an optional string resource
 * for its user message. fromId turns a numeric code into a status and falls back to GENERIC_ERROR.
 * fromException maps failures from the BLE library, the security layer and the app's own
 * exceptions to a status. Two helpers group the Bluetooth-disabled statuses and the success
 * statuses, so callers need not list them.
 */
package com.melrotro.viper.api.json.response

import android.support.annotation.StringRes
import co.renrorio.directardware.exception.security.SecurityUnauthorizedException
import com.melrotro.viper.R
import com.melrotro.viper.exception.BluetoothConnectionTimeoutException
import com.melrotro.viper.exception.CommandTimeOutException
import com.polidea.rxandroidble.exceptions.BleAlreadyConnectedException
import com.polidea.rxandroidble.exceptions.BleDisconnectedException
import com.polidea.rxandroidble.exceptions.BleGattException
import com.polidea.rxandroidble.exceptions.BleScanException
import timber.log.Timber
import java.util.concurrent.TimeoutException

/**
 * errorMessage defaults to 0 for entries with no message resource, such as OK, the START/STOP
 * codes and BLUETOOTH_COMMAND_NOT_SUPPORTED, so a caller resolving it has to handle 0.
 */
enum class NgmmCommandStatus constructor(val id: Int, @StringRes val errorMessage: Int = 0) {
    OK(0),
    NOT_AUTHORIZED(800, R.string.not_authorized),
    COMMAND_FAILED(801, R.string.ds4_command_failed_error_message),
    CONNECTION_FAILED(802, R.string.ds4_connection_failed_error_message),
    COMMAND_FAILED_CELLULAR_WILL_BE_SENT(803 , R.string.send_cellular_command_bluetooth_failed_error_message),
    REMOTE_START_FAILED(804, R.string.ds4_remote_start_failed_error_message),
    PHONE_BLUETOOTH_DISABLED(805, R.string.ds4_phone_bluetooth_disabled_error_message),
    APP_BLUETOOTH_DISABLED(806, R.string.ds4_app_bluetooth_disabled_error_message),
    VEHICLE_BLUETOOTH_DISABLED(807, R.string.ds4_vehicle_bluetooth_disabled_error_message),
    PAIRING_FAILED(810, R.string.ds4_pairing_failed_error_message),
    REACHED_MAXIMUM_AUTHORIZED_PHONES(811, R.string.ds4_reached_maximum_number_authorized_phones_error_message),

    /**
     * Ids are not in ascending order across groups. fromId depends only on each id being unique,
     * and that holds for every entry here.
     */
    LOCATION_DISABLED(63, R.string.ds4_no_location_error_message),
    BLUETOOTH_COMMAND_NOT_SUPPORTED(65),

    START_OK(1),
    START_FAIL(2),
    STOP_OK(3),
    STOP_FAIL(4),

    GENERIC_ERROR(98, R.string.generic_error_message),
    NETWORK_ERROR(99, R.string.alert_error_message_app_cannot_communicate_with_server);


    /**
     * True only for the phone, app and vehicle Bluetooth-disabled statuses; LOCATION_DISABLED and
     * CONNECTION_FAILED return false.
     */
    fun isAnyLevelOfBluetoothDisabled(): Boolean {
        return this == NgmmCommandStatus.PHONE_BLUETOOTH_DISABLED || this == NgmmCommandStatus.APP_BLUETOOTH_DISABLED || this == NgmmCommandStatus.VEHICLE_BLUETOOTH_DISABLED
    }

    /**
     * START_OK and STOP_OK count as success alongside OK, while START_FAIL, STOP_FAIL and every
     * error code do not.
     */
    val isSuccess: Boolean
        get() = this == OK || this == START_OK || this == STOP_OK


    companion object {
        /**
         * Same linear id match as ColtStatus.fromId. An unknown code such as 900 logs a warning
         * and yields GENERIC_ERROR.
         */
        fun fromId(id: Int): NgmmCommandStatus {
            var status = values().firstOrNull { it.id == id }
            if (status == null) {
                Timber.w("Unable to map id [%d] to actual enum value, returning GENERIC_ERROR instead.",
                        id)
                status = GENERIC_ERROR
            }
            return status
        }

        fun fromException(exception: Throwable): NgmmCommandStatus {
            when (exception) {
                is BleScanException -> {
                    // Scan failure reason codes
                    return when (exception.reason) {
                        // Only these five scan reasons get a specific status, and any other reason
                        // code maps to GENERIC_ERROR. A missing permission and disabled location
                        // services both become LOCATION_DISABLED.
                        BleScanException.BLUETOOTH_CANNOT_START -> CONNECTION_FAILED
                        BleScanException.BLUETOOTH_DISABLED -> PHONE_BLUETOOTH_DISABLED
                        BleScanException.BLUETOOTH_NOT_AVAILABLE -> CONNECTION_FAILED
                        BleScanException.LOCATION_PERMISSION_MISSING -> LOCATION_DISABLED
                        BleScanException.LOCATION_SERVICES_DISABLED -> LOCATION_DISABLED
                        else -> GENERIC_ERROR
                    }
                }
                is SecurityUnauthorizedException -> return NOT_AUTHORIZED
                is BluetoothConnectionTimeoutException -> return COMMAND_FAILED
                is BleGattException, is BleAlreadyConnectedException, is BleDisconnectedException, is TimeoutException -> return CONNECTION_FAILED
                is CommandTimeOutException -> {
                    val vehicle = exception.vehicle
                    // A timed-out command yields COMMAND_FAILED_CELLULAR_WILL_BE_SENT when the
                    // vehicle reports a Bluetooth link, and plain COMMAND_FAILED otherwise.
                    return if (vehicle.isBluetoothVehicleLinked) NgmmCommandStatus.COMMAND_FAILED_CELLULAR_WILL_BE_SENT else COMMAND_FAILED
                }
                else -> return GENERIC_ERROR
            }
        }
    }

}
