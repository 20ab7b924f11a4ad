/*
 * Keeps the login state for two backends in SharedPreferences and attaches it to OkHttp requests.
 * The constructor reads every field once through load. The synchronized update and reset methods
 * change them, and each change is written back by save. The Colt interceptor sets a Bearer token;
 * when a response is judged expired, it logs in again with the stored credentials and repeats the
 * request once. The DCS interceptor does the same with session and key headers. setLoginManager
 * must be called before login or either refresh can run, and the error converters are handed to
 * the expiry checks.
 */
package com.melrotro.viper.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import com.melrotro.viper.api.json.response.DcsResponse;
import com.melrotro.viper.api.json.response.dccs.ErrorsModel;
import com.melrotro.viper.api.json.response.dccs.item.UserItem;
import com.melrotro.viper.exception.ForbiddenLoginException;
import com.melrotro.viper.exception.InvalidStateException;
import com.melrotro.viper.exception.LoginException;
import com.melrotro.viper.model.object.User;
import com.melrotro.viper.model.store.UserStore;
import com.melrotro.viper.utils.ConnectivityUtils;
import com.melrotro.viper.utils.ResponseExtensionKt;
import com.melrotro.viper.utils.security.SymmetricEncryption;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.security.Key;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.apache.commons.lang3.StringUtils;

import retrofit2.Converter;

import rx.Single;

import timber.log.Timber;

public class SessionManager {

	/**
	 * A login whose user account id equals this value is refused with ForbiddenLoginException, and
	 * no token is stored.
	 */
	private static final String INSTALLER_ACCOUNT_ID = "44";

	/**
	 * save writes all these keys together and load reads them back, so renaming a key leaves its
	 * earlier stored value unread.
	 */
	private static final String SESSION_ID = "sessionid";
	private static final String DCS_SESSION_ID = "dcssessid";
	private static final String DCS_AUTH_KEY = "dcsauthkey";

	private static final String USER_NAME = "username";
	/**
	 * The stored value is Base64 ciphertext when the ENCRYPTED flag is true and plaintext
	 * otherwise.
	 */
	private static final String PASSWORD = "pwd";
	private static final String ENCRYPTED = "enc";

	private static final String USER_FIRST_NAME = "user_first_name";
	private static final String USER_LAST_NAME = "user_last_name";

	/**
	 * save and reset never touch this key, so it outlives a logout.
	 */
	private static final String LAST_USER_LOGGED_ACCOUNT_ID = "last.user.logged.account.id";

	private final SharedPreferences preferences;
	private Context context;
	private LoginManager loginManager;
	private Converter<ResponseBody, DcsResponse> dcsErrorConverter;
	private Converter<ResponseBody, ErrorsModel> dccsErrorConverter;

	/**
	 * Holds the access token returned by login. The volatile fields are read by the interceptors
	 * without the lock, so they see values written by the synchronized updaters.
	 */
	private volatile String coltSessionId;

	private volatile String dcsSessionId;
	private volatile String dcsAuthKey;

	private String username;
	/**
	 * Plaintext or ciphertext depending on encrypted; callers needing the plaintext go through
	 * getPassword.
	 */
	private String password;

	private String firstName;
	private String lastName;

	private boolean encrypted;

	public SessionManager(SharedPreferences preferences, Context context) {
		this.preferences = preferences;
		this.context = context;
		load();
	}

	private void load() {
		coltSessionId = preferences.getString(SESSION_ID, "");
		dcsSessionId = preferences.getString(DCS_SESSION_ID, "");
		dcsAuthKey = preferences.getString(DCS_AUTH_KEY, "");

		username = preferences.getString(USER_NAME, "");
		password = preferences.getString(PASSWORD, "");

		firstName = preferences.getString(USER_FIRST_NAME, "");
		lastName = preferences.getString(USER_LAST_NAME, "");

		encrypted = preferences.getBoolean(ENCRYPTED, false);

		// A stored plaintext password is encrypted and saved here. For example, username "ann"
		// with stored pwd "secret" and enc false ends with Base64 ciphertext and enc true.
		if(!encrypted) {
			migratePassword();
		}

		Timber.d("Load session from preferences.");
		Timber.d(toString());

	}

	@Override
	public String toString() {
		// The session id appears only as "<hidden>" or blank; username and names are printed as
		// stored.
		return "{\n" +
				"\tSession id: " + (TextUtils.isEmpty(coltSessionId) ? "" : "<hidden>") + "\n" +
				"\tUsername: " + username + "\n" +
				"\tFirstName: " + firstName + "\n" +
				"\tLastName: " + lastName + "\n" +
				"}";
	}

	/**
	 * The emitted string is the access token, which login has already saved as the Colt session
	 * id.
	 */
	public Single<String> init(String user, String password) {
		return login(user, password);
	}

	public void setLoginManager(LoginManager loginManager) {
		this.loginManager = loginManager;
		// The link runs both ways so the LoginManager can call back into this instance.
		loginManager.setSessionManager(this);
	}

	public void setDccsErrorConverter(Converter<ResponseBody, ErrorsModel> dccsErrorConverter) {
		this.dccsErrorConverter = dccsErrorConverter;
	}

	public void setDcsErrorConverter(Converter<ResponseBody, DcsResponse> dcsErrorConverter) {
		this.dcsErrorConverter = dcsErrorConverter;
	}

	private Single<String> login(String username, String password) {

		// A missing LoginManager becomes an error Single rather than a thrown exception.
		if (loginManager == null) {
			return Single.error(new InvalidStateException("LoginManager was not initialized in SessionManager"));
		}

		return loginManager.login(username, password)
				.flatMap(response -> {
					User newUser = createUserFromJson(response.getResults().getUser());
					if (INSTALLER_ACCOUNT_ID.equals(newUser.getAccountId())) {
						// Records the username before refusing. Because encryptPassword ignores an
						// empty password, the password field is not changed here.
						updateCredentials(username, "");
						return Single.error(new ForbiddenLoginException());
					}

					String authToken = response.getResults().getAuthToken().getAccessToken();

					// The user, account id and token are all stored before the push token is
					// registered, so registration runs after the new token is saved.
					UserStore.getInstance().edit(newUser);
					setLastUserLoggedInAccountId(newUser.getAccountId());
					updateColtSessionIdAndCredentials(authToken, username, password);
					loginManager.registerPushToken();

					return Single.just(authToken);
				});
	}

	/**
	 * Logout is sent with the current token before reset clears it; reset keeps the username.
	 */
	public void destroy() {
		if (loginManager != null) {
			loginManager.logout(coltSessionId);
		}
		UserStore.getInstance().delete();
		reset();
	}

	/**
	 * Synchronized so concurrent expired requests refresh one at a time. The passed id is the
	 * token the failed request carried and is compared only for logging.
	 */
	private synchronized void performBlockingColtLogin(String coltSessionId) {

		if (!TextUtils.isEmpty(coltSessionId) && !TextUtils.isEmpty(this.coltSessionId)) {
			if (!coltSessionId.equals(this.coltSessionId)) {
				Timber.d("Returning updated ColtSessionId");
			}
		}

		String user = getUsername();
		String pass = getPassword();

		// With either credential empty no login is attempted and the caller retries with whatever
		// token is stored.
		if (TextUtils.isEmpty(user)) {
			Timber.e("DCCS login could not be executed because username is empty");
			return;
		}

		if (TextUtils.isEmpty(pass)) {
			Timber.e("DCCS login could not be executed because password is empty");
			return;
		}

		// Errors from the login Single are logged here, not rethrown; on success the token has
		// already been stored by login itself.
		login(user, pass)
				.subscribe(
						requestToken -> Timber.d("DCCS login authorization received"),
						error -> Timber.e(error, "DCCS error while trying to login")
				);
	}

	private User createUserFromJson(UserItem user) {
		User newUser = new User();
		newUser.setId(user.getId());
		// Converted to a string so it can be compared with INSTALLER_ACCOUNT_ID.
		newUser.setAccountId(String.valueOf(user.getAccountId()));
		newUser.setFirstName(user.getFirstName());
		newUser.setLastName(user.getLastName());
		newUser.setEmail(user.getEmail());
		newUser.setUsername(user.getUsername());
		newUser.setTimezone(user.getTimezone());
		return newUser;
	}

	public String getUsername() {
		return username;
	}

	public String getPassword() {
		// Decrypts on every call; any decryption failure yields an empty string.
		return encrypted ? decryptPassword() : password;
	}

	public void migratePassword() {
		// Encrypts and saves only when both username and password are non-empty. load calls this
		// when the stored flag is false.
		if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password)) {
			encryptPassword(password);
			save();
		}
	}

	private String getPhoneId() {
		return NgmmCommandManager.getPhoneId(context).getValueAsString();
	}

	// The password is stored encrypted with a key derived from the username and the phone id.
	private void encryptPassword(String pass) {
		try {
			// An empty username or password leaves password and encrypted unchanged. The same
			// holds for any exception, which is only logged.
			if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(pass)) {
				byte[] dataToEncrypt = pass.getBytes("UTF-8");
				// From API 23 a Key is obtained from SymmetricEncryption for the username plus
				// phone id. Below that, the same string is passed to encrypt directly.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
					Key key = SymmetricEncryption.INSTANCE.generateAndroidKeyStoreCipherKey(username + getPhoneId());
					password = Base64.encodeToString(SymmetricEncryption.INSTANCE.encrypt(key, dataToEncrypt), Base64.DEFAULT);
				}
				else {
					password = Base64.encodeToString(SymmetricEncryption.INSTANCE.encrypt(username + getPhoneId(), dataToEncrypt), Base64.DEFAULT);
				}
				// Reached only when encryption succeeded, so the flag marks stored ciphertext.
				encrypted = true;
			}
		}
		catch (Exception e) {
			Timber.e(e, "Error generating safe password");
		}
	}

	private String decryptPassword() {
		String decryptedPassword = "";
		byte[] valueToDecrypt = Base64.decode(this.password, Base64.DEFAULT);
		try {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				// The lookup string is rebuilt from the current username and phone id, just as in
				// encryptPassword.
				Key key = SymmetricEncryption.INSTANCE.getAndroidKeyStoreCipherKey(username + getPhoneId());
				// A missing key leaves the result empty instead of throwing.
				if (key != null) {
					decryptedPassword = new String(SymmetricEncryption.INSTANCE.decrypt(key, valueToDecrypt), "UTF-8");
				}
				else {
					Timber.e("Cannot find session key");
				}
			}
			else {
				decryptedPassword = new String(SymmetricEncryption.INSTANCE.decrypt(username + getPhoneId(), valueToDecrypt), "UTF-8");
			}
		}
		catch (Exception e) {
			Timber.e(e, "Error generating safe password");
		}

		return decryptedPassword;
	}

	private boolean isColtLogin(Request request) {
		// Substring match: any URL containing this path counts as the login call and passes
		// through the Colt interceptor untouched.
		return request.url().toString().contains("auth/login");
	}

	private synchronized void performBlockingDcsLogin(String dcsSessionId) {

		// The passed id is the one the failed request used. If the stored id already differs,
		// another caller refreshed it while this one waited for the lock.
		if (!TextUtils.isEmpty(dcsSessionId) && !TextUtils.isEmpty(this.dcsSessionId)) {
			// Already updated so we can return.
			if (!dcsSessionId.equals(this.dcsSessionId)) {
				return;
			}
		}

		// Unlike the Colt refresh, a missing LoginManager throws here, and the interceptor turns
		// that into a 401.
		if (loginManager == null) {
			throw new InvalidStateException("LoginManager was not initialized in SessionManager");
		}

		// The new id and key are stored only when the login emits; failures are just logged.
		loginManager.dcsLogin(getUsername(), getPassword())
				.subscribe(
						session -> updateDcsSessionId(session.getDcsSessionId(), session.getDcsAuthKey()),
						error -> Timber.e(error, "DCS login failed.")
				);
	}

	private boolean isDcsLogin(Request request) {
		return request.url().toString().contains("AuthenticationService/UserLogin");
	}

	private Response proceedRequest(Interceptor.Chain chain, Request newRequest) {
		try {
			// An IOException becomes a synthetic response instead of propagating, so the
			// interceptors can return it like a server reply.
			return chain.proceed(newRequest);
		}
		catch (IOException e) {
			Timber.e(e, "Request timeout.");
			return timeoutResponse(newRequest);
		}
	}

	private Response timeoutResponse(Request newRequest) {
		// Status 400 with a fixed JSON error body in place of a real reply.
		return new Response.Builder()
				.request(newRequest)
				.protocol(Protocol.HTTP_1_1)
				.code(HttpURLConnection.HTTP_BAD_REQUEST)
				.body(ResponseBody
						.create(MediaType.parse("application/json"),
								"{\"errors\":[{\"code\":12,\"message\":\"The command sent could not be verified as received by the device.\"}],\"results\":null}"))
				.message("")
				.build();
	}

	/**
	 * Returned when a refresh login throws: status 401 with an empty JSON body.
	 */
	private Response invalidLoginResponse(Request request) {
		return new Response.Builder()
				.request(request)
				.protocol(Protocol.HTTP_1_1)
				.code(HttpURLConnection.HTTP_UNAUTHORIZED)
				.body(ResponseBody.create(MediaType.parse("application/json"), ""))
				.message("")
				.build();
	}

	/**
	 * Returned by the Colt interceptor when no login is possible and the network is down.
	 */
	private Response invalidResponse(Request request) {
		return new Response.Builder()
				.request(request)
				.protocol(Protocol.HTTP_1_1)
				.code(HttpURLConnection.HTTP_BAD_REQUEST)
				.body(ResponseBody.create(MediaType.parse("application/json"), ""))
				.message("")
				.build();
	}

	public String getColtSessionId() {
		return coltSessionId;
	}

	private Request dcsRequestWithSessionId(Request request) {
		// addHeader appends, so this is always applied to the original request; the auth key fills
		// two of the headers.
		return request.newBuilder()
				.url(request.url())
				.addHeader("x-dei-sess-id", getDcsSessionId())
				.addHeader("x-dei-auth-key", getDcsAuthKey())
				.addHeader("x-dei-sec-code", getDcsAuthKey())
				.build();
	}

	public String getDcsSessionId() {
		return dcsSessionId;
	}

	private String getDcsAuthKey() {
		return dcsAuthKey;
	}

	/**
	 * Clears tokens, password and names but keeps the username. isAbleToLogin is then false while
	 * the name stays available for the next login.
	 */
	public synchronized void reset() {
		Timber.d("Reset session.");
		coltSessionId = "";
		dcsSessionId = "";
		dcsAuthKey = "";

		password = "";
		firstName = "";
		lastName = "";
		encrypted = false;
		save();
	}

	private void save() {
		Timber.d("Save session into preferences.");
		Timber.d(toString());
		// apply updates the in-memory preferences at once and writes to disk in the background.
		preferences.edit()
				.putString(SESSION_ID, coltSessionId)
				.putString(DCS_SESSION_ID, dcsSessionId)
				.putString(DCS_AUTH_KEY, dcsAuthKey)
				.putString(USER_NAME, username)
				.putString(PASSWORD, password)
				.putBoolean(ENCRYPTED, encrypted)
				.putString(USER_FIRST_NAME, firstName)
				.putString(USER_LAST_NAME, lastName)
				.apply();
	}

	/**
	 * Called by login with the new access token, so the token and the encrypted password are saved
	 * in one write.
	 */
	public synchronized void updateColtSessionIdAndCredentials(String coltSessionId, String username, String password) {
		Timber.d("Update colt session id and credentials.");
		this.coltSessionId = coltSessionId;
		this.username = username;
		encryptPassword(password);
		save();
	}

	public synchronized void updateCredentials(String username, String password) {
		Timber.d("Update credentials.");
		this.username = username;
		encryptPassword(password);
		save();
	}

	public synchronized void updateColtSessionId(String coltSessionId) {
		Timber.d("Update colt session id.");
		this.coltSessionId = coltSessionId;
		save();
	}

	public synchronized void updateDcsSessionId(String dcsSessionId, String dcsAuthKey) {
		Timber.d("Update dcs session id.");
		this.dcsSessionId = dcsSessionId;
		this.dcsAuthKey = dcsAuthKey;
		save();
	}

	public synchronized void updateProfile(
			String username,
			String password,
			String firstName,
			String lastName) {

		Timber.d("Update credentials.");
		this.username = username;
		// As elsewhere, an empty password leaves the stored one unchanged.
		encryptPassword(password);
		this.firstName = firstName;
		this.lastName = lastName;

		save();
	}

	public String getLastUserLoggedInAccountId() {
		// Falls back to the account id in UserStore and copies it into preferences when found;
		// returns null if neither has one.
		String lastUserLoggedAccountId = preferences.getString(LAST_USER_LOGGED_ACCOUNT_ID, null);
		if (lastUserLoggedAccountId == null) {
			lastUserLoggedAccountId = UserStore.getInstance().getUserAccountId();
			if (lastUserLoggedAccountId != null) {
				setLastUserLoggedInAccountId(lastUserLoggedAccountId);
			}
		}
		return lastUserLoggedAccountId;
	}

	public void setLastUserLoggedInAccountId(String accountId) {
		preferences.edit()
				.putString(LAST_USER_LOGGED_ACCOUNT_ID, accountId)
				.apply();
	}

	public boolean isAbleToLogin() {
		// Checks the stored field, which may be ciphertext, without decrypting it.
		return StringUtils.isNotBlank(username) && StringUtils.isNotBlank(password);
	}

	private final Interceptor coltSessionInterceptor = chain -> {
		// The login call itself and the no-credentials case skip to the branches below.
		if (isAbleToLogin() && !isColtLogin(chain.request())) {
			Request request = chain.request();
			Request.Builder builder = request.newBuilder();

			String sessionId = getColtSessionId();
			// No Authorization header is set until a token exists.
			if (sessionId != null && !sessionId.isEmpty()) {
				builder.header("Authorization", "Bearer " + sessionId);
			}
			// The builder is reused for the retry, so Content-Type is added only once and header()
			// replaces the old token.
			builder.addHeader("Content-Type", "application/json");

			request = builder.build();

			Response response = proceedRequest(chain, request);
			if (ResponseExtensionKt.isColtSessionExpired(response, dccsErrorConverter)) {
				Timber.d("Colt request failed with [ %d ], try to login and refresh session.", response.code());

				try {
					// sessionId is the token the failed request carried. The retry uses whatever
					// coltSessionId holds when the call returns and keeps the old header if that
					// is empty.
					performBlockingColtLogin(sessionId);
					if (!TextUtils.isEmpty(this.coltSessionId)) {
						builder.header("Authorization", "Bearer " + this.coltSessionId);
					}
				}
				catch (Exception e) {
					if (!(e instanceof LoginException)) {
						Timber.e(e, "Exception performing a blocking Colt login.");
					}
					// Any exception from the refresh gives the caller a 401. LoginException is
					// expected and so is not logged.
					return invalidLoginResponse(request);
				}

				request = builder.build();
				// Retried once only; a second expiry is returned to the caller as it is.
				return proceedRequest(chain, request);
			}

			return response;
		}
		else if(!ConnectivityUtils.isNetworkAvailable(context)) {
			// With no network a 400 is returned without sending anything.
			return invalidResponse(chain.request());
		}
		else {
			// Unlike proceedRequest, an IOException here propagates to the caller.
			return chain.proceed(chain.request());
		}
	};

	private final Interceptor dcsSessionInterceptor = chain -> {
		if (isAbleToLogin() && !isDcsLogin(chain.request())) {
			// Captured before sending so the refresh can tell whether another caller has already
			// replaced it.
			String sessionId = getDcsSessionId();

			Request oldRequest = chain.request();
			Request request = dcsRequestWithSessionId(oldRequest);

			Response response = proceedRequest(chain, request);
			if (ResponseExtensionKt.isDcsSessionExpired(response, dcsErrorConverter)) {
				Timber.d("Dcs request failed with [ %d ], try to login and refresh session.", response.code());
				try {
					performBlockingDcsLogin(sessionId);
				}
				catch (Exception e) {
					if (!(e instanceof LoginException)) {
						Timber.e(e, "Exception performing a blocking Dcs login.");
					}
					return invalidLoginResponse(oldRequest);
				}
				// Rebuilt from the original request so the retry carries only the refreshed
				// headers, not the expired ones as well.
				request = dcsRequestWithSessionId(oldRequest);
				return proceedRequest(chain, request);
			}
			return response;
		}
		else {
			// Unlike the Colt interceptor, no network check is made here.
			return chain.proceed(chain.request());
		}
	};

	public Interceptor getColtSessionInterceptor() {
		return coltSessionInterceptor;
	}

	public Interceptor getDcsSessionInterceptor() {
		return dcsSessionInterceptor;
	}

}
