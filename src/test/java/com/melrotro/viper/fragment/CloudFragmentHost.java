package com.melrotro.viper.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.melrotro.viper.R;
import com.melrotro.viper.dependencies.module.CloudGraph;
import com.melrotro.viper.fragment.diagnostics.DiagnosticsHistoryFragment;
import com.melrotro.viper.fragment.diagnostics.DiagnosticsHistoryFragment_MembersInjector;
import com.melrotro.viper.manager.GlobalBluetoothManager;
import com.melrotro.viper.presentation.dialog.ColtErrorDialog;

import dagger.android.AndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/**
 * Hosts one of the app's fragments in the diagnostics screen's layout and injects it as the app's
 * component does, from a CloudGraph logged in to the cloud stand-in.
 */
public class CloudFragmentHost extends FragmentActivity implements HasSupportFragmentInjector {
    static CloudGraph app;

    static CloudFragmentHost show(CloudGraph graph, Fragment fragment) {
        app = graph;
        CloudFragmentHost host = Robolectric.buildActivity(CloudFragmentHost.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commitNow();
        return host;
    }

    static void waitFor(java.util.function.BooleanSupplier condition) {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            ShadowLooper.idleMainLooper();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diagnostics);
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragment -> {
            if (fragment instanceof D2dVehicleStatusFragment) {
                D2dVehicleStatusFragment status = (D2dVehicleStatusFragment) fragment;
                AbstractStatusFragment_MembersInjector.injectColtErrorDialog(status, new ColtErrorDialog(app.sessionManager));
                D2dVehicleStatusFragment_MembersInjector.injectApiManager(status, app.apiManager);
                D2dVehicleStatusFragment_MembersInjector.injectDcsApi(status, app.dcsApi);
                D2dVehicleStatusFragment_MembersInjector.injectGlobalBluetoothManager(status, new GlobalBluetoothManager(app.context));
            } else if (fragment instanceof DiagnosticsHistoryFragment) {
                DiagnosticsHistoryFragment_MembersInjector.injectDcsApi((DiagnosticsHistoryFragment) fragment, app.dcsApi);
            }
        };
    }
}
