package standin.legacy;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.UUID;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothSocket;

/**
 * STAND-IN host binding, not product code: pairs a {@link LegacyStandInModule} with the phone that
 * Robolectric emulates and joins it to the serial (RFCOMM) link the app opens to its address: the
 * module reads what the app writes on the socket and answers on it. When the link comes up the
 * platform's ACL_CONNECTED broadcast is sent, as a phone does. The app's own RemoteBluetoothService
 * is what the app binds (TestViperApplication hands Robolectric its binder).
 */
public final class LegacyStandInHost {

    private static final UUID SERIAL_PORT = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    public static LegacyStandInModule install(String macAddress, LegacyStandInModule module) throws IOException {
        Application application = RuntimeEnvironment.getApplication();
        shadowOf(application).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        BluetoothAdapter adapter = application.getSystemService(BluetoothManager.class).getAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice device = adapter.getRemoteDevice(macAddress);
        shadowOf(device).setName(module.getName());
        shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED);
        shadowOf(adapter).setBondedDevices(Collections.singleton(device));

        // The platform hands the app a socket for the module's serial port (Robolectric: one at a time, the same
        // to each caller); once the app closes it, the next the app asks for is a new one, as on a phone. The test's
        // app is read from the field: asking for it would create the next test's app on this thread.
        Thread thread = new Thread(() -> {
            try {
                while (RuntimeEnvironment.application == application) {
                    BluetoothSocket socket = device.createRfcommSocketToServiceRecord(SERIAL_PORT);
                    ShadowBluetoothSocket link = shadowOf(socket);
                    while (!socket.isConnected() && !isClosed(link) && RuntimeEnvironment.application == application) {
                        Thread.sleep(5);
                    }
                    if (RuntimeEnvironment.application != application) {
                        return; // the next test's app and module have the socket now
                    }
                    if (socket.isConnected()) {
                        application.sendBroadcast(new Intent(BluetoothDevice.ACTION_ACL_CONNECTED)
                                .putExtra(BluetoothDevice.EXTRA_DEVICE, device));
                        Thread server = new Thread(() -> serve(module, link), "legacy-stand-in-link");
                        server.setDaemon(true);
                        server.start();
                    }
                    while (!isClosed(link) && RuntimeEnvironment.application == application) {
                        Thread.sleep(5);
                    }
                    if (RuntimeEnvironment.application == application) {
                        ShadowBluetoothDevice.reset();
                    }
                }
            } catch (IOException | InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }, "legacy-stand-in");
        thread.setDaemon(true);
        thread.start();
        return module;
    }

    private static void serve(LegacyStandInModule module, ShadowBluetoothSocket link) {
        while (!isClosed(link)) {
            try {
                module.serve(link.getOutputStreamSink(), link.getInputStreamFeeder());
                return;
            } catch (IOException writerGone) {
                // a pipe breaks when the thread that last wrote ends; the link itself stays
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    }

    private static boolean isClosed(ShadowBluetoothSocket link) {
        try {
            Field state = ShadowBluetoothSocket.class.getDeclaredField("state");
            state.setAccessible(true);
            return "CLOSED".equals(String.valueOf(state.get(link)));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private LegacyStandInHost() {
    }
}
