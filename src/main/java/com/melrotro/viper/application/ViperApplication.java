/*
 * Boots the app process. onCreate stores the static context, then sets up TLS, LeakCanary,
 * Crashlytics, Timber and analytics in every process except the heap-analysis one. Preference
 * migrations, the app lock, the Bluetooth service, the foreground advertisement sync and the
 * session wiring run only when the process name equals a fixed package string. The @Inject fields
 * are filled during super.onCreate through applicationInjector, so all later steps depend on that
 * call coming first. An installation component is built on demand, cached and dropped on request.
 * Timber output goes to Crashlytics through the nested tree.
 */
package com.melrotro.viper.application;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.arch.lifecycle.Lifecycle;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.multidex.MultiDex;
import android.text.format.DateFormat;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.security.ProviderInstaller;
import com.jakewharton.threetenabp.AndroidThreeTen;
import com.melrotro.viper.R;
import com.melrotro.viper.activity.SplashScreenActivity;
import com.melrotro.viper.api.json.response.DcsResponse;
import com.melrotro.viper.api.json.response.dccs.ErrorsModel;
import com.melrotro.viper.application.passcode.ApplicationLockManager;
import com.melrotro.viper.constants.Dashboard;
import com.melrotro.viper.dependencies.component.ApplicationComponent;
import com.melrotro.viper.dependencies.component.DaggerApplicationComponent;
import com.melrotro.viper.dependencies.component.ViperConnectInstallationComponent;
import com.melrotro.viper.dependencies.module.ViperConnectInstallationModule;
import com.melrotro.viper.manager.AdvertisementManager;
import com.melrotro.viper.manager.GlobalBluetoothManager;
import com.melrotro.viper.manager.LifecycleManager;
import com.melrotro.viper.manager.LoginManager;
import com.melrotro.viper.manager.SessionManager;
import com.melrotro.viper.repository.preferences.DashboardPreferenceRepository;
import com.melrotro.viper.utils.PRNGFixes;
import com.squareup.leakcanary.LeakCanary;

import dagger.Lazy;
import dagger.android.AndroidInjector;
import dagger.android.support.DaggerApplication;

import io.fabric.sdk.android.Fabric;

import java.security.NoSuchAlgorithmException;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLParameters;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import rx.schedulers.Schedulers;

import timber.log.Timber;

public class ViperApplication extends DaggerApplication {

    /**
     * Set at the start of onCreate, so it is null before then; is24HourTime and getsAppContext
     * both read it.
     */
    public static Context sAppContext;

    @Inject
    GlobalBluetoothManager globalBluetoothManager;
    /**
     * Wrapped in Lazy so the manager is only built when the first foreground sync calls get().
     */
    @Inject
    Lazy<AdvertisementManager> advertisementManager;
    @Inject
    SessionManager sessionManager;
    @Inject
    LoginManager loginManager;
    /**
     * This converter and the next are only passed on to SessionManager in initSessionManager.
     */
    @Inject
    Converter<ResponseBody, ErrorsModel> dccsErrorConverter;
    @Inject
    Converter<ResponseBody, DcsResponse> dcsErrorConverter;
    @Inject
    DashboardPreferenceRepository dashboardPreferenceRepository;
    /**
     * Kept as a Provider so a builder can be requested again when the installation component is
     * rebuilt after clearing.
     */
    @Inject
    Provider<ViperConnectInstallationComponent.Builder> installationBuilder;
    private ApplicationComponent applicationComponent;
    private ViperConnectInstallationComponent viperConnectInstallationComponent;
    /**
     * Static, so the instance outlives initAnalytics; the tracker made there is not kept in any
     * field.
     */
    private static GoogleAnalytics analytics;

    /**
     * Follows the device's 12/24-hour setting; it needs onCreate to have run, since it reads
     * sAppContext.
     */
    public static boolean is24HourTime() {
        return DateFormat.is24HourFormat(sAppContext);
    }

    @Override
    public void onCreate() {
        // Must run before any injected field is used, because the base class injects this object
        // here through applicationInjector.
        super.onCreate();
        if (LeakCanary.isInAnalyzerProcess(this)) {
            // This process is dedicated to LeakCanary for heap analysis.
            // You should not init your app in this process.
            return;
        }
        sAppContext = getApplicationContext();

        // The steps up to initStetho run in every process that reaches this point; Fabric is set
        // up before Timber because the planted tree writes to Crashlytics.
        installTlsVersion_1_2IfNeeded();
        initLeakCanary();
        initFabric();
        initTimber();
        initAnalytics();
        initStetho();

        // Work tied to the main process runs only in the process named after the package; other
        // processes of the same app skip all of it.
        if (isMainProcess()) {
            initThreeTen();
            // Runs on every main-process start; each step deletes its old key after moving it, so
            // later starts find nothing to do.
            executeMigration();
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                // Applies the SecureRandom fixes on API Level 18 and below.
                PRNGFixes.apply();
            }
            enableAppLock();
            globalBluetoothManager.startBluetoothService();
            initAppVisibilityObserver();
            initSessionManager();
        }
    }

    private void initSessionManager() {
        sessionManager.setLoginManager(loginManager);

        sessionManager.setDccsErrorConverter(dccsErrorConverter);
        sessionManager.setDcsErrorConverter(dcsErrorConverter);
    }

    /**
     * An empty name from the legacy lookup never equals the package string, so main-process setup
     * is then skipped.
     */
    private boolean isMainProcess() {
        String packageName = "com.norlera.android.viper";
        String processName = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? getProcessNamePieUp() : getProcessNameLegacy();
        return packageName.equals(processName);
    }

    @TargetApi(Build.VERSION_CODES.P)
    private String getProcessNamePieUp() {
        return getProcessName();
    }

    @NonNull
    private String getProcessNameLegacy() {
        // Finds this process's entry among the running app processes by pid, and returns the empty
        // string when the service or a matching entry is missing.
        final int processId = android.os.Process.myPid();

        final ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) {
            return "";
        }

        for (ActivityManager.RunningAppProcessInfo process : activityManager.getRunningAppProcesses()) {
            if (process.pid == processId) {
                Timber.d("Application is being used by process [ " + process.processName + " ]");
                return process.processName;
            }
        }
        return "";
    }

    private void installTlsVersion_1_2IfNeeded() {
        // Only on API 21 and below, since LOLLIPOP_MR1 is 22; newer releases skip the provider
        // update.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
            try {
                // Runs asynchronously, so onCreate continues without waiting, and the outcome is
                // only logged.
                ProviderInstaller.installIfNeededAsync(ViperApplication.this, new ProviderInstaller.ProviderInstallListener() {

                    @Override
                    public void onProviderInstalled() {
                        // once ProviderInstaller.installIfNeededAsync returns without error
                        // you can make TLSv1.2 or any other SSL Protocol
                        try {
                            // The success path only lists the protocols the default context now
                            // reports, for debugging.
                            SSLContext sslContext = SSLContext.getDefault();
                            SSLParameters sslParams = sslContext.getDefaultSSLParameters();
                            String[] protocols = sslParams.getProtocols();
                            for (String protocol : protocols) {
                                Timber.d("Supported SSL protocol: [ %s ]", protocol);
                            }
                        } catch (NoSuchAlgorithmException e) {
                            Timber.e(e, "Problem listing the supported SSL protocols");
                        }
                    }

                    @Override
                    public void onProviderInstallFailed(int errorCode, Intent recoveryIntent) {
                        Timber.e("Could not install SSL latest versions using GooglePlayServices");
                    }
                });

            } catch (Exception e) {
                // Catches failures to start the install itself; startup continues either way.
                Timber.e(e, "Exception trying to install TLSv1.2");
            }
        }
    }

    @Override
    protected AndroidInjector<? extends DaggerApplication> applicationInjector() {
        // The component is kept in a field and also returned as the injector; inject(this) fills
        // this class's @Inject fields and the base class's injectors.
        applicationComponent = DaggerApplicationComponent.builder().application(this).build();
        applicationComponent.inject(this);
        return applicationComponent;
    }

    /**
     * Built on the first call and then cached; after clearViperConnectInstallationComponent, the
     * next call builds a new component with a new module.
     */
    public ViperConnectInstallationComponent getViperConnectInstallationComponent() {
        if (viperConnectInstallationComponent == null) {
            viperConnectInstallationComponent = installationBuilder.get().viperConnectInstallationModule(new ViperConnectInstallationModule()).build();
        }
        return viperConnectInstallationComponent;
    }

    public void clearViperConnectInstallationComponent() {
        viperConnectInstallationComponent = null;
    }

    private void initLeakCanary() {
        LeakCanary.install(this);
    }

    private void initStetho() {
    }

    private void initTimber() {
        // Every later Timber call is forwarded to CrashlyticsTree, which needs Fabric already set
        // up.
        Timber.plant(new CrashlyticsTree());
    }

    private void initFabric() {
        Fabric.with(this, new Crashlytics());
        // Attaches build identifiers as custom keys on crash reports.
        Crashlytics.getInstance().core.setString("Version (name)", "5.1.0");
        Crashlytics.getInstance().core.setString("Version (commit)", "b03ae0c");
    }

    private void initAnalytics() {
        analytics = GoogleAnalytics.getInstance(this);
        // Hits are held locally and sent every 1800 seconds, which is 30 minutes.
        analytics.setLocalDispatchPeriod(1800);

        // The tracker is only configured here, with exception, advertising-id and automatic
        // activity tracking turned on.
        Tracker tracker = analytics.newTracker(getResources().getString(R.string.google_analytics_tracking_id));
        tracker.enableExceptionReporting(true);
        tracker.enableAdvertisingIdCollection(true);
        tracker.enableAutoActivityTracking(true);
    }

    // Syncs the advertisement whenever the app comes to the foreground.
    private void initAppVisibilityObserver() {
        // Only ON_START events pass the filter. Debounce waits for 5 quiet seconds, so starts at 0
        // s and 3 s cause one sync at 8 s. Stream errors go to Timber.
        LifecycleManager.lifecycle()
                .filter(this::isForegroundEvent)
                .debounce(5L, TimeUnit.SECONDS)
                .subscribe(this::fetchWhenInForeground, Timber::e);
    }

    private void fetchWhenInForeground(Lifecycle.Event event) {
        // The first call here builds the AdvertisementManager through the Lazy; the sync runs on
        // the io scheduler and its result is only logged.
        advertisementManager.get().syncAdvertisement(this)
                .subscribeOn(Schedulers.io())
                .subscribe(() -> Timber.d("Advertisement synced"), Timber::e);
    }

    private boolean isForegroundEvent(Lifecycle.Event event) {
        return Lifecycle.Event.ON_START == event;
    }

    private void initThreeTen() {
        AndroidThreeTen.init(this);
    }

    private void enableAppLock() {
        // SplashScreenActivity is excluded from the lock. The lock is enabled first because the
        // exclusion is set on whatever getCurrentAppLock returns afterwards.
        final String[] disabledActivities = {SplashScreenActivity.class.getName()};
        ApplicationLockManager.getInstance().enableDefaultAppLockIfAvailable(this);
        ApplicationLockManager.getInstance().getCurrentAppLock().setDisabledActivities(disabledActivities);
    }

    private void executeMigration() {
        migrateDashboardPreferences();
        migrateGetAlertsStartDatePreferences();
    }

    private void migrateDashboardPreferences() {
        SharedPreferences sharedPreferences = getSharedPreferences();

        // If the key is absent, the migration has already run or never applied, so nothing is
        // written.
        if (!sharedPreferences.contains("settings_manager.is_dashboard_classic")) {
            return;
        }

        // A stored true maps to CLASSIC and false to MODERN; the old key is then removed so this
        // runs only once.
        dashboardPreferenceRepository.editDashboardPreference(sharedPreferences.getBoolean("settings_manager.is_dashboard_classic", false) ? Dashboard.CLASSIC : Dashboard.MODERN);
        sharedPreferences.edit().remove("settings_manager.is_dashboard_classic").apply();
    }

    private void migrateGetAlertsStartDatePreferences() {
        SharedPreferences sharedPreferences = getSharedPreferences();

        // Drops a stored start date if there is one; no value is moved anywhere.
        if (sharedPreferences.getString("startDate", null) != null) {
            sharedPreferences.edit().remove("startDate").apply();
        }
    }

    private SharedPreferences getSharedPreferences() {
        // Both migrations read this private file through this no-argument overload, which calls
        // the framework's two-argument method.
        return getSharedPreferences("credentials", MODE_PRIVATE);
    }

    public static Context getsAppContext() {
        return sAppContext;
    }

    @Override
    public void onTerminate() {
        // Stops the service started in onCreate before the base class shuts down.
        globalBluetoothManager.stopBluetoothService();
        super.onTerminate();
    }

    /**
     * Turns log calls into Crashlytics breadcrumbs. Verbose calls are dropped and every other
     * message is logged, but a throwable is sent only at WARN or ERROR. For example, Timber.d(e,
     * msg) records just msg, while Timber.e(e, msg) records msg and e.
     */
    public static class CrashlyticsTree extends Timber.Tree {
        @Override
        protected void log(int priority, String tag, String message, Throwable t) {
            if (priority == Log.VERBOSE) {
                return;
            }

            Crashlytics.log(message);
            if (t != null && (priority == Log.ERROR || priority == Log.WARN)) {
                Crashlytics.logException(t);
            }
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs the secondary dex files right after the base context is attached, before
        // onCreate runs.
        MultiDex.install(this);
    }
}
