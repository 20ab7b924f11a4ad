package co.renrorio.directardware.helper;

/**
 * Defines the order in which bytes are received and packed.
 *
 */
public enum Endianness {
  /**
   * Least significant byte first, so 0x1234 goes as 0x34, 0x12.
   */
  LITTLE,
  BIG
}
