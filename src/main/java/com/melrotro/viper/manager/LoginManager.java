/*
 * Signs a user in to two back ends and signs them out again. login rejects empty credentials and
 * then runs the DCCS sign-in. That sign-in maps failures into a LoginException that carries the
 * server's first error. Only after DCCS succeeds does it start the DCS sign-in in the background.
 * The DCS session is passed to a SessionManager, which is injected after construction through
 * setSessionManager rather than through the constructor.
 */
package com.melrotro.viper.manager;

import android.text.TextUtils;

import com.melrotro.viper.api.ApiManager;
import com.melrotro.viper.api.json.model.Session;
import com.melrotro.viper.api.json.response.dccs.ErrorHandlerDccs;
import com.melrotro.viper.api.json.response.dccs.ErrorsModel;
import com.melrotro.viper.api.json.response.dccs.LoginResponse;
import com.melrotro.viper.api.rest.ColtApi;
import com.melrotro.viper.api.rest.DcsApi;
import com.melrotro.viper.exception.LoginException;
import com.melrotro.viper.rx.RetryWithDelay;

import java.net.SocketTimeoutException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import rx.Single;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class LoginManager {

    private final ColtApi coltApi;
    private final DcsApi dcsApi;
    private final ApiManager apiManager;
    private final Converter<ResponseBody, ErrorsModel> converter;
    /**
     * This is not final and stays null until setSessionManager is called. A DCS session that
     * arrives while it is null is dropped.
     */
    private SessionManager sessionManager;

    public LoginManager(ColtApi coltApi, DcsApi dcsApi, ApiManager apiManager,
                        Converter<ResponseBody, ErrorsModel> converter) {
        this.coltApi = coltApi;
        this.dcsApi = dcsApi;
        this.apiManager = apiManager;
        this.converter = converter;
    }

    public Single<LoginResponse> login(String username, String password) {
        // TextUtils.isEmpty treats both null and "" as empty, so either case returns an error
        // Single without any network call.
        return !TextUtils.isEmpty(username) && !TextUtils.isEmpty(password) ?
                coltLogin(username, password).doOnSuccess(response -> {
                    Timber.d(">>>>>>>>>>>>>>>>> DCCS authorization renewed <<<<<<<<<<<<<<<<<<<");
                    // DCS sign-in starts only after DCCS succeeds and runs on its own. Its failure
                    // is only logged and never fails this login; its session goes to the
                    // SessionManager, whose DCS interceptor sends it.
                    dcsLogin(username, password)
                            .subscribeOn(Schedulers.io())
                            .subscribe(session -> {
                                Timber.d("DCS authorization renewed");
                                if (sessionManager != null) {
                                    sessionManager.updateDcsSessionId(session.getDcsSessionId(), session.getDcsAuthKey());
                                }
                            }, throwable -> {
                                Timber.e(throwable, "DCS Server might be down.");
                            });
                })
                :
                Single.error(new LoginException("Empty username or password"));
    }

    public void setSessionManager(SessionManager sessionManager) {
        this.sessionManager = sessionManager;
    }

    public void registerPushToken() {
        // Delegates to ApiManager and does nothing else.
        apiManager.registerPushToken();
    }

    private Single<LoginResponse> coltLogin(String username, String password) {
        return coltApi.loginColt(username, password)
                .retryWhen(new RetryWithDelay<>(3, 1000L, SocketTimeoutException.class))
                .onErrorReturn(new ErrorHandlerDccs<>(new LoginResponse(), converter))
                .flatMap(loginResponse -> {
                    if (!loginResponse.isSuccessful()) {
                        Timber.e("DCCS login failed.");
                        LoginException loginException = new LoginException();
                        // Only the first error's code and message are copied. With no errors, the
                        // exception keeps code 0 and its default "Login failed." message.
                        if (loginResponse.getErrors() != null && loginResponse.getErrors().size() > 0) {
                            loginException.setCode(loginResponse.getErrors().get(0).getCode());
                            loginException.setMessage(loginResponse.getErrors().get(0).getMessage());
                        }
                        return Single.error(loginException);
                    }
                    return Single.just(loginResponse);
                });
    }

    /**
     * There is no onErrorReturn here, so network errors reach the subscriber unchanged. A null or
     * unsuccessful response becomes a LoginException with no code copied. Inside login, these
     * errors only reach the logging handler.
     */
    public Single<Session> dcsLogin(String username, String password) {
        return dcsApi.loginDcs(username, password)
                .retryWhen(new RetryWithDelay<>(3, 1000L, SocketTimeoutException.class))
                .flatMap(dcsLoginResponse -> dcsLoginResponse != null && dcsLoginResponse.isSuccessful() ?
                        Single.just(dcsLoginResponse.getSession()) :
                        Single.error(new LoginException()));
    }

    public void logout(String token) {
        Timber.i("Logging out.");
        // The raw token gets the "Bearer " prefix; for example "abc" is sent as "Bearer abc".
        final String bearerToken = "Bearer " + token;
        // The call is fire-and-forget on the io scheduler, and its outcome is only logged, so the
        // caller cannot tell whether the server logout succeeded.
        coltApi.logout(bearerToken)
                .subscribeOn(Schedulers.io())
                .subscribe(() ->
                                Timber.d("DCCS logout process succeeded."),
                        throwable ->
                                Timber.e(throwable, "DCCS logout process failed.")
                );
    }
}
