package com.melrotro.viper.manager.command

/**
 * A command for the vehicle. serverCommand is the name the cloud takes; the legacy Bluetooth
 * module takes the bluetooth text ("" for a command it doesn't know, which is not sent). A D2D
 * vehicle answers a command's status version with its status, so that the result can be polled.
 * The remote starter toggles, so START and STOP are the same server command.
 */
enum class VehicleCommand(val serverCommand: String,
                          private val bluetoothCommand: String = "",
                          private val statusCommand: String? = null) {
    START("remote", "start", "remote_status"),
    STOP("remote", "stop"),
    LOCK("arm", "lock"),
    UNLOCK("disarm", "unlock"),
    TRUNK("trunk", "trunk"),
    PANIC("panic", "panic"),
    AUX1("FN_AUX1_REM2_ON", "aux1"),
    AUX2("FN_AUX2_REM2_ON", "aux2"),
    LOCATE("locate"),
    REQUEST_RUNTIME("req_runtime"),
    REQUEST_EXTENDED_STATUS("req_extended_status"),
    ENABLE_STARTER("enable_starter"),
    DISABLE_STARTER("disable_starter");

    fun getBluetoothCommand(): String = bluetoothCommand

    fun hasStatusVersion(): Boolean = statusCommand != null

    companion object {
        /**
         * The status version of the command's server command; a command without one keeps its own.
         */
        fun transformToStatusVersion(command: VehicleCommand): String =
                command.statusCommand ?: command.serverCommand
    }
}
