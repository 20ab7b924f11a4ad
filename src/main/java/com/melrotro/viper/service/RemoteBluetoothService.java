/*
 * Keeps one Bluetooth serial link at a time and exposes it through an IRemoteBluetoothService
 * binder; the link comes either from listening for incoming connections or from connecting to a
 * given address. Start intents and binds route to the binder's start() or stop(). start() runs an
 * AcceptThread and connect() runs a ConnectThread; whichever yields a socket hands it to
 * connected(), which cancels the other threads and runs a ConnectedThread. That thread collects
 * incoming characters until they contain a known SmartKeyResponse, then broadcasts it within this
 * package. Thread fields and state changes are guarded by the service's monitor, which setState,
 * connected() and the binder methods share.
 */
package com.melrotro.viper.service;

import android.app.IntentService;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.annotation.Nullable;

import com.google.common.base.Optional;
import com.google.common.base.Predicate;
import com.google.common.collect.FluentIterable;
import com.melrotro.remote.IRemoteBluetoothService;
import com.melrotro.viper.activity.vehicle.settings.bluetooth.SmartKeyResponse;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Locale;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import timber.log.Timber;

public class RemoteBluetoothService extends IntentService {

  public static final String INPUT_STREAM = "INPUT_STREAM";
  public static final String EXTRA_SHOULD_START = "shouldStart";

  private static final String NAME_SERIAL_PORT = "BluetoothUARTSerialPort";
  private static final UUID MY_UUID_SERIAL_PORT = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

  /**
   * state holds one of these values; the threads check it to decide whether to keep reading, keep
   * accepting or hand over an accepted socket.
   */
  private static final int STATE_NONE = 0;
  private static final int STATE_LISTEN = 1;
  private static final int STATE_CONNECTED = 3;
  private static final int STATE_CONNECTING = 2;

  private BluetoothAdapter adapter;
  private ConnectThread connectThread;
  private ConnectedThread connectedThread;
  private int state;
  private AcceptThread acceptThread;

  /**
   * Each binder method locks the service object, the same monitor that setState and connected()
   * use, so binder calls and thread hand-overs run one at a time.
   */
  private final IRemoteBluetoothService.Stub binder = new IRemoteBluetoothService.Stub() {
    @Override
    public int getState() throws RemoteException {
      synchronized (RemoteBluetoothService.this) {
        return state;
      }
    }

    @Override
    public void start() throws RemoteException {
      synchronized (RemoteBluetoothService.this) {
        Timber.d("Remote Bluetooth service START.");
        // Cancel any thread attempting to make a connection
        if (connectThread != null) {
          connectThread.cancel();
          connectThread = null;
        }
        // Cancel any thread currently running a connection
        if (connectedThread != null) {
          connectedThread.cancel();
          connectedThread = null;
        }
        // Listening is set before the AcceptThread starts, so a socket it accepts meets
        // STATE_LISTEN and is kept; an AcceptThread that already exists is reused rather than
        // doubled.
        setState(STATE_LISTEN);
        if (acceptThread == null) {
          acceptThread = new AcceptThread();
          acceptThread.start();
        }
      }
    }

    @Override
    public void stop() throws RemoteException {
      synchronized (RemoteBluetoothService.this) {
        Timber.d("Remote Bluetooth service STOP.");
        if (connectThread != null) {
          connectThread.cancel();
          connectThread = null;
        }
        if (connectedThread != null) {
          connectedThread.cancel();
          connectedThread = null;
        }
        if (acceptThread != null) {
          acceptThread.cancel();
          acceptThread = null;
        }
        // With all three threads cancelled, a blocked accept() or connect() ends in an exception,
        // and the locked checks in those threads find them no longer current, so no retry follows.
        setState(STATE_NONE);
        Timber.d("State NONE.");
      }
    }

    @Override
    public void connect(String address) {
      synchronized (RemoteBluetoothService.this) {
        BluetoothDevice device;
        // getRemoteDevice rejects a malformed address with an IllegalArgumentException, thrown
        // before any thread is touched.
        device = adapter.getRemoteDevice(address);
        Timber.d("Connect to [%s].", device.toString());
        Timber.d("State [%d].", state);

        // An older attempt is cancelled only while state is STATE_CONNECTING. After
        // connectionFailed has set STATE_NONE, the failing thread is simply replaced, and the
        // acceptThread keeps running either way.
        if (state == STATE_CONNECTING && connectThread != null) {
          connectThread.cancel();
          connectThread = null;
        }

        if (connectedThread != null) {
          connectedThread.cancel();
          connectedThread = null;
        }

        connectThread = new ConnectThread(device);
        connectThread.start();
        // STATE_CONNECTING is set while the lock is still held, so the new thread's own locked
        // checks can only run after connect() returns.
        setState(STATE_CONNECTING);
      }
    }

    @Override
    public boolean write(String command) {
      boolean result = true;
      Timber.d("Writing [%s].", command);
      final ConnectedThread thread;

      // Only the thread reference is read under the lock; the blocking stream write runs outside
      // it, so other binder calls are not held up.
      synchronized (RemoteBluetoothService.this) {
        if (state != STATE_CONNECTED) {
          return false;
        }
        thread = connectedThread;
      }

      // An empty command returns false without writing; the string's bytes use the platform
      // default charset.
      if (command.isEmpty()) {
        result = false;
      } else {
        result = thread.write(command.getBytes());
      }

      return result;
    }
  };

  private static final String DROID_MODEL_NAME_LOWER_CASED = "droid";

  public RemoteBluetoothService() {
    this("RemoteBluetoothService");
  }

  public RemoteBluetoothService(String name) {
    super(name);
  }

  @Override
  public void onCreate() {
    super.onCreate();
    adapter = BluetoothAdapter.getDefaultAdapter();
    state = STATE_NONE;
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    super.onStartCommand(intent, flags, startId);
    return START_STICKY; // So the system recreates the service after stopping it.
  }

  @Override
  public IBinder onBind(Intent intent) {
    return binder;
  }

  @Override
  protected void onHandleIntent(Intent intent) {
    // A null intent, as a sticky restart delivers, or an intent without the extra counts as a
    // start request.
    final boolean shouldStart = intent == null || intent.getBooleanExtra(EXTRA_SHOULD_START, true);
    Timber.d("Handle intent with shouldStart [%b].", shouldStart);

    try {
      if (shouldStart) {
        binder.start();
      } else {
        binder.stop();
      }
    } catch (RemoteException e) {
      Timber.e(e);
    }
  }

  @Override
  public boolean onUnbind(Intent intent) {
    try {
      binder.stop();
    } catch (RemoteException e) {
      Timber.e(e);
    }

    // Returning true makes the system call onRebind on a later bind. That passes the bind intent
    // to onHandleIntent, so listening restarts unless the intent carries shouldStart false.
    return true;
  }

  @Override
  public void onRebind(Intent intent) {
    onHandleIntent(intent);
  }

  /**
   * Runs for both accepted and outgoing sockets; because the accept thread is dropped here, no
   * further incoming link is taken while this one lasts.
   */
  private synchronized void connected(BluetoothSocket socket) {
    Timber.d("Connected socket.");

    if (connectThread != null) {
      connectThread.cancel();
      connectThread = null;
    }
    if (connectedThread != null) {
      connectedThread.cancel();
      connectedThread = null;
    }
    if (acceptThread != null) {
      acceptThread.cancel();
      acceptThread = null;
    }

    // The state is set before the thread starts: its read loop runs only while connected.
    setState(STATE_CONNECTED);

    connectedThread = new ConnectedThread(socket);
    connectedThread.start();
  }

  private class ConnectedThread extends Thread {
    /**
     * Matches exactly one letter, space or comma. Each successful read yields one byte, so other
     * bytes, such as line ends, are left out of the collected reply.
     */
    private static final String ACCEPTED_CHARACTERS_PATTERN = "[a-zA-Z ,]";

    private BluetoothSocket socket;
    private StringBuilder responseBuilder = new StringBuilder();
    private InputStream inputStream;
    private OutputStream outputStream;

    public ConnectedThread(BluetoothSocket socket) {
      Timber.d("Create ConnectedThread.");
      this.socket = socket;

      try {
        // If either stream cannot be obtained it stays null: write() then returns false and run()
        // does no reading.
        inputStream = this.socket.getInputStream();
        outputStream = this.socket.getOutputStream();
      } catch (Exception e) {
        Timber.e(e, "Temp sockets not created.");
      }
    }

    /**
     * write message to stream
     */
    public boolean write(final byte[] buffer) {
      try {
        if (outputStream != null) {
          outputStream.write(buffer);
        } else {
          Timber.d("Output stream null.");
          return false;
        }
      } catch (Exception e) {
        Timber.e(e, "Exception during write.");
        return false;
      }

      return true;
    }

    /**
     * Closing the streams and the socket makes a blocked read in run() throw, which ends the loop.
     * By then connectedThread no longer points here, so no restart follows.
     */
    public void cancel() {
      if (inputStream != null) {
        try {
          inputStream.close();
        } catch (Exception e) {
          Timber.e(e);
        }

        inputStream = null;
      }

      if (outputStream != null) {
        try {
          outputStream.close();
        } catch (Exception e) {
          Timber.e(e);
        }

        outputStream = null;
      }

      if (socket != null) {
        try {
          socket.close();
        } catch (Exception e) {
          Timber.e(e);
        }

        socket = null;
      }
    }

    @Override
    public void run() {
      Timber.d("Begin connectedThread.");
      final byte[] buffer = new byte[1];
      int bytes;

      // Keep listening to the InputStream while connected
      while (state == STATE_CONNECTED) {
        try {
          if (inputStream != null) {
            // Read from the InputStream
            bytes = inputStream.read(buffer);

            // A read of -1 at end of stream makes this String constructor throw, so a closed link
            // also reaches the catch below.
            final String response = new String(buffer, 0, bytes);
            if (acceptedCharacter(response)) {
              responseBuilder.append(response);
            }

            Timber.v("input stream bytes length: [%d] - Response: [%s].", bytes, response);

            // decodeMessage runs after every byte, so a reply is broadcast as soon as the
            // collected text contains one; the builder is then replaced and the next reply starts
            // from empty.
            SmartKeyResponse smartKeyResponse = decodeMessage();
            if (smartKeyResponse != null) {
              Intent intent = new Intent();
              intent.setAction("com.norlera.viper.inputstream");
              intent.setPackage(getPackageName());
              intent.putExtra(INPUT_STREAM, smartKeyResponse.getResponse());
              sendBroadcast(intent);

              responseBuilder = new StringBuilder();
            }
          }
        } catch (Exception e) {
          Timber.e(e, "Connection lost.");
          // Only the current connection thread restarts listening; binder.start() also cancels
          // this thread and clears connectedThread.
          synchronized (RemoteBluetoothService.this) {
            if (connectedThread == this) {
              try {
                binder.start();
              } catch (RemoteException e2) {
                Timber.e(e2);
              }
            }
          }
          break;
        }
      }
    }

    private boolean acceptedCharacter(final String character) {
      final Pattern pattern = Pattern.compile(ACCEPTED_CHARACTERS_PATTERN);
      final Matcher matcher = pattern.matcher(character);
      return matcher.matches();
    }

    private SmartKeyResponse decodeMessage() {
      final String response = responseBuilder.toString();

      // Enum values are tried in declaration order, and the first whose text occurs anywhere in
      // the collected string is returned, so order decides the result when one response's text
      // contains another's.
      final Optional<SmartKeyResponse> decodedResponse = FluentIterable.from(SmartKeyResponse.values())
          .firstMatch(new Predicate<SmartKeyResponse>() {
            @Override
            public boolean apply(@Nullable SmartKeyResponse input) {
              return response.contains(input.getResponse());
            }
          });

      return decodedResponse.orNull();
    }
  }


  private class ConnectThread extends Thread {
    private BluetoothDevice device;
    private BluetoothSocket socket;
    private String socketType = "connectAsPerDocumentation";


    public ConnectThread(BluetoothDevice device) {
      this.device = device;
      // The socket is created here, on the caller's thread and under connect()'s lock. Models
      // whose name contains the lower-cased marker first try the reflective createRfcommSocket
      // call with argument 1; other models, and any failure of that call, use
      // createRfcommSocketToServiceRecord with MY_UUID_SERIAL_PORT.
      if (Build.MODEL.toLowerCase(Locale.ENGLISH).contains(DROID_MODEL_NAME_LOWER_CASED)) {
        socket = connectForDroidX(device);
      } else {
        socket = connect(device);
      }
    }

    private BluetoothSocket connectForDroidX(final BluetoothDevice device) {
      BluetoothSocket socket;

      try {
        final Method m = device.getClass()
            .getMethod("createRfcommSocket", new Class[]{int.class});
        socket = (BluetoothSocket) m.invoke(device, Integer.valueOf(1));
        // socketType only labels log lines and the thread name.
        socketType = "classLoad";
      } catch (SecurityException | InvocationTargetException | IllegalAccessException | IllegalArgumentException | NoSuchMethodException e) {
        Timber.e(e, "Connect per documentation error [%s].", e.getMessage());
        // If that fails, connect per documentation
        socket = connect(device);
      }

      return socket;
    }

    /**
     * Returns null when socket creation throws; run() checks for that null before trying to
     * connect.
     */
    private BluetoothSocket connect(BluetoothDevice device) {
      BluetoothSocket socket = null;

      try {
        socket = device.createRfcommSocketToServiceRecord(MY_UUID_SERIAL_PORT);
      } catch (Exception e) {
        Timber.e(e, "Connect per documentation error.");
      }

      return socket;
    }

    public void cancel() {
      try {
        if (socket != null) {
          socket.close();
        }
      } catch (Exception e) {
        Timber.e(e, "close() of connect [%s] socket failed.", socketType);
      } finally {
        socket = null;
      }
    }

    @Override
    public void run() {
      Timber.d("Begin connectThread SocketType: [%s].", socketType);
      setName("ConnectThread" + socketType);

      // Cancel discovery because it will slow down a connection
      adapter.cancelDiscovery();

      // Make a connection to the BluetoothSocket
      if (socket == null) {
        // Socket creation failed, so this attempt ends without a connection.
        synchronized (RemoteBluetoothService.this) {
          if (connectThread == this) {
            connectThread = null;
            setState(acceptThread != null ? STATE_LISTEN : STATE_NONE);
          }
        }
        return;
      }

      try {
        Timber.d("socket.connect()");

        // connect() blocks until the link is made or fails; a cancel() from another thread closes
        // the socket and turns the wait into the exception handled below.
        if (socket != null && !socket.isConnected()) {
          socket.connect();
        }
      } catch (Exception e) {
        Timber.e(e, "socket.connect()");

        try {
          if (socket != null) {
            socket.close();
          }
        } catch (Exception e2) {
          Timber.e(e2, "Unable to close() %s socket during connection failure.", socketType);
        } finally {
          socket = null;
        }

        // Every failure of the current attempt starts a new attempt to the same address, with no
        // retry count. An attempt cancelled by stop() or a newer connect() is not retried.
        synchronized (RemoteBluetoothService.this) {
          if (connectThread == this) {
            connectionFailed(device.getAddress());
          }
        }
        return;
      }

      // Reset the ConnectThread because we're done
      synchronized (RemoteBluetoothService.this) {
        // A thread cancelled meanwhile (by stop() or a newer connect()) leaves the link alone.
        if (connectThread != this) {
          return;
        }
        connectThread = null;
      }

      // connected() takes the service lock itself, so it runs only after this block has released
      // the lock.
      connected(socket);
    }
  }

  /**
   * Setting STATE_NONE first keeps binder.connect from cancelling the thread that is reporting the
   * failure. The call is made while that thread still holds the service lock, which Java lets it
   * take again.
   */
  private void connectionFailed(final String address) {
    // Connection failed, attempt an automatic retry.
    setState(STATE_NONE);
    try {
      binder.connect(address);
    } catch (Exception e) {
      Timber.e(e);
    }
  }

  /**
   * Uses the same monitor as the binder, so calls made from inside those locked blocks take it
   * again without blocking.
   */
  private synchronized void setState(int newState) {
    Timber.d("State change [%d] -> [%d].", state, newState);
    state = newState;
  }

  private class AcceptThread extends Thread {
    private final BluetoothServerSocket serverSocket;

    public AcceptThread() {
      BluetoothServerSocket temp = null;
      try {
        // If the server socket cannot be opened it stays null, and run() then clears acceptThread
        // and ends at once.
        temp = adapter.listenUsingRfcommWithServiceRecord(NAME_SERIAL_PORT, MY_UUID_SERIAL_PORT);
      } catch (Exception e1) {
        Timber.e(e1, "Socket listen() failed.");
      }

      serverSocket = temp;
    }

    @Override
    public void run() {
      Timber.d("Socket BEGIN acceptThread [%s].", toString());
      setName("AcceptThread");
      // The loop ends once a connection is made, when accept() fails (including when cancel()
      // closes the server socket), or when there is no server socket.
      BluetoothSocket socket = null;

      // Listen to the server socket if we're not connected
      while (state != STATE_CONNECTED) {
        try {
          // This is a blocking call and will only return on a
          // successful connection or an exception
          if (serverSocket != null) {
            socket = serverSocket.accept();
          } else {
            synchronized (RemoteBluetoothService.this) {
              if (acceptThread == this) {
                acceptThread = null;
              }
            }
            break;
          }
        } catch (Exception e) {
          Timber.e(e, "Socket accept() failed.");
          break;
        }

        // If a connection was accepted
        if (socket != null) {
          synchronized (RemoteBluetoothService.this) {
            // In STATE_LISTEN or STATE_CONNECTING an accepted socket goes to connected(), which
            // sets STATE_CONNECTED and closes this thread's server socket, so the loop ends. In
            // STATE_NONE or STATE_CONNECTED the socket is closed, and the loop then checks state
            // again.
            switch (state) {
              case STATE_LISTEN:
              case STATE_CONNECTING: {
                // Situation normal. Start the connected thread.
                connected(socket);
                break;
              }

              case STATE_NONE: {
                Timber.d("State NONE.");
                try {
                  socket.close();
                } catch (Exception e) {
                  Timber.e(e, "Could not close unwanted socket.");
                }
                break;
              }

              case STATE_CONNECTED: {
                // Already connected. Terminate new socket.
                try {
                  socket.close();
                } catch (Exception e) {
                  Timber.e(e, "Could not close unwanted socket.");
                }

                break;
              }
            }
          }
        }
      }
      Timber.d("End acceptThread, socket.");
    }

    /**
     * Closing the server socket is what unblocks accept() in run(); the thread itself exits there.
     */
    public void cancel() {
      Timber.d("Socket cancel [%s].", toString());
      try {
        if (serverSocket != null) {
          serverSocket.close();
        }
      } catch (Exception e) {
        Timber.e(e, "Socket close() of server failed.");
      }
    }
  }
}
