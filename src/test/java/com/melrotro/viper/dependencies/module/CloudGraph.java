package com.melrotro.viper.dependencies.module;

import android.content.Context;
import android.content.SharedPreferences;

import com.activeandroid.ActiveAndroid;
import com.jakewharton.threetenabp.AndroidThreeTen;
import com.activeandroid.Configuration;
import com.melrotro.viper.api.ApiManager;
import com.melrotro.viper.api.json.response.DcsResponse;
import com.melrotro.viper.api.json.response.dccs.ErrorsModel;
import com.melrotro.viper.api.rest.ColtApi;
import com.melrotro.viper.api.rest.DcsApi;
import com.melrotro.viper.application.ViperApplication;
import com.melrotro.viper.manager.CommandManager;
import com.melrotro.viper.manager.EngineStatusManager;
import com.melrotro.viper.manager.GlobalBluetoothManager;
import com.melrotro.viper.manager.LastCommandManager;
import com.melrotro.viper.manager.NgmmCommandManager;
import com.melrotro.viper.manager.NgmmManager;
import com.melrotro.viper.manager.RssiManager;
import com.melrotro.viper.manager.SessionManager;
import com.melrotro.viper.manager.VehicleManager;
import com.melrotro.viper.model.object.Vehicle;
import com.melrotro.viper.model.object.Ds4Device;
import com.melrotro.viper.presentation.UiThread;
import com.melrotro.viper.rx.executor.JobExecutor;
import com.squareup.moshi.Moshi;

import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.moshi.MoshiConverterFactory;
import rx.schedulers.Schedulers;

import standin.keystore.AndroidKeyStoreStandIn;

/**
 * The part of the application graph that sends vehicle commands, built from the app's own modules
 * as the Dagger component builds it, pointed at the cloud stand-in, with a user logged in.
 */
public final class CloudGraph {
    public final Context context;
    public final SessionManager sessionManager;
    public final ApiManager apiManager;
    public final DcsApi dcsApi;
    public final VehicleManager vehicleManager;
    public final EngineStatusManager engineStatusManager;
    public final LastCommandManager lastCommandManager;
    public final CommandManager commandManager;

    public CloudGraph(Context context, String username, String password) {
        this.context = context;
        ViperApplication.sAppContext = context;
        AndroidKeyStoreStandIn.install();
        AndroidThreeTen.init(context);
        ActiveAndroid.initialize(new Configuration.Builder(context).addModelClass(Vehicle.class).addModelClass(Ds4Device.class).create());

        NetworkModule network = new NetworkModule();
        ManagerModule managers = new ManagerModule();
        StorageModule storage = new StorageModule();
        SharedPreferences carPreferences = storage.provideCarSharedPreferences(context);
        SharedPreferences defaultPreferences = storage.provideSharedPreference(context);

        sessionManager = managers.provideSessionManager(context, carPreferences);
        OkHttpClient base = network.provideOkHttp(network.provideHttpLoggingInterceptor(), network.provideStethoInterceptor());
        Moshi moshi = network.provideMoshi();
        MoshiConverterFactory moshiFactory = network.provideMoshiConverterFactory(moshi);
        RxJavaCallAdapterFactory rxFactory = network.provideRxJavaCallAdapterFactory();
        Retrofit colt = network.provideColtRetrofit(
                network.provideColtOkHttpClient(base, network.provideColtCertPinner(network.provideColtHost()), sessionManager),
                moshiFactory, rxFactory);
        Retrofit dcs = network.provideDcsRetrofit(
                network.provideDcsOkHttpClient(context, base, network.provideDcsCertPinner(network.provideDcsHost()),
                        network.provideAppVersion(), sessionManager),
                moshiFactory, rxFactory);
        Retrofit general = network.provideGeneralPurposeRetrofit(base, moshiFactory, rxFactory);
        ColtApi coltApi = network.provideColtApi(colt);
        dcsApi = network.provideDcsApi(dcs);
        Converter<ResponseBody, ErrorsModel> coltErrors = network.provideColtErrorConverter(general);
        Converter<ResponseBody, DcsResponse> dcsErrors = network.provideDcsErrorConverter(general);

        UiThread uiThread = new UiThread();
        RssiManager rssiManager = managers.provideRssiManager();
        apiManager = managers.provideApiManager(coltApi, moshi, new JobExecutor(), uiThread, rssiManager, coltErrors);
        sessionManager.setLoginManager(managers.provideLoginManager(coltApi, dcsApi, apiManager, coltErrors));
        sessionManager.setDccsErrorConverter(coltErrors);
        sessionManager.setDcsErrorConverter(dcsErrors);

        GlobalBluetoothManager globalBluetoothManager = managers.provideGlobalBluetoothManager(context);
        NgmmManager ngmmManager = managers.provideNgmmManager(context);
        NgmmCommandManager ngmmCommandManager = managers.provideNgmmCommandManager(context, ngmmManager, uiThread);
        vehicleManager = managers.provideVehicleManager(context, carPreferences, apiManager, globalBluetoothManager,
                managers.provideBluetoothManager(context, carPreferences, ngmmManager));
        engineStatusManager = managers.provideEngineStatusManager(defaultPreferences, apiManager, ngmmCommandManager);
        lastCommandManager = managers.provideLastCommandManager(context, engineStatusManager);
        commandManager = managers.provideCommandManager(apiManager, ngmmManager, ngmmCommandManager, engineStatusManager,
                lastCommandManager, globalBluetoothManager);

        sessionManager.init(username, password).toBlocking().value();
    }

    public List<Vehicle> loadVehicles() {
        // VehicleManager loads the plans off the main thread, as its callers subscribe.
        return vehicleManager.loadDevices(sessionManager.getLastUserLoggedInAccountId()).subscribeOn(Schedulers.io()).toBlocking().value();
    }
}
