package com.melrotro.viper.application;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LifecycleRegistry;
import android.arch.lifecycle.ProcessLifecycleOwner;
import android.arch.lifecycle.ProcessLifecycleOwnerInitializer;
import android.content.ContentProvider;
import android.content.pm.ProviderInfo;
import android.content.ComponentName;
import android.os.Build;
import android.provider.Settings;

import com.melrotro.viper.manager.GlobalBluetoothManager;
import com.melrotro.viper.model.store.DatabaseContentProvider;
import com.melrotro.viper.service.RemoteBluetoothService;
import com.melrotro.viper.stub.CloudServer;
import com.squareup.leakcanary.internal.LeakCanaryInternals;
import com.squareup.picasso.PicassoProvider;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicBoolean;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowContentResolver;

import standin.keystore.AndroidKeyStoreStandIn;

/**
 * The app as Robolectric starts it for the tests (its "Test" + application name; ViperApplication's own start
 * runs unchanged in super.onCreate()). First the pieces a device has in place before the app starts: the key
 * store, the cloud stand-in on this machine (which NetworkModule points every request at), and the manifest's
 * content providers, which Robolectric does not create (ActiveAndroid's database, ProcessLifecycleOwner,
 * Picasso). Robolectric makes a new application for each test in one process, while LeakCanary allows one
 * install a process: the previous test's watcher is dropped; and the lifecycle library starts once a process:
 * its dispatcher and process owner begin again for this application. The device-names library asks a server on
 * the internet for the phone's market name unless it has looked it up before: this phone has.
 * The phone has its own id (ANDROID_ID), which the app sends with a Bluetooth module it adds.
 * The app binds its own RemoteBluetoothService at its start: the platform creates the service and hands the app
 * its binder, which Robolectric does only for a binder registered beforehand; and GlobalBluetoothManager keeps
 * that binding in statics, which begin afresh with the process.
 */
public class TestViperApplication extends ViperApplication {
    @Override
    public void onCreate() {
        AndroidKeyStoreStandIn.install();
        Settings.Secure.putString(getContentResolver(), Settings.Secure.ANDROID_ID, "5e1f2a3b4c5d6e7f");
        try {
            CloudServer.startForApp();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        createProvider(new DatabaseContentProvider(), getPackageName());
        createProvider(new ProcessLifecycleOwnerInitializer(), getPackageName() + ".lifecycle-trojan");
        createProvider(new PicassoProvider(), getPackageName() + ".com.squareup.picasso");
        LeakCanaryInternals.installedRefWatcher = null;
        restartProcessLifecycle();
        for (String field : new String[] {"remoteBluetoothService", "bluetoothConnection", "vehicle"}) {
            setStatic(GlobalBluetoothManager.class, field, null);
        }
        Shadows.shadowOf(this).setComponentNameAndServiceForBindService(new ComponentName(this, RemoteBluetoothService.class),
                Robolectric.setupService(RemoteBluetoothService.class).onBind(null));
        getSharedPreferences("device_names", MODE_PRIVATE).edit().putString(Build.DEVICE + ":" + Build.MODEL,
                "{\"manufacturer\":\"" + Build.MANUFACTURER + "\",\"market_name\":\"Pixel 8\",\"codename\":\""
                        + Build.DEVICE + "\",\"model\":\"" + Build.MODEL + "\"}").apply();
        super.onCreate();
    }

    private static void restartProcessLifecycle() {
        try {
            Field initialized = Class.forName("android.arch.lifecycle.LifecycleDispatcher").getDeclaredField("sInitialized");
            initialized.setAccessible(true);
            initialized.set(null, new AtomicBoolean(false));
            LifecycleOwner owner = ProcessLifecycleOwner.get();
            set(owner, "mStartedCounter", 0);
            set(owner, "mResumedCounter", 0);
            set(owner, "mPauseSent", true);
            set(owner, "mStopSent", true);
            set(owner, "mRegistry", new LifecycleRegistry(owner));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void setStatic(Class<?> type, String name, Object value) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Object owner, String name, Object value) throws ReflectiveOperationException {
        Field field = ProcessLifecycleOwner.class.getDeclaredField(name);
        field.setAccessible(true);
        field.set(owner, value);
    }

    private void createProvider(ContentProvider provider, String authority) {
        ProviderInfo info = new ProviderInfo();
        info.authority = authority;
        provider.attachInfo(this, info);
        ShadowContentResolver.registerProviderInternal(authority, provider);
    }
}
