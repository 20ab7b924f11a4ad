package com.melrotro.viper.stub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.io.IOException;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.melrotro.viper.stub.CloudServer.Json;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CloudServerTest {

    private final OkHttpClient client = new OkHttpClient();
    private CloudServer server;
    private int status;

    @Before
    public void startServer() throws IOException {
        server = CloudServer.start(0, Paths.get(CloudServer.DEFAULT_SEED));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void registeredAccountLogsInWithItsPasswordAndNoOther() throws IOException {
        String available = "api/CustomerService/IsUsernameAvailable/new.driver%40example.com";
        assertEquals(0L, dcsCode(send("GET", available, null, null)));
        assertEquals(0L, dcsCode(send("POST", "api/CustomerService/RegisterUser", new FormBody.Builder()
                .add("FirstName", "New").add("LastName", "Driver")
                .add("Username", "new.driver@example.com").add("Password", "Secret-1").build(), null)));
        assertEquals(608L, dcsCode(send("GET", available, null, null)));

        assertFalse(login("new.driver@example.com", "Secret-1").isEmpty());
        Map<String, Object> refused = send("POST", "v1/auth/login", new FormBody.Builder()
                .add("username", "new.driver@example.com").add("password", "secret-1").build(), null);
        assertEquals(401, status);
        assertEquals(5L, Json.num(Json.object(Json.list(refused.get("errors")).get(0)), "code"));
        assertEquals(0L, dcsCode(send("POST", "api/AuthenticationService/UserLogin", new FormBody.Builder()
                .add("username", "new.driver@example.com").add("password", "Secret-1").build(), null)));
    }

    @Test
    public void commandChangesTheNextStatusAndNeedsTheSessionToken() throws IOException {
        send("POST", "v1/devices/command", json("{\"deviceId\":\"300101\",\"command\":\"disarm\"}"), null);
        assertEquals(401, status);
        String token = login("dana@example.com", "Viper-2019");

        send("POST", "v1/devices/command", json("{\"deviceId\":\"300101\",\"command\":\"disarm\"}"), token);
        assertFalse(isSet(extendedStatus(token), 0, 0));     // unlocked
        send("POST", "v1/devices/command", json("{\"deviceId\":\"300101\",\"command\":\"arm\"}"), token);
        assertTrue(isSet(extendedStatus(token), 0, 0));      // locked

        Map<String, Object> start = device(send("POST", "v1/devices/command",
                json("{\"deviceId\":\"300101\",\"command\":\"remote_status\"}"), token));
        String poll = "{\"deviceId\":\"300101\",\"command\":\"remote_status\",\"commandSequenceNbr\":\""
                + start.get("commandSequenceNumber") + "\"}";
        String polled = appMessage(device(send("POST", "v1/devices/pollcommand", json(poll), token)));
        assertTrue(isSet(polled, 0, 6) && isSet(polled, 2, 2));   // running, engine state changed
        String runtime = appMessage(device(send("POST", "v1/devices/command",
                json("{\"deviceId\":\"300101\",\"command\":\"req_runtime\"}"), token)));
        assertEquals(15, Integer.parseInt(runtime.substring(20, 22), 16));
        assertFalse(isSet(extendedStatus(token), 2, 2));     // no change since the start

        send("POST", "v1/devices/command", json("{\"deviceId\":\"300201\",\"command\":\"arm\"}"), token);
        assertEquals(403, status);                           // another account's vehicle
    }

    @Test
    public void notificationAlertAndScheduleAreStoredAndListedBack() throws IOException {
        String token = login("dana@example.com", "Viper-2019");
        send("POST", "v1/devices/alerts/", json("{\"email\":\"dana@example.com\",\"mobileNumber\":\"7605550100\","
                + "\"carrier\":\"Verizon\",\"measurement\":\"Metric\",\"enabled\":\"1\",\"types\":[\"1\",\"51\"],"
                + "\"assets\":[\"400101\"]}"), token);
        assertEquals(200, status);
        List<Object> alerts = Json.list(Json.object(send("POST", "v1/devices/assets/alerts",
                json("{\"assetIds\":[\"400101\"]}"), token).get("results")).get("alerts"));
        Map<String, Object> alert = Json.object(alerts.get(0));
        assertEquals(1, alerts.size());
        assertEquals("Verizon", alert.get("carrier"));
        assertEquals(Arrays.asList(1L, 51L), alert.get("types"));

        send("POST", "v1/devices/schedules/", json("{\"id\":0,\"assets\":[{\"assetId\":\"400101\"}],"
                + "\"action\":\"set_speed_alert\",\"actionName\":\"\",\"actionParam\":\"65mph\","
                + "\"start\":\"2019-05-01T08:00:00-07:00\",\"end\":\"2020-05-01T08:00:00-07:00\","
                + "\"scheduleTime\":\"15:00\",\"interval\":\"1\",\"type\":\"daily\"}"), token);
        String search = "v1/devices/schedules/search/400101?limit=100&offset=&sortCol=short_name&sortDir=desc";
        Map<String, Object> schedule = Json.object(Json.list(Json.object(send("GET", search, null, token)
                .get("results")).get("schedules")).get(0));
        assertEquals("65mph", schedule.get("actionParam"));
        assertEquals("2019-05-01T15:00:00.000Z", schedule.get("start"));
        send("DELETE", "v1/devices/schedules/" + schedule.get("id"), null, token);
        assertTrue(Json.list(Json.object(send("GET", search, null, token).get("results")).get("schedules")).isEmpty());
    }

    private String login(String username, String password) throws IOException {
        Map<String, Object> answer = send("POST", "v1/auth/login", new FormBody.Builder()
                .add("username", username).add("password", password).build(), null);
        assertEquals(200, status);
        return Json.str(Json.object(Json.object(answer.get("results")).get("authToken")), "accessToken");
    }

    private String extendedStatus(String token) throws IOException {
        return appMessage(device(send("POST", "v1/devices/command",
                json("{\"deviceId\":\"300101\",\"command\":\"req_extended_status\"}"), token)));
    }

    /** Bit {@code bit} of data byte {@code index} of a D2D app message (data starts at hex digit 20). */
    private static boolean isSet(String appMessage, int index, int bit) {
        return (Integer.parseInt(appMessage.substring(20 + 2 * index, 22 + 2 * index), 16) & (1 << bit)) != 0;
    }

    private static Map<String, Object> device(Map<String, Object> answer) {
        return Json.object(Json.object(answer.get("results")).get("device"));
    }

    private static String appMessage(Map<String, Object> device) {
        return Json.str(Json.object(device.get("deviceStatus")), "appMessage_D2D");
    }

    private static long dcsCode(Map<String, Object> answer) {
        return Json.num(Json.object(answer.get("Status")), "Code");
    }

    private static RequestBody json(String body) {
        return RequestBody.create(MediaType.parse("application/json"), body);
    }

    private Map<String, Object> send(String method, String path, RequestBody body, String token) throws IOException {
        Request.Builder request = new Request.Builder().url(server.baseUrl() + path).method(method, body);
        if (token != null) {
            request.header("Authorization", "Bearer " + token);
        }
        try (Response response = client.newCall(request.build()).execute()) {
            status = response.code();
            return Json.object(Json.parse(response.body().string()));
        }
    }
}
