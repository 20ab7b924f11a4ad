/*
 * Requests a Bluetooth LE connection priority on an RxAndroidBle connection. The two public
 * helpers pick HIGH or BALANCED and pass it to changeConnectionPriority. On devices below
 * Lollipop, changeConnectionPriority logs and skips the request; otherwise it subscribes to the
 * library's priority request and logs any failure as a warning. The nested enum maps each constant
 * to its platform BluetoothGatt priority value and back.
 */
package co.renrorio.directardware.helper;

import android.annotation.TargetApi;
import android.os.Build;

import com.google.common.base.Preconditions;
import com.polidea.rxandroidble.RxBleConnection;

import java.util.concurrent.TimeUnit;

import timber.log.Timber;

import static android.bluetooth.BluetoothGatt.CONNECTION_PRIORITY_BALANCED;
import static android.bluetooth.BluetoothGatt.CONNECTION_PRIORITY_HIGH;
import static android.bluetooth.BluetoothGatt.CONNECTION_PRIORITY_LOW_POWER;
import static android.os.Build.VERSION_CODES.LOLLIPOP;

public class BleConnections {

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public enum BleConnectionPriority {
    BALANCED(CONNECTION_PRIORITY_BALANCED),
    HIGH(CONNECTION_PRIORITY_HIGH),
    LOW_POWER(CONNECTION_PRIORITY_LOW_POWER);

    private final int mPriority;

    BleConnectionPriority(final int priority) {
      mPriority = priority;
    }

    public int getPriority() {
      return mPriority;
    }

    /**
     * Linear search over the constants; any int that matches none returns null, so callers must
     * handle a null result.
     */
    public static BleConnectionPriority from(final int priority) {
      for (BleConnectionPriority bleConnectionPriority : BleConnectionPriority.values()) {
        if (bleConnectionPriority.getPriority() == priority) {
          return bleConnectionPriority;
        }
      }

      return null;
    }
  }


  public static void requestHighPriority(final RxBleConnection connection) {
    changeConnectionPriority(connection, BleConnectionPriority.HIGH);
  }

  public static void requestBalancedPriority(final RxBleConnection connection) {
    changeConnectionPriority(connection, BleConnectionPriority.BALANCED);
  }


  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  private static void changeConnectionPriority(final RxBleConnection connection,
                                               final BleConnectionPriority priority) {
    Timber.i("Requesting BLE connection priority [%s].", priority);
    // Runtime guard for the Lollipop-only API that TargetApi only silences at compile time; older
    // devices return quietly, with no error raised.
    if (Build.VERSION.SDK_INT < LOLLIPOP) {
      Timber.i("BLE connection with high priority requires Lollipop, Android SDK [%d].", Build.VERSION.SDK_INT);
      return;
    }

    Preconditions.checkNotNull(priority, "BLE connection priority must bet set.");
    // The request only runs once subscribed, so subscribing here fires it and forgets it:
    // completion is ignored and errors are only logged, never rethrown to the caller.
    connection.requestConnectionPriority(priority.getPriority(), 1, TimeUnit.MILLISECONDS)
        .subscribe(() -> {}, t -> Timber.w(t, "BLE connection priority [%s] was not applied.", priority));
  }
}
