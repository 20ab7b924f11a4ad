package co.renrorio.directardware.status;

import co.renrorio.directardware.helper.Bytes;

import com.google.common.base.Preconditions;

import java.util.Arrays;

/**
 * Which doors and other zones are supported by the installed device, and their current state.
 */
public final class InputStatus {
  /**
   * Always exactly 2 bytes. Byte 0 is the support mask and byte 1 the current state, with matching
   * bit indices.
   */
  private byte[] mData;

  /**
   * Construct an {@link InputStatus} from a hexadecimal string.
   *
   * @param hexData hexadecimal string. Its length must be 2 bytes in hexadecimal format.
   * @return {@link InputStatus} instance from hexadecimal string.
   */
  public static InputStatus from(final String hexData) {
    // The null check runs before decoding, so a null string fails with this message instead of
    // inside the decoder.
    return from(Bytes.hexToBytes(Preconditions.checkNotNull(hexData, "Payload data must be set.")));
  }

  /**
   * Construct an {@link InputStatus} from a byte array.
   *
   * @param data byte array. Its length must be 2 bytes.
   * @return {@link InputStatus} instance from byte array.
   */
  public static InputStatus from(final byte[] data) {
    Preconditions.checkNotNull(data, "Payload data must be set.");
    // Unlike ExtendedStatus, a wrong length throws IllegalArgumentException, so this factory never
    // returns null.
    Preconditions.checkArgument(data.length == 2, "Payload data length should equal 2, got [%s].",
        data.length);

    return new InputStatus(data);
  }

  private InputStatus(final byte[] data) {
    // Copied so that later changes to the caller's array cannot alter this instance.
    mData = Arrays.copyOf(data, data.length);
  }

  /**
   * Indicate whether a driver door is supported or not.
   *
   * @return if a driver door is supported or not
   */
  public boolean isDriverDoorSupported() {
    // Support flags in byte 0 use indices 0 to 7. Each state getter for byte 1 reads the same
    // index for the same input, for example trunk at bit 2 in both bytes.
    return Bytes.isBitSet(mData[0], 0);
  }

  /**
   * Indicate whether other doors are supported or not.
   *
   * @return if other doors are supported or not
   */
  public boolean isOtherDoorsSupported() {
    return Bytes.isBitSet(mData[0], 1);
  }

  /**
   * Indicate whether the trunk is supported or not.
   *
   * @return if the trunk is supported or not
   */
  public boolean isTrunkSupported() {
    return Bytes.isBitSet(mData[0], 2);
  }

  /**
   * Indicate whether the hood is supported or not.
   *
   * @return if the hood is supported or not
   */
  public boolean isHoodSupported() {
    return Bytes.isBitSet(mData[0], 3);
  }

  /**
   * Indicate whether the brake pedal is supported or not.
   *
   * @return if the brake pedal is supported or not
   */
  public boolean isPedalBrakeSupported() {
    return Bytes.isBitSet(mData[0], 4);
  }

  /**
   * Indicate whether the key in the key switch is supported or not.
   *
   * @return if the key in the key switch is supported or not
   */
  public boolean isKeyInKeySwitchSupported() {
    return Bytes.isBitSet(mData[0], 5);
  }

  /**
   * Indicate whether the transmission is supported or not.
   *
   * @return if the transmission is supported or not
   */
  public boolean isTransmissionSupported() {
    return Bytes.isBitSet(mData[0], 6);
  }

  /**
   * Indicate whether the handbrake is supported or not.
   *
   * @return if the handbrake is supported or not
   */
  public boolean isHandbrakeSupported() {
    return Bytes.isBitSet(mData[0], 7);
  }

  /**
   * Indicate whether a driver door is open or not.
   *
   * @return if a driver door is open or not
   */
  public boolean isDriverDoorOpen() {
    // State flags start here. Each index pairs with the support flag at the same index in byte 0.
    return Bytes.isBitSet(mData[1], 0);
  }

  /**
   * Indicate whether other doors are open or not.
   *
   * @return if other doors are open or not
   */
  public boolean isADoorOpen() {
    return Bytes.isBitSet(mData[1], 1);
  }

  /**
   * Indicate whether the trunk is open or not.
   *
   * @return if the trunk is open or not
   */
  public boolean isTrunkOpen() {
    return Bytes.isBitSet(mData[1], 2);
  }

  /**
   * Indicate whether the hood is open or not.
   *
   * @return if the hood is open or not
   */
  public boolean isHoodOpen() {
    return Bytes.isBitSet(mData[1], 3);
  }

  /**
   * Indicate whether the brake pedal is pushed or not.
   *
   * @return if the brake pedal is pushed or not
   */
  public boolean isPedalBrakePushed() {
    return Bytes.isBitSet(mData[1], 4);
  }

  /**
   * Indicate whether the key is inside the key switch or not.
   *
   * @return if the key is inside the key switch or not
   */
  public boolean isKeyInKeySwitch() {
    return Bytes.isBitSet(mData[1], 5);
  }

  /**
   * Indicate whether the transmission is in park or neutral or not.
   *
   * @return if the transmission is in park or neutral or not
   */
  public boolean isTransmissionInParkOrNeutral() {
    return Bytes.isBitSet(mData[1], 6);
  }

  /**
   * Indicate whether the hand brake is engaged or not.
   *
   * @return if the hand brake is engaged or not
   */
  public boolean isHandbrakeEngaged() {
    return Bytes.isBitSet(mData[1], 7);
  }

  /**
   * Serialize the instance to a hexadecimal string.
   *
   * @return Hexadecimal string.
   */
  public String serialize() {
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

    final InputStatus that = (InputStatus) obj;

    // Equality compares both bytes, so instances with the same support mask but different states
    // are not equal.
    return Arrays.equals(mData, that.mData);
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(mData);
  }

  @Override
  public String toString() {
    // Lists only the support mask in byte 0. None of the open, pushed or engaged states appear in
    // this text.
    return String.format("Driver Door %b, Other Doors %b, Trunk %b, Hood %b, PedalBrake On %b,"
            + " KeyInKeySwitch: %b, Transmission: %b, Handbrake: %b", isDriverDoorSupported(),
        isOtherDoorsSupported(), isTrunkSupported(), isHoodSupported(),
        isPedalBrakeSupported(), isKeyInKeySwitchSupported(), isTransmissionSupported(),
        isHandbrakeSupported());
  }
}
