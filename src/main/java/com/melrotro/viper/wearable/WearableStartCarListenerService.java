/*
 * Receives Wear data-layer traffic from a paired node and turns it into local app state. Data-item
 * changes on two paths update the saved vehicle name, power-sport flag or aux value. Messages
 * report command progress, open a screen or a notification, or carry the login state. Command
 * progress goes out through one static subject that any observer in the process can subscribe to.
 * Login changes are written through the preferences singleton, flagged as pending, then announced
 * by a local broadcast.
 */
package com.melrotro.viper.wearable;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.google.android.gms.wearable.CapabilityInfo;
import com.google.android.gms.wearable.ChannelClient;
import com.google.android.gms.wearable.DataEvent;
import com.google.android.gms.wearable.DataEventBuffer;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.DataMapItem;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.WearableListenerService;
import com.melrotro.viper.application.activity.home.HomeActivity;
import com.melrotro.viper.application.activity.notification.NotificationStartCar;
import com.melrotro.viper.application.util.CommandState;
import com.melrotro.viper.util.SharedPreferences;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.nio.charset.Charset;
import java.util.List;

import timber.log.Timber;

public class WearableStartCarListenerService extends WearableListenerService {

	/**
	 * Local broadcast sent when the paired node reports that the mobile app was opened; receivers
	 * must register through LocalBroadcastManager to get it.
	 */
	public static final String ACTION_APP_OPENED = "com.norlera.android.viper.intent.action.APP_OPENED";
	/**
	 * Local broadcast sent after saveLoginState has written the new login values, so receivers can
	 * read them from preferences.
	 */
	public static final String ACTION_LOGIN_STATE_CHANGE = "com.norlera.android.viper.intent.action.LOGIN_STATE_CHANGE";
	/**
	 * Static so every service instance publishes into the same stream; a PublishSubject replays
	 * nothing, so observers only see states emitted after they subscribe.
	 */
	private static final PublishSubject<CommandState> COMMAND_STATE_PUBLISH_SUBJECT;

	static {
		COMMAND_STATE_PUBLISH_SUBJECT = PublishSubject.create();
	}

	public WearableStartCarListenerService() {
		Timber.d("WearableStartCarListenerService - Constructor");
	}

	@Override
	public void onCreate() {
		super.onCreate();
		Timber.d("WearableStartCarListenerService - OnCreate");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Timber.d("WearableStartCarListenerService - OnDestroy");
	}

	@Override
	public void onDataChanged(DataEventBuffer dataEventBuffer) {
		Timber.d("WearableStartCarListenerService - OnDataChanged");
		super.onDataChanged(dataEventBuffer);
		// Only TYPE_CHANGED events are handled; deleted items and items on any other path are
		// ignored.
		for (final DataEvent event : dataEventBuffer) {
			if (event.getType() == DataEvent.TYPE_CHANGED) {
				final DataItem dataItem = event.getDataItem();
				final String path = dataItem.getUri().getPath();
				if ("/viper-send-data-item".equals(path)) {
					handleSentDataItem(dataItem);
				} else if ("/viper-send-enable-aux".equals(path)) {
					handleAuxStateChange(dataItem);
				}
			}
		}
	}

	@Override
	public void onMessageReceived(final MessageEvent messageEvent) {
		Timber.d("WearableStartCarListenerService - OnMessageReceived");
		// Each listed path maps to one action; any path not listed matches no case and is ignored.
		switch (messageEvent.getPath()) {
			// The three command paths share one handler that differs only in the CommandState
			// value passed.
			case "/command-executing":
				Timber.d("WearableStartCarListenerService - COMMAND EXECUTING");
				notifyCommandStateChange(CommandState.EXECUTING, messageEvent);
				break;

			case "/command-success":
				Timber.d("WearableStartCarListenerService - COMMAND SUCCESS");
				notifyCommandStateChange(CommandState.SUCCESS, messageEvent);
				break;

			case "/command-failed":
				Timber.d("WearableStartCarListenerService - COMMAND FAILED");
				notifyCommandStateChange(CommandState.FAIL, messageEvent);
				break;

			case "/viper-open-notification-start-car":
				Timber.d("WearableStartCarListenerService - START CAR");
				NotificationStartCar.show(getApplicationContext());
				break;

			case "/start-car-open-mobile":
				Timber.d("WearableStartCarListenerService - OPEN_MOBILE");
				LocalBroadcastManager
						.getInstance(this)
						.sendBroadcast(new Intent(ACTION_APP_OPENED));
				break;

			case "/start-car-open-wearable":
				Timber.d("WearableStartCarListenerService - OPEN WEARABLE");
				final Intent intent = new Intent(this, HomeActivity.class);
				// A service has no activity task of its own, so starting an activity from it needs
				// FLAG_ACTIVITY_NEW_TASK.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
				break;

			case "/viper-check-if_user-logged-in":
				Timber.d("WearableStartCarListenerService - CHECK IF USER IS LOGGED IN");
				byte[] payload = messageEvent.getData();

				// These defaults describe a logged-out user and are kept as they are when the
				// payload has fewer than two bytes.
				boolean isUserLoggedIn = false;
                String currentVehicleName = "";
				boolean isCurrentVehiclePowerSport = false;

                // Payload: [0] logged in flag, [1] power sport flag, then the vehicle name.
                if (payload.length > 1) {
                    // Only a byte equal to 1 counts as true; any other value reads as false.
                    isUserLoggedIn = payload[0] == 1;
                    isCurrentVehiclePowerSport = payload[1] == 1;
                    // The name is read only when logged in, as UTF-8 from byte 2 to the end. For
                    // example, the payload 1, 0 followed by the name's bytes gives a logged-in,
                    // non-power-sport user with that name, while exactly two bytes gives an empty
                    // name, which saveCurrentVehicleName stores as the unknown vehicle text.
                    if (isUserLoggedIn) {
                        currentVehicleName = new String(payload, 2, payload.length - 2, Charset.forName("UTF-8"));
                    }
                }

				saveLoginState(isUserLoggedIn, currentVehicleName, isCurrentVehiclePowerSport);
				break;

			case "/viper-user-logged-out":
				Timber.d("WearableStartCarListenerService - USER LOGGED OUT");
				// Logout stores the same state as a logged-out check; the empty name is saved as
				// the unknown vehicle text.
				saveLoginState(false, "", false);
				break;
        }
    }

    /**
     * Writes the three values, raises the update flag, then broadcasts, in that order so that a
     * receiver reading preferences on the broadcast sees the new values; apply updates the
     * in-memory preferences at once and writes to disk later. The flag also lets a screen that
     * missed the broadcast detect the change later through hasLoginStateChanged.
     */
    private void saveLoginState(final boolean isLoggedIn, final String currentVehicleName, final boolean isCurrentVehiclePowerSport) {
        Timber.d("Login state changed: isLoggedIn [ %s ] VehicleName [ %s ]", isLoggedIn, currentVehicleName);

        final SharedPreferences sharedPreferences = SharedPreferences.getInstance(this);
        sharedPreferences.saveLoggedIn(isLoggedIn);
        sharedPreferences.saveCurrentVehicleName(currentVehicleName);
        sharedPreferences.saveIsCurrentVehiclePowerSport(isCurrentVehiclePowerSport);

        // Indicate update is available.
        sharedPreferences.saveLoginUpdateAvailable(true);

        final Intent intent = new Intent(ACTION_LOGIN_STATE_CHANGE);
        LocalBroadcastManager
                .getInstance(this)
                .sendBroadcast(intent);
    }

	/**
	 * The peer, node, capability and channel callbacks below only delegate to the base class and
	 * log.
	 */
	@Override
	public void onPeerConnected(final Node peer) {
		super.onPeerConnected(peer);
		Timber.d("WearableStartCarListenerService - OnPeerConnected");
	}

	@Override
	public void onPeerDisconnected(final Node peer) {
		super.onPeerDisconnected(peer);
		Timber.d("WearableStartCarListenerService - OnPeerDisconnected");
	}

	@Override
	public void onConnectedNodes(List<Node> connectedNodes) {
		super.onConnectedNodes(connectedNodes);
		Timber.d("WearableStartCarListenerService - OnConnectedNodes");
	}

	@Override
	public void onCapabilityChanged(CapabilityInfo capabilityInfo) {
		super.onCapabilityChanged(capabilityInfo);
		Timber.d("WearableStartCarListenerService - OnCapabilityChanged");
	}

	@Override
	public void onChannelOpened(ChannelClient.Channel channel) {
		super.onChannelOpened(channel);
		Timber.d("WearableStartCarListenerService - OnChannelOpened");
	}

	@Override
	public void onChannelClosed(ChannelClient.Channel channel, int closeReason, int appSpecificErrorCode) {
		super.onChannelClosed(channel, closeReason, appSpecificErrorCode);
		Timber.d("WearableStartCarListenerService - OnChannelClosed");
	}

	@Override
	public void onInputClosed(ChannelClient.Channel channel, int closeReason, int appSpecificErrorCode) {
		super.onInputClosed(channel, closeReason, appSpecificErrorCode);
		Timber.d("WearableStartCarListenerService - OnInputClosed");
	}

	@Override
	public void onOutputClosed(ChannelClient.Channel channel, int closeReason, int appSpecificErrorCode) {
		super.onOutputClosed(channel, closeReason, appSpecificErrorCode);
		Timber.d("WearableStartCarListenerService - OnOutputClosed");
	}

	/**
	 * Stores the name and power-sport flag carried in the data map; a null or empty name is saved
	 * as the unknown vehicle text. Unlike the login path it sets no update flag and sends no
	 * broadcast.
	 */
	private void handleSentDataItem(final DataItem dataItem) {
		Timber.d("WearableStartCarListenerService - handleSentDataItem");
		final DataMapItem dataMapItem = DataMapItem.fromDataItem(dataItem);
		DataMap dataMap = dataMapItem.getDataMap();
		final SharedPreferences sharedPreferences = SharedPreferences.getInstance(getApplicationContext());
		sharedPreferences.saveCurrentVehicleName(dataMap.getString("/extra-current-vehicle-name"));
		sharedPreferences.saveIsCurrentVehiclePowerSport(dataMap.getBoolean("/extra-is-current-vehicle-power-sport"));
	}

	/**
	 * Saves the aux value, then broadcasts; the write comes first so a receiver that reads
	 * preferences on the broadcast gets the new value.
	 */
	private void handleAuxStateChange(final DataItem dataItem) {
		final DataMapItem dataMapItem = DataMapItem.fromDataItem(dataItem);
		final DataMap dataMap = dataMapItem.getDataMap();

		SharedPreferences
				.getInstance(getApplicationContext())
				.setCurrentVehicleAuxEnabled(dataMap.getInt("/viper-is-current-vehicle-aux-enabled"));

        LocalBroadcastManager
                .getInstance(getApplicationContext())
                .sendBroadcast(new Intent("com.melrotro.viper.sharedintent.action.AUX_STATE_CHANGE"));
	}

	/**
	 * Publishes only when the first data byte is positive; since byte is signed, values 1 to 127
	 * pass, while zero, negative values and empty data are dropped.
	 */
	private void notifyCommandStateChange(final int commandState, final MessageEvent messageEvent) {
		final byte command = getCommand(messageEvent);
		if (command > 0) {
			COMMAND_STATE_PUBLISH_SUBJECT.onNext(new CommandState(command, commandState));
		}
	}

	/**
	 * Returns the first payload byte, or 0 for null or empty data, which the caller treats as no
	 * command.
	 */
	private byte getCommand(final MessageEvent messageEvent) {
		final byte[] data = messageEvent.getData();
		if (data != null && data.length > 0) {
			return data[0];
		}

		return 0;
	}

	/**
	 * Returned as an Observable, so callers see only the subscribe side of the subject through
	 * this type.
	 */
	public static Observable<CommandState> getCommandStatePublishSubject() {
		return COMMAND_STATE_PUBLISH_SUBJECT;
	}
}
