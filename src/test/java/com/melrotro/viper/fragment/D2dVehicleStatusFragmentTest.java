package com.melrotro.viper.fragment;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Bundle;
import android.widget.TextView;

import com.melrotro.viper.R;
import com.melrotro.viper.dependencies.module.CloudGraph;
import com.melrotro.viper.stub.CloudServer;

import java.nio.file.Paths;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Job 9: Get status on the D2D status screen shows the state the cloud stand-in reports.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class D2dVehicleStatusFragmentTest {

    private CloudServer server;
    private CloudGraph app;

    @Before
    public void logIn() throws Exception {
        server = CloudServer.start(0, Paths.get("src/test/resources/cloud-seed-dash.json"));
        System.setProperty(CloudServer.URL_PROPERTY, server.baseUrl());
        app = new CloudGraph(RuntimeEnvironment.getApplication(), "dana@example.com", "Viper-2019");
        app.loadVehicles();
    }

    @After
    public void stop() {
        server.stop();
        System.clearProperty(CloudServer.URL_PROPERTY);
    }

    @Test
    public void getStatusShowsTheVehicleStateTheCloudReports() {
        Bundle arguments = new Bundle();
        arguments.putString("device_id_extra", "300101");
        D2dVehicleStatusFragment fragment = new D2dVehicleStatusFragment();
        fragment.setArguments(arguments);
        CloudFragmentHost host = CloudFragmentHost.show(app, fragment);

        host.findViewById(R.id.get_status_btn).performClick();
        TextView doors = host.findViewById(R.id.doors_text);
        CloudFragmentHost.waitFor(() -> doors.getText().length() > 0
                && !doors.getText().toString().equals(host.getString(R.string.status_loading)));

        assertEquals(host.getString(R.string.status_doors_locked), doors.getText().toString());
        assertEquals(host.getString(R.string.status_remote_starter_inactive), ((TextView) host.findViewById(R.id.remote_starter_text)).getText().toString());
        assertEquals(host.getString(R.string.status_trunk_closed), ((TextView) host.findViewById(R.id.trunk_text)).getText().toString());
    }
}
