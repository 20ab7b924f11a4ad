package co.renrorio.directardware.status;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import co.renrorio.directardware.helper.Bytes;

import com.google.common.base.Preconditions;

import java.util.Arrays;

import timber.log.Timber;

/**
 * Responsible for determining the status of various components in the vehicle. Immutable.
 */
public final class ExtendedStatus {
  /**
   * Always exactly 3 bytes once constructed and never written afterwards. Byte 0 holds vehicle
   * state, byte 1 open and trigger flags, byte 2 change and remote starter flags.
   */
  private byte[] mData;

  /**
   * Construct an {@link ExtendedStatus} from a hexadecimal string.
   *
   * @param hexData hexadecimal string. Its length must be 3 bytes in hexadecimal format.
   * @return {@link ExtendedStatus} instance from hexadecimal string. {@code null} reference is
   * possible.
   */
  @Nullable
  public static ExtendedStatus from(@NonNull final String hexData) {
    // The null check runs before decoding, so a null string fails with this message. Any decoded
    // length other than 3 makes the byte-array overload return null.
    return from(Bytes.hexToBytes(Preconditions.checkNotNull(hexData, "Payload data must be set.")));
  }

  /**
   * Construct an {@link ExtendedStatus} from a byte array.
   *
   * @param data byte array. Its length must be 3 bytes.
   * @return {@link ExtendedStatus} instance from byte array. {@code null} reference is
   * possible.
   */
  @Nullable
  public static ExtendedStatus from(@NonNull final byte[] data) {
    Preconditions.checkNotNull(data, "Payload data must be set.");

    // A wrong length is logged and yields null instead of throwing, so callers must null-check.
    // The exception is never thrown; it only gives the log a stack trace.
    if (data.length != 3) {
      Timber.e(new IllegalArgumentException(), "Payload data length should equal 3, got [%s].",
          data.length);
      return null;
    }

    return new ExtendedStatus(data);
  }

  private ExtendedStatus(final byte[] data) {
    // Copied so that later changes to the caller's array cannot alter this instance.
    mData = Arrays.copyOf(data, data.length);
  }

  /**
   * Retrieve whether the vehicle is locked.
   *
   * @return {@code true} if vehicle is locked.
   */
  public boolean isLocked() {
    // Byte 0 flags use bit indices 0 to 7, in the order of the getters below, from locked up to
    // paging, car find or panic.
    return Bytes.isBitSet(mData[0], 0);
  }

  /**
   * Retrieve whether alarm is ON in all zones.
   *
   * @return {@code true} if alarm is ON in all zones.
   */
  public boolean isArmed() {
    return Bytes.isBitSet(mData[0], 1);
  }

  /**
   * Retrieve whether the ignition is ON (or on accessory position).
   *
   * @return {@code true} if ignition is ON (or on accessory position).
   */
  public boolean isIgnitionOn() {
    return Bytes.isBitSet(mData[0], 2);
  }

  /**
   * Retrieve whether parking lights are ON.
   *
   * @return {@code true} if parking lights are ON.
   */
  public boolean isParkingLightOn() {
    return Bytes.isBitSet(mData[0], 3);
  }

  /**
   * Retrieve whether the siren is ON.
   *
   * @return {@code true} if the siren is ON.
   */
  public boolean isSirenOn() {
    return Bytes.isBitSet(mData[0], 4);
  }

  /**
   * Retrieve whether valet mode has been activated.
   *
   * @return {@code true} if valet mode has been activated.
   */
  public boolean isValetModeActivated() {
    return Bytes.isBitSet(mData[0], 5);
  }

  /**
   * Retrieve whether the remote starter is running.
   *
   * @return {@code true} if remote starter is running.
   */
  public boolean isRemoteStarterRunning() {
    return Bytes.isBitSet(mData[0], 6);
  }

  /**
   * Retrieve whether paging, car find, and/or panic is ON.
   *
   * @return {@code true} if paging, car find, and/or panic is ON.
   */
  public boolean isPagingOrCarFindOrPanicOn() {
    return Bytes.isBitSet(mData[0], 7);
  }

  /**
   * Retrieve whether one of the doors is open.
   *
   * @return {@code true} if one of the doors is open.
   */
  public boolean isDoorTriggerOpen() {
    // Byte 1 flags also use indices 0 to 7. Bits 6 and 7 are reserved but are still exposed,
    // serialized and compared.
    return Bytes.isBitSet(mData[1], 0);
  }

  /**
   * Retrieve whether the trunk is open.
   *
   * @return {@code true} if the trunk is open.
   */
  public boolean isTrunkTriggerOpen() {
    return Bytes.isBitSet(mData[1], 1);
  }

  /**
   * Retrieve whether the hood is open.
   *
   * @return {@code true} if the hood is open.
   */
  public boolean isHoodTriggerOpen() {
    return Bytes.isBitSet(mData[1], 2);
  }

  /**
   * Retrieve whether warn away is triggered.
   *
   * @return {@code true} if the warn away is triggered.
   */
  public boolean isWarnAwayTriggered() {
    return Bytes.isBitSet(mData[1], 3);
  }

  /**
   * Retrieve whether shock sensor is triggered.
   *
   * @return {@code true} if the shock sensor is triggered.
   */
  public boolean isShockSensorTriggered() {
    return Bytes.isBitSet(mData[1], 4);
  }

  /**
   * Retrieve whether shock sensors ready mode is ON.
   *
   * @return {@code true} if the shock sensors ready mode is ON.
   */
  public boolean isReadyModeOn() {
    return Bytes.isBitSet(mData[1], 5);
  }

  /**
   * Retrieve whether the reserved for future 1 bit is set.
   *
   * @return {@code true} if the reserved for future 1 is set.
   */
  public boolean isReservedForFuture1Set() {
    return Bytes.isBitSet(mData[1], 6);
  }

  /**
   * Retrieve whether the reserved for future 2 bit is set.
   *
   * @return {@code true} if the reserved for future 2 is set.
   */
  public boolean isReservedForFuture2Set() {
    return Bytes.isBitSet(mData[1], 7);
  }

  /**
   * Retrieve whether DTC code is present.
   *
   * @return {@code true} if DTC code is present.
   */
  public boolean isDtcCodePresent() {
    // Byte 2 combines event flags (change bits) with remote starter state.
    return Bytes.isBitSet(mData[2], 0);
  }

  /**
   * Retrieve whether alert condition is present.
   *
   * @return {@code true} if alert condition is present.
   */
  public boolean isAlertConditionPresent() {
    return Bytes.isBitSet(mData[2], 1);
  }

  /**
   * Retrieve whether the engine state has changed.
   *
   * @return {@code true} if the engine state has changed.
   */
  public boolean hasEngineStateChanged() {
    return Bytes.isBitSet(mData[2], 2);
  }

  /**
   * Retrieve whether panic has changed.
   *
   * @return {@code true} if the panic has changed.
   */
  public boolean hasPanicStateChanged() {
    return Bytes.isBitSet(mData[2], 3);
  }

  /**
   * Retrieve whether remote starter is armed.
   *
   * @return {@code true} if remote starter is armed.
   */
  public boolean isRemoteStarterArmed() {
    return Bytes.isBitSet(mData[2], 4);
  }

  /**
   * Retrieve whether remote starter alarm has been triggered.
   *
   * @return {@code true} if remote starter alarm has been triggered.
   */
  public boolean isRemoteStarterAlarmTriggered() {
    return Bytes.isBitSet(mData[2], 5);
  }

  /**
   * Retrieve whether the remote starter panic is ON.
   *
   * @return {@code true} if the remote starter panic is ON.
   */
  public boolean isRemoteStarterPanicOn() {
    return Bytes.isBitSet(mData[2], 6);
  }

  /**
   * Retrieve whether the support state has changed.
   *
   * @return {@code true} if the support state has changed.
   */
  public boolean hasSupportStateChanged() {
    return Bytes.isBitSet(mData[2], 7);
  }

  // region Higher Level Methods

  /**
   * Retrieve whether the engine has started.
   *
   * @return {@code true} if the engine has started.
   */
  public boolean hasEngineStarted() {
    // These four methods cover the four combinations of the running bit (byte 0, bit 6) and the
    // changed bit (byte 2, bit 2). For any status, exactly one of them is true.
    return isRemoteStarterRunning() && hasEngineStateChanged();
  }

  /**
   * Retrieve whether the engine has NOT started.
   *
   * @return {@code true} if the engine has NOT started.
   */
  public boolean hasEngineStartFailed() {
    // The result has the same bits as a failed stop except for running. The status alone does not
    // say whether a start or a stop was asked for.
    return !isRemoteStarterRunning() && !hasEngineStateChanged();
  }

  /**
   * Retrieve whether the engine has stopped.
   *
   * @return {@code true} if the engine has stopped.
   */
  public boolean hasEngineStopped() {
    return !isRemoteStarterRunning() && hasEngineStateChanged();
  }

  /**
   * Retrieve whether the engine has NOT stopped.
   *
   * @return {@code true} if the engine has NOT stopped.
   */
  public boolean hasEngineStopFailed() {
    return isRemoteStarterRunning() && !hasEngineStateChanged();
  }

  /**
   * Retrieve whether the panic button is currently on (this includes panic related to paging, panic
   * related to remote starter and car find).
   *
   * @return {@code true} if the panic button is currently on
   */
  public boolean isPanicOn() {
    // Combines byte 0 bit 7 with byte 2 bit 6. Either one set is enough.
    return isPagingOrCarFindOrPanicOn() || isRemoteStarterPanicOn();
  }

  // endregion Higher Level Methods

  /**
   * Serialize the instance to a hexadecimal string.
   *
   * @return Hexadecimal string.
   */
  public String serialize() {
    // Encodes all three bytes, reserved bits included.
    return Bytes.bytesToHex(mData);
  }

  @Override
  public boolean equals(final Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }

    final ExtendedStatus that = (ExtendedStatus) obj;

    // Equality compares every byte, including reserved bits, so statuses that differ only there
    // are not equal. hashCode uses the same bytes.
    return Arrays.equals(mData, that.mData);
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(mData);
  }

  @Override
  public String toString() {
    // Shows only a subset of the flags, so two unequal statuses can print the same text.
    return String.format("Armed %b, Locked %b, Running %b, Trunk Open %b, Panic On %b, Engine "
            + "State Changed: %b", isArmed(), isLocked(), isRemoteStarterRunning(),
        isTrunkTriggerOpen(), isPanicOn(), hasEngineStateChanged());
  }
}
