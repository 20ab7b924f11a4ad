/*
 * Stand-in for the vehicle-cloud servers the app talks to: the vehicle-command server ("Colt"/DCCS,
 * api/rest/ColtApi), the "DCS" server (api/rest/DcsApi) and the absolute-URL services (WeatherApi,
 * GoogleMapsGeocodeApi, GoogleMapsAutocompleteApi, DownloadApi). It is a plain HTTP server on
 * 127.0.0.1 (JDK only, no dependency), keeps its state in memory and computes every answer from the
 * requests it gets: accounts log in with the password they were registered with, a command changes
 * the vehicle's state and the next status or poll shows it, alerts and schedules are stored and
 * listed back. Accounts and vehicles start from a seed file (cloud-seed.json beside this file).
 *
 * One server answers every host; each host keeps its own paths, which don't collide:
 *   {base}v1/...                         Colt      (point DCCS_API at {base})
 *   {base}api/...                        DCS       (point DCS_API at {base}api/)
 *   {base}premium/v1/weather.ashx        weather   (absolute URL: keep the path, swap the host)
 *   {base}maps/api/geocode/json          geocode (address) and reverse geocode (latlng)
 *   {base}maps/api/place/autocomplete/json  place autocomplete
 *   {base}files/{name}.png               file download (advertisement images)
 * where {base} is http://127.0.0.1:{port}/.
 *
 * Start: java stubs/com/melrotro/viper/stub/CloudServer.java [port] [seed file]   (0 = free port)
 * or in a test: CloudServer.startForApp(), which also sets the system property viper.cloud.url.
 */
package com.melrotro.viper.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public final class CloudServer {

    /** Set by {@link #startForApp()} to the base URL; the app's network setup reads it. */
    public static final String URL_PROPERTY = "viper.cloud.url";
    public static final String PORT_PROPERTY = "viper.cloud.port";
    public static final String SEED_PROPERTY = "viper.cloud.seed";
    public static final String DEFAULT_SEED = "stubs/com/melrotro/viper/stub/cloud-seed.json";

    private static final long TOKEN_LIFETIME_MS = TimeUnit.HOURS.toMillis(24);
    private static final int FAILURES_BEFORE_LOCK = 5;
    private static final long LOCK_MS = TimeUnit.MINUTES.toMillis(15);
    private static final DateTimeFormatter DATE =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);
    private static CloudServer appServer;

    private final HttpServer http;
    private final ExecutorService executor;
    private final List<Route> routes = new ArrayList<>();

    private final Map<String, User> users = new LinkedHashMap<>();      // by lower-case username
    private final Map<String, Device> devices = new LinkedHashMap<>();  // by device id
    private final Map<String, Token> coltTokens = new HashMap<>();
    private final Map<String, Token> dcsSessions = new HashMap<>();     // by x-dei-sess-id
    private final Map<String, Map<String, Object>> contactAlerts = new LinkedHashMap<>();
    private final Map<Long, Map<String, Object>> schedules = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> smartSchedules = new LinkedHashMap<>();
    private final List<Map<String, Object>> ads = new ArrayList<>();
    private final Map<Long, Boolean> adClicks = new HashMap<>();
    private List<Object> carriers = new ArrayList<>();
    private List<Object> internationalCarriers = new ArrayList<>();
    private long nextId = 900_000;
    private volatile boolean unavailable;

    // ---------------------------------------------------------------- start / stop

    public static CloudServer start(int port, Path seed) throws IOException {
        return new CloudServer(port, seed);
    }

    /**
     * Starts the app's server (port from viper.cloud.port, default a free one; seed from
     * viper.cloud.seed) and sets viper.cloud.url to its base URL. Each call stops the one before
     * and starts again from the seed, so each app start (each test) finds the seed's state.
     */
    public static synchronized CloudServer startForApp() throws IOException {
        if (appServer != null) {
            appServer.stop();
        }
        appServer = start(Integer.getInteger(PORT_PROPERTY, 0),
                Paths.get(System.getProperty(SEED_PROPERTY, DEFAULT_SEED)));
        System.setProperty(URL_PROPERTY, appServer.baseUrl());
        return appServer;
    }

    /** The server the app's last start is talking to. */
    public static synchronized CloudServer forApp() {
        return appServer;
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger(PORT_PROPERTY, 0);
        Path seed = Paths.get(args.length > 1 ? args[1] : System.getProperty(SEED_PROPERTY, DEFAULT_SEED));
        CloudServer server = start(port, seed);
        System.out.println("Viper cloud stand-in listening: Colt " + server.coltUrl()
                + "  DCS " + server.dcsUrl() + "  others " + server.baseUrl());
        Thread.currentThread().join();
    }

    private CloudServer(int port, Path seed) throws IOException {
        if (Files.exists(seed)) {
            loadSeed(Json.object(Json.parse(new String(Files.readAllBytes(seed), StandardCharsets.UTF_8))));
        } else {
            System.err.println("CloudServer: no seed file at " + seed.toAbsolutePath() + ", starting empty");
        }
        routes();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "cloud-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        http.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public String coltUrl() {
        return baseUrl();
    }

    public String dcsUrl() {
        return baseUrl() + "api/";
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** While set, every request is answered 503, as in an outage; the state is kept for when it ends. */
    public void setUnavailable(boolean unavailable) {
        this.unavailable = unavailable;
    }

    /** The Bluetooth modules (DS4 device names) an account has registered through DCS AddDS4Device. */
    public synchronized Set<String> ds4Devices(String username) {
        User user = users.get(key(username));
        return user == null ? Collections.<String>emptySet() : new LinkedHashSet<>(user.ds4Devices);
    }

    // ---------------------------------------------------------------- routes

    private void routes() {
        // Colt (DCCS)
        on("POST", "v1/auth/login", this::coltLogin);
        on("DELETE", "v1/auth/logout", this::coltLogout);
        on("POST", "v1/auth/forgotPassword", this::forgotPassword);
        on("POST", "v1/devices/command", this::command);
        on("POST", "v1/devices/pollcommand", this::pollCommand);
        on("GET", "v1/devices/search/null", this::searchDevices);
        on("GET", "v1/devices/carriers", c -> colt(c, Json.obj("carriers", carriers,
                "internationalCarriers", internationalCarriers)));
        on("GET", "v1/devices/airtime/current/([^/]+)", this::currentAirtime);
        on("GET", "v1/devices/airtime/history/([^/]+)", this::airtimeHistory);
        on("POST", "v1/devices/assets/alerts", this::listContactAlerts);
        on("POST", "v1/devices/alerts/?", this::createContactAlert);
        on("PUT", "v1/devices/alerts/([^/]+)", this::updateContactAlert);
        on("POST", "v1/devices/assets/history", this::assetHistory);
        on("PUT", "v1/devices/assets/([^/]+)", this::updateAsset);
        on("GET", "v1/devices/schedules/search/([^/]+)", this::searchSchedules);
        on("POST", "v1/devices/schedules/?", this::createSchedule);
        on("DELETE", "v1/devices/schedules/([^/]+)", this::deleteSchedule);
        on("GET", "v1/devices/validateByAirId/([^/]+)", this::validateByAirId);
        on("POST", "v1/devices/consumer/install/([^/]+)", this::install);
        on("GET", "v1/devices/consumer/install/([^/]+)/ble/status", c -> bleStatus(c, byAirId(c, c.group(1))));
        on("DELETE", "v1/devices/consumer/install/([^/]+)/ble/status", c -> unpair(c, byAirId(c, c.group(1))));
        on("GET", "v1/devices/ble/([^/]+)/pair/status", c -> bleStatus(c, ownDevice(coltUser(c), c.group(1))));
        on("DELETE", "v1/devices/ble/([^/]+)/pair/current", c -> unpair(c, ownDevice(coltUser(c), c.group(1))));
        on("PUT", "v1/devices/ble/([^/]+)/pair/([^/]+)", this::pair);
        on("GET", "v1/devices/([^/]+)/info", c -> colt(c, deviceItem(ownDevice(coltUser(c), c.group(1)))));
        on("GET", "v1/devices/([^/]+)", this::readDevice);
        on("POST", "v1/users/([^/]+)/registerPushToken", this::registerPushToken);
        on("GET", "v1/smartstartads/findByUserId/([^/]+)", this::findAd);
        on("PUT", "v1/smartstartads/adCampaignClicks", this::adClick);
        // DCS
        on("POST", "api/AuthenticationService/UserLogin", this::dcsLogin);
        on("GET", "api/CustomerService/IsUsernameAvailable/([^/]+)", c -> users.containsKey(key(c.group(1)))
                ? dcs(608, "Username already registered") : dcs(0, "Username is available"));
        on("POST", "api/CustomerService/RegisterUser", this::registerUser);
        on("GET", "api/AlertService/GetDtcHistory/([^/]+)", this::dtcHistory);
        on("GET", "api/AlertService/GetCurrentDtcCodes/([^/]+)", this::currentDtcCodes);
        on("POST", "api/deviceservice/AddDS4Device", c -> ds4(c, true));
        on("POST", "api/deviceservice/RemoveDS4Device", c -> ds4(c, false));
        on("GET", "api/SmartScheduleService/GetSchedules/([^/]+)", this::getSmartSchedules);
        on("POST", "api/SmartScheduleService/SetSchedules", this::setSmartSchedules);
        // Absolute-URL services
        on("GET", "premium/v1/weather.ashx", this::weather);
        on("GET", "maps/api/geocode/json", this::geocode);
        on("GET", "maps/api/place/autocomplete/json", this::autocomplete);
        on("GET", "files/([^/]+)\\.png", this::file);
    }

    private void on(String method, String regex, Handler handler) {
        routes.add(new Route(method, Pattern.compile(regex), handler));
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getRawPath().substring(1);
        Object answer = null;
        int status = 200;
        try {
            if (unavailable) {
                throw new Halt(503, errors(503, "Service unavailable"));
            }
            Route found = null;
            Matcher matcher = null;
            for (Route route : routes) {
                matcher = route.pattern.matcher(path);
                if (route.method.equals(exchange.getRequestMethod()) && matcher.matches()) {
                    found = route;
                    break;
                }
            }
            if (found == null) {
                throw new Halt(404, errors(26, "No endpoint " + exchange.getRequestMethod() + " /" + path));
            }
            Call call = new Call(exchange, path, matcher);
            synchronized (this) {
                answer = found.handler.handle(call);
            }
        } catch (Halt halt) {
            status = halt.status;
            answer = halt.body;
        } catch (RuntimeException e) {
            status = 400;
            answer = errors(1, "Bad request: " + e);
        }
        byte[] bytes;
        String type = "application/json; charset=utf-8";
        if (answer instanceof BufferedImage) {
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write((BufferedImage) answer, "png", png);
            bytes = png.toByteArray();
            type = "image/png";
        } else {
            bytes = Json.write(answer).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ---------------------------------------------------------------- Colt: accounts

    private Object coltLogin(Call c) {
        Map<String, String> form = c.form();
        User user = users.get(key(form.get("username")));
        long now = now();
        if (user != null && user.lockedUntil > now) {
            throw new Halt(401, errors(22, "Too many failed attempts, account locked"));
        }
        if (user == null || !user.password.equals(form.get("password"))) {
            if (user != null && ++user.failures >= FAILURES_BEFORE_LOCK) {
                user.failures = 0;
                user.lockedUntil = now + LOCK_MS;
            }
            throw new Halt(401, errors(5, "Invalid username or password"));
        }
        user.failures = 0;
        Token token = new Token(user, now + TOKEN_LIFETIME_MS);
        coltTokens.put(token.id, token);
        return colt(c, Json.obj(
                "authToken", Json.obj("accessToken", token.id, "refreshToken", UUID.randomUUID().toString(),
                        "expiration", token.expires),
                "user", Json.obj("id", user.id, "accountId", user.accountId, "coltAccountId", user.accountId,
                        "coltUserId", user.id, "parentAccountId", null, "firstName", user.firstName,
                        "lastName", user.lastName, "username", user.username, "email", user.email,
                        "timezone", user.timezone, "roles", Arrays.asList(3), "isValidBackOfficeUser", false,
                        "isValidInstallPortalUser", false, "isInternationalUser", false)));
    }

    private Object coltLogout(Call c) {
        coltUser(c);
        coltTokens.remove(c.header("Authorization").substring(7).trim());
        return colt(c, null);
    }

    /** The app sends the e-mail address in the username field; either one is accepted. */
    private Object forgotPassword(Call c) {
        String name = Json.str(c.json(), "username");
        for (User user : users.values()) {
            if (user.username.equalsIgnoreCase(name) || user.email.equalsIgnoreCase(name)) {
                user.lockedUntil = 0;
                return colt(c, null);
            }
        }
        throw new Halt(404, errors(26, "No account for " + name));
    }

    private Object registerPushToken(Call c) {
        User user = coltUser(c);
        if (!String.valueOf(user.id).equals(c.group(1))) {
            throw new Halt(403, errors(6, "Not authorized"));
        }
        user.pushToken = c.json();
        return colt(c, null);
    }

    // ---------------------------------------------------------------- Colt: devices and commands

    private Object searchDevices(Call c) {
        User user = coltUser(c);
        if (!String.valueOf(user.accountId).equals(c.query("accountId"))) {
            throw new Halt(403, errors(6, "Not authorized"));
        }
        List<Object> found = new ArrayList<>();
        for (Device device : devices.values()) {
            if (device.accountId == user.accountId) {
                found.add(deviceItem(device));
            }
        }
        return colt(c, Json.obj("devices", found));
    }

    private Object readDevice(Call c) {
        Device d = ownDevice(coltUser(c), c.group(1));
        return colt(c, Json.obj("airId", d.airId, "esn", d.esn, "iccid", d.iccid, "meid", d.imei,
                "firmware", "7.2", "active", "true", "accountId", String.valueOf(d.accountId),
                "coltAccountId", String.valueOf(d.accountId), "lastKnownRSSI", String.valueOf(d.rssi),
                "lastKnownLocation", d.lat + "," + d.lng, "lastKnownAddress", d.address,
                "lastKnownTimeOfFix", DATE.format(Instant.ofEpochMilli(d.fixTime)), "lastKnownSpeed", "0",
                "lastKnownHeading", "0", "lastKnownSatelliteCount", "9", "lastActionDesc", d.lastAction,
                "sequence", String.valueOf(d.sequence), "configuration", d.configId));
    }

    private Object command(Call c) {
        User user = coltUser(c);
        Map<String, Object> body = c.json();
        Device d = ownDevice(user, Json.str(body, "deviceId"));
        Map<String, Object> result = execute(d, Json.str(body, "command"), Json.str(body, "param"), user);
        return colt(c, Json.obj("device", result));
    }

    private Object pollCommand(Call c) {
        Map<String, Object> body = c.json();
        Device d = ownDevice(coltUser(c), Json.str(body, "deviceId"));
        Map<String, Object> result = d.results.get(Json.str(body, "commandSequenceNbr"));
        if (result == null) {
            throw new Halt(400, errors(35, "No command with sequence " + body.get("commandSequenceNbr")));
        }
        return colt(c, Json.obj("device", result));
    }

    /**
     * Runs one command on the vehicle and returns the device block of the answer (also kept for
     * polling). Vehicle commands use up one action of the airtime plan. D2D vehicles ("02") answer
     * with their extended status, ESP2 vehicles ("01") with their active/current status byte.
     */
    private Map<String, Object> execute(Device d, String command, String param, User user) {
        long now = now();
        d.refresh(now);
        String base = command == null ? "" : command.toLowerCase(Locale.US);
        if (base.endsWith("_status") && !base.equals("req_extended_status")) {
            base = base.substring(0, base.length() - "_status".length());     // D2D status variants
        }
        String op = operation(base);
        if (op == null) {
            throw new Halt(400, errors(1, "Unknown command " + command));
        }
        boolean vehicleCommand = !Arrays.asList("EXTENDED", "ACTIVE", "CURRENT", "RUNTIME", "ALERT").contains(op);
        if (vehicleCommand && d.remainingActions <= 0) {
            throw new Halt(400, errors(11, "No actions left on this device's plan"));
        }
        boolean engineChanged = false;
        String description = null;
        switch (op) {
            case "START": case "STOP": case "TOGGLE":
                boolean on = op.equals("TOGGLE") ? !d.running : op.equals("START");
                engineChanged = on != d.running;
                if (engineChanged && on) {
                    d.startedAt = now;
                }
                d.running = on;
                description = on ? "Remote start" : "Remote stop";
                break;
            case "LOCK": d.locked = true; d.trunkOpen = false; description = "Lock"; break;
            case "UNLOCK": d.locked = false; description = "Unlock"; break;
            case "TRUNK": d.trunkOpen = true; description = "Trunk"; break;
            case "PANIC": d.panic = !d.panic; description = "Panic"; break;
            case "LOCATE": d.fixTime = now; description = "Locate"; break;
            case "STARTER_ON": d.starterEnabled = true; description = "Enable starter"; break;
            case "STARTER_OFF": d.starterEnabled = false; description = "Disable starter"; break;
            case "AUX":
                String aux = "aux" + base.replaceAll("\\D", "").charAt(0);
                d.aux.put(aux, !Boolean.TRUE.equals(d.aux.get(aux)));
                description = "Aux " + aux.substring(3);
                break;
            case "ALERT":
                if (base.startsWith("set_")) {
                    d.alerts.put(base.substring(4), param == null ? "" : param);
                } else {
                    d.alerts.put(base.substring(base.indexOf('_') + 1), base.startsWith("enable_") ? "on" : "off");
                }
                break;
            default:
                break;
        }
        int seq = ++d.sequence;
        String message = null;
        String messageKey = null;
        if (op.equals("RUNTIME")) {
            long left = d.running ? d.startedAt + TimeUnit.MINUTES.toMillis(d.runtimeMinutes) - now : 0;
            message = d2dMessage(seq, (byte) Math.min(254, (left + 59_999) / 60_000));
            messageKey = "appMessage_D2D";
        } else if (op.equals("ACTIVE")) {
            message = espMessage(seq, bits(d.trunkOpen, false, false, false, d.running, false, false, false));
            messageKey = "appMessage_ESP2_Active";
        } else if (op.equals("CURRENT")) {
            message = espMessage(seq, bits(d.locked, false, false, d.panic, d.running, false, false, false));
            messageKey = "appMessage_ESP2_Current";
        } else if (d.isD2d()) {
            message = d2dMessage(seq,
                    bits(d.locked, d.locked, d.running, false, d.panic, false, d.running, d.panic),
                    bits(false, d.trunkOpen, false, false, false, false, false, false),
                    bits(false, false, engineChanged, op.equals("PANIC"), d.starterEnabled, false, false, false));
            messageKey = "appMessage_D2D";
        }
        if (vehicleCommand) {
            d.remainingActions--;
            d.lastAction = description;
            d.history.add(historyItem(d, now, "Action", "", description, user.username));
        }
        Map<String, Object> status = Json.obj("trunkOpen", d.trunkOpen, "hoodOpen", false,
                "ignitionOn", d.running, "doorsLocked", d.locked, "doorsOpen", false, "valetOn", false,
                "panicOn", d.panic, "securitySystemArmed", d.locked, "securitySystemTriggered", d.panic,
                "remoteStarterActive", d.running, "appMessage", message, "appMessage_D2D", null,
                "appMessage_ESP2_Active", null, "appMessage_ESP2_Current", null);
        if (messageKey != null) {
            status.put(messageKey, message);
        }
        Map<String, Object> result = Json.obj("action", command, "address", d.address,
                "commandSequenceNumber", String.valueOf(seq), "deviceStatus", status,
                "displayMessage", description == null ? "Done" : description + " sent", "fastestSpeed", "0",
                "heading", "0", "latitude", String.valueOf(d.lat), "longitude", String.valueOf(d.lng),
                "odometerEstimate", "0", "rssi", String.valueOf(d.rssi), "satellites", "9", "speed", "0",
                "timeOfFix", DATE.format(Instant.ofEpochMilli(d.fixTime)), "totalDistanceDriven", "0",
                "updateTime", DATE.format(Instant.ofEpochMilli(now)));
        d.results.put(String.valueOf(seq), result);
        return result;
    }

    /** Server command names accepted (case-insensitive), plain or with a "_status" suffix. */
    private static String operation(String base) {
        switch (base) {
            case "remote": return "TOGGLE";
            case "start": case "remote_start": case "engine_start": return "START";
            case "stop": case "remote_stop": case "engine_stop": return "STOP";
            case "arm": case "lock": return "LOCK";
            case "disarm": case "unlock": return "UNLOCK";
            case "trunk": return "TRUNK";
            case "panic": return "PANIC";
            case "locate": return "LOCATE";
            case "enable_starter": return "STARTER_ON";
            case "disable_starter": return "STARTER_OFF";
            case "req_extended_status": return "EXTENDED";
            case "read_active": return "ACTIVE";
            case "read_current": return "CURRENT";
            default:
                if (base.matches("aux\\d|fn_aux\\d_rem2_on")) return "AUX";
                if (base.matches("(req|request|read|get)_(engine_)?runtime")) return "RUNTIME";
                if (base.matches("(enable|disable)_\\w+|set_speed_alert|set_geozone\\d_circle")) return "ALERT";
                return null;
        }
    }

    private static byte bits(boolean... flags) {
        int value = 0;
        for (int i = 0; i < flags.length; i++) {
            value |= flags[i] ? 1 << i : 0;
        }
        return (byte) value;
    }

    /** D2D app message: protocol 02, firmware, sequence, LMU config, header, SUCCESS_WITH_DATA, data. */
    private static String d2dMessage(int seq, byte... data) {
        StringBuilder hex = new StringBuilder(String.format("0201%04x00000000ce%02x", seq & 0x7fff, data.length));
        for (byte b : data) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    /** ESP app message: protocol 01, firmware, sequence, one status byte. */
    private static String espMessage(int seq, byte data) {
        return String.format("0101%04x%02x", seq & 0x7fff, data);
    }

    private Map<String, Object> deviceItem(Device d) {
        User owner = null;
        for (User user : users.values()) {
            if (user.accountId == d.accountId) {
                owner = user;
            }
        }
        return Json.obj("isViperConnect", d.isViperConnect(), "newlyAddedToThisAccount", d.newlyAdded,
                "id", d.id, "coltDeviceId", d.id, "assetId", d.assetId, "coltAssetId", d.assetId,
                "airId", d.airId, "esn", d.esn, "isdn", "", "name", d.name, "deviceIp", "",
                "lastKnownLocation", d.lat + "," + d.lng, "lastKnownAddress", d.address,
                "installDate", DATE.format(Instant.ofEpochMilli(d.installedAt)), "uninstallDate", "",
                "shipDate", "", "accountId", String.valueOf(d.accountId),
                "coltAccountId", String.valueOf(d.accountId), "status", d.status,
                "accountName", owner == null ? "" : owner.firstName + " " + owner.lastName,
                "configId", d.configId, "partnerBranding", "Viper", "interfaceType", d.interfaceType,
                "licensePlate", "", "licenseState", "", "vehicleYear", d.year, "vehicleMake", d.make,
                "vehicleModel", d.model, "vin", d.vin, "motorClubStatus", d.motorClubStatus,
                "motorClubStartDate", "", "externalType", "colt", "installType", d.installType,
                "lastActionType", d.lastAction);
    }

    private Object updateAsset(Call c) {
        Device d = ownAsset(coltUser(c), c.group(1));
        Map<String, Object> body = c.json();
        d.name = Json.str(body, "name") == null ? d.name : Json.str(body, "name");
        d.make = Json.str(body, "vehicleMake");
        d.model = Json.str(body, "vehicleModel");
        d.year = Json.str(body, "vehicleYear");
        d.vin = Json.str(body, "vin");
        d.motorClubStatus = Json.str(body, "motorClubStatus");
        d.installType = Json.str(body, "installType") == null ? d.installType : Json.str(body, "installType");
        d.newlyAdded = Boolean.TRUE.equals(body.get("newlyAddedToThisAccount"));
        return colt(c, null);
    }

    // ---------------------------------------------------------------- Colt: airtime

    private Object currentAirtime(Call c) {
        Device d = ownDevice(coltUser(c), c.group(1));
        Map<String, Object> plan = d.plans.get(d.plans.size() - 1);
        return colt(c, Json.obj("terminationDate", DATE.format(Instant.ofEpochMilli(Json.num(plan, "terminationDate"))),
                "sku", plan.get("sku"), "planName", plan.get("planName"),
                "totalActions", String.valueOf(Json.num(plan, "totalActions")),
                "remainingActions", String.valueOf(d.remainingActions),
                "airtimePlanId", plan.get("airtimePlanId"), "coltAirtimePlanId", plan.get("airtimePlanId"),
                "deviceAirtimeId", d.id + "-" + d.plans.size(), "coltDeviceAirtimeId", d.id + "-" + d.plans.size(),
                "activationDate", DATE.format(Instant.ofEpochMilli(Json.num(plan, "activationDate")))));
    }

    private Object airtimeHistory(Call c) {
        Device d = ownDevice(coltUser(c), c.group(1));
        List<Object> plans = new ArrayList<>();
        for (int i = 0; i < d.plans.size(); i++) {
            Map<String, Object> plan = d.plans.get(i);
            boolean current = i == d.plans.size() - 1;
            plans.add(Json.obj("activationDate", DATE.format(Instant.ofEpochMilli(Json.num(plan, "activationDate"))),
                    "terminationDate", DATE.format(Instant.ofEpochMilli(Json.num(plan, "terminationDate"))),
                    "airtimePlanId", plan.get("airtimePlanId"), "coltAirtimePlanId", plan.get("airtimePlanId"),
                    "planName", plan.get("planName"), "planType", plan.get("planType"), "planTerm", plan.get("planTerm"),
                    "deviceAirtimeId", d.id + "-" + (i + 1), "coltDeviceAirtimeId", d.id + "-" + (i + 1),
                    "deviceId", d.id, "coltDeviceId", d.id, "sku", plan.get("sku"),
                    "purchaseDate", DATE.format(Instant.ofEpochMilli(Json.num(plan, "activationDate"))),
                    "totalActions", String.valueOf(Json.num(plan, "totalActions")),
                    "remainingActions", String.valueOf(current ? d.remainingActions : 0),
                    "description", plan.get("planName"), "acceptedAirtimeTsCsUser", "", "actionsAddedTo", ""));
        }
        return colt(c, Json.obj("airtimePlans", plans));
    }

    // ---------------------------------------------------------------- Colt: notification contacts

    private Object createContactAlert(Call c) {
        User user = coltUser(c);
        Map<String, Object> body = c.json();
        Map<String, Object> alert = Json.obj("id", String.valueOf(nextId++), "accountId", user.accountId,
                "timezone", user.timezone, "language", "en");
        List<Object> types = new ArrayList<>();
        for (Object type : Json.list(body.get("types"))) {
            types.add(Long.parseLong(String.valueOf(type)));
        }
        alert.put("types", types);
        fillContactAlert(user, alert, body);
        contactAlerts.put((String) alert.get("id"), alert);
        return colt(c, null);
    }

    private Object updateContactAlert(Call c) {
        User user = coltUser(c);
        Map<String, Object> alert = contactAlerts.get(c.group(1));
        if (alert == null || Json.num(alert, "accountId") != user.accountId) {
            throw new Halt(404, errors(26, "No alert " + c.group(1)));
        }
        fillContactAlert(user, alert, c.json());
        return colt(c, null);
    }

    private void fillContactAlert(User user, Map<String, Object> alert, Map<String, Object> body) {
        for (String field : Arrays.asList("email", "phoneNumber", "mobileNumber", "carrier", "measurement",
                "enabled", "timezone", "language")) {
            if (body.containsKey(field)) {
                alert.put(field, body.get(field));
            }
        }
        List<Object> assets = new ArrayList<>();
        for (Object assetId : Json.list(body.get("assets"))) {
            assets.add(ownAsset(user, String.valueOf(assetId)).assetId);
        }
        alert.put("assets", assets);
    }

    private Object listContactAlerts(Call c) {
        User user = coltUser(c);
        List<Object> asked = Json.list(c.json().get("assetIds"));
        List<Object> found = new ArrayList<>();
        for (Map<String, Object> alert : contactAlerts.values()) {
            if (Json.num(alert, "accountId") != user.accountId
                    || java.util.Collections.disjoint(Json.list(alert.get("assets")), asked)) {
                continue;
            }
            Map<String, Object> item = new LinkedHashMap<>(alert);
            item.remove("accountId");
            item.put("externalId", "");
            item.put("configId", "");
            if (item.get("measurement") == null) {
                item.put("measurement", "Imperial");
            }
            List<Object> assets = new ArrayList<>();
            for (Object assetId : Json.list(alert.get("assets"))) {
                Device d = ownAsset(user, String.valueOf(assetId));
                assets.add(Json.obj("id", d.assetId, "name", d.name, "configId", d.configId));
            }
            item.put("assets", assets);
            found.add(item);
        }
        return colt(c, Json.obj("alerts", found));
    }

    // ---------------------------------------------------------------- Colt: history and schedules

    private Object assetHistory(Call c) {
        User user = coltUser(c);
        Map<String, Object> body = c.json();
        Long from = parseDate(body.get("startDate"));
        Long to = parseDate(body.get("endDate"));
        Set<String> types = new LinkedHashSet<>();
        if (Boolean.TRUE.equals(body.get("actions"))) types.add("Action");
        if (Boolean.TRUE.equals(body.get("events"))) types.add("Event");
        if (Boolean.TRUE.equals(body.get("alerts"))) types.add("Alert");
        List<Map<String, Object>> found = new ArrayList<>();
        for (Object assetId : Json.list(body.get("assetIds"))) {
            for (Map<String, Object> item : ownAsset(user, String.valueOf(assetId)).history) {
                long date = Json.num(item, "date");
                if (types.contains(item.get("type")) && (from == null || date >= from) && (to == null || date <= to)) {
                    found.add(item);
                }
            }
        }
        found.sort((a, b) -> Long.compare(Json.num(b, "date"), Json.num(a, "date")));
        int offset = body.get("offset") == null ? 0 : (int) Json.num(body, "offset");
        int limit = body.get("limit") == null ? 50 : (int) Json.num(body, "limit");
        List<Object> page = new ArrayList<>();
        for (int i = offset; i < found.size() && page.size() < limit; i++) {
            Map<String, Object> item = new LinkedHashMap<>(found.get(i));
            item.put("date", DATE.format(Instant.ofEpochMilli(Json.num(item, "date"))));
            page.add(item);
        }
        return colt(c, Json.obj("page", Json.obj("count", page.size(), "offset", offset, "total", found.size()),
                "history", page, "reportStartDate", from == null ? "" : DATE.format(Instant.ofEpochMilli(from)),
                "reportEndDate", to == null ? "" : DATE.format(Instant.ofEpochMilli(to))));
    }

    private Map<String, Object> historyItem(Device d, long date, String type, String eventCode,
                                            String description, String user) {
        String id = String.valueOf(nextId++);
        return Json.obj("date", date, "type", type, "description", description, "eventCode", eventCode,
                "name", d.name, "assetId", d.assetId, "coltAssetId", d.assetId, "assetHistoryId", id,
                "coltAssetHistoryId", id, "latitude", String.valueOf(d.lat), "longitude", String.valueOf(d.lng),
                "address", d.address, "speed", "0", "heading", "0", "rssi", String.valueOf(d.rssi),
                "satellites", "9", "fixStatus", "1", "timeOfFix", DATE.format(Instant.ofEpochMilli(date)),
                "updateTime", DATE.format(Instant.ofEpochMilli(date)), "user", user, "appMessage", "", "carrier", "");
    }

    private Object createSchedule(Call c) {
        User user = coltUser(c);
        Map<String, Object> body = c.json();
        List<Object> assets = new ArrayList<>();
        for (Object asset : Json.list(body.get("assets"))) {
            assets.add(ownAsset(user, Json.str(Json.object(asset), "assetId")).assetId);
        }
        long id = nextId++;
        Long start = parseDate(body.get("start"));
        Long end = parseDate(body.get("end"));
        Map<String, Object> schedule = Json.obj("id", id, "accountId", user.accountId, "assets", assets,
                "action", body.get("action"), "actionName", body.get("actionName"),
                "actionParam", body.get("actionParam"), "actionsLeft", "",
                "type", body.get("type") == null ? "" : body.get("type"), "interval", body.get("interval"),
                "start", start == null ? null : DATE.format(Instant.ofEpochMilli(start)),
                "end", end == null ? null : DATE.format(Instant.ofEpochMilli(end)),
                "scheduleTime", localTime(body.get("scheduleTime")),
                "ScheduleBy", body.get("scheduleBy") == null ? 0 : body.get("scheduleBy"));
        schedules.put(id, schedule);
        return colt(c, null);
    }

    private Object searchSchedules(Call c) {
        User user = coltUser(c);
        Device asked = ownAsset(user, c.group(1));
        List<Object> found = new ArrayList<>();
        for (Map<String, Object> schedule : schedules.values()) {
            if (!Json.list(schedule.get("assets")).contains(asked.assetId)) {
                continue;
            }
            Map<String, Object> item = new LinkedHashMap<>(schedule);
            item.remove("accountId");
            List<Object> assets = new ArrayList<>();
            for (Object assetId : Json.list(schedule.get("assets"))) {
                Device d = ownAsset(user, String.valueOf(assetId));
                assets.add(Json.obj("airId", d.airId, "shortName", d.name, "deviceId", Long.parseLong(d.id),
                        "assetId", Long.parseLong(d.assetId), "configurationId", Long.parseLong(d.configId),
                        "accountId", d.accountId, "esn", d.esn));
            }
            item.put("assets", assets);
            found.add(item);
        }
        return colt(c, Json.obj("page", Json.obj("count", found.size(), "offset", 0, "total", found.size()),
                "schedules", found));
    }

    private Object deleteSchedule(Call c) {
        User user = coltUser(c);
        Map<String, Object> schedule = schedules.get(Long.parseLong(c.group(1)));
        if (schedule == null || Json.num(schedule, "accountId") != user.accountId) {
            throw new Halt(404, errors(26, "No schedule " + c.group(1)));
        }
        schedules.remove(Long.parseLong(c.group(1)));
        return colt(c, null);
    }

    // ---------------------------------------------------------------- Colt: Viper Connect install and pairing

    private Object validateByAirId(Call c) {
        coltUser(c);
        Device d = findAirId(c.group(1));
        boolean matches = d != null && (c.query("imei") == null || c.query("imei").equals(d.imei))
                && (c.query("iccid") == null || c.query("iccid").equals(d.iccid));
        boolean free = matches && d.accountId == 0;
        return colt(c, Json.obj("isValidAirId", free, "device", null,
                "configID", matches ? Long.parseLong(d.configId) : 0L));
    }

    private Object install(Call c) {
        User user = coltUser(c);
        Device d = byAirId(c, c.group(1));
        if (d.accountId != 0) {
            throw new Halt(400, errors(23, "Device already installed"));
        }
        Map<String, Object> body = c.json();
        d.accountId = user.accountId;
        d.status = "ActiveWithAsset";
        d.name = Json.str(body, "name");
        d.vin = Json.str(body, "vin");
        d.year = Json.str(body, "year");
        d.make = Json.str(body, "make");
        d.model = Json.str(body, "model");
        d.installType = Json.str(body, "installType");
        d.newlyAdded = true;
        d.installedAt = now();
        return Json.obj("results", deviceItem(d));
    }

    /** The app sends a nine-character air id as XXXX-XXXXX (ViperConnectInfoModel); the hyphen is not part of it. */
    private Device findAirId(String airId) {
        for (Device d : devices.values()) {
            if (d.airId.equals(airId.replace("-", ""))) {
                return d;
            }
        }
        return null;
    }

    /** A module named by air id (and imei/iccid when given): free, or installed in the caller's account. */
    private Device byAirId(Call c, String airId) {
        User user = coltUser(c);
        Device d = findAirId(airId);
        if (d == null || (c.query("imei") != null && !c.query("imei").equals(d.imei))
                || (c.query("iccid") != null && !c.query("iccid").equals(d.iccid))) {
            throw new Halt(404, errors(13, "Invalid device " + airId));
        }
        if (d.accountId != 0 && d.accountId != user.accountId) {
            throw new Halt(403, errors(6, "Not authorized"));
        }
        return d;
    }

    private Object bleStatus(Call c, Device d) {
        return Json.obj("results", Json.obj("isPaired", d.pairName != null,
                "pairName", d.pairName == null ? "" : d.pairName,
                "pairDate", d.pairName == null ? null : DATE.format(Instant.ofEpochMilli(d.pairDate)),
                "packetsTransmitted", d.sequence, "packetsReceived", d.sequence, "rssi", d.rssi,
                "pingSuccess", d.pairName != null));
    }

    private Object pair(Call c) {
        Device d = ownDevice(coltUser(c), c.group(1));
        d.pairName = c.group(2);
        d.pairDate = now();
        return colt(c, null);
    }

    private Object unpair(Call c, Device d) {
        d.pairName = null;
        return colt(c, null);
    }

    // ---------------------------------------------------------------- Colt: advertisements

    private Object findAd(Call c) {
        User user = coltUser(c);
        if (!String.valueOf(user.id).equals(c.group(1))) {
            throw new Halt(403, errors(6, "Not authorized"));
        }
        for (Map<String, Object> ad : ads) {
            long target = Json.num(ad, "adCampaignTargetId");
            if (Json.num(ad, "userId") == user.id && !adClicks.containsKey(target)) {
                return Json.obj("results", Json.obj("adCampaignTargetId", target,
                        "adCampaignId", Json.num(ad, "adCampaignId"),
                        "imageUrl", baseUrl() + "files/" + ad.get("image") + ".png",
                        "actionUrl", ad.get("actionUrl"), "actionButtonText", ad.get("actionButtonText")),
                        "error", null);
            }
        }
        return Json.obj("results", null, "error", null);
    }

    private Object adClick(Call c) {
        User user = coltUser(c);
        Map<String, Object> body = c.json();
        long target = Json.num(body, "adCampaignTargetId");
        for (Map<String, Object> ad : ads) {
            if (Json.num(ad, "adCampaignTargetId") == target && Json.num(ad, "userId") == user.id) {
                adClicks.put(target, Boolean.TRUE.equals(body.get("clicked")));
                return colt(c, null);
            }
        }
        throw new Halt(404, errors(26, "No advertisement " + target));
    }

    // ---------------------------------------------------------------- DCS

    private Object dcsLogin(Call c) {
        Map<String, String> form = c.form();
        User user = users.get(key(form.get("username")));
        if (user == null || !user.password.equals(form.get("password"))) {
            return dcs(600, "Login failed");
        }
        Token session = new Token(user, now() + TOKEN_LIFETIME_MS);
        dcsSessions.put(session.id, session);
        return dcs(0, "Success", "Session", Json.obj("x-dei-auth-key", session.key,
                "x-dei-sess-id", session.id, "x-dei-sec-code", session.key));
    }

    private Object registerUser(Call c) {
        Map<String, String> form = c.form();
        String username = form.get("Username") == null ? "" : form.get("Username").trim();
        if (users.containsKey(key(username))) {
            return dcs(608, "Username already registered");
        }
        if (!username.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+") || form.get("Password") == null
                || form.get("Password").isEmpty()) {
            return dcs(607, "Invalid registration data");
        }
        User user = new User();
        user.id = nextId++;
        user.accountId = nextId++;
        user.firstName = form.get("FirstName") == null ? "" : form.get("FirstName");
        user.lastName = form.get("LastName") == null ? "" : form.get("LastName");
        user.username = username;
        user.email = username;
        user.password = form.get("Password");
        user.timezone = "America/Los_Angeles";
        users.put(key(username), user);
        return dcs(0, "User registered");
    }

    private Object dtcHistory(Call c) {
        Device d = dcsAsset(c);
        List<Object> alerts = new ArrayList<>();
        for (Map<String, Object> dtc : d.dtc) {
            alerts.add(dtcAlert(d, dtc));
        }
        return dcs(0, "Success", "DtcAlerts", alerts);
    }

    private Object currentDtcCodes(Call c) {
        Device d = dcsAsset(c);
        Object codes = d.dtc.isEmpty() ? new ArrayList<>() : dtcAlert(d, d.dtc.get(d.dtc.size() - 1)).get("DtcCodes");
        return dcs(0, "Success", "DtcCodes", codes);
    }

    private Map<String, Object> dtcAlert(Device d, Map<String, Object> dtc) {
        long seconds = Json.num(dtc, "date") / 1000;
        List<Object> codes = new ArrayList<>();
        for (Object code : Json.list(dtc.get("codes"))) {
            codes.add(Json.obj("code", code, "uri", baseUrl() + "files/dtc-" + code + ".png", "receive_time", seconds));
        }
        return Json.obj("alert_time", seconds, "asset_id", Long.parseLong(d.assetId), "dtc_count", codes.size(),
                "id", Json.num(dtc, "id"), "status", 1, "type", 1, "update_time", seconds, "DtcCodes", codes);
    }

    private Object ds4(Call c, boolean add) {
        User user = dcsUser(c);
        Map<String, Object> body = c.json();
        if (!user.username.equalsIgnoreCase(Json.str(body, "username"))) {
            return dcs(604, "Resource access denied");
        }
        if (add) {
            user.ds4Devices.add(Json.str(body, "deviceId"));
        } else if (!user.ds4Devices.remove(Json.str(body, "deviceId"))) {
            return dcs(609, "Resource not found");
        }
        return dcs(0, "Success");
    }

    private Object getSmartSchedules(Call c) {
        Device d = dcsAsset(c);
        List<Object> found = new ArrayList<>();
        for (Map<String, Object> schedule : smartSchedules.values()) {
            if (d.assetId.equals(Json.str(schedule, "asset_id"))) {
                found.add(schedule);
            }
        }
        return dcs(0, "Success", "Schedules", found);
    }

    /** Stores each schedule under (asset_id, schedule_nbr), replacing the one held there. */
    private Object setSmartSchedules(Call c) {
        User user = dcsUser(c);
        List<Object> sent = Json.list(Json.parse(c.body.isEmpty() ? "[]" : c.body));
        for (Object item : sent) {
            Map<String, Object> schedule = Json.object(item);
            Device d = assetOf(Json.str(schedule, "asset_id"));
            if (d == null || d.accountId != user.accountId) {
                return dcs(604, "Resource access denied");
            }
        }
        for (Object item : sent) {
            Map<String, Object> schedule = Json.object(item);
            smartSchedules.put(Json.str(schedule, "asset_id") + "#" + Json.str(schedule, "schedule_nbr"), schedule);
        }
        return dcs(0, "Success");
    }

    // ---------------------------------------------------------------- weather, geocode, autocomplete, files

    /** Current temperature computed from the coordinates in q ("lat,lng"). */
    private Object weather(Call c) {
        double[] point = coordinates(c.query("q"));
        if (point == null) {
            throw new Halt(400, Json.obj("data", Json.obj("error",
                    Arrays.asList(Json.obj("msg", "Unable to find any matching weather location to the query submitted!")))));
        }
        long celsius = Math.round(28 - 0.45 * Math.abs(point[0]) + 3 * Math.sin(Math.toRadians(point[1])));
        return Json.obj("data", Json.obj("current_condition", Arrays.asList(Json.obj(
                "temp_C", celsius, "temp_F", Math.round(celsius * 9 / 5.0 + 32))),
                "request", Arrays.asList(Json.obj("type", "LatLon", "query", "Lat " + point[0] + " and Lon " + point[1]))));
    }

    /**
     * "lat,lng" answers itself; a vehicle's address answers its position; other text a point derived from it.
     * A latlng (reverse geocoding) answers the nearest vehicle's address within 25 km, its locality and state
     * as address components ("2300 Faraday Ave, Carlsbad, CA 92008": Carlsbad, CA), or no result.
     */
    private Object geocode(Call c) {
        // The key parameter is ignored here, while the Google Geocoding API answers REQUEST_DENIED
        // without a valid key. Reverse geocoding here gives ZERO_RESULTS unless a seeded vehicle
        // with an address of at least three comma-separated parts lies within 25 km, whereas the
        // real API returns the address it finds at the point.
        if (c.query("latlng") != null) {
            double[] point = coordinates(c.query("latlng"));
            Device nearest = null;
            for (Device d : devices.values()) {
                if (point != null && d.address.split(",").length >= 3 && kilometres(point, d) <= 25
                        && (nearest == null || kilometres(point, d) < kilometres(point, nearest))) {
                    nearest = d;
                }
            }
            if (nearest == null) {
                return Json.obj("results", new ArrayList<>(), "status", "ZERO_RESULTS");
            }
            String[] parts = nearest.address.split(",\\s*");
            String locality = parts[parts.length - 2];
            String state = parts[parts.length - 1].split(" ")[0];
            return Json.obj("status", "OK", "results", Arrays.asList(Json.obj("formatted_address", nearest.address,
                    "address_components", Arrays.asList(
                            Json.obj("long_name", locality, "short_name", locality, "types", Arrays.asList("locality", "political")),
                            Json.obj("long_name", state, "short_name", state,
                                    "types", Arrays.asList("administrative_area_level_1", "political"))),
                    "geometry", Json.obj("location", Json.obj("lat", nearest.lat, "lng", nearest.lng)))));
        }
        String address = c.query("address") == null ? "" : c.query("address").trim();
        // An empty or missing address gives ZERO_RESULTS here; the Google Geocoding API answers
        // INVALID_REQUEST when the address is missing.
        if (address.isEmpty()) {
            return Json.obj("results", new ArrayList<>(), "status", "ZERO_RESULTS");
        }
        double[] point = coordinates(address);
        String formatted = address;
        for (Device d : devices.values()) {
            if (point == null && d.address.equalsIgnoreCase(address)) {
                point = new double[] {d.lat, d.lng};
                formatted = d.address;
            }
        }
        // Text that is neither coordinates nor a vehicle's address still gets status OK, with a
        // point derived from its hash, where the real Geocoding API answers ZERO_RESULTS for an
        // address it cannot find.
        if (point == null) {
            int hash = address.toLowerCase(Locale.US).hashCode();
            point = new double[] {25 + Math.floorMod(hash, 2300) / 100.0, -(70 + Math.floorMod(hash >>> 7, 5000) / 100.0)};
        }
        return Json.obj("status", "OK", "results", Arrays.asList(Json.obj("formatted_address", formatted,
                "geometry", Json.obj("location", Json.obj("lat", point[0], "lng", point[1])))));
    }

    /** Predictions: the vehicles' addresses that contain the input, then the input as a street, avenue and road. */
    private Object autocomplete(Call c) {
        String input = c.query("input") == null ? "" : c.query("input").trim();
        List<Object> predictions = new ArrayList<>();
        // A missing input gives ZERO_RESULTS here, where the Places Autocomplete API answers
        // INVALID_REQUEST. The real API's predictions also carry terms, matched_substrings and
        // structured_formatting, which these omit, and the real API requires a key, which this
        // ignores.
        if (!input.isEmpty()) {
            Set<String> descriptions = new LinkedHashSet<>();
            for (Device d : devices.values()) {
                if (d.address.toLowerCase(Locale.US).contains(input.toLowerCase(Locale.US))) {
                    descriptions.add(d.address);
                }
            }
            String name = Character.toUpperCase(input.charAt(0)) + input.substring(1);
            for (String kind : Arrays.asList("Street", "Avenue", "Road")) {
                descriptions.add(name + " " + kind);
            }
            for (String description : descriptions) {
                predictions.add(Json.obj("description", description,
                        "place_id", "place-" + Integer.toHexString(description.hashCode())));
            }
        }
        return Json.obj("status", predictions.isEmpty() ? "ZERO_RESULTS" : "OK", "predictions", predictions);
    }

    /** A plain image whose colour is derived from the file name. */
    private Object file(Call c) {
        BufferedImage image = new BufferedImage(320, 120, BufferedImage.TYPE_INT_RGB);
        int rgb = c.group(1).hashCode() & 0x7f7f7f;
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                image.setRGB(x, y, rgb);
            }
        }
        return image;
    }

    // ---------------------------------------------------------------- auth, envelopes, helpers

    /** The user behind "Authorization: Bearer token"; 401 with the Colt error envelope when missing or stale. */
    private User coltUser(Call c) {
        String auth = c.header("Authorization");
        Token token = auth == null || !auth.startsWith("Bearer ") ? null : coltTokens.get(auth.substring(7).trim());
        if (token == null) {
            throw new Halt(401, errors(5, "Not authenticated"));
        }
        if (token.expires < now()) {
            coltTokens.remove(token.id);
            throw new Halt(401, errors(20, "Session timeout"));
        }
        return token.user;
    }

    /** The user behind the x-dei-sess-id / x-dei-auth-key headers; 401 with DCS status 601 otherwise. */
    private User dcsUser(Call c) {
        Token session = dcsSessions.get(String.valueOf(c.header("x-dei-sess-id")));
        if (session == null || !session.key.equals(c.header("x-dei-auth-key")) || session.expires < now()) {
            throw new Halt(401, dcs(601, "Session timeout"));
        }
        return session.user;
    }

    private Device dcsAsset(Call c) {
        User user = dcsUser(c);
        Device d = assetOf(c.group(1));
        if (d == null || d.accountId != user.accountId) {
            throw new Halt(403, dcs(604, "Resource access denied"));
        }
        return d;
    }

    private Device ownDevice(User user, String deviceId) {
        Device d = deviceId == null ? null : devices.get(deviceId);
        if (d == null) {
            throw new Halt(404, errors(13, "Invalid device " + deviceId));
        }
        if (d.accountId != user.accountId) {
            throw new Halt(403, errors(6, "Not authorized"));
        }
        return d;
    }

    private Device ownAsset(User user, String assetId) {
        Device d = assetOf(assetId);
        if (d == null) {
            throw new Halt(404, errors(17, "Invalid asset " + assetId));
        }
        return ownDevice(user, d.id);
    }

    private Device assetOf(String assetId) {
        for (Device d : devices.values()) {
            if (d.assetId.equals(assetId)) {
                return d;
            }
        }
        return null;
    }

    private static Map<String, Object> colt(Call c, Object results) {
        return Json.obj("results", results, "path", "/" + c.path, "requestMethod", c.method);
    }

    private static Map<String, Object> errors(int code, String message) {
        return Json.obj("errors", Arrays.asList(Json.obj("code", code, "message", message, "field", null)),
                "results", null);
    }

    private static Map<String, Object> dcs(int code, String description, Object... more) {
        Map<String, Object> answer = Json.obj("Status", Json.obj("Code", code, "Description", description));
        answer.putAll(Json.obj(more));
        return answer;
    }

    private static String key(String username) {
        return username == null ? "" : username.trim().toLowerCase(Locale.US);
    }

    private static long now() {
        return System.currentTimeMillis();
    }

    private static double kilometres(double[] point, Device d) {
        double north = Math.toRadians(d.lat - point[0]);
        double east = Math.toRadians(d.lng - point[1]) * Math.cos(Math.toRadians((d.lat + point[0]) / 2));
        return 6371 * Math.hypot(north, east);
    }

    private static double[] coordinates(String text) {
        Matcher m = text == null ? null
                : Pattern.compile("\\s*(-?\\d+(?:\\.\\d+)?)\\s*,\\s*(-?\\d+(?:\\.\\d+)?)\\s*").matcher(text);
        return m != null && m.matches() ? new double[] {Double.parseDouble(m.group(1)), Double.parseDouble(m.group(2))} : null;
    }

    /** A date as the app may send it: epoch millis, or ISO-8601 with or without zone, millis or time. */
    static Long parseDate(Object value) {
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        String text = value == null ? "" : value.toString().trim();
        if (text.matches("\\d{9,}")) {
            return Long.parseLong(text);
        }
        try {
            return OffsetDateTime.parse(text.replaceAll("([+-]\\d\\d)(\\d\\d)$", "$1:$2")).toInstant().toEpochMilli();
        } catch (RuntimeException notOffset) {
            try {
                return LocalDateTime.parse(text.replace(' ', 'T')).toInstant(ZoneOffset.UTC).toEpochMilli();
            } catch (RuntimeException notLocal) {
                try {
                    return LocalDate.parse(text).atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli();
                } catch (RuntimeException notDate) {
                    return null;
                }
            }
        }
    }

    private static String localTime(Object value) {
        try {
            return LocalTime.parse(String.valueOf(value).replace("Z", "").trim()).format(DateTimeFormatter.ISO_LOCAL_TIME);
        } catch (RuntimeException e) {
            return null;
        }
    }

    // ---------------------------------------------------------------- seed

    private void loadSeed(Map<String, Object> seed) {
        long now = now();
        for (Object item : Json.list(seed.get("accounts"))) {
            Map<String, Object> a = Json.object(item);
            User user = new User();
            user.id = Json.num(a, "userId");
            user.accountId = Json.num(a, "accountId");
            user.firstName = Json.str(a, "firstName");
            user.lastName = Json.str(a, "lastName");
            user.username = Json.str(a, "username");
            user.email = Json.str(a, "email");
            user.password = Json.str(a, "password");
            user.timezone = Json.str(a, "timezone");
            users.put(key(user.username), user);
        }
        for (Object item : Json.list(seed.get("devices"))) {
            Map<String, Object> s = Json.object(item);
            Device d = new Device();
            d.id = Json.str(s, "id");
            d.assetId = Json.str(s, "assetId");
            d.airId = Json.str(s, "airId");
            d.esn = Json.str(s, "esn");
            d.imei = Json.str(s, "imei");
            d.iccid = Json.str(s, "iccid");
            d.accountId = Json.num(s, "accountId");
            d.status = d.accountId == 0 ? "Shipped" : "ActiveWithAsset";
            d.name = Json.str(s, "name");
            d.interfaceType = Json.str(s, "interfaceType");
            d.configId = Json.str(s, "configId");
            d.year = Json.str(s, "vehicleYear");
            d.make = Json.str(s, "vehicleMake");
            d.model = Json.str(s, "vehicleModel");
            d.vin = Json.str(s, "vin");
            d.lat = ((Number) s.get("latitude")).doubleValue();
            d.lng = ((Number) s.get("longitude")).doubleValue();
            d.address = Json.str(s, "address");
            d.rssi = (int) Json.num(s, "rssi");
            d.runtimeMinutes = (int) Json.num(s, "runtimeMinutes");
            d.locked = Boolean.TRUE.equals(s.get("locked"));
            d.installedAt = now - TimeUnit.DAYS.toMillis(Json.num(s, "installedDaysAgo"));
            d.fixTime = now;
            for (Object p : Json.list(s.get("plans"))) {
                Map<String, Object> plan = new LinkedHashMap<>(Json.object(p));
                plan.put("activationDate", now - TimeUnit.DAYS.toMillis(Json.num(plan, "activatedDaysAgo")));
                plan.put("terminationDate", now + TimeUnit.DAYS.toMillis(Json.num(plan, "daysLeft")));
                d.plans.add(plan);
                d.remainingActions = Json.num(plan, "remainingActions");
            }
            for (Object h : Json.list(s.get("history"))) {
                Map<String, Object> e = Json.object(h);
                d.history.add(historyItem(d, now - TimeUnit.MINUTES.toMillis(Json.num(e, "minutesAgo")),
                        Json.str(e, "type"), Json.str(e, "eventCode"), Json.str(e, "description"), ""));
            }
            for (Object t : Json.list(s.get("dtc"))) {
                Map<String, Object> e = Json.object(t);
                d.dtc.add(Json.obj("id", nextId++, "date", now - TimeUnit.MINUTES.toMillis(Json.num(e, "minutesAgo")),
                        "codes", e.get("codes")));
            }
            devices.put(d.id, d);
        }
        carriers = Json.list(seed.get("carriers"));
        internationalCarriers = Json.list(seed.get("internationalCarriers"));
        for (Object ad : Json.list(seed.get("advertisements"))) {
            ads.add(Json.object(ad));
        }
    }

    // ---------------------------------------------------------------- state

    private static final class User {
        long id;
        long accountId;
        String firstName = "";
        String lastName = "";
        String username = "";
        String email = "";
        String password = "";
        String timezone = "";
        int failures;
        long lockedUntil;
        Map<String, Object> pushToken;
        final Set<String> ds4Devices = new LinkedHashSet<>();
    }

    private static final class Device {
        String id, assetId, airId, esn, imei, iccid, name, interfaceType, configId, status, year, make, model, vin;
        String address = "";
        String motorClubStatus = "";
        String installType = "";
        String lastAction = "Not Available";
        String pairName;
        long accountId, installedAt, fixTime, startedAt, pairDate, remainingActions;
        double lat, lng;
        int rssi, runtimeMinutes, sequence;
        boolean newlyAdded, locked, running, trunkOpen, panic, starterEnabled;
        final Map<String, Boolean> aux = new HashMap<>();
        final Map<String, String> alerts = new HashMap<>();
        final List<Map<String, Object>> plans = new ArrayList<>();
        final List<Map<String, Object>> history = new ArrayList<>();
        final List<Map<String, Object>> dtc = new ArrayList<>();
        final Map<String, Map<String, Object>> results = new LinkedHashMap<String, Map<String, Object>>() {
            @Override
            protected boolean removeEldestEntry(Map.Entry<String, Map<String, Object>> eldest) {
                return size() > 50;
            }
        };

        boolean isViperConnect() {
            return "6005".equals(configId) || "6006".equals(configId);
        }

        boolean isD2d() {
            return "02".equals(interfaceType);
        }

        /** A remote start ends by itself when its run time is over. */
        void refresh(long now) {
            if (running && now >= startedAt + TimeUnit.MINUTES.toMillis(runtimeMinutes)) {
                running = false;
            }
        }
    }

    private static final class Token {
        final String id = UUID.randomUUID().toString();
        final String key = UUID.randomUUID().toString().replace("-", "");
        final User user;
        final long expires;

        Token(User user, long expires) {
            this.user = user;
            this.expires = expires;
        }
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private interface Handler {
        Object handle(Call call);
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final Handler handler;

        Route(String method, Pattern pattern, Handler handler) {
            this.method = method;
            this.pattern = pattern;
            this.handler = handler;
        }
    }

    /** An answer other than 200: the status and its JSON body. */
    private static final class Halt extends RuntimeException {
        final int status;
        final Object body;

        Halt(int status, Object body) {
            super(null, null, false, false);
            this.status = status;
            this.body = body;
        }
    }

    private static final class Call {
        final String method;
        final String path;
        final String body;
        private final HttpExchange exchange;
        private final Matcher matcher;

        Call(HttpExchange exchange, String path, Matcher matcher) throws IOException {
            this.exchange = exchange;
            this.method = exchange.getRequestMethod();
            this.path = path;
            this.matcher = matcher;
            this.body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        }

        /** A path segment, percent-decoded ('+' stays '+'). */
        String group(int index) {
            return decode(matcher.group(index).replace("+", "%2B"));
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        String query(String name) {
            return pairs(exchange.getRequestURI().getRawQuery()).get(name);
        }

        Map<String, String> form() {
            return pairs(body);
        }

        Map<String, Object> json() {
            return body.trim().isEmpty() ? new LinkedHashMap<>() : Json.object(Json.parse(body));
        }

        private static Map<String, String> pairs(String raw) {
            Map<String, String> pairs = new LinkedHashMap<>();
            if (raw != null && !raw.isEmpty()) {
                for (String pair : raw.split("&")) {
                    int eq = pair.indexOf('=');
                    pairs.putIfAbsent(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
                }
            }
            return pairs;
        }

        private static String decode(String text) {
            return URLDecoder.decode(text, StandardCharsets.UTF_8);
        }
    }

    /** Just enough JSON: objects become LinkedHashMap, arrays ArrayList, numbers Long or Double. */
    public static final class Json {
        private final String text;
        private int at;

        private Json(String text) {
            this.text = text;
        }

        public static Object parse(String text) {
            Json parser = new Json(text);
            Object value = parser.value();
            parser.space();
            if (parser.at != text.length()) {
                throw parser.error();
            }
            return value;
        }

        @SuppressWarnings("unchecked")
        public static Map<String, Object> object(Object value) {
            if (!(value instanceof Map)) {
                throw new IllegalArgumentException("JSON object expected, got " + value);
            }
            return (Map<String, Object>) value;
        }

        @SuppressWarnings("unchecked")
        public static List<Object> list(Object value) {
            return value instanceof List ? (List<Object>) value : new ArrayList<>();
        }

        public static String str(Map<String, Object> map, String key) {
            Object value = map.get(key);
            return value == null ? null : value instanceof Double && (Double) value % 1 == 0
                    ? String.valueOf(((Double) value).longValue()) : String.valueOf(value);
        }

        public static long num(Map<String, Object> map, String key) {
            Object value = map.get(key);
            return value instanceof Number ? ((Number) value).longValue() : value == null ? 0 : Long.parseLong(value.toString());
        }

        /** A map from alternating keys and values, keeping their order. */
        public static Map<String, Object> obj(Object... keysAndValues) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (int i = 0; i < keysAndValues.length; i += 2) {
                map.put((String) keysAndValues[i], keysAndValues[i + 1]);
            }
            return map;
        }

        public static String write(Object value) {
            StringBuilder out = new StringBuilder();
            write(out, value);
            return out.toString();
        }

        private static void write(StringBuilder out, Object value) {
            if (value == null || value instanceof Boolean || value instanceof Number) {
                out.append(value);
            } else if (value instanceof Map) {
                out.append('{');
                String comma = "";
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                    out.append(comma);
                    write(out, String.valueOf(entry.getKey()));
                    out.append(':');
                    write(out, entry.getValue());
                    comma = ",";
                }
                out.append('}');
            } else if (value instanceof List) {
                out.append('[');
                String comma = "";
                for (Object item : (List<?>) value) {
                    out.append(comma);
                    write(out, item);
                    comma = ",";
                }
                out.append(']');
            } else {
                out.append('"');
                for (char ch : value.toString().toCharArray()) {
                    if (ch == '"' || ch == '\\') {
                        out.append('\\').append(ch);
                    } else if (ch < 0x20) {
                        out.append(String.format("\\u%04x", (int) ch));
                    } else {
                        out.append(ch);
                    }
                }
                out.append('"');
            }
        }

        private Object value() {
            space();
            if (at >= text.length()) {
                throw error();
            }
            char ch = text.charAt(at);
            if (ch == '{') {
                Map<String, Object> map = new LinkedHashMap<>();
                at++;
                if (!next('}')) {
                    do {
                        space();
                        String key = string();
                        space();
                        expect(':');
                        map.put(key, value());
                    } while (next(','));
                    expect('}');
                }
                return map;
            }
            if (ch == '[') {
                List<Object> list = new ArrayList<>();
                at++;
                if (!next(']')) {
                    do {
                        list.add(value());
                    } while (next(','));
                    expect(']');
                }
                return list;
            }
            if (ch == '"') {
                return string();
            }
            for (String word : new String[] {"true", "false", "null"}) {
                if (text.startsWith(word, at)) {
                    at += word.length();
                    return word.equals("null") ? null : Boolean.valueOf(word);
                }
            }
            int start = at;
            while (at < text.length() && "+-0123456789.eE".indexOf(text.charAt(at)) >= 0) {
                at++;
            }
            String number = text.substring(start, at);
            if (number.isEmpty()) {
                throw error();
            }
            return number.matches("-?\\d+") ? (Object) Long.valueOf(number) : (Object) Double.valueOf(number);
        }

        private String string() {
            expect('"');
            StringBuilder out = new StringBuilder();
            while (at < text.length() && text.charAt(at) != '"') {
                char ch = text.charAt(at++);
                if (ch == '\\') {
                    char esc = text.charAt(at++);
                    switch (esc) {
                        case 'n': out.append('\n'); break;
                        case 't': out.append('\t'); break;
                        case 'r': out.append('\r'); break;
                        case 'b': out.append('\b'); break;
                        case 'f': out.append('\f'); break;
                        case 'u': out.append((char) Integer.parseInt(text.substring(at, at + 4), 16)); at += 4; break;
                        default: out.append(esc);
                    }
                } else {
                    out.append(ch);
                }
            }
            expect('"');
            return out.toString();
        }

        private void space() {
            while (at < text.length() && Character.isWhitespace(text.charAt(at))) {
                at++;
            }
        }

        private boolean next(char ch) {
            space();
            if (at < text.length() && text.charAt(at) == ch) {
                at++;
                return true;
            }
            return false;
        }

        private void expect(char ch) {
            if (!next(ch)) {
                throw error();
            }
        }

        private IllegalArgumentException error() {
            return new IllegalArgumentException("Bad JSON at " + at);
        }
    }
}
