/*
 * Mutable state for one device installation flow: signal strength, device and vehicle details,
 * usage mode and the linked DS4's name, address, connection and subscription. clearDs4Info resets
 * those DS4 fields together and leaves ds4UnlinkedDevices as it is.
 */
package com.melrotro.viper.model

import co.renrorio.directardware.ngmm.connection.NgmmDeviceConnection
import com.polidea.rxandroidble.RxBleConnection
import javax.inject.Inject
import rx.Subscription

class ViperConnectInstallationModel @Inject constructor() {
    var rssi: Int? = null
    var viperConnectDeviceId: String? = null
    var deviceInfo = ViperConnectInfoModel()
    var usage = ViperConnectUsage.STAND_ALONE
    var connectionState: ConnectionState = ConnectionState.REGULAR
    var vehicleInfo: VehicleInfoModel? = null
    var ds4Name: String? = null
    var ds4MacAddress: String? = null
    var ds4BluetoothConnectionSubscription: Subscription? = null
    var ds4Connection: NgmmDeviceConnection? = null
    var ds4DeviceId: String? = null
    var ds4UnlinkedDevices: Array<String>? = null
    var isNewConnectionFromVehicleSettings = false
    var resetPairingInstructions = false

    /**
     * False whenever the connection or its device is null, so only a device that reports CONNECTED
     * counts.
     */
    val isDs4ConnectionEstablished: Boolean
        get() = ds4Connection?.rxBleDevice?.connectionState == RxBleConnection.RxBleConnectionState.CONNECTED

    fun clearDs4Info() {
        ds4Name = null
        ds4Connection = null
        // Unsubscribe before dropping the reference, or the subscription would stay active with
        // nothing left to end it.
        ds4BluetoothConnectionSubscription?.unsubscribe()
        ds4BluetoothConnectionSubscription = null
        ds4DeviceId = null
        ds4MacAddress = null
        connectionState = ConnectionState.REGULAR
    }

    /**
     * A null array is treated like an empty one and gives false.
     */
    fun hasUnlinkedDs4s() = ds4UnlinkedDevices?.isNotEmpty() ?: false
}
