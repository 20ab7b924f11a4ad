/*
 * Treats the pair Long.MIN_VALUE with a null unit as the "immediate" sentinel, and formats other
 * delays as milliseconds text, e.g. (2, SECONDS) gives "2000 ms" while (IMMEDIATE, IMMEDIATE_UNIT)
 * gives "now".
 */
package co.renrorio.directardware.helper;

import java.util.concurrent.TimeUnit;

public final class Delay {

  public static final long IMMEDIATE = Long.MIN_VALUE;
  public static final TimeUnit IMMEDIATE_UNIT = null;

  private static final String NOW = "now";


  public static String formatToMilliseconds(final long delay, final TimeUnit unit) {
    if (isImmediate(delay, unit)) {
      return NOW;
    }

    return String.format("%s ms", TimeUnit.MILLISECONDS.convert(delay, unit));
  }


  public static boolean isImmediate(final long delay) {
    return isImmediate(delay, IMMEDIATE_UNIT);
  }

  /**
   * Both parts must match: a Long.MIN_VALUE delay with a non-null unit is not immediate.
   */
  public static boolean isImmediate(final long delay, final TimeUnit unit) {
    return delay == IMMEDIATE && unit == IMMEDIATE_UNIT;
  }


  private Delay() {
  }
}
