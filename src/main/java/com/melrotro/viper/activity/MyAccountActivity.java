/*
 * Shows the account screen: a list whose header holds the user's name, stored email and a masked
 * password, followed by one row per vehicle in VehicleStore. onCreate sets the layout, the toolbar
 * and the logout button; onPostCreate then builds the header and attaches it and the adapter to
 * the list. Logging out asks for confirmation, clears the logged-in user in UserStore, starts
 * LogoutTask and, on a background thread, tells each connected wearable node that the user logged
 * out. The manage account link in the header opens MyAccountWebViewActivity.
 */
package com.melrotro.viper.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.DataSetObserver;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.NodeApi;
import com.google.android.gms.wearable.Wearable;
import com.melrotro.viper.R;
import com.melrotro.viper.asynctask.GetDeviceAirtimeUsage;
import com.melrotro.viper.asynctask.LogoutTask;
import com.melrotro.viper.fragment.DashboardFragment;
import com.melrotro.viper.model.object.User;
import com.melrotro.viper.model.object.Vehicle;
import com.melrotro.viper.model.store.UserStore;
import com.melrotro.viper.model.store.VehicleStore;
import com.melrotro.viper.view.VehicleInfoView;
import com.nirhart.parallaxscroll.views.ParallaxListView;

import java.util.concurrent.TimeUnit;

public class MyAccountActivity extends AbstractActionBarActivity implements DashboardFragment.OnFragmentInteractionListener{

    GetDeviceAirtimeUsage getDeviceAirtimeUsage;
    private Button logoutBtn;
    private ImageView mImageViewDone;

    private TextView myAccountBtn;
    private TextView nameTV;
    private TextView usernameTV;
    private TextView passwordTV;
    private ParallaxListView vehicleList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_my_account);
        setupToolbar();
        logoutBtn = (Button)findViewById(R.id.fragment_my_account_button_logout);

        logoutBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing changes until the user confirms; the negative button only dismisses the
                // dialog.
                new AlertDialog.Builder(MyAccountActivity.this)
                        .setTitle(R.string.logout_title)
                        .setMessage(R.string.logout_prompt)
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            // The local user is cleared before LogoutTask starts, and the wearable
                            // message goes out on its own thread so this callback returns at once.
                            public void onClick(DialogInterface dialog, int which) {

                                //Clear logged in user
                                UserStore.getInstance().setLoggedInUser(null);

                                LogoutTask task = new LogoutTask(MyAccountActivity.this);
                                task.execute();

                                //If there is an Android Wearable connected, send "Logged Out" message so it can update it's UI
                                sendLoggedOutMessage();
                            }
                        })
                        .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .show();
            }
        });

    }


    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        // Runs after onCreate has set the layout, so the list view can be found here.
        super.onPostCreate(savedInstanceState);
        SharedPreferences credentialsSP = getSharedPreferences("credentials", Context.MODE_PRIVATE);
        String email = credentialsSP.getString("username", "");
        // The regex "." matches every character except line terminators, so only the length shows:
        // "abc" becomes three bullets, and a missing password gives an empty string.
        String pwd = credentialsSP.getString("pwd", "").replaceAll(".", "\u2022");

        View myAccountHeader = this.getLayoutInflater().inflate(R.layout.container_my_account_header, null);
        User loggedInUser =  UserStore.getInstance().getLoggedInUser();
        // Without a logged-in user the name view keeps its layout text and nameTV stays null.
        if(loggedInUser != null) {
            String name = loggedInUser.getFirstName() + " " + loggedInUser.getLastName();
            nameTV = (TextView) myAccountHeader.findViewById(R.id.name_tv);
            nameTV.setText(name);
        }
        usernameTV = (TextView) myAccountHeader.findViewById(R.id.username_tv);
        usernameTV.setText(email);
        passwordTV = (TextView) myAccountHeader.findViewById(R.id.password_tv );
        passwordTV.setText(pwd);

        myAccountBtn = (TextView) myAccountHeader.findViewById(R.id.manage_account_btn);
        myAccountBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myIntent = new Intent(MyAccountActivity.this, MyAccountWebViewActivity.class);
                MyAccountActivity.this.startActivity(myIntent);
            }
        });

        vehicleList = (ParallaxListView) findViewById(R.id.vehicle_list_view);
        // The header is added before the adapter is set, so it takes the first row and the
        // vehicles follow it.
        vehicleList.addHeaderView(myAccountHeader);
        vehicleList.setAdapter(adapter);
    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_default_viper);
        toolbar.setNavigationIcon(R.drawable.ic_action_back_branded);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Places the title at the start of the toolbar, vertically centred and filling its height.
        Toolbar.LayoutParams lp1 = new Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT, Toolbar.LayoutParams.MATCH_PARENT, Gravity.START
                                                            | Gravity.CENTER_VERTICAL);
        TextView titleText = (TextView) toolbar.findViewById(R.id.toolbar_default_viper_textview_title);
        titleText.setLayoutParams(lp1);
        String toolbarTitleText = getResources().getString(R.string.my_account);
        titleText.setText(toolbarTitleText);
    }

    @Override
    public void onFragmentInteraction(Uri uri) {

    }

    /**
     * Every method reads VehicleStore.getDevicesAll() afresh instead of caching, so counts and
     * rows reflect the store's list at the moment of each call.
     */
    ListAdapter adapter = new ListAdapter() {
        @Override
        public boolean areAllItemsEnabled() {
            return true;
        }

        @Override
        public boolean isEnabled(int i) {
            return true;
        }

        @Override
        public void registerDataSetObserver(DataSetObserver dataSetObserver) {

        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver dataSetObserver) {

        }

        @Override
        public int getCount() {
            return VehicleStore.getDevicesAll().size();
        }

        @Override
        public Object getItem(int i) {
            return VehicleStore.getDevicesAll().get(i);
        }

        @Override
        public long getItemId(int i) {
            // Every row reports id 0, consistent with hasStableIds returning false.
            return 0;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A fresh VehicleInfoView is built for each row and the passed-in view is not reused;
            // the second argument is true only for the last row, e.g. i = 2 when there are three
            // vehicles.
            VehicleInfoView vehicle = new VehicleInfoView(MyAccountActivity.this);
            vehicle.setVehicleInfo((Vehicle) getItem(i), getCount() == (i + 1));
            return vehicle;
        }

        @Override
        public int getItemViewType(int i) {
            return 1;
        }

        @Override
        public int getViewTypeCount() {
            return 1;
        }

        @Override
        public boolean isEmpty() {
            return false;
        }
    };

    /**
     * Tells the Wearable Device (if it exists) that user has logged out.
     */
    public void sendLoggedOutMessage() {

        // blockingConnect and await must not run on the main thread, so the whole exchange happens
        // on a new thread that nothing waits for.
        Thread thread = new Thread(new Runnable() {
            final String TAG = "SmartStart LogOut";
            // Each blocking step waits at most this long: the connect, the node query and every
            // send, so with two nodes the thread can take up to 20 seconds.
            final long TIMEOUT_SECONDS = 5;

            @Override
            public void run() {

                // Built with the Wearable API only and owned by this thread; the finally block
                // disconnects it whichever path is taken.
                GoogleApiClient googleApiClient = new GoogleApiClient.Builder(MyAccountActivity.this)
                        .addApi(Wearable.API)
                        .build();

                try {
                    googleApiClient.blockingConnect(TIMEOUT_SECONDS, TimeUnit.SECONDS);
                    // A timed-out or failed connect leaves the client disconnected, so the thread
                    // logs and gives up with no retry.
                    if (!googleApiClient.isConnected()) {
                        Log.e(TAG, "Error Connecting to Wearable");
                        return;
                    }

                    NodeApi.GetConnectedNodesResult nodes = Wearable.NodeApi.getConnectedNodes(googleApiClient).await(TIMEOUT_SECONDS, TimeUnit.SECONDS);
                    for (Node node : nodes.getNodes()) {
                        Log.d(TAG, "Sending Logged-in Status Message to " + node.getDisplayName());
                        // The path is the key the wearable side must listen for, and no payload is
                        // sent; each send is waited for but its result is not inspected.
                        Wearable.MessageApi.sendMessage(googleApiClient, node.getId(), "/viper-user-logged-out", null).await(TIMEOUT_SECONDS, TimeUnit.SECONDS);
                    }

                } catch (Exception e) {
                    // Any exception is logged and swallowed; by then the local logout has already
                    // run in the dialog callback.
                    Log.e(TAG, "Error Sending Logout Message to Wearable", e);
                } finally {
                    if(googleApiClient.isConnected()) {
                        googleApiClient.disconnect();
                    }
                }
            }
        });
        thread.start();
    }
}
