/*
 * Static helpers that test or change one bit of a byte, convert between hex strings and byte
 * arrays, and join two bytes into an int.
 */
package com.melrotro.viper.utils;

import java.util.Locale;

public final class Bytes {

  public static boolean isBitSet(byte aByte, int index) {
    Preconditions.checkArgument(index >= 0 && index <= 7, "Bit index must be >= 0 && <= 7");
    byte mask = (byte) (1 << index);
    return ((byte) (aByte & mask)) == mask;
  }

  public static byte setBit(byte aByte, int index, boolean value) {
    Preconditions.checkArgument(index >= 0 && index <= 7, "Bit index must be >= 0 && <= 7");
    // A false value clears the bit; a true value sets it.
    byte mask = (byte) (1 << index);
    if (!value) return (byte) (aByte & ~mask);
    return (byte) (aByte | mask);
  }

  /**
   * Expects an even-length string, and each pair of hex digits becomes one byte, so "1F" gives
   * 1*16+15 = 31.
   */
  public static byte[] hexToBytes(String s) {
    int len = s.length();
    byte[] data = new byte[len / 2];
    for (int i = 0; i < len; i += 2) {
      data[i / 2] = (byte) ((Character.digit(s.charAt(i), 16) << 4)
          + Character.digit(s.charAt(i + 1), 16));
    }
    return data;
  }

  public static String bytesToHex(byte[] data) {
    StringBuilder hexString = new StringBuilder(data.length * 2);
    for (byte aByte : data) {
      hexString.append(bytesToHex(aByte));
    }
    return hexString.toString().toUpperCase(Locale.ENGLISH);
  }

  public static String bytesToHex(byte byteValue) {
    // Masking with 0xFF maps a negative byte into 0..255 before formatting, so -1 prints FF.
    return String.format("%02X", byteValue & 0xFF);
  }

  private Bytes() {
  }

  public static int bytesToInt(byte byteA, byte byteB) {
    // byteA is sign-extended, so a set top bit makes the result negative; 0x01, 0x02 gives 258.
    return (byteA << 8) | (byteB & 0xff);
  }
}
