package com.melrotro.viper.fragment;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.melrotro.viper.R;
import com.melrotro.viper.dependencies.module.CloudGraph;
import com.melrotro.viper.fragment.diagnostics.DiagnosticsHistoryFragment;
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
 * Job 9: the diagnostics history lists the trouble codes that the cloud stand-in holds for the
 * vehicle, a header for each report and a row for each code.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DiagnosticsHistoryFragmentTest {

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
    public void listsTheCloudsTroubleCodes() {
        CloudFragmentHost host = CloudFragmentHost.show(app, DiagnosticsHistoryFragment.Companion.newInstance("300101"));
        ListView list = host.findViewById(R.id.diagnosticsListView);
        CloudFragmentHost.waitFor(() -> list.getAdapter() != null);

        assertEquals(5, list.getAdapter().getCount());
        String rows = "";
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            android.view.View row = list.getAdapter().getView(i, null, list);
            rows += row instanceof TextView ? ((TextView) row).getText() + ";" : "|";
        }
        assertEquals("|Code P0301;Code P0420;|Code P0128;", rows);
    }
}
