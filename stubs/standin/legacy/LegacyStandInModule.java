package standin.legacy;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

/**
 * STAND-IN, not product code: a vehicle's legacy "SmartStart" classic-Bluetooth module, for running
 * the app on a JVM host where no module exists. The phone writes a command as plain text (no line
 * end) on the serial link; the module acts on its state and answers a line of text: "OK" when done,
 * "ON"/"OFF" to the smart-key query, "START ERR" when the engine can't be started (it runs already),
 * "ERR" for anything it doesn't know.
 */
public class LegacyStandInModule {

    private static final List<String> COMMANDS = Arrays.asList(
            "lock", "unlock", "start", "stop", "trunk", "panic", "aux1", "aux2", "horn", "sleep",
            "setpke1", "setpke0", "setpkeq", "setpkem,4", "setpkesl,1,2", "setpkesl,0,0");

    private final String name;
    private boolean locked = true;
    private boolean engineRunning;
    private boolean trunkOpen;
    private boolean panic;
    private boolean smartKeyEnabled;
    private boolean smartLockEnabled;

    /** @param name the name it is paired under, "SmartStartBT…" */
    public LegacyStandInModule(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public synchronized boolean isLocked() {
        return locked;
    }

    public synchronized boolean isEngineRunning() {
        return engineRunning;
    }

    public synchronized boolean isTrunkOpen() {
        return trunkOpen;
    }

    public synchronized boolean isSmartKeyEnabled() {
        return smartKeyEnabled;
    }

    public synchronized boolean isSmartLockEnabled() {
        return smartLockEnabled;
    }

    /**
     * Serves one serial link until it ends: reads the phone's text, and while the text read so far
     * begins with a whole command (two may arrive in one read), acts on it, answers it and goes on
     * with the rest. Text that can't begin a command is answered "ERR".
     */
    public void serve(InputStream fromPhone, OutputStream toPhone) throws IOException {
        StringBuilder text = new StringBuilder();
        byte[] buffer = new byte[64];
        int count;
        while ((count = fromPhone.read(buffer)) != -1) {
            text.append(new String(buffer, 0, count, StandardCharsets.US_ASCII));
            while (text.length() > 0) {
                String command = COMMANDS.stream().filter(known -> text.indexOf(known) == 0).findFirst().orElse(null);
                String reply;
                if (command != null) {
                    reply = execute(command);
                    text.delete(0, command.length());
                } else if (COMMANDS.stream().noneMatch(known -> known.startsWith(text.toString()))) {
                    reply = "ERR";
                    text.setLength(0);
                } else {
                    break;
                }
                toPhone.write((reply + "\r\n").getBytes(StandardCharsets.US_ASCII));
                toPhone.flush();
            }
        }
    }

    synchronized String execute(String command) {
        switch (command) {
            case "lock":
                locked = true;
                break;
            case "unlock":
                locked = false;
                trunkOpen = false;
                break;
            case "start":
                if (engineRunning) {
                    return "START ERR";
                }
                engineRunning = true;
                break;
            case "stop":
                engineRunning = false;
                break;
            case "trunk":
                trunkOpen = true;
                break;
            case "panic":
                panic = !panic;
                break;
            case "setpke1":
            case "setpkem,4":
                smartKeyEnabled = true;
                break;
            case "setpke0":
                smartKeyEnabled = false;
                break;
            case "setpkeq":
                return smartKeyEnabled ? "ON" : "OFF";
            case "setpkesl,1,2":
                smartLockEnabled = true;
                break;
            case "setpkesl,0,0":
                smartLockEnabled = false;
                break;
            default:
                // aux outputs, horn and sleep only pulse an output
                break;
        }
        return "OK";
    }
}
