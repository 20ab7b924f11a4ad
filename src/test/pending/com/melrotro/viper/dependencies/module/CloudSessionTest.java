package com.melrotro.viper.dependencies.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.melrotro.viper.api.ApiManager;
import com.melrotro.viper.api.json.response.dccs.DeviceSearchResponse;
import com.melrotro.viper.api.json.response.dccs.ErrorsModel;
import com.melrotro.viper.api.rest.ColtApi;
import com.melrotro.viper.api.rest.DcsApi;
import com.melrotro.viper.exception.ForbiddenLoginException;
import com.melrotro.viper.exception.LoginException;
import com.melrotro.viper.manager.LoginManager;
import com.melrotro.viper.manager.RssiManager;
import com.melrotro.viper.manager.SessionManager;
import com.melrotro.viper.model.DtcHistoryResponse;
import com.melrotro.viper.model.store.UserStore;
import com.melrotro.viper.presentation.UiThread;
import com.melrotro.viper.rx.executor.JobExecutor;
import com.melrotro.viper.stub.CloudServer;
import com.squareup.moshi.Moshi;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.moshi.MoshiConverterFactory;

import standin.keystore.AndroidKeyStoreStandIn;

/**
 * The session rules the account jobs rest on, through the app's network stack (built and joined as
 * ManagerModule, the Dagger component and ViperApplication do) against the cloud stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CloudSessionTest {
    private static final String USER = "dana@example.com";
    private static final String PASSWORD = "Viper-2019";

    private SessionManager session;
    private SharedPreferences preferences;
    private ApiManager apiManager;
    private DcsApi dcsApi;

    @Before
    public void joinTheNetworkStack() throws Exception {
        CloudServer.startForApp();
        AndroidKeyStoreStandIn.install();
        Context context = RuntimeEnvironment.getApplication();
        NetworkModule network = new NetworkModule();
        preferences = context.getSharedPreferences("credentials", Context.MODE_PRIVATE);
        session = new SessionManager(preferences, context);

        OkHttpClient base = network.provideOkHttp(network.provideHttpLoggingInterceptor(), network.provideStethoInterceptor());
        Moshi moshi = network.provideMoshi();
        MoshiConverterFactory json = network.provideMoshiConverterFactory(moshi);
        RxJavaCallAdapterFactory rx = network.provideRxJavaCallAdapterFactory();
        Retrofit colt = network.provideColtRetrofit(network.provideColtOkHttpClient(base,
                network.provideColtCertPinner(network.provideColtHost()), session), json, rx);
        Retrofit dcs = network.provideDcsRetrofit(network.provideDcsOkHttpClient(context, base,
                network.provideDcsCertPinner(network.provideDcsHost()), network.provideAppVersion(), session), json, rx);
        Converter<ResponseBody, ErrorsModel> coltErrors =
                network.provideColtErrorConverter(network.provideGeneralPurposeRetrofit(base, json, rx));
        ColtApi coltApi = network.provideColtApi(colt);
        dcsApi = network.provideDcsApi(dcs);
        apiManager = new ApiManager(coltApi, moshi, new JobExecutor(), new UiThread(), new RssiManager(), coltErrors);
        LoginManager loginManager = new LoginManager(coltApi, dcsApi, apiManager, coltErrors);
        session.setLoginManager(loginManager);
        session.setDccsErrorConverter(coltErrors);
        session.setDcsErrorConverter(network.provideDcsErrorConverter(dcs));
    }

    @Test
    public void loginKeepsBothSessionsAndTheEncryptedPassword() throws Exception {
        String token = session.init(USER, PASSWORD).toBlocking().value();

        assertEquals(token, session.getColtSessionId());
        assertEquals("5001", UserStore.getInstance().getUserAccountId());
        assertNotEquals(PASSWORD, preferences.getString("pwd", ""));
        assertEquals(PASSWORD, session.getPassword());
        // The DCS login runs on its own after the Colt one; its session reaches the DCS calls.
        for (int i = 0; i < 100 && session.getDcsSessionId().isEmpty(); i++) {
            Thread.sleep(50);
        }
        assertFalse(session.getDcsSessionId().isEmpty());
        DtcHistoryResponse history = dcsApi.getDiagnosticsHistory("400101").toBlocking().value();
        assertEquals(0, history.getStatus().getCode());
        assertEquals(2, history.getDtcAlerts().size());
    }

    @Test
    public void anExpiredSessionLogsInAgainWithTheStoredPasswordAndRetries() {
        session.init(USER, PASSWORD).toBlocking().value();
        session.updateColtSessionId("expired");
        session.updateDcsSessionId("expired", "expired");

        DeviceSearchResponse devices = apiManager.getDevices("5001").toBlocking().value();
        assertTrue(devices.isSuccessful());
        assertEquals(2, devices.getResults().getDevices().size());
        assertNotEquals("expired", session.getColtSessionId());

        assertEquals(0, dcsApi.getDiagnosticsHistory("400101").toBlocking().value().getStatus().getCode());
        assertNotEquals("expired", session.getDcsSessionId());
    }

    @Test
    public void refusedLoginsCarryTheServersErrorAndKeepNoSession() {
        try {
            session.init(USER, "wrong-password").toBlocking().value();
            fail("a wrong password logged in");
        } catch (LoginException refused) {
            assertEquals(5, refused.getCode());
        }
        assertEquals("", session.getColtSessionId());

        try {
            session.init("installer@example.com", "Install-44").toBlocking().value();
            fail("an installer account logged in");
        } catch (ForbiddenLoginException expected) {
            // the installer account is refused by the app
        }
        assertEquals("", session.getColtSessionId());
        assertFalse(session.isAbleToLogin());
    }
}
