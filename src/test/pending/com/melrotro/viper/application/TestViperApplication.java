package com.melrotro.viper.application;

import com.melrotro.viper.stub.CloudServer;

import java.io.IOException;

import standin.keystore.AndroidKeyStoreStandIn;

/**
 * The app as Robolectric starts it for the tests (its "Test" + application name): the platform
 * pieces a JVM lacks are put in place first, as a device has them before the app starts: the key
 * store, and the cloud stand-in on this machine, which NetworkModule points every request at.
 */
public class TestViperApplication extends ViperApplication {
    @Override
    public void onCreate() {
        AndroidKeyStoreStandIn.install();
        try {
            CloudServer.startForApp();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
