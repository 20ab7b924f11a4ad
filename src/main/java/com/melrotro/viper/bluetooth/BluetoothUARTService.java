/*
 * start, stop and connect are synchronized, and each one first tears down the old link with
 * closeSocket, which also clears mConnectThread. After each blocking step, the connect thread
 * compares mConnectThread with itself and gives up if it has been replaced. This means only the
 * latest connect() can reach STATE_CONNECTED. Once connected, that same thread reads until the
 * stream ends. It then stops the service only if its socket is still the current one.
 */
package com.melrotro.viper.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.Handler;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

import timber.log.Timber;

/**
 * Serial (RFCOMM) link to a legacy Bluetooth module, the older path that BluetoothServiceManager
 * drives. It connects out to the module, and tells its handler of each state change
 * ({@link #MESSAGE_STATE_CHANGE}, arg1 = the state) and of the text the module sends
 * ({@link #MESSAGE_READ}, obj = the text).
 */
public class BluetoothUARTService {

    public static final int STATE_NONE = 0;
    public static final int STATE_LISTEN = 1;
    public static final int STATE_CONNECTING = 2;
    public static final int STATE_CONNECTED = 3;

    public static final int MESSAGE_STATE_CHANGE = 1;
    public static final int MESSAGE_READ = 2;

    private static final UUID SERIAL_PORT = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    private Handler mHandler;
    private int mState = STATE_NONE;
    private BluetoothSocket mSocket;
    private OutputStream mOutputStream;
    /**
     * Thread of the current connect attempt. closeSocket nulls it, and that is how a running
     * attempt learns it is stale.
     */
    private Thread mConnectThread;

    public BluetoothUARTService(Handler handler) {
        mHandler = handler;
    }

    public synchronized void setmHandler(Handler handler) {
        mHandler = handler;
    }

    public synchronized int getState() {
        return mState;
    }

    private synchronized void setState(int state) {
        mState = state;
        // Sent while the lock is held, so messages are queued in the order the states changed.
        mHandler.obtainMessage(MESSAGE_STATE_CHANGE, state, -1).sendToTarget();
    }

    /**
     * Drops any link and waits to be told which module to connect to.
     */
    public synchronized void start() {
        closeSocket();
        setState(STATE_LISTEN);
    }

    public synchronized void stop() {
        closeSocket();
        setState(STATE_NONE);
    }

    public synchronized void connect(BluetoothDevice device) {
        closeSocket();
        setState(STATE_CONNECTING);
        mConnectThread = new Thread(() -> run(device), "BluetoothUARTService");
        mConnectThread.start();
    }

    /**
     * Writes only while connected; a failed write drops the link.
     */
    public void write(byte[] buffer) {
        OutputStream outputStream;
        // Only the stream is taken under the lock. The blocking write runs outside it, so a slow
        // write does not hold up stop, connect or getState.
        synchronized (this) {
            if (mState != STATE_CONNECTED) {
                return;
            }
            outputStream = mOutputStream;
        }
        try {
            outputStream.write(buffer);
        } catch (IOException e) {
            Timber.e(e, "Write to the module failed.");
            // Closing the socket in stop() also ends the read loop in run. That loop's later check
            // then finds mSocket changed and stops nothing.
            stop();
        }
    }

    private void run(BluetoothDevice device) {
        BluetoothSocket socket = null;
        InputStream inputStream;
        try {
            socket = device.createRfcommSocketToServiceRecord(SERIAL_PORT);
            synchronized (this) {
                // closeSocket may have run since connect() started this thread. A stale attempt
                // closes only its own socket and leaves the state alone.
                if (mConnectThread != Thread.currentThread()) {
                    close(socket);
                    return;
                }
                // Held while connecting: stop(), start() or a new connect() closes it, which ends this attempt.
                mSocket = socket;
            }
            socket.connect();
            inputStream = socket.getInputStream();
            synchronized (this) {
                // Checked again because stop(), start() or a newer connect() may have run during
                // the blocking connect. A stale attempt must not install its stream or its state.
                if (mConnectThread != Thread.currentThread()) {
                    close(socket);
                    return;
                }
                mOutputStream = socket.getOutputStream();
                setState(STATE_CONNECTED);
            }
        } catch (IOException e) {
            Timber.e(e, "Connecting to the module failed.");
            close(socket);
            synchronized (this) {
                // A replaced attempt skips stop(), so it cannot reset the state of the attempt
                // that replaced it. socket is null here if creating it threw.
                if (mConnectThread == Thread.currentThread()) {
                    stop();
                }
            }
            return;
        }

        byte[] buffer = new byte[64];
        try {
            int count;
            while ((count = inputStream.read(buffer)) != -1) {
                // Each read goes out as its own message, with arg1 set to the byte count and the
                // text decoded with the platform default charset. One module reply can therefore
                // arrive split over several messages.
                mHandler.obtainMessage(MESSAGE_READ, count, -1, new String(buffer, 0, count)).sendToTarget();
            }
        } catch (IOException e) {
            Timber.d(e, "The module link ended.");
        }
        synchronized (this) {
            // Example: connect(A) then connect(B). A's read fails when its socket is closed, but
            // mSocket is now B's, so B stays connected.
            if (mSocket == socket) {
                stop();
            }
        }
    }

    private void closeSocket() {
        // Not synchronized itself; every caller holds the lock.
        mConnectThread = null;
        close(mSocket);
        mSocket = null;
        mOutputStream = null;
    }

    /**
     * Close errors are only logged, so teardown still goes on to clear the fields.
     */
    private static void close(BluetoothSocket socket) {
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException e) {
                Timber.e(e, "Closing the module link failed.");
            }
        }
    }
}
