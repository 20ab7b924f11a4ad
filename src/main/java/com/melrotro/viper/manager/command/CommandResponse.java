package com.melrotro.viper.manager.command;

import co.renrorio.directardware.status.ExtendedStatus;

import com.melrotro.viper.api.json.response.ColtStatus;
import com.melrotro.viper.api.json.response.NgmmCommandStatus;
import com.melrotro.viper.manager.BluetoothStatus;
import com.melrotro.viper.model.object.Vehicle;

/**
 * Outcome of a vehicle command. The colt status is set only for CELLULAR, the Bluetooth status
 * only for BLUETOOTH and the NGMM status only for NGMM; the other two stay null.
 */
public final class CommandResponse {

  private final VehicleCommand vehicleCommand;
  private final Vehicle vehicle;
  /**
   * Not final, but never reassigned after construction in this class.
   */
  private ExtendedStatus extendedStatus;
  private final CommandOrigin origin;
  private final ColtStatus coltStatus;
  private String sequenceNumber;
  private final boolean isSuccessful;
  private NgmmCommandStatus ngmmCommandStatus;
  private BluetoothStatus bluetoothStatus;

  private CommandResponse(VehicleCommand command, Vehicle vehicle, ExtendedStatus extendedStatus, CommandOrigin origin,
                          ColtStatus coltStatus, String sequenceNumber, boolean isSuccessful) {
    this.vehicleCommand = command;
    this.vehicle = vehicle;
    this.extendedStatus = extendedStatus;
    this.origin = origin;
    this.coltStatus = coltStatus;
    this.sequenceNumber = sequenceNumber;
    this.isSuccessful = isSuccessful;
    this.bluetoothStatus = null;
  }

  private CommandResponse(VehicleCommand command, Vehicle vehicle, ExtendedStatus extendedStatus, CommandOrigin origin,
                          BluetoothStatus bluetoothStatus, String sequenceNumber, boolean isSuccessful) {
    this.vehicleCommand = command;
    this.vehicle = vehicle;
    this.extendedStatus = extendedStatus;
    this.origin = origin;
    this.coltStatus = null;
    this.bluetoothStatus = bluetoothStatus;
    this.sequenceNumber = sequenceNumber;
    this.isSuccessful = isSuccessful;
  }

  /**
   * Leaves sequenceNumber and bluetoothStatus at their default null.
   */
  private CommandResponse(VehicleCommand command, Vehicle vehicle, ExtendedStatus extendedStatus,
                          CommandOrigin origin, NgmmCommandStatus ngmmCommandStatus, boolean isSuccessful) {
    this.extendedStatus = extendedStatus;
    this.vehicleCommand = command;
    this.vehicle = vehicle;
    this.origin = origin;
    this.coltStatus = null;
    this.ngmmCommandStatus = ngmmCommandStatus;
    this.isSuccessful = isSuccessful;
  }

  /**
   * Construct a CommandResponse from the one received over Bluetooth.
   * @param command the original {@link VehicleCommand}
   * @param vehicle original vehicle.
   * @param status the Bluetooth status of the response; the response is successful when it is OK.
   * @return a {@link CommandResponse} built from a Bluetooth response with the default state for non-available fields.
   */
  public static CommandResponse fromBluetooth(VehicleCommand command, Vehicle vehicle, BluetoothStatus status) {
    // A null status counts as unsuccessful. Extended status and sequence number stay null for
    // Bluetooth.
    return new CommandResponse(command, vehicle, null, CommandOrigin.BLUETOOTH, status, null, status == BluetoothStatus.OK);
  }

  /**
   * Construct a CommandResponse from the one received on the cellular network.
   * @param originalCommand original {@link VehicleCommand}.
   * @param vehicle the vehicle that received that command.
   * @param lastExtendedVehicleStatus vehicle's last ack status.
   * @param coltStatus the received colt status.
   * @param sequenceNumber sequence number of the response.
   * @param isSuccessful indicating if the request was successful.
   * @return a response that was received due to cellular interaction.
   */
  public static CommandResponse fromCellular(VehicleCommand originalCommand, Vehicle vehicle,
                                             ExtendedStatus lastExtendedVehicleStatus, ColtStatus coltStatus,
                                             String sequenceNumber, boolean isSuccessful) {
    // Success comes from the caller and is not derived from coltStatus.
    return new CommandResponse(originalCommand, vehicle,
            lastExtendedVehicleStatus, CommandOrigin.CELLULAR,
            coltStatus, sequenceNumber, isSuccessful);
  }

  /**
   * Creates a response that occurred as a result of an interaction over NGMM.
   *
   * @param command                   The original command.
   * @param vehicle                   the associated vehicle.
   * @param ngmmCommandStatusResponse the command status response received over the network.
   * @return a built response object.
   */
  public static CommandResponse fromNgmm(VehicleCommand command, Vehicle vehicle, NgmmCommandStatus ngmmCommandStatusResponse) {
    // Both arguments must be non-null. The extended status is the vehicle's last command status,
    // not something read from the NGMM response.
    return new CommandResponse(command, vehicle, vehicle.getLastCommandVehicleExtendedStatus(),
            CommandOrigin.NGMM, ngmmCommandStatusResponse, ngmmCommandStatusResponse.isSuccess());
  }

  public VehicleCommand getCommand() {
    return vehicleCommand;
  }

  public Vehicle getVehicle() {
    return vehicle;
  }

  /**
   * @return status of the vehicle that was received in the response to the original message.
   */
  public ExtendedStatus getVehicleExtendedStatus() {
    return extendedStatus;
  }

  public CommandOrigin getOrigin() {
    return origin;
  }

  /**
   * @return the colt status, if the response came as cellular response.
   */
  public ColtStatus getColtStatus() {
    return coltStatus;
  }

  /**
   * Null unless the origin is NGMM.
   */
  public NgmmCommandStatus getNgmmCommandStatus() {
    return ngmmCommandStatus;
  }

  /**
   * Set only for cellular responses; null for Bluetooth and NGMM.
   */
  public String getSequenceNumber() {
    return sequenceNumber;
  }

  public boolean isSuccessful() {
    return isSuccessful;
  }

  /**
   * Null unless the origin is BLUETOOTH.
   */
  public BluetoothStatus getBluetoothStatus() {
    return bluetoothStatus;
  }


}
