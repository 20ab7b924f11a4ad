package co.renrorio.directardware.helper;

import android.support.annotation.NonNull;

import com.google.common.base.Charsets;
import com.google.common.base.Preconditions;

import java.util.List;

/**
 * Static utility methods pertaining to {@code byte} primitives and byte arrays.
 *
 */
public final class Bytes {


  /** Empty byte array. */
  public static final byte[] EMPTY = new byte[]{};

  private Bytes() {
  }

  /**
   * Combine two bytes into a signed short (16-bits), the first byte being the low-order byte.
   *
   * @param first  The low-order byte
   * @param second The high-order byte
   * @return The signed short resulting from the concatenation of the two bytes
   */
  public static int asShort(final byte first, final byte second) {
    // Each byte is masked to 0..255 first so sign extension does not fill the high bits. The cast
    // to short then restores the sign. For example, (0x34, 0x12) gives 0x1234 = 4660, and (0xFF,
    // 0xFF) gives -1.
    return (short) ((first & 0x000000FF) | (second & 0x000000FF) << 8);
  }

  /**
   * Combine two bytes into a signed short (16-bits), the first byte being the high-order byte.
   *
   * @param first  The high-order byte
   * @param second The low-order byte
   * @return The signed short resulting from the concatenation of the two bytes
   */
  public static int asShortLe(final byte first, final byte second) {
    // The arguments are swapped, so the first byte is the high-order one. For example, (0x12,
    // 0x34) gives 0x1234.
    return asShort(second, first);
  }

  /**
   * Combine two bytes into an unsigned short (16-bits), the first byte being the low-order byte.
   * This does remove any sign indicator if present.
   *
   * @param first  The low-order byte
   * @param second The high-order byte
   * @return The unsigned short resulting from the concatenation of the two bytes
   */
  public static int asUnsignedShort(final byte first, final byte second) {
    // The mask drops the sign extension, so (0xFF, 0xFF) gives 65535 instead of -1.
    return asShort(first, second) & 0x00ffff;
  }

  /**
   * Turn the specified byte array into a readable integer.
   *
   * @param bytes the array of bytes to transform in integer
   * @return The integer corresponding to the specified byte array
   * @throws IllegalArgumentException if bytes is {@code null}, empty, or has more than 4 bytes.
   */
  public static int asInt(@NonNull final byte... bytes) {

    Preconditions.checkArgument(bytes != null && bytes.length > 0, "There must be at least one byte to convert to int.");
    Preconditions.checkArgument(bytes.length <= 4, "There must be at most 4 bytes to transform to integer, got [%s].", bytes.length);

    // The first byte is the most significant. For example, {0x01, 0x02} gives 258. Only four bytes
    // with the top bit set can give a negative value, e.g. {0xFF, 0xFF, 0xFF, 0xFE} gives -2.
    switch (bytes.length) {
      case 4:
        return (bytes[0] & 0xFF) << 24 |
                (bytes[1] & 0xFF) << 16 |
                (bytes[2] & 0xFF) << 8 |
                bytes[3] & 0xFF;

      case 3:
        return (bytes[0] & 0xFF) << 16 |
                (bytes[1] & 0xFF) << 8 |
                bytes[2] & 0xFF;

      case 2:
        return (bytes[0] & 0xFF) << 8 | bytes[1] & 0xFF;

      case 1:
        return bytes[0] & 0xFF;

      default:
        // This is unreachable because of the two length checks above.
        throw new IllegalStateException("Should never happen as we validated length at the very beginning");

    }
  }

  public static List<Byte> asList(final byte... bytes) {
    return com.google.common.primitives.Bytes.asList(bytes);
  }

  /**
   * Gives two uppercase hex digits, e.g. -1 gives "FF".
   */
  public static String byteToHex(final byte input) {

    final char[] chars = new char[2];
    final int v;

    // The mask keeps v in 0..255, so v >>> 4 stays inside the 16-entry table. A raw negative byte
    // would index far out of range.
    v = input & 0xFF;

    chars[0] = HEXADECIMAL_CHARACTERS[v >>> 4];
    chars[1] = HEXADECIMAL_CHARACTERS[v & 0x0F];

    return new String(chars);
  }

  /**
   * Arrays of character for conversion of byte to hexadecimal
   */
  private static final char[] HEXADECIMAL_CHARACTERS = "0123456789ABCDEF".toCharArray();

  /**
   * Two characters per byte with no separator. An empty array gives an empty string.
   */
  public static String bytesToHex(final byte[] input) {

    final char[] chars = new char[input.length * 2];
    int v;

    for (int index = 0; index < input.length; index++) {
      v = input[index] & 0xFF;

      chars[index * 2] = HEXADECIMAL_CHARACTERS[v >>> 4];
      chars[index * 2 + 1] = HEXADECIMAL_CHARACTERS[v & 0x0F];
    }

    return new String(chars);
  }
  

  public static String bytesToHex(final byte[] input, final String separator) {

    final StringBuilder builder = new StringBuilder(input.length * 2);
    int v;

    for (int index = 0; index < input.length; index++) {
      v = input[index] & 0xFF;

      builder.append(HEXADECIMAL_CHARACTERS[v >>> 4]);
      builder.append(HEXADECIMAL_CHARACTERS[v & 0x0F]);
      
      // The separator goes only between bytes, never after the last one. For example, {0x0A, 0x1B}
      // with ":" gives "0A:1B".
      if (index < input.length - 1) {
        builder.append(separator);
      }
        
    }

    return builder.toString();
  }

  /**
   * Transform a hexa string to an array of bytes.
   *
   * @param input: hexa string to convert
   *
   * @return bytes represented by the hexa string
   */
  public static byte[] hexToBytes(final String input) {
    // Two characters make one byte, with the first character as the high nibble, so "0A1B" gives
    // {0x0A, 0x1B}. On an odd-length string the last charAt(i + 1) throws
    // StringIndexOutOfBoundsException.
    final int len = input.length();

    byte[] data = new byte[len / 2];
    for (int i = 0; i < len; i += 2) {
      data[i / 2] = (byte)
              ((Character.digit(input.charAt(i), 16) << 4)
                      + Character.digit(input.charAt(i+1), 16));
    }
    return data;
  }

  public static boolean isEmpty(final byte[] bytes) {
    return bytes == null || bytes.length == 0;
  }

  public static String toString(final List<Byte> bytes) {
    return toString(com.google.common.primitives.Bytes.toArray(bytes));
  }

  public static String toString(final byte[] bytes) {
    // Decodes as US-ASCII, so bytes above 0x7F become replacement characters.
    return new String(bytes, Charsets.US_ASCII);
  }

  /**
   * Check if the bit at the specified index is set.
   *
   * @param b        The byte in which to check the bit.
   * @param position The position of the bit to check
   * @return {@code True} if that bit is set
   * @throws java.lang.IllegalArgumentException If the specified bit index is invalid, i.e. less than 0 or more than 7
   */
  public static boolean isBitSet(final byte b, final int position) {
    Preconditions.checkArgument((position >= 0 && position <= 7), "Bit index must be >= 0 && <= 7");
    final byte flag = (byte) (1 << position);
    // For position 7 the flag is (byte) 0x80 = -128, so both sides are compared as bytes.
    return (byte) (b & flag) == flag;
  }

  /**
   * Set the bit at the specified index
   *
   * @param b        The byte to modify
   * @param position The index of the bit to set in the byte
   * @return The modified byte
   * @throws java.lang.IllegalArgumentException If the specified bit index is invalid, i.e. less than 0 or more than 7
   */
  public static byte setBit(final byte b, final int position) {
    return setBit(b, position, true);
  }

  /**
   * Clear the bit at the specified index
   *
   * @param b        The byte to modify
   * @param position The index of the bit to reset in the byte
   * @return The modified byte
   * @throws java.lang.IllegalArgumentException If the specified bit index is invalid, i.e. less than 0 or more than 7
   */
  public static byte unsetBit(final byte b, final int position) {
    return setBit(b, position, false);
  }

  /**
   * Set or clear the bit at the specified index
   *
   * @param b        The byte to modify
   * @param position The index of the bit to change in the byte
   * @param copy     {@code true} to set the bit, {@code false} to clear it
   * @return The modified byte
   * @throws java.lang.IllegalArgumentException If the specified bit index is invalid, i.e. less than 0 or more than 7
   */
  private static byte setBit(final byte b, final int position, final boolean copy) {
    Preconditions.checkArgument(
        (position >= 0 && position <= 7),
        "Bit index must be >= 0 && <= 7");
    final byte flag = (byte) (1 << position);
    // Returns a new value and leaves the argument as it was. For example, setBit(0x00, 3) gives
    // 0x08, and unsetBit(0xFF, 0) gives 0xFE.
    return (byte) (copy ? b | flag : b & ~flag);
  }
}
