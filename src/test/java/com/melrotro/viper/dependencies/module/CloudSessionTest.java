package com.melrotro.viper.dependencies.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;

import com.melrotro.viper.AppTestSupport;
import com.melrotro.viper.R;
import com.melrotro.viper.activity.login.LoginActivity;
import com.melrotro.viper.api.rest.DcsApi;
import com.melrotro.viper.manager.SessionManager;
import com.melrotro.viper.model.DtcHistoryResponse;

import org.apache.commons.lang3.reflect.FieldUtils;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rx.schedulers.Schedulers;

/**
 * The session rules the account jobs rest on, through the app's own network stack (NetworkModule, SessionManager
 * and LoginManager as the app's component joins them, taken from the login and create-account screens) against
 * the cloud stand-in: both logins' sessions reach the calls, and an expired one logs in again and retries.
 */
@RunWith(RobolectricTestRunner.class)
public class CloudSessionTest {

    @Rule
    public final AppTestSupport app = new AppTestSupport();

    @Test
    public void anExpiredSessionLogsInAgainWithTheStoredPasswordAndRetries() throws Exception {
        Activity startup = app.launch();
        app.click(startup.findViewById(R.id.startup_login_button));
        LoginActivity login = (LoginActivity) app.next();
        app.click(login.findViewById(R.id.login_register_text_view));
        DcsApi dcsApi = (DcsApi) FieldUtils.readField(app.next(), "dcsApi", true);
        SessionManager session = login.sessionManager;

        session.init(AppTestSupport.USERNAME, AppTestSupport.PASSWORD).toBlocking().value();
        app.waitFor(() -> !session.getDcsSessionId().isEmpty());
        String dcsSession = session.getDcsSessionId();
        assertEquals(2, dtcHistory(dcsApi).getDtcAlerts().size());
        assertEquals(dcsSession, session.getDcsSessionId());

        session.updateColtSessionId("expired");
        session.updateDcsSessionId("expired", "expired");

        assertEquals(2, login.vehicleManager.loadDevices("5001").subscribeOn(Schedulers.io()).toBlocking().value().size());
        assertNotEquals("expired", session.getColtSessionId());
        assertEquals(2, dtcHistory(dcsApi).getDtcAlerts().size());
        assertNotEquals("expired", session.getDcsSessionId());
    }

    private static DtcHistoryResponse dtcHistory(DcsApi dcsApi) {
        DtcHistoryResponse history = dcsApi.getDiagnosticsHistory("400101").toBlocking().value();
        assertEquals(0, history.getStatus().getCode());
        return history;
    }
}
