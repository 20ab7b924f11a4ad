/*
 * Drives a phone-side screen that sends test messages and data items to connected wearables
 * through the Google Play services Wearable API. A GoogleApiClient built in onCreate is connected
 * in onResume and disconnected only in onDestroy. Once connected, the activity registers as a
 * message listener and shows each incoming message path as a toast. Three buttons send an empty
 * message on a fixed path to every connected node, and one syncs the saved car name. Three more
 * share a listener that syncs an aux setting worked out from the current vehicle. Send and put
 * failures are only logged.
 */
package com.melrotro.viper.activity.wearable;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.MessageApi;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.NodeApi;
import com.google.android.gms.wearable.PutDataMapRequest;
import com.google.android.gms.wearable.PutDataRequest;
import com.google.android.gms.wearable.Wearable;
import com.melrotro.viper.R;
import com.melrotro.viper.activity.AbstractActionBarActivity;
import com.melrotro.viper.model.object.Vehicle;
import com.melrotro.viper.model.store.VehicleStore;

/**
 * Serves as its own message listener and connection callbacks, so the client built in onCreate
 * reports back to this instance.
 */
public class MobileActivity extends AbstractActionBarActivity
    implements MessageApi.MessageListener,
    GoogleApiClient.ConnectionCallbacks,
    GoogleApiClient.OnConnectionFailedListener {

  private static final String TAG = "MobileActivity";

  private Button mButtonOpenWear;
  private Button mButtonCommandFailed;
  private Button mButtonNotification;
  private Button mButtonSendCarName;
  private Button mButtonAuxOne;
  private Button mButtonAuxTwo;
  private Button mButtonAuxAll;
  private GoogleApiClient mGoogleApiClient;
  private int count = 0;

  @Override
  protected void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_wearable);

    mGoogleApiClient = new GoogleApiClient.Builder(this)
        .addApi(Wearable.API)
        .addConnectionCallbacks(this)
        .addOnConnectionFailedListener(this)
        .build();

    mButtonOpenWear = (Button) findViewById(R.id.activity_wearable_button_open_wear);
    mButtonOpenWear.setOnClickListener(onClickListener);

    mButtonCommandFailed = (Button) findViewById(R.id.activity_wearable_button_failed);
    mButtonCommandFailed.setOnClickListener(onClickButtonCommandFailedListener);

    mButtonNotification = (Button) findViewById(R.id.activity_wearable_button_notification);
    mButtonNotification.setOnClickListener(onClickButtonNotificationListener);

    mButtonSendCarName = (Button) findViewById(R.id.activity_wearable_button_send_car_name);
    mButtonSendCarName.setOnClickListener(onClickButtonSendCarNameListener);

    mButtonAuxOne = (Button) findViewById(R.id.activity_wearable_button_aux_one);
    mButtonAuxOne.setOnClickListener(onClickButtonAuxListener);

    mButtonAuxTwo = (Button) findViewById(R.id.activity_wearable_button_aux_two);
    mButtonAuxTwo.setOnClickListener(onClickButtonAuxListener);

    mButtonAuxAll = (Button) findViewById(R.id.activity_wearable_button_aux_all);
    mButtonAuxAll.setOnClickListener(onClickButtonAuxListener);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // The check avoids calling connect again on resume, because the client is not disconnected in
    // onPause.
    if (!mGoogleApiClient.isConnected()) {
      mGoogleApiClient.connect();
    }
  }

  @Override
  protected void onDestroy() {
    if (mGoogleApiClient.isConnected()) {
      mGoogleApiClient.disconnect();
    }
    super.onDestroy();
  }

  private final View.OnClickListener onClickListener = new View.OnClickListener() {
    @Override
    public void onClick(final View v) {
      // Nodes are looked up on every click, so a wearable that connects after the screen opens is
      // still reached; with no connected node nothing is sent.
      final PendingResult<NodeApi.GetConnectedNodesResult> nodes = Wearable.NodeApi.getConnectedNodes(
          mGoogleApiClient);
      nodes.setResultCallback(new ResultCallback<NodeApi.GetConnectedNodesResult>() {
        @Override
        public void onResult(
            final NodeApi.GetConnectedNodesResult getConnectedNodesResult) {
          for (Node node : getConnectedNodesResult.getNodes()) {
            PendingResult<MessageApi.SendMessageResult> messageResult = Wearable.MessageApi.sendMessage(
                mGoogleApiClient, node.getId(), "/start-car-open-wearable", new byte[0]);

            // A fresh callback per node logs any send that fails.
            messageResult.setResultCallback(getSendMessageResultCallback());
          }
        }
      });
    }
  };

  private final View.OnClickListener onClickButtonNotificationListener = new View.OnClickListener() {
    @Override
    public void onClick(final View v) {
      final PendingResult<NodeApi.GetConnectedNodesResult> nodes = Wearable.NodeApi.getConnectedNodes(
          mGoogleApiClient);
      nodes.setResultCallback(new ResultCallback<NodeApi.GetConnectedNodesResult>() {
        @Override
        public void onResult(
            final NodeApi.GetConnectedNodesResult getConnectedNodesResult) {
          for (final Node node : getConnectedNodesResult.getNodes()) {
            final PendingResult<MessageApi.SendMessageResult> messageResult = Wearable.MessageApi.sendMessage(
                mGoogleApiClient, node.getId(), "/viper-open-notification-start-car",
                new byte[0]);

            // Same node loop as the open-wear button, differing only in the message path.
            messageResult.setResultCallback(getSendMessageResultCallback());
          }
        }
      });
    }
  };

  private final View.OnClickListener onClickButtonCommandFailedListener = new View.OnClickListener() {
    @Override
    public void onClick(final View v) {
      final PendingResult<NodeApi.GetConnectedNodesResult> nodes = Wearable.NodeApi.getConnectedNodes(
          mGoogleApiClient);
      nodes.setResultCallback(new ResultCallback<NodeApi.GetConnectedNodesResult>() {
        @Override
        public void onResult(
            final NodeApi.GetConnectedNodesResult getConnectedNodesResult) {
          for (Node node : getConnectedNodesResult.getNodes()) {
            PendingResult<MessageApi.SendMessageResult> messageResult = Wearable.MessageApi.sendMessage(
                mGoogleApiClient, node.getId(), "/viper-open-notification-command-failed",
                new byte[0]);

            // Same node loop again, with the command-failed path.
            messageResult.setResultCallback(getSendMessageResultCallback());
          }
        }
      });
    }
  };

  private final View.OnClickListener onClickButtonSendCarNameListener = new View.OnClickListener() {
    @Override
    public void onClick(final View v) {
      final SharedPreferences sharedPreferences = getSharedPreferences("credentials", 0);
      // Reads the saved car name from the credentials preferences, or an empty string when none is
      // stored.
      final String currentVehicleName = sharedPreferences.getString("carName", "");

      final PutDataMapRequest putDataMapReq = PutDataMapRequest.create("/viper-send-data-item");
      // The car name is stored under a path-like key, which a reader of this data item has to
      // match exactly.
      putDataMapReq.getDataMap().putString("/extra-current-vehicle-name", currentVehicleName);
      syncDataItem(putDataMapReq);
    }
  };

  /**
   * Shared by the aux one, aux two and aux all buttons. All three send the same value, worked out
   * from the vehicle rather than from the button pressed.
   */
  private final View.OnClickListener onClickButtonAuxListener = new View.OnClickListener() {

    @Override
    public void onClick(View view) {
      final SharedPreferences sharedPreferences = getSharedPreferences("credentials", 0);
      final String currentDeviceId = sharedPreferences.getString("deviceId", "");
      Vehicle currentVehicle = VehicleStore.getDeviceById(currentDeviceId);

      // Falls back to the first stored vehicle only when no device id is saved; when an id is
      // saved, whatever getDeviceById returned is kept.
      if (currentDeviceId.isEmpty() && VehicleStore.getDevicesAll().size() > 0) {
        currentVehicle = VehicleStore.getDevicesAll().get(0);
      }

      // 2 is the value sent when there is no vehicle or neither aux is enabled.
      int auxType = 2;

      if(currentVehicle != null) {
        // Each later line overrides the earlier ones: aux1 only gives 0, aux2 only gives 1, and
        // both give 2. For example, aux1 true and aux2 false sets 0, and the next two lines keep
        // it at 0.
        auxType = currentVehicle.isAux1Enabled() ? 0 : auxType;
        auxType = currentVehicle.isAux2Enabled() ? 1 : auxType;
        auxType = (currentVehicle.isAux1Enabled() && currentVehicle.isAux2Enabled()) ? 2 : auxType;
      }

      final PutDataMapRequest putDataMapReq = PutDataMapRequest.create("/viper-send-enable-aux");
      putDataMapReq.getDataMap().putInt("/viper-enable-aux", auxType);
      syncDataItem(putDataMapReq);
    }
  };

  /**
   * Turns the request into a data item and puts it only while the client is connected; otherwise
   * the item is just logged and dropped with no retry.
   */
  public void syncDataItem(final PutDataMapRequest putDataMapRequest) {
    final PutDataRequest request = putDataMapRequest.asPutDataRequest();
    Log.d(TAG, "Generating DataItem: " + request);

    if (mGoogleApiClient.isConnected()) {
      Wearable.DataApi.putDataItem(mGoogleApiClient, request)
          .setResultCallback(new ResultCallback<DataApi.DataItemResult>() {
            @Override
            public void onResult(final DataApi.DataItemResult dataItemResult) {
              // A failed put is only logged with its status code, and the caller is not told.
              if (!dataItemResult.getStatus().isSuccess()) {
                Log.e(TAG, "ERROR: failed to putDataItem, status code: "
                    + dataItemResult.getStatus().getStatusCode());
              }
            }
          });
    }
  }

  @Override
  public void onConnected(final Bundle bundle) {
    // Listening starts once the client connects, and onConnectionSuspended removes the listener
    // again.
    Wearable.MessageApi.addListener(mGoogleApiClient, this);
    Log.i(TAG, "onConnected");
  }

  @Override
  public void onConnectionSuspended(int i) {
    Wearable.MessageApi.removeListener(mGoogleApiClient, this);
  }

  @Override
  public void onMessageReceived(final MessageEvent messageEvent) {
    final Runnable runnable = new Runnable() {
      @Override
      public void run() {
        Toast.makeText(getApplicationContext(), TAG + ": " + messageEvent.getPath(),
            Toast.LENGTH_SHORT).show();
      }
    };
    // Toast needs the UI thread, so the toast is posted there whatever thread delivered the
    // message.
    runOnUiThread(runnable);
  }

  @Override
  public void onConnectionFailed(ConnectionResult connectionResult) {
    Log.e(TAG, "Failed to connect to Google Api Client with error code "
        + connectionResult.getErrorCode());
  }

  /**
   * Returns a new callback on each call; it logs the status of any message that was not sent
   * successfully.
   */
  private ResultCallback<MessageApi.SendMessageResult> getSendMessageResultCallback() {
    return new ResultCallback<MessageApi.SendMessageResult>() {
      @Override
      public void onResult(final MessageApi.SendMessageResult sendMessageResult) {
        if (!sendMessageResult.getStatus().isSuccess()) {
          Log.e(TAG, "Failed to connect to Google Api Client with status "
          + sendMessageResult.getStatus());
        }
      }
    };
  }

}
