/*
 * Holds one decoded reading tagged with a Type. Each static factory stores the type plus a single
 * payload field (success flag, integer value, VIN, ExtendedStatus or InputStatus) and leaves the
 * rest at Java defaults. Callers are expected to test the type with the is...Type predicates
 * before reading the matching getter.
 */
package co.renrorio.directardware.status;

import com.google.common.base.Optional;

/**
 * Information extracted from data received. Immutable.
 */
public final class VirtualClusterData {
  /**
   * Set by every constructor; the is...Type predicates compare it by identity, which is sound for
   * enum constants.
   */
  private Type mType;
  /**
   * Null, not Optional.absent(), when the object came from a factory other than the integer-value
   * one; the same holds for mVin.
   */
  private Optional<Integer> mValue;
  /**
   * Defaults to false, so getSuccess() returns false for data built by any factory that takes no
   * success flag.
   */
  private boolean mSuccess;
  private ExtendedStatus mExtendedStatus;
  private InputStatus mInputStatus;
  private Optional<String> mVin;

  private VirtualClusterData(final Type type) {
    mType = type;
  }

  private VirtualClusterData(final boolean success, final Type type) {
    mSuccess = success;
    mType = type;
  }

  private VirtualClusterData(final ExtendedStatus extendedStatus, final Type type) {
    mExtendedStatus = extendedStatus;
    mType = type;
  }

  private VirtualClusterData(final InputStatus inputStatus, final Type type) {
    mInputStatus = inputStatus;
    mType = type;
  }

  /**
   * Only getSuccess() and getType() carry meaning here; the other getters return null.
   */
  public static VirtualClusterData fromIntegral(final boolean success, final Type type) {
    return new VirtualClusterData(success, type);
  }

  public static VirtualClusterData fromIntegral(final Optional<Integer> value, final Type type) {
    // Built through the type-only constructor and then filled in, which works because the fields
    // are not final.
    VirtualClusterData data = new VirtualClusterData(type);
    data.mValue = value;
    return data;
  }

  public static VirtualClusterData fromVin(final Optional<String> vin, final Type type) {
    VirtualClusterData data = new VirtualClusterData(type);
    data.mVin = vin;
    return data;
  }

  /**
   * The fromIntegral overloads are chosen by static argument type, so a bare null payload does not
   * compile until it is cast.
   */
  public static VirtualClusterData fromIntegral(final ExtendedStatus extendedStatus,
      final Type type) {
    return new VirtualClusterData(extendedStatus, type);
  }

  public static VirtualClusterData fromIntegral(final InputStatus inputStatus, final Type type) {
    return new VirtualClusterData(inputStatus, type);
  }

  public boolean isOdometerType() {
    return Type.ODOMETER == mType;
  }

  public boolean isFuelType() {
    return Type.FUEL == mType;
  }

  public boolean isRpmType() {
    return Type.RPM == mType;
  }

  public boolean isSpeedType() {
    return Type.SPEED == mType;
  }

  public boolean isEngineTempType() {
    return Type.ENGINE_TEMP == mType;
  }

  public boolean isSensorTempType() {
    return Type.SENSOR_TEMP == mType;
  }

  public boolean isBatteryType() {
    return Type.BATTERY == mType;
  }

  public boolean isExtendedStatusType() {
    return Type.EXTENDED_STATUS == mType;
  }

  public boolean isClearDtcCodeType() {
    return Type.CLEAR_DTC_CODE == mType;
  }

  public boolean isInputStatusType() {
    return Type.INPUT_STATUS == mType;
  }

  public boolean isDtcType() {
    return Type.DTC == mType;
  }

  public boolean isVinType() {
    return Type.VIN == mType;
  }

  public boolean getSuccess() {
    return mSuccess;
  }

  public ExtendedStatus getExtendedStatus() {
    return mExtendedStatus;
  }

  public InputStatus getInputStatus() {
    return mInputStatus;
  }

  public Optional<Integer> getValue() {
    return mValue;
  }

  public Type getType() {
    return mType;
  }

  public Optional<String> getVin() {
    return mVin;
  }

  @Override
  public String toString() {
    // Only the type name is printed, not the payload; a null type passed to a factory makes this
    // throw NullPointerException.
    return getType().name();
  }

  /**
   * Kind of data carried by a {@link VirtualClusterData}.
   */
  public enum Type {
    BATTERY,
    CLEAR_DTC_CODE,
    ENGINE_TEMP,
    SENSOR_TEMP,
    EXTENDED_STATUS,
    FN_AUX1_REM1_ON,
    FN_AUX2_REM1_ON,
    FN_LOCK_REM1_ON,
    FN_PANIC_REM1_ON,
    FN_START_REM,
    FN_TRUNK_REM1_ON,
    FN_UNLOCK_ALL_REM1_ON,
    FUEL,
    INPUT_STATUS,
    DTC,
    ODOMETER,
    RPM,
    SPEED,
    VIN;

    /**
     * True for the seven FN_ constants and false for the other twelve constants, which name data
     * readings.
     */
    public boolean isD2DControlType() {
      return this == FN_UNLOCK_ALL_REM1_ON || this == FN_TRUNK_REM1_ON || this == FN_LOCK_REM1_ON
          || this == FN_AUX1_REM1_ON || this == FN_AUX2_REM1_ON || this == FN_PANIC_REM1_ON
          || this == FN_START_REM;
    }
  }
}
