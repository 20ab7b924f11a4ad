/*
 * Wraps the app's HTTP backend calls. Each method builds a URL from two string resources, sends a
 * GET or POST through Apache HttpClient, and turns the JSON reply into a ResponseSummary,
 * ErrorResponse, JSONObject, Vehicle or Alert, writing some results into UserStore, VehicleStore
 * or saved alerts. The session id returned by login is passed back into later calls, either as a
 * "sessid" query parameter or in x-dei headers alongside an auth key. Many network failures are
 * replaced by canned JSON carrying status 51, and many JSON parse failures become status 31, so
 * callers usually check codes rather than catch exceptions. The error_response field keeps the
 * last raw body that several parsers saw.
 */
package com.melrotro.viper.utils;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.melrotro.viper.R;
import com.melrotro.viper.activity.AlertsActivity;
import com.melrotro.viper.application.ViperApplication;
import com.melrotro.viper.bluetooth.logger.Log;
import com.melrotro.viper.model.ErrorResponse;
import com.melrotro.viper.model.ParseDTCResponse;
import com.melrotro.viper.model.Response;
import com.melrotro.viper.model.ResponseSummary;
import com.melrotro.viper.model.object.Vehicle;
import com.melrotro.viper.model.object.alert.Alert;
import com.melrotro.viper.model.store.UserStore;
import com.melrotro.viper.model.store.VehicleStore;
import com.urbanairship.UAirship;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.fluent.Content;
import org.apache.http.client.fluent.Form;
import org.apache.http.client.fluent.Request;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicHeader;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xml.sax.SAXException;

public class ServerCommunication
{
	private static final String TAG = "ServerCommunication";
	private String mErrorMessage = null;
	protected static Object smartScheduleLogin;
	/**
	 * Both limits are in milliseconds, as HttpConnectionParams expects, and setTimeouts applies
	 * them to each request that calls it.
	 */
	private final static int SOCKET_TIMEOUT = 60000;
	private final static int CONNECTION_TIMEOUT = 60000;
	/**
	 * GET and POST choose the branch inside parseServerResponse; any other value sends nothing.
	 */
	private final static int GET = 1;
	private final static int POST = 2;
	/**
	 * Holds the lazily created instance. Both getInstance overloads share this one field, so
	 * whichever is called first creates the object and later calls get it back unchanged.
	 */
	private static ServerCommunication serverCommunication = null;
	/**
	 * Most requests on this instance share this one client. getDTCHistory and getCurrentDTCCode
	 * each create their own client and shut it down when done.
	 */
	private HttpClient httpClient = new DefaultHttpClient();
	/**
	 * Receives the raw response body from parseLoginData, parseForgotPasswordServerResponse,
	 * parseServerResponse, getInputStreamWithCookie, parseDeviceListData and the DTC methods, so
	 * it always holds the most recent body one of them stored.
	 */
	private String error_response = null;

	private ServerCommunication()
	{

	}

	/**
	 * The context argument is not kept; this constructor behaves the same as the no-argument one.
	 */
	private ServerCommunication(Context appContext)
	{

	}

	/**
	 * Returns the existing instance when there is one; otherwise it creates and caches a new one.
	 */
	public static ServerCommunication getInstance()
	{
		if (ServerCommunication.serverCommunication != null)
			return ServerCommunication.serverCommunication;

		ServerCommunication.serverCommunication = new ServerCommunication();

		return ServerCommunication.serverCommunication;
	}

	public static ServerCommunication getInstance(Context appContext)
	{
		if (ServerCommunication.serverCommunication != null)
			return ServerCommunication.serverCommunication;

		ServerCommunication.serverCommunication = new ServerCommunication(appContext);

		return ServerCommunication.serverCommunication;
	}

	/**
	 * Clearing the reference makes the next getInstance call build a new object, and with it a new
	 * shared HttpClient.
	 */
	public static void destroyServerCommnuication()
	{
		ServerCommunication.serverCommunication = null;
	}

	/**
	 * The result type depends on the path taken: the session id String on success, an Integer
	 * status code when the server summary is non-zero, 31 when the body is not the expected JSON,
	 * null when the body is empty, and -1 when buildUrl yields nothing or the request throws an
	 * argument or I/O error.
	 */
	public Object login(String username, String password)
	{
		Object o = -1;
		StringBuilder url = buildUrl(R.string.baseUrl, R.string.loginUrl);

		// buildUrl returns null when the application context is not set; TextUtils.isEmpty treats
		// null as empty, so login then returns -1 without sending anything.
		if (TextUtils.isEmpty(url) == false)
		{
			// Username and password become two path segments, each form-encoded; for example a
			// username "a b" becomes "a+b", giving a URL ending in "a+b/" followed by the encoded
			// password.
			url.append(URLEncoder.encode(username));
			url.append("/");
			String pswd = URLEncoder.encode(password);
			url.append(pswd);
			try
			{
				o = parseLoginData(url.toString());
			}
			catch (IllegalArgumentException e)
			{
				e.printStackTrace();

			}
			catch (JSONException e)
			{
				// A body that lacks the Return or Results objects, or whose JSON is malformed,
				// lands here.
				o = 31;
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
		}

		return o;
	}

	/**
	 * Returns the status code from the server summary. It returns 31 when the reply is not
	 * parseable JSON. When the body is empty, it returns whatever default code a fresh
	 * ResponseSummary carries.
	 */
	public int forgotPassword(String username) throws IOException
	{
		StringBuilder url = buildUrl(R.string.baseUrl, R.string.forgotPassUrl);
		// The username is trimmed and then UTF-8 form-encoded before it is appended as the last
		// path segment.
		url.append(URLEncoder.encode(username.trim(), "UTF-8"));
		int i = 31;
		try
		{
			ResponseSummary responseSummaryObject = parseForgotPasswordServerResponse(url.toString());
			i = responseSummaryObject.mStatusCode;
		}
		catch (JSONException e)
		{
		}
		return i;
	}

	/**
	 * Send a device command
	 * 
	 * @param deviceId
	 * @param command
	 * @param params
	 * @return
	 * @throws IOException
	 */
	public ResponseSummary sendDeviceCommand(String deviceId, String command, String params, String sessionId) throws IOException
	{
		// An empty params string selects the two-segment URL deviceId/command; otherwise params
		// becomes a third segment, for example device "123", command "LOCK", params "5" gives
		// ".../123/LOCK/5".
		String url;
		if (params.isEmpty())
			url = buildDeviceCommandUrl(deviceId, command);
		else
			url = buildDeviceCommandUrl(deviceId, command, params);

		ResponseSummary responseSummaryObject = null;
		try
		{
			// Without a non-empty session id, parseServerResponse sends no request and returns an
			// empty summary.
			responseSummaryObject = parseServerResponse(url, GET, null, sessionId);
		}
		catch (JSONException e)
		{
			// A body that the summary parser cannot read is reported as a summary with status 31
			// instead of an exception.
			responseSummaryObject = new ResponseSummary();
			responseSummaryObject.mStatusCode = 31;
		}

		return responseSummaryObject;
	}

	/**
	 * Poll the status of a device command
	 * 
	 * @param deviceId
	 * @param command
	 * @param commandSequence
	 * @return
	 * @throws IOException
	 */
	public ResponseSummary pollDeviceCommand(String deviceId, String command, String commandSequence, String sessionId) throws IOException
	{
		// The poll URL is deviceId/command/commandSequence under the poll resource path, and it
		// goes through the same GET-and-summary path as sendDeviceCommand.
		String url = buildDevicePollCommandUrl(deviceId, command, commandSequence);

		ResponseSummary responseSummaryObject = null;
		try
		{
			responseSummaryObject = parseServerResponse(url, GET, null, sessionId);
		}
		catch (JSONException e)
		{
			responseSummaryObject = new ResponseSummary();
			responseSummaryObject.mStatusCode = 31;
		}

		return responseSummaryObject;
	}

	public boolean logout()
	{
		StringBuilder url = buildUrl(R.string.baseUrl, R.string.logoutUrl);
		// Any failure is printed, and the method returns true in every case, so the caller cannot
		// tell whether the server saw the logout.
		if (TextUtils.isEmpty(url) == false)
		{
			try
			{
				getInputStreamWithoutCookie(url.toString());
			}
			catch (IllegalArgumentException e)
			{
				e.printStackTrace();
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}

		}
		return true;
	}

	/**
	 * Parses the JSON response for the login.
	 * 
	 * @param url
	 * @return
	 * @throws JSONException
	 * @throws IOException
	 * @throws IllegalArgumentException
	 */
	private Object parseLoginData(String url) throws JSONException, IOException, IllegalArgumentException
	{
		// getInputStreamWithoutCookie returns the canned network-error body on I/O failure. That
		// body also has a Return object, so it reaches the summary parser instead of throwing
		// here.
		String data = getInputStreamWithoutCookie(url);
		JSONObject jsonObject;
		JSONObject response;
		String sessionId = null;

		if (!TextUtils.isEmpty(data))
		{
			this.error_response = data;
			jsonObject = new JSONObject(data);
			// Reading Return before the summary check means a body without it throws
			// JSONException, which login maps to 31.
			response = jsonObject.getJSONObject("Return");
			ResponseSummary responseSummaryObject = AppParser.getInstance().parseStandardCalampSummary(data);
			// Any non-zero status ends parsing here and returns the code boxed as an Integer, so
			// Results is read only for successful replies.
			if (responseSummaryObject.mStatusCode != 0)
				return responseSummaryObject.mStatusCode;

			JSONObject results = response.getJSONObject("Results");
			sessionId = results.getString("SessionID");
			JSONObject userJson = results.getJSONObject("User");
			// The user object from a successful login is written into UserStore before the session
			// id is returned.
			UserStore.getInstance().addOrUpdateFromJson(userJson);

		}
		return sessionId;
	}

	/**
	 * Parses only the standard summary of the reply. An empty body yields a fresh ResponseSummary,
	 * and the raw body is stored in error_response for later inspection.
	 */
	private ResponseSummary parseForgotPasswordServerResponse(String url) throws JSONException, IOException
	{
		ResponseSummary responseSummaryObject = new ResponseSummary();

		String data = getInputStreamWithoutCookie(url);

		if (!TextUtils.isEmpty(data))
		{
			this.error_response = data;
			responseSummaryObject = AppParser.getInstance().parseStandardCalampSummary(data);
		}

		return responseSummaryObject;
	}

	/**
	 * Helper method to request the url with the session id and parse the response summary
	 * 
	 * @param url
	 * @return the parsed response summary
	 * @throws JSONException
	 * @throws IOException
	 */
	private ResponseSummary parseServerResponse(String url, int interfaceType, Object data, String sessionId) throws JSONException,
			IOException
	{
		// The session id is appended as "?sessid=", so the given URL must not already have a query
		// string. Without a session id no request is made and a fresh summary is returned.
		String dat = null;
		ResponseSummary responseSummaryObject = new ResponseSummary();
		if (sessionId != null && !sessionId.isEmpty())
		{
			url = url + "?sessid=" + sessionId;
			if (interfaceType == GET)
			{
				dat = getInputStreamWithCookie(url, 0);
			}
			else if (interfaceType == POST)
			{
				// The POST branch uses encoding mode 0 of postInputStream, which casts data to a
				// HashMap of asset fields.
				dat = postInputStream(url, 0, data, null);
			}
			if (!TextUtils.isEmpty(dat))
			{
				this.error_response = dat;
				responseSummaryObject = AppParser.getInstance().parseStandardCalampSummary(dat);
			}
		}

		return responseSummaryObject;
	}

	/* Builds the base URL for the request */
	public static StringBuilder buildUrl(int baseUrl, int appendUrl)
	{
		// Concatenates the two string resources, for example the base URL followed by the login
		// path; it returns null when ViperApplication.sAppContext has not been set.
		StringBuilder url = null;
		if (ViperApplication.sAppContext != null)
		{
			url = new StringBuilder(ViperApplication.sAppContext.getResources().getString(baseUrl));
			url.append(ViperApplication.sAppContext.getString(appendUrl));
		}

		return url;
	}

	/**
	 * Helper method to build the device command string
	 * 
	 * @param deviceId
	 * @param command
	 * @return a string containing a device command
	 */
	private String buildDeviceCommandUrl(String deviceId, String command)
	{
		// Produces base + device command path + deviceId + "/" + command, with no session
		// parameter; callers add that later.
		StringBuilder url = buildUrl(R.string.baseUrl, R.string.deviceCommandUrl);
		url.append(deviceId);
		url.append("/");
		url.append(command);

		return url.toString();
	}

	private String buildDeviceCommandUrl(String deviceId, String command, String params)
	{
		// Reuses the two-argument form and adds params as one more path segment.
		StringBuilder url = new StringBuilder(buildDeviceCommandUrl(deviceId, command));
		url.append("/").append(params);

		return url.toString();
	}

	/**
	 * Helper method to build the device poll command string
	 * 
	 * @param deviceId
	 * @param command
	 * @return
	 */
	private String buildDevicePollCommandUrl(String deviceId, String command, String commandSequence)
	{
		// The command sequence number is the last path segment, so the server can match the poll
		// to the command it was issued for.
		StringBuilder url = buildUrl(R.string.baseUrl, R.string.devicePollCommandUrl);
		url.append(deviceId);
		url.append("/");
		url.append(command);
		url.append("/");
		url.append(commandSequence);

		return url.toString();
	}

	/**
	 * Performs a GET request; returns a network error response when the request fails.
	 */
	private String getInputStreamWithoutCookie(String url) throws IOException, IllegalArgumentException
	{
		// Unlike getInputStreamWithCookie, this method always sends the form and XMLHttpRequest
		// headers and never writes error_response. An IOException is swallowed, so only an invalid
		// URL (IllegalArgumentException from HttpGet) reaches the caller.
		HttpGet getMethod = new HttpGet(url);
		HttpParams params = getMethod.getParams();

		setTimeouts(params, SOCKET_TIMEOUT);
		getMethod.addHeader("Content-Type", "application/x-www-form-urlencoded");
		getMethod.addHeader("charset", "UTF-8");
		getMethod.addHeader("X-Requested-With", "XMLHttpRequest");
		InputStream inputStream = null;
		HttpResponse httpResponse = null;
		String retrievedMessage = null;

		// The canned body starts as the result and is replaced only when both execute and the read
		// succeed. Every I/O failure therefore returns a Return object whose summary has
		// StatusCode 51 and the message "Network Error".
		String responseString1 = "{\"Return\":{\"Type\":\"network.Error\",\"ResponseSummary\":{\"StatusCode\":51,\"ErrorMessage\":\"Network Error\"},\"Results\":{\"Device\":{\"Action\":\"\",\"RSSI\":\"\",\"Satellites\":\"\",\"Speed\":\"\",\"FastestSpeed\":\"\",\"Heading\":-1,\"TimeOfFix\":\"\",\"UpdateTime\":\"\",\"CommandSequenceNumber\":\"\",\"CustomData\":{\"App_Message\":\"\"}}}}}";
		try
		{
			httpResponse = httpClient.execute(getMethod);
			HttpEntity entity = httpResponse.getEntity();
			inputStream = entity.getContent();
			retrievedMessage = this.retrieveInputStream(inputStream);
			responseString1 = retrievedMessage;
		}
		catch (IOException e)
		{
		}
		return responseString1;
	}

	/**
	 * Mode 0 adds the form and XMLHttpRequest headers, and any other mode sends a plain GET. On
	 * IOException the canned status-51 body is returned and error_response is left untouched. Any
	 * other exception leaves the result null, and null is then also stored in error_response and
	 * returned.
	 */
	public String getInputStreamWithCookie(String url, int interfaceType) throws IOException
	{
		HttpGet getMethod = new HttpGet(url);
		HttpParams params = getMethod.getParams();

		setTimeouts(params, SOCKET_TIMEOUT);

		switch (interfaceType)
		{
		case 0:
			getMethod.addHeader("Content-Type", "application/x-www-form-urlencoded");
			getMethod.addHeader("charset", "UTF-8");
			getMethod.addHeader("X-Requested-With", "XMLHttpRequest");
			break;
		default:
			break;

		}
		InputStream inputStream = null;
		HttpResponse httpResponse = null;
		String retrievedMessage = null;
		try
		{
			httpResponse = httpClient.execute(getMethod);
			HttpEntity entity = httpResponse.getEntity();
			inputStream = entity.getContent();
			retrievedMessage = this.retrieveInputStream(inputStream);
		}
		catch (IOException e)
		{
			String responseString1 = "{\"Return\":{\"Type\":\"network.Error\",\"ResponseSummary\":{\"StatusCode\":51,\"ErrorMessage\":\"Network Error\"},\"Results\":{\"Device\":{\"Action\":\"\",\"RSSI\":\"\",\"Satellites\":\"\",\"Speed\":\"\",\"FastestSpeed\":\"\",\"Heading\":-1,\"TimeOfFix\":\"\",\"UpdateTime\":\"\",\"CommandSequenceNumber\":\"\",\"CustomData\":{\"App_Message\":\"\"}}}}}";
			return responseString1;
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		this.error_response = retrievedMessage;
		return retrievedMessage;
	}

	/**
	 * Reads the stream line by line through an 8192-character buffer and joins the lines with no
	 * separator, so "{\n\"a\":1\n}" becomes "{\"a\":1}", which still parses as JSON. A null stream
	 * gives "". The stream is closed only after the loop finishes reading.
	 */
	public static String retrieveInputStream(InputStream is) throws IOException
	{
		if (is != null)
		{
			BufferedReader reader = null;

			reader = new BufferedReader(new InputStreamReader(is), 8192);

			StringBuilder sb = new StringBuilder();
			String line = null;
			while ((line = reader.readLine()) != null)
			{
				sb.append(line);
			}
			is.close();

			return sb.toString();
		}

		return "";
	}

	/**
	 * Posts data to the url; interfaceType selects how the data is encoded.
	 * 
	 * @param url
	 * @return
	 * @throws IOException
	 */
	public String postInputStream(String url, int interfaceType, Object data, HttpPost httppost) throws IOException
	{
		// The mode decides the body. 0 sends Name plus the first field present, in the order
		// Field5, Field6, Field4, Field1. 1 sends the string as Measurement. 2 and 6 send a list
		// of pairs as UTF-8. 3 sends a fixed Fields list. 4 sends a raw string. 5 sends a list of
		// pairs with device headers. Any other mode posts no body.
		HttpPost postMethod = new HttpPost(url);

		java.util.List<NameValuePair> nameValuePairs = null;
		switch (interfaceType)
		{
		case 0:
			nameValuePairs = new ArrayList<NameValuePair>();
			HashMap<String, String> keyValue = (HashMap<String, String>) data;
			nameValuePairs.add(new BasicNameValuePair("Name", keyValue.get("Name")));

			// Only one field goes with Name: a map holding both Field6 and Field1 sends Name and
			// Field6 only, because Field6 is checked first.
			if (keyValue.containsKey("Field5"))
			{
				nameValuePairs.add(new BasicNameValuePair("Field5", keyValue.get("Field5")));
			}
			else if (keyValue.containsKey("Field6"))
			{
				nameValuePairs.add(new BasicNameValuePair("Field6", keyValue.get("Field6")));
			}
			else if (keyValue.containsKey("Field4"))
			{
				nameValuePairs.add(new BasicNameValuePair("Field4", keyValue.get("Field4")));
			}
			else if (keyValue.containsKey("Field1"))
			{
				nameValuePairs.add(new BasicNameValuePair("Field1", keyValue.get("Field1")));
			}

			// UrlEncodedFormEntity can throw UnsupportedEncodingException here, before the try
			// below, so that IOException reaches the caller instead of becoming the canned body.
			postMethod.setEntity(new UrlEncodedFormEntity(nameValuePairs));
			break;
		case 1:
			nameValuePairs = new ArrayList<NameValuePair>();
			nameValuePairs.add(new BasicNameValuePair("Measurement", (String) data));
			postMethod.setEntity(new UrlEncodedFormEntity(nameValuePairs));

			break;
		case 2:
			postMethod.setEntity(new UrlEncodedFormEntity((List<NameValuePair>) data, "utf-8"));
			break;
		case 3:
			postMethod.addHeader("Content-Type", "application/x-www-form-urlencoded ");
			nameValuePairs = new ArrayList<NameValuePair>();
			// The data argument is ignored in this mode; the field list is fixed.
			nameValuePairs.add(new BasicNameValuePair("Fields", "update_time,FixStatus"));
			postMethod.setEntity(new UrlEncodedFormEntity(nameValuePairs));

			break;

		case 4:
			// An empty or null string leaves the request without an entity.
			if (!TextUtils.isEmpty((String) data))
			{
				StringEntity stringEntity = new StringEntity((String) data);
				postMethod.setEntity(stringEntity);
			}
			break;

		case 5:
			postMethod.addHeader("Content-Type", "application/x-www-form-urlencoded");
			postMethod.addHeader("x-dei-app-brand", ViperApplication.sAppContext.getString(R.string.brand_name));
			postMethod.addHeader("x-dei-app-version", "4.0.6");
			postMethod.addHeader("x-dei-app-platform", "android");
			// The handset id is the MD5 hex of the Wi-Fi MAC address from getMacAddress, and the
			// app token is the UAirship push channel id.
			postMethod.addHeader("x-dei-handset-id", getMacAddress());
			postMethod.addHeader("x-dei-app-token", UAirship.shared().getPushManager().getChannelId());

			postMethod.setEntity(new UrlEncodedFormEntity((List<NameValuePair>) data));
			break;

		case 6:
			postMethod.setEntity(new UrlEncodedFormEntity((List<NameValuePair>) data, "utf-8"));
			break;

		default:
			break;
		}

		HttpResponse postResponse = null;
		String postResponseMessage;

		try
		{
			postResponse = httpClient.execute(postMethod);
			postResponseMessage = this.retrieveInputStream(postResponse.getEntity().getContent());
		}
		catch (IOException socketTimeoutException)
		{
			// Any I/O failure, including a timeout, returns the same canned status-51 body the GET
			// helpers use.
			postResponseMessage = "{\"Return\":{\"Type\":\"network.Error\",\"ResponseSummary\":{\"StatusCode\":51,\"ErrorMessage\":\"Network Error\"},\"Results\":{\"Device\":{\"Action\":\"\",\"RSSI\":\"\",\"Satellites\":\"\",\"Speed\":\"\",\"FastestSpeed\":\"\",\"Heading\":-1,\"TimeOfFix\":\"\",\"UpdateTime\":\"\",\"CommandSequenceNumber\":\"\",\"CustomData\":{\"App_Message\":\"\"}}}}}";
			socketTimeoutException.printStackTrace();
		}

		return postResponseMessage;

	}

	/**
	 * Applies the fixed connection and socket timeouts; socketTimeout is ignored.
	 */
	private static HttpParams setTimeouts(HttpParams params, int socketTimeout)
	{
		// The params object is changed in place and also returned, so callers may ignore the
		// return value.
		int timeoutConnection = CONNECTION_TIMEOUT;
		// The connection timeout limits how long a TCP connection may take to open; the socket
		// timeout below limits how long a read may wait between data packets.
		HttpConnectionParams.setConnectionTimeout(params, timeoutConnection);
		int timeoutSocket = SOCKET_TIMEOUT;
		HttpConnectionParams.setSoTimeout(params, timeoutSocket);

		return params;
	}

	public List<Vehicle> getDeviceList(String sessionId, String accountId) throws ClientProtocolException, IllegalArgumentException,
			IOException
	{
		ArrayList<Vehicle> deviceInfoList = null;
		// The account id is appended right after the resource path, and then the session id, if
		// any, is added as a query parameter.
		StringBuilder url = buildUrl(R.string.baseUrl, R.string.deviceListAllUrl);
		url.append(accountId);
		if (TextUtils.isEmpty(url) == false)
		{
			url = appendSessionId(url, sessionId);
			try
			{
				Object result = parseDeviceListData(url.toString());
				// The helper returns null when the body is null, so only a real list is cast; a
				// JSON failure also leaves the result null.
				if (result instanceof ArrayList)
					deviceInfoList = (ArrayList<Vehicle>) result;
			}
			catch (JSONException e)
			{

			}
		}
		return deviceInfoList;
	}

	public void getDeviceAirtimeUsage(String sessionId) throws IllegalArgumentException, IOException
	{
		// Sends one GET per device id known to VehicleStore. Each reply's PlanName and
		// TerminationDate are written into the stored vehicle, which is then saved.
		StringBuilder url = buildUrl(R.string.baseUrl, R.string.deviceAirtimeUsageUrl);
		String[] list = VehicleStore.getDeviceIds();

		for (String device : list)
		{
			// Each device has its own try block, so one failure does not stop the rest. The canned
			// network body, for example, has Results but no PlanName, so getString throws and only
			// that device is skipped.
			try
			{

				String req = url.toString() + device + "?sessid=" + sessionId;
				String data = getInputStreamWithCookie(req, 0);

				JSONObject jsonObject = new JSONObject(data);

				Vehicle vehicle = VehicleStore.getDeviceById(device);
				vehicle.setPlanName(jsonObject.getJSONObject("Return").getJSONObject("Results").getString("PlanName"));
				vehicle.setExpirationDate(jsonObject.getJSONObject("Return").getJSONObject("Results")
						.getString("TerminationDate"));
				vehicle.save();
				System.out.print(data);

			}
			catch (Exception e)
			{
				System.out.println(e);
			}
		}
	}

	/**
	 * Sends the READ_ACTIVE command to the device; the URL matches what buildDeviceCommandUrl
	 * would produce for that command. It returns the whole reply as JSON, or an empty object when
	 * the session id is missing or the body does not parse.
	 */
	public JSONObject getStatusReadActive(String sessionId, String deviceId) throws Exception
	{
		JSONObject object = null;
		StringBuilder url = buildUrl(R.string.baseUrl, R.string.deviceCommandUrl);
		url.append(deviceId);
		url.append("/");
		url.append("READ_ACTIVE");

		try
		{
			object = parseServerResponseJSON(url.toString(), sessionId);
		}
		catch (JSONException e)
		{
			object = new JSONObject();
		}

		return object;
	}

	/**
	 * Same flow as getStatusReadActive with the command READ_CURRENT.
	 */
	public JSONObject getStatusReadCurrent(String sessionId, String deviceId) throws Exception
	{
		JSONObject object = null;
		StringBuilder url = buildUrl(R.string.baseUrl, R.string.deviceCommandUrl);
		url.append(deviceId);
		url.append("/");
		url.append("READ_CURRENT");

		try
		{
			object = parseServerResponseJSON(url.toString(), sessionId);
		}
		catch (JSONException e)
		{
			object = new JSONObject();
		}

		return object;
	}

	/**
	 * Same flow as getStatusReadActive with the command REQ_EXTENDED_STATUS.
	 */
	public JSONObject getStatusExtended(String sessionId, String deviceId) throws Exception
	{
		JSONObject object = null;
		StringBuilder url = buildUrl(R.string.baseUrl, R.string.deviceCommandUrl);
		url.append(deviceId);
		url.append("/");
		url.append("REQ_EXTENDED_STATUS");

		try
		{
			object = parseServerResponseJSON(url.toString(), sessionId);
		}
		catch (JSONException e)
		{
			object = new JSONObject();
		}

		return object;
	}

	public Object getAssetHistory(String sessionId, String startDate, String endDate) throws Exception
	{
		StringBuilder url = buildUrl(R.string.baseUrl, R.string.getAssetHistory);

		// Comma delimited list of asset ids
		String[] list = VehicleStore.getAssetIds();
		int index = 1;
		// Joins the ids with commas and closes the list with a slash, so ids ["7","9"] give
		// "7,9/". With no ids, the start date follows the resource path directly.
		for (String id : list)
		{
			url.append(id);
			if (index == list.length)
				url.append("/");
			else
				url.append(",");
			index++;
		}

		url.append(startDate + "/");

		url.append(endDate + "/");

		// The fixed segments 0, 10, 0, 0, 1, date and desc are sent after the dates exactly as
		// written.
		url.append("0" + "/");

		url.append("10" + "/");

		url.append("0" + "/");

		url.append("0" + "/");

		url.append("1" + "/");

		url.append("date" + "/");

		url.append("desc");

		url = appendSessionId(url, sessionId);

		String data = "";
		try
		{
			data = getInputStreamWithCookie(url.toString(), 0);
			JSONObject asset_history = new JSONObject(data);
			JSONArray alertHistoryData = asset_history.optJSONObject("Return").optJSONObject("Results")
					.optJSONArray("History");
			// A reply without History, such as the canned network body, makes optJSONArray return
			// null. The length call then throws, and the catch below prints the exception.
			for (int i = 0; i < alertHistoryData.length(); i++)
			{
				Alert alert = new Alert((JSONObject) alertHistoryData.get(i));
				// An alert is saved only when AlertsActivity has none with the same id, so
				// fetching the same range twice does not store duplicates.
				if (AlertsActivity.getAlertsById(alert.getAlertId()) == null)
					alert.save();
			}

		}
		catch (Exception e)
		{
			System.out.println(e);
		}
		// Returns the raw body even when parsing or saving failed, or "" if no body was assigned.
		return data;
	}

	/**
	 * Returns Return.Results. The canned network body also has Results, so on a network failure
	 * this returns that canned object rather than throwing.
	 */
	public JSONObject getSmsCarriers(String sessionId) throws Exception
	{
		StringBuilder url = buildUrl(R.string.baseUrl, R.string.getAlertsCarriersUrl);
		url = appendSessionId(url, sessionId);
		String response = getInputStreamWithCookie(url.toString(), 0);
		JSONObject sms_carrier_data = new JSONObject(response);
		return sms_carrier_data.getJSONObject("Return").getJSONObject("Results");
	}

	/**
	 * Requests the alerts for one asset with the fixed segments 100 and 0, and returns
	 * Return.Results.
	 */
	public JSONObject getNotificationSettings(String sessionId, String assetId) throws Exception
	{
		StringBuilder url = buildUrl(R.string.baseUrl, R.string.getAlertsForAssetsUrl);

		url.append(assetId).append("/");

		url.append("100").append("/");

		url.append("0");

		url = appendSessionId(url, sessionId);
		String response = getInputStreamWithCookie(url.toString(), 0);
		JSONObject all_alerts = new JSONObject(response);
		return all_alerts.getJSONObject("Return").getJSONObject("Results");
	}

	public JSONObject postCreateNotificationSettings(String sessionId, String assetId, String smsCarrier, String smsNumber, String email)
			throws Exception
	{
		StringBuilder url = buildUrl(R.string.baseUrl, R.string.createAlertUrl);
		url = appendSessionId(url, sessionId);
		// Alerts are enabled only when the SMS number or the email is longer than one character:
		// "" and "a@b" give 1, while "" and "x" give 0.
		int enabled = 0;
		if (smsNumber.length() > 1 || email.length() > 1)
			enabled = 1;
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("Assets", assetId));
		params.add(new BasicNameValuePair("Carrier", smsCarrier));
		params.add(new BasicNameValuePair("TextMessage", smsNumber));
		params.add(new BasicNameValuePair("Email", email));
		params.add(new BasicNameValuePair("Enabled", Integer.toString(enabled)));
		// The type list is sent as one comma-separated value, exactly as written.
		params.add(new BasicNameValuePair("Types", "1,2,3,5,6,32,33"));
		// Mode 2 form-encodes the pairs as UTF-8.
		String response = postInputStream(url.toString(), 2, params, null);
		JSONObject all_alerts = new JSONObject(response);
		return all_alerts.getJSONObject("Return");
	}

	/**
	 * Same form as postCreateNotificationSettings without the Types field, sent to the update path
	 * with the alert id appended.
	 */
	public JSONObject postUpdatedNotificationSettings(String sessionId, String alertId, String assetId, String smsCarrier, String smsNumber,
			String email) throws Exception
	{
		StringBuilder url = buildUrl(R.string.baseUrl, R.string.updateAlertUrl);
		url.append(alertId);
		url = appendSessionId(url, sessionId);
		int enabled = 0;
		if (smsNumber.length() > 1 || email.length() > 1)
			enabled = 1;
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("Assets", assetId));
		params.add(new BasicNameValuePair("Carrier", smsCarrier));
		params.add(new BasicNameValuePair("TextMessage", smsNumber));
		params.add(new BasicNameValuePair("Email", email));
		params.add(new BasicNameValuePair("Enabled", Integer.toString(enabled)));
		String response = postInputStream(url.toString(), 2, params, null);
		JSONObject all_alerts = new JSONObject(response);
		return all_alerts.getJSONObject("Return");

	}

	/**
	 * Lists the schedules of one asset with the fixed segments 100, 0, short_name and asc, and
	 * returns Return.Results.
	 */
	public JSONObject getAlertSchedules(String sessionId, String assetId) throws Exception
	{
		StringBuilder url = buildUrl(R.string.baseUrl, R.string.getAlertSchedulesUrl);

		url.append(assetId).append("/");

		url.append("100").append("/");

		url.append("0").append("/");

		url.append("short_name").append("/");

		url.append("asc");

		url = appendSessionId(url, sessionId);
		String response = getInputStreamWithCookie(url.toString(), 0);
		JSONObject all_schedules = new JSONObject(response);
		return all_schedules.getJSONObject("Return").getJSONObject("Results");
	}

	public int postCreateAlertSchedule(String sessionId, String assetId, String action, String param, String startDate, String endDate,
			String dayOrdinalList, String effectiveTime) throws Exception
	{
		StringBuilder url = buildUrl(R.string.baseUrl, R.string.createScheduleUrl);
		url = appendSessionId(url, sessionId);
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("Assets", assetId));
		params.add(new BasicNameValuePair("Action", action));
		params.add(new BasicNameValuePair("ActionParam", param));
		params.add(new BasicNameValuePair("Start", startDate));
		params.add(new BasicNameValuePair("End", endDate));
		params.add(new BasicNameValuePair("ScheduleTime", effectiveTime));
		// For "once", Interval is today's weekday in GMT-08:00, counted from Sunday = 0, because
		// DAY_OF_WEEK starts at Sunday = 1. A Wednesday gives 4 - 1 = "3". setFirstDayOfWeek does
		// not change that value.
		if (dayOrdinalList.equals("once"))
		{
			Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT-08:00"), Locale.US);
			cal.setFirstDayOfWeek(Calendar.SUNDAY);
			Integer today = cal.get(Calendar.DAY_OF_WEEK) - 1;
			params.add(new BasicNameValuePair("Interval", today.toString()));
			params.add(new BasicNameValuePair("Type", "once"));
		}
		else
		{
			// Any other value is passed through unchanged as the Interval, and the type is
			// "everyday".
			params.add(new BasicNameValuePair("Interval", dayOrdinalList));
			params.add(new BasicNameValuePair("Type", "everyday"));
		}
		String response = postInputStream(url.toString(), 2, params, null);
		JSONObject new_schedule = new JSONObject(response);
		JSONObject returnObj = new_schedule.getJSONObject("Return");
		JSONObject responseSummary = returnObj.getJSONObject("ResponseSummary");
		// The canned network body has Return.ResponseSummary.StatusCode 51, so a network failure
		// returns 51 here rather than throwing.
		return responseSummary.getInt("StatusCode");
	}

	/**
	 * Deletes a schedule with a GET and returns its StatusCode; as in postCreateAlertSchedule, a
	 * network failure yields 51.
	 */
	public int getDeleteAlertSchedule(String sessionId, String scheduleItemId) throws Exception
	{
		StringBuilder url = buildUrl(R.string.baseUrl, R.string.deleteScheduleUrl);
		url.append(scheduleItemId);
		url = appendSessionId(url, sessionId);
		String response = getInputStreamWithCookie(url.toString(), 0);
		JSONObject delete_response = new JSONObject(response);
		JSONObject returnObj = delete_response.getJSONObject("Return");
		JSONObject responseSummary = returnObj.getJSONObject("ResponseSummary");
		return responseSummary.getInt("StatusCode");
	}

	/**
	 * Adds "?sessid=" only for a non-empty session id; otherwise the URL is returned as it was.
	 */
	private StringBuilder appendSessionId(StringBuilder url, String sessionId)
	{
		if (TextUtils.isEmpty(sessionId) == false)
		{
			url.append("?sessid=");
			url.append(sessionId);
		}

		return url;
	}

	/* Helper functions to parse the JSON response */
	/**
	 * Parses the JSON response for the device data.
	 * 
	 * @param url
	 * @return ArrayList<Vehicle> containing the devices for a given session
	 * @throws JSONException
	 * @throws IllegalArgumentException
	 * @throws IOException
	 */
	private Object parseDeviceListData(String url) throws JSONException, IllegalArgumentException, IOException
	{
		// Only a null body is skipped here; an empty string reaches the JSONObject constructor and
		// throws JSONException. When the summary status is non-zero, an empty list is returned and
		// stored vehicles are not touched.
		String data = getInputStreamWithCookie(url, 0);
		ArrayList<Vehicle> deviceInfoList = null;

		if (data != null)
		{
			this.error_response = data;
			deviceInfoList = new ArrayList<Vehicle>();
			Vehicle deviceInfo;
			JSONObject rootObject = new JSONObject(data);
			JSONObject response = rootObject.getJSONObject("Return");
			ResponseSummary responseSummaryObject = AppParser.getInstance().parseStandardCalampSummary(data);
			if (responseSummaryObject.mStatusCode == 0)
			{
				JSONObject results = response.getJSONObject("Results");
				JSONArray devices = results.getJSONArray("Devices");
				int deviceSize = devices.length();

				// The stored list is read before the loop, so vehicles inserted during this pass
				// are never considered for deletion below.
				List<Vehicle> storedVehicles = VehicleStore.getDevicesAll();
				// parse the devices
				for (int deviceCount = 0; deviceCount < deviceSize; deviceCount++)
				{
					JSONObject deviceJson = devices.getJSONObject(deviceCount);
					String status = deviceJson.optString("Status", ""); // status can be null
					// Devices with any other status, or with none, are neither saved nor added to
					// the list, so their stored copies are deleted below unless they are
					// Bluetooth-only.
					if ("ActiveWithAsset".equals(status) || "Deactivated".equals(status)) // filter status
					{
						String deviceID = deviceJson.getString("DeviceId");
						Vehicle deviceInDB = VehicleStore.getDeviceById(deviceID);
						if (deviceInDB != null)
						{
							deviceInDB.mergeJSON(deviceJson); // update
							deviceInfo = deviceInDB;
						}
						else
						{
							deviceInfo = new Vehicle(deviceJson);
						}

						deviceInfo.save(); // insert / replace
						deviceInfoList.add(deviceInfo);
					}
				}

				// Remove stored devices the server no longer reports, except bluetooth-only ones
				Set<Vehicle> serverDevices = new HashSet<Vehicle>(deviceInfoList);
				for (Vehicle v : storedVehicles)
				{
					// Set membership uses Vehicle's equals and hashCode. A stored vehicle is kept
					// only if it compares equal to one of the vehicles just parsed, or if it is
					// Bluetooth-only.
					if (!serverDevices.contains(v) && !v.isBluetoothVehicleOnly())
						VehicleStore.deleteDevice(v.getDeviceId());
				}
			}
		}
		return deviceInfoList;
	}

	/**
	 * Returns the response content. It returns null when the request fails, including when the
	 * server answers with an error status, because the fluent returnContent throws an IOException
	 * subclass for those.
	 */
	public Content checkAvailableUsername(String username) throws IllegalArgumentException, IOException
	{
		StringBuilder url = ServerCommunication.buildUrl(R.string.dcs_base_url_prod, R.string.dcs_available_username_url);
		Content content = null;

		try
		{
			StringBuffer sb = new StringBuffer(url.toString());
			sb.append(URLEncoder.encode(username));

			content = Request.Get(sb.toString())
					.addHeader("x-dei-app-version", "4.0.6")
					.addHeader("x-dei-app-brand", ViperApplication.sAppContext.getString(R.string.brand_name))
					.addHeader("x-dei-app-platform", "android").addHeader("x-dei-handset-id", getMacAddress())
					.addHeader("x-dei-app-token", UAirship.shared().getPushManager().getChannelId())
					.addHeader("Accept", "application/json").execute().returnContent();
			System.out.println(content);
		}
		catch (IOException e)
		{
			System.out.println(e);
		}
		return content;
	}

	/**
	 * Sends the four fields as a form body. An IOException is logged and rethrown so the caller
	 * sees the failure. Any other exception is printed and null is returned.
	 */
	public Content registerUser(String username, String password, String firstName, String lastName) throws IllegalArgumentException,
			IOException
	{
		StringBuilder url = ServerCommunication.buildUrl(R.string.dcs_base_url_prod, R.string.dcs_register_user_url);
		Content content = null;
		try
		{
			StringBuffer sb = new StringBuffer(url.toString());
			content = Request
					.Post(sb.toString())
					.addHeader("Accept", "application/json")
					.addHeader("x-dei-handset-id", getMacAddress())
					.addHeader("Accept-Encoding", "gzip;q=1.0,compress;q=0.5")
					.addHeader("Content-Type", "application/x-www-form-urlencoded")
					.addHeader("x-dei-app-brand", ViperApplication.sAppContext.getString(R.string.brand_name))
					.addHeader("x-dei-app-version", "4.0.6")
					.addHeader("Accept-Language", "en;q=1.0,fr;q=0.9,de;q=0.8,zh-Hans;q=0.7,zh-Hant;q=0.6,ja;q=0.5 ")
					.addHeader("Proxy-Connection", "keep-alive")
					.addHeader("Connection", "keep-alive")
					.addHeader("x-dei-app-platform", "android")
					.bodyForm(Form.form().add("FirstName", firstName).add("LastName", lastName).add("Password", password).add("Username", username)
							.build()).execute().returnContent();
			System.out.println(content);
		}
		catch (IOException e)
		{
			Log.e(TAG, "registerUser", e);
			throw e;
		}
		catch (Exception e)
		{
			System.out.println(e);
		}

		return content;

	}

	/**
	 * Unlike mode 0 of postInputStream, all six fields are posted together. The reply body is read
	 * and discarded, and an IOException, including a timeout, is printed and rethrown.
	 */
	public void updateAsset(Vehicle vehicle, String sessionId) throws IllegalArgumentException, IOException
	{

		StringBuilder url = ServerCommunication.buildUrl(R.string.baseUrl, R.string.updateAssetUrl);
		url.append(vehicle.getAssetId());
		url = appendSessionId(url, sessionId);
		HttpPost postMethod = new HttpPost(url.toString());
		HttpParams params = postMethod.getParams();

		setTimeouts(params, SOCKET_TIMEOUT);

		java.util.List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
		nameValuePairs.add(new BasicNameValuePair("Name", vehicle.getCarName()));
		nameValuePairs.add(new BasicNameValuePair("Field5", vehicle.getMake()));
		nameValuePairs.add(new BasicNameValuePair("Field6", vehicle.getModel()));
		nameValuePairs.add(new BasicNameValuePair("Field4", vehicle.getYear()));
		nameValuePairs.add(new BasicNameValuePair("Field1", vehicle.getVIN()));
		nameValuePairs.add(new BasicNameValuePair("Field8", vehicle.getMotorClubStatus()));
		postMethod.setEntity(new UrlEncodedFormEntity(nameValuePairs));

		HttpResponse postResponse = null;

		try
		{
			postResponse = httpClient.execute(postMethod);
			retrieveInputStream(postResponse.getEntity().getContent());
		}
		catch (IOException socketTimeoutException)
		{
			socketTimeoutException.printStackTrace();
			throw socketTimeoutException;
		}
	}

	/**
	 * The session id is appended without a check. The result is the raw body String, or null when
	 * any exception escapes.
	 */
	public Object readAsset(String assetId, String sessionId)
	{
		Object result = null;
		try
		{
			StringBuilder url = ServerCommunication.buildUrl(R.string.baseUrl, R.string.readAssetUrl);
			url.append(assetId);
			url.append("?sessid=");
			url.append(sessionId);
			result = getInputStreamWithCookie(url.toString(), 0);
		}
		catch (Exception e)
		{
			System.out.println(e);
		}

		return result;
	}

	/**
	 * The request itself is built inside cDASlogin. The result is what cDASlogin returns, or a
	 * fresh ErrorResponse with its default code when the URL is null or an I/O error occurs, or
	 * code 31 on SAXException.
	 */
	public Object smartScheduleLogin(String userName, String password)
	{
		StringBuilder cDASUrl = ServerCommunication.buildUrl(R.string.dcs_base_url_prod, R.string.cDASloginUrl);
		java.util.List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);
		nameValuePairs.add(new BasicNameValuePair("username", userName));
		nameValuePairs.add(new BasicNameValuePair("password", password));
		ErrorResponse error = null;
		try
		{
			error = new ErrorResponse();
			if (nameValuePairs != null && cDASUrl != null)
			{
				return cDASlogin(cDASUrl.toString(), userName, password);
			}
		}
		catch (ClientProtocolException e)
		{
			e.printStackTrace();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		catch (SAXException e)
		{
			error.code = 31;
			return error;
		}
		return error;
	}

	/**
	 * Posts the credentials as a hand-encoded form. It returns the Session object when Status.Code
	 * is 0 and an ErrorResponse with the code otherwise. It returns 31 on bad JSON and 51 on I/O
	 * failure.
	 */
	private Object cDASlogin(String cDASUrl, String username, String password) throws IOException, SAXException
	{
		HttpPost httpPost = new HttpPost(cDASUrl);
		HttpParams params = httpPost.getParams();
		setTimeouts(params, SOCKET_TIMEOUT);
		httpPost.addHeader("Content-Type", "application/x-www-form-urlencoded");
		httpPost.addHeader("Accept", "application/json");
		httpPost.addHeader("Accept-Encoding", "gzip, deflate");
		httpPost.addHeader("x-dei-app-brand", ViperApplication.sAppContext.getString(R.string.brand_name));
		httpPost.addHeader("x-dei-app-version", "4.0.6");
		httpPost.addHeader("x-dei-app-platform", "android");
		httpPost.addHeader("x-dei-handset-id", getMacAddress());
		httpPost.addHeader("x-dei-app-token", UAirship.shared().getPushManager().getChannelId());
		// Each value is UTF-8 form-encoded by hand, giving a body of the form
		// username=...&password=....
		String stringentity = "username=" + URLEncoder.encode(username, "UTF-8") + "&" + "password" + "=" + URLEncoder.encode(password, "UTF-8");
		StringEntity entity = new StringEntity(stringentity);
		httpPost.setEntity(entity);

		ErrorResponse error_response = null;
		try
		{
			org.apache.http.HttpResponse response = httpClient.execute(httpPost);
			String rawResponse = this.retrieveInputStream(response.getEntity().getContent());
			// Only a body that looks like a JSON object is parsed. Anything else, such as an HTML
			// page, skips the parse, and the method returns null.
			if (rawResponse.startsWith("{") && rawResponse.endsWith("}"))
			{
				try
				{
					JSONObject rootObject = new JSONObject(rawResponse);
					error_response = new ErrorResponse();
					error_response.code = rootObject.getJSONObject("Status").getInt("Code");
					if (error_response.code == 0)
						return rootObject.getJSONObject("Session");
					return error_response;

				}
				catch (NumberFormatException e)
				{
					e.printStackTrace();
				}
				catch (JSONException e)
				{
					e.printStackTrace();
					// This assigns the instance field; the local ErrorResponse of the same name
					// shadows it everywhere else in this method.
					this.error_response = rawResponse;
					error_response = new ErrorResponse();
					error_response.code = 31;
					return error_response;
				}

			}
		}
		catch (IOException e)
		{
			Log.e(TAG, "cDASlogin", e);
			error_response = new ErrorResponse();
			error_response.code = 51;
		}
		catch (Exception e)
		{
			Log.e(TAG, "cDASlogin", e);
		}
		return error_response;
	}

	/**
	 * Send a device command
	 * 
	 * @param deviceId
	 * @param command
	 * @return
	 * @throws IOException
	 */
	public JSONObject sendLocateCommand(String deviceId, String command, String sessionId) throws IOException
	{
		// Like sendDeviceCommand without extra parameters, but returns the whole reply as JSON, or
		// an empty object when the session is missing or the body does not parse.
		String url = buildDeviceCommandUrl(deviceId, command);
		JSONObject object = null;

		try
		{
			object = parseServerResponseJSON(url, sessionId);
		}
		catch (JSONException e)
		{
			object = new JSONObject();
		}

		return object;
	}

	/**
	 * Without a non-empty session id, no request is made and an empty object is returned.
	 */
	private JSONObject parseServerResponseJSON(String url, String sessionId) throws JSONException, IOException
	{

		JSONObject object = new JSONObject();
		if (sessionId != null && !sessionId.isEmpty())
		{
			String data = getInputStreamWithCookie(url + "?sessid=" + sessionId, 0);
			object = new JSONObject(data);
		}
		return object;
	}

	public JSONObject getWeatherByLocation(String latitude, String longitude) throws IOException
	{
		JSONObject object = null;
		// %2C is an encoded comma, so the coordinates reach the feed as a single
		// "latitude,longitude" query value.
		String url = "&q=" + latitude + "%2C" + longitude;
		String weatherBaseUrl = "http://www.worldweatheronline.com/feed/premium-weather-v2.ashx?key=YOUR_API_KEY&feedkey=YOUR_FEED_KEY&format=json&includeLocation=yes";
		weatherBaseUrl = weatherBaseUrl + url;

		try
		{
			// Any failure, from the request or from parsing, is printed and gives an empty
			// JSONObject.
			Content content = Request.Get(weatherBaseUrl).execute().returnContent();
			object = new JSONObject(content.toString());
		}
		catch (Exception e)
		{
			System.out.println(e);
			object = new JSONObject();
		}

		return object;
	}

	/**
	 * Posts the JSON schedule with the session id and the auth key; the same key is sent as both
	 * the auth-key and sec-code headers.
	 */
	public ErrorResponse setSchedule(String jsonBody, String authKey, String sessionId)
	{
		String resultValue = null;
		ErrorResponse error;
		StringBuilder updateLocationUrl = ServerCommunication.buildUrl(R.string.dcs_base_url_prod, R.string.dcs_set_schedules);

		HttpPost httpPost = new HttpPost(updateLocationUrl.toString());
		HttpParams params = httpPost.getParams();
		setTimeouts(params, SOCKET_TIMEOUT);
		httpPost.addHeader("Accept", "text/html,application/xhtml+xml,application/xml;q=0.9,*/*;q=0.8");
		httpPost.addHeader("Accept-Encoding", "gzip, deflate");
		httpPost.addHeader("Accept-Charset", "ISO-8859-1,utf-8;q=0.7,*;q=0.7");
		httpPost.addHeader("Content-Type", "application/json; charset=UTF-8");
		httpPost.addHeader("x-dei-sess-id", sessionId);
		httpPost.addHeader("x-dei-auth-key", authKey);
		httpPost.addHeader("x-dei-sec-code", authKey);
		try
		{
			// If the body cannot be encoded, the exception is printed and the request is still
			// sent, without a body.
			StringEntity se = new StringEntity(jsonBody);
			se.setContentType(new BasicHeader("Content-Type", "application/json; charset=UTF-8"));
			httpPost.setEntity(se);
		}
		catch (UnsupportedEncodingException e1)
		{
			e1.printStackTrace();
		}

		error = new ErrorResponse();
		try
		{
			org.apache.http.HttpResponse response = httpClient.execute(httpPost);
			resultValue = this.retrieveInputStream(response.getEntity().getContent());
			try
			{
				JSONObject respJsonObject = new JSONObject(resultValue);
				respJsonObject = respJsonObject.getJSONObject("Status");
				// Android's org.json getString turns a numeric Code into text, so the parseInt
				// also works for a reply like {"Code":51}.
				error.code = Integer.parseInt(respJsonObject.getString("Code"));
				error.description = respJsonObject.getString("Description");
			}
			catch (JSONException e)
			{
				error.code = 31;
			}
		}
		catch (ClientProtocolException e)
		{
			e.printStackTrace();
		}
		catch (IllegalStateException e)
		{
			e.printStackTrace();
		}
		catch (IOException e)
		{
			// Parsing the canned status gives code 51 and description "SocketTimeout", the same
			// shape a server reply would have.
			resultValue = "{\"Status\":{\"Code\":51,\"Description\":\"SocketTimeout\"}}";
			e.printStackTrace();
			try
			{
				error = new ErrorResponse();
				JSONObject respJsonObject = new JSONObject(resultValue);
				respJsonObject = respJsonObject.getJSONObject("Status");
				error.code = Integer.parseInt(respJsonObject.getString("Code"));
				error.description = respJsonObject.getString("Description");
			}
			catch (JSONException e3)
			{
				error.code = 31;
			}
		}

		return error;

	}

	/**
	 * Sends the session and auth headers. It returns the content, or null when the request fails
	 * or the server answers with an error status.
	 */
	public Content getSchedules(String assetId, String authKey, String sessionId)
	{
		StringBuilder getScheduleUrl = ServerCommunication.buildUrl(R.string.dcs_base_url_prod, R.string.dcs_get_schedules);
		getScheduleUrl.append(assetId);
		Content content = null;
		try
		{
			content = Request.Get(getScheduleUrl.toString()).addHeader("x-dei-auth-key", authKey)
					.addHeader("x-dei-sess-id", sessionId).addHeader("x-dei-sec-code", authKey)
					.addHeader("Content-Type", "application/json").addHeader("Accept", "application/json")
					.execute().returnContent();
		}
		catch (Exception e)
		{
			Log.e(TAG, "getSchedules", e);
		}
		System.out.println(content);
		return content;
	}

	/**
	 * Returns the raw history string when both the parser's error code and the status Code are 0.
	 * It returns the parser's ErrorResponse when either is non-zero, and an ErrorResponse with
	 * code 31 when parsing throws JSONException.
	 */
	public Object parseDtcHistoryResponses(String assetID, String authKey, String sessionId) throws IOException
	{
		String resultValue = this.getDTCHistory(assetID, authKey, sessionId);
		Object object = resultValue;
		Response response = new Response();
		try
		{
			ParseDTCResponse parser = new ParseDTCResponse();
			response = parser.ParseFrDtc(resultValue);

		}
		catch (JSONException e)
		{
			this.error_response = resultValue;
			response.errorResponse.code = 31;
			return response.errorResponse;
		}
		if (response.errorResponse.code != 0)
			object = response.errorResponse;
		else
		{
			int code = Integer.parseInt(response.status.Code);
			if (code != 0)
			{
				object = response.errorResponse;
			}
		}

		return object;
	}

	/**
	 * Uses its own client and shuts it down in the finally block, so connections opened for this
	 * call are released in every case. An IOException gives the canned status-51 body.
	 * ClientProtocolException and IllegalStateException give null.
	 */
	public String getDTCHistory(String asset_id, String authKey, String sessionId) throws IOException
	{
		DefaultHttpClient httpclient = new DefaultHttpClient();
		String resultValue = null;
		StringBuilder getscheduleUrl = ServerCommunication.buildUrl(R.string.dcs_base_url_prod, R.string.cDASgetDTCHistoryUrl);
		String url = getscheduleUrl.toString() + "/" + asset_id;
		HttpGet httpGet = new HttpGet(url);
		HttpParams params = httpGet.getParams();
		setTimeouts(params, SOCKET_TIMEOUT);
		httpGet.addHeader("Accept", "application/json");
		httpGet.addHeader("x-dei-sess-id", sessionId);
		httpGet.addHeader("x-dei-auth-key", authKey);
		httpGet.addHeader("x-dei-sec-code", authKey);
		try
		{
			org.apache.http.HttpResponse httpResponse = httpclient.execute(httpGet);
			resultValue = this.retrieveInputStream(httpResponse.getEntity().getContent());
		}
		catch (ClientProtocolException e)
		{
			e.printStackTrace();
		}
		catch (IllegalStateException e)
		{
			e.printStackTrace();
		}
		catch (IOException e)
		{
			resultValue = "{\"Status\":{\"Code\":51,\"Description\":\"SocketTimeout\"}}";
		}
		finally
		{
			httpclient.getConnectionManager().shutdown();
		}

		return resultValue;
	}

	/**
	 * Fetches the current code with its own client, as getDTCHistory does, then reads Status.Code
	 * and Description into an ErrorResponse. A body that does not parse gives code 31 and is
	 * stored in error_response.
	 */
	public ErrorResponse getCurrentDTCCode(String asset_id, String authKey, String sessionId) throws IOException
	{
		DefaultHttpClient httpclient = new DefaultHttpClient();
		String resultValue = null;
		StringBuilder getscheduleUrl = ServerCommunication.buildUrl(R.string.dcs_base_url_prod, R.string.cDASgetCurrentDTCCodeUrl);
		String url = getscheduleUrl.toString() + "/" + asset_id;

		ErrorResponse error = new ErrorResponse();
		HttpGet httpGet = new HttpGet(url);
		HttpParams params = httpGet.getParams();
		setTimeouts(params, SOCKET_TIMEOUT);
		httpGet.addHeader("Accept", "application/json");
		httpGet.addHeader("Accept-Encoding", "gzip, deflate");
		httpGet.addHeader("Accept-Charset", "ISO-8859-1,utf-8;q=0.7,*;q=0.7");
		httpGet.addHeader("Connection", "Keep-alive");
		httpGet.addHeader("x-dei-sess-id", sessionId);
		httpGet.addHeader("x-dei-auth-key", authKey);
		httpGet.addHeader("x-dei-sec-code", authKey);
		try
		{
			org.apache.http.HttpResponse httpResponse = httpclient.execute(httpGet);
			resultValue = this.retrieveInputStream(httpResponse.getEntity().getContent());
		}
		catch (ClientProtocolException e)
		{
			e.printStackTrace();
		}
		catch (IllegalStateException e)
		{
			e.printStackTrace();
		}
		catch (IOException e)
		{
			resultValue = "{\"Status\":{\"Code\":51,\"Description\":\"SocketTimeout\"}}";
			e.printStackTrace();
		}
		finally
		{
			httpclient.getConnectionManager().shutdown();
		}

		try
		{
			JSONObject jObject = new JSONObject(resultValue);
			JSONObject respJsonObject = jObject.getJSONObject("Status");
			int code = Integer.parseInt(respJsonObject.getString("Code"));
			String description = respJsonObject.getString("Description");
			error.code = code;
			error.description = description;
		}
		catch (JSONException e)
		{
			this.error_response = resultValue;
			error.code = 31;
		}
		return error;
	}

	/**
	 * Registers device token to the server for the notification
	 * 
	 * @throws IOException
	 */
	public void registerDeviceToken(String channelId, String sessionId) throws IOException
	{
		// The URL ends with "android_" + channel id + "/" + brand name. The reply is discarded,
		// and without a session id parseServerResponseJSON sends nothing.
		StringBuilder url = buildUrl(R.string.baseUrl, R.string.registerDeviceTokenUrl);

		url.append("android_");
		url.append(channelId);
		url.append("/");
		url.append(ViperApplication.sAppContext.getString(R.string.brand_name));

		try
		{
			parseServerResponseJSON(url.toString(), sessionId);
		}
		catch (JSONException e)
		{
			Log.e(TAG, "registerDeviceToken", e);
		}
	}

	/**
	 * Returns the MD5 hex of the Wi-Fi MAC. When the MAC is null, md5 returns "", and the raw
	 * value, null, is returned instead.
	 */
	private String getMacAddress()
	{
		WifiManager wifiManager = (WifiManager) ViperApplication.sAppContext.getSystemService(Context.WIFI_SERVICE);
		WifiInfo wInfo = wifiManager.getConnectionInfo();
		String macAddress = wInfo.getMacAddress();
		String hashed_mac = ServerCommunication.md5(macAddress);
		if (hashed_mac.isEmpty())
			hashed_mac = wInfo.getMacAddress();
		return hashed_mac;
	}

	/**
	 * Hashes the string's default-charset bytes and returns 32 lowercase hex characters. A null
	 * input is logged and gives "", as does a missing MD5 algorithm.
	 */
	private final static String md5(final String s)
	{
		if (s != null)
		{
			final String MD5 = "MD5";
			try
			{
				// Create MD5 Hash
				MessageDigest digest = java.security.MessageDigest.getInstance(MD5);
				digest.update(s.getBytes());
				byte messageDigest[] = digest.digest();

				// Create Hex String
				StringBuffer hexString = new StringBuffer();
				for (int i = 0; i < messageDigest.length; i++)
				{
					// Masking with 0xFF stops sign extension: byte -1 becomes 255, giving "ff"
					// rather than "ffffffff".
					String h = Integer.toHexString(0xFF & messageDigest[i]);
					// Pads to two digits so each byte adds exactly two characters; byte 10 gives
					// "a", which becomes "0a".
					while (h.length() < 2)
						h = "0" + h;
					hexString.append(h);
				}
				return hexString.toString();

			}
			catch (NoSuchAlgorithmException e)
			{
				e.printStackTrace();
			}
		}
		else
			Log.d(TAG, "password is null");
		return "";
	}

}
