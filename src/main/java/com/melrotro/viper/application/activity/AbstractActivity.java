/*
 * Base activity for the app's screens, handling login-driven navigation, vehicle updates from data
 * items, and outgoing command messages. On start it checks the stored login flag and may replace
 * itself with the home or open-mobile screen, and it rechecks whenever a local login-state
 * broadcast arrives while the activity is visible. While resumed it listens to the Wearable data
 * layer and, for items on the vehicle path, stores the vehicle name and power-sport flag,
 * refreshes the car-name label and calls the updateVehicle hook. sendMessageToCompanion finds the
 * connected nodes and sends an empty message on the given path to each one, or shows a dialog
 * whose OK button retries.
 */
package com.melrotro.viper.application.activity;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.TextView;

import com.google.android.gms.wearable.DataClient;
import com.google.android.gms.wearable.DataEvent;
import com.google.android.gms.wearable.DataEventBuffer;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.DataMapItem;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.Wearable;
import com.melrotro.viper.R;
import com.melrotro.viper.application.activity.home.HomeActivity;
import com.melrotro.viper.application.activity.open_mobile.OpenMobileActivity;
import com.melrotro.viper.util.SharedPreferences;

import java.util.List;

import timber.log.Timber;

/**
 * Base class for the activities of this application.
 */
public abstract class AbstractActivity extends FragmentActivity implements
        DataClient.OnDataChangedListener {

    /**
     * A zero-length payload is sent with every message, so a message carries meaning only through
     * its path.
     */
    private static final byte[] EMPTY_PAYLOAD = new byte[0];

    /**
     * Protected so subclasses can read the stored vehicle settings; it is assigned in onCreate and
     * is null before that.
     */
    protected SharedPreferences sharedPreferences;
    /**
     * Looked up in onStart and may stay null when the current layout has no such view, which
     * displayCarName checks for.
     */
    private TextView carNameTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        sharedPreferences = SharedPreferences.getInstance(this);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Checked before the receiver is registered, so a change made while the activity was
        // stopped is still acted on.
        checkIfLoginStateChanged();

        // Registered in onStart and unregistered in onStop, so login broadcasts are handled only
        // while the activity is visible.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver,
                new IntentFilter("com.norlera.android.viper.intent.action.LOGIN_STATE_CHANGE"));

        // Looked up here rather than in onCreate because subclasses call setContentView after
        // super.onCreate, so the view does not exist yet during the base onCreate.
        carNameTextView = findViewById(R.id.action_bar_textview_car_name);
        displayCarName();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // listen for data items coming from the phone
        Wearable.getDataClient(this).addListener(this);

    }

    @Override
    protected void onPause() {
        super.onPause();

        // Paired with addListener in onResume, so vehicle data items are applied only while this
        // activity is in the foreground.
        Wearable.getDataClient(this).removeListener(this);
    }

    @Override
    protected void onStop() {
        super.onStop();

        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
    }

    /**
     * Any broadcast matching the filter triggers a recheck; the intent's contents are ignored.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            checkIfLoginStateChanged();
        }
    };

    /**
     * Does nothing unless the stored flag reports a change; it writes the update flag back to
     * false before navigating away.
     */
    private void checkIfLoginStateChanged() {
        if (sharedPreferences.hasLoginStateChanged()) {
            sharedPreferences.saveLoginUpdateAvailable(false);
            launchActivityForLoginState();
        }
    }

    /**
     * Chooses the target from the stored login state: logged in goes to HomeActivity, otherwise to
     * OpenMobileActivity, passing along the stored power-sport flag.
     */
    private void launchActivityForLoginState() {
        gotoActivity(sharedPreferences.isLoggedIn() ? HomeActivity.class
                : OpenMobileActivity.class,
                sharedPreferences.loadIsCurrentVehiclePowerSport());
    }

    /**
     * Passes the flag under the same extra key HomeActivity reads, then finishes this activity so
     * Back does not return to it.
     */
    protected void gotoActivity(final Class<?> activityToGoto,
                                final boolean isCurrentVehicleActivePowerSport) {

        Intent intent = new Intent(this, activityToGoto);
        intent.putExtra("/extra-is-current-vehicle-power-sport", isCurrentVehicleActivePowerSport);
        startActivity(intent);
        finish();
    }

    private void displayCarName() {
        if (carNameTextView != null) {
            // post defers setText to the view's message queue, so the stored name is read when the
            // runnable runs rather than at call time.
            carNameTextView.post(() -> carNameTextView.setText(sharedPreferences.loadCurrentVehicleName()));
        }
    }

    /**
     * Public so fragments can send commands; the node lookup is asynchronous, and both listeners
     * are bound to this activity, so they are dropped once the activity stops.
     */
    public void sendMessageToCompanion(final String start_carMessagePath) {
        Wearable.getNodeClient(this).getConnectedNodes()
                .addOnSuccessListener(this, nodes -> {
                    if (nodes.isEmpty()) {
                        showNoNodesDetected(start_carMessagePath);
                    } else {
                        sendMessage(nodes, start_carMessagePath);
                    }
                })
                .addOnFailureListener(this, e -> Timber.e(e, "Error getting nodes list"));
    }

    /**
     * The OK button calls sendMessageToCompanion again, so each press repeats the node lookup and
     * may show this dialog again.
     */
    private void showNoNodesDetected(final String start_carMessagePath) {
        new AlertDialog.Builder(this)
                .setTitle(R.string.check_paired_device)
                .setMessage(R.string.watch_not_connected)
                .setPositiveButton(R.string.ok,
                        (dialog, which) -> sendMessageToCompanion(start_carMessagePath))
                .create()
                .show();
    }

    /**
     * Sends one message per connected node; each send succeeds or fails on its own, and a failure
     * is only logged.
     */
    private void sendMessage(final List<Node> nodes, final String start_carMessagePath) {
        for (final Node node : nodes) {
            Timber.d("Sending message on path %s to node [%s, %s]",
                    start_carMessagePath, node.getDisplayName(), node.getId());
            Wearable.getMessageClient(this).sendMessage(node.getId(), start_carMessagePath, EMPTY_PAYLOAD)
                    .addOnSuccessListener(this, sendResult -> Timber.d("Message sent"))
                    .addOnFailureListener(this, Timber::e);
        }
    }

    /**
     * Handles only TYPE_CHANGED events whose URI path is the vehicle data path; deletions and
     * other paths are skipped.
     */
    @Override
    public void onDataChanged(DataEventBuffer dataEvents) {
        Timber.d("onDataChanged");
        for (DataEvent event : dataEvents) {
            if (event.getType() == DataEvent.TYPE_CHANGED) {
                DataItem item = event.getDataItem();
                if ("/viper-send-data-item".equals(item.getUri().getPath())) {
                    setVehicleInfo(item);
                }
            }
        }
    }

    /**
     * Saves before calling displayCarName, because that method reads the name back from
     * preferences. A missing name key yields null from getString, and a missing flag yields false
     * from getBoolean.
     */
    private void setVehicleInfo(final DataItem item) {

        DataMap dataMap = DataMapItem.fromDataItem(item).getDataMap();

        final String carName = dataMap.getString("/extra-current-vehicle-name");
        final boolean isPowerSport = dataMap.getBoolean("/extra-is-current-vehicle-power-sport");
        Timber.d("Vehicle is PowerSport: [%b].", isPowerSport);

        Timber.d("Saving car name into preferences: [%s].", carName);
        sharedPreferences.saveCurrentVehicleName(carName);
        sharedPreferences.saveIsCurrentVehiclePowerSport(isPowerSport);
        displayCarName();
        // Lets subclasses react to the new flag; the base implementation does nothing.
        updateVehicle(isPowerSport);
        Timber.d("Saved car name into preferences.");
    }

    /* Overridden by activities that react to a change of the current vehicle. */
    protected void updateVehicle(final boolean isPowerSport) {
    }
}
