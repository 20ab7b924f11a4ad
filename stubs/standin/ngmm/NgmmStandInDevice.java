/*
 * Simulates the module's side of a GATT connection on a JVM host. connect wraps the phone's
 * callback in a Link, which passes every event on to the phone and queues each characteristic
 * write onto a single daemon thread. Writes to the security characteristic drive the pairing and
 * challenge steps. Any other write is gathered until it forms a complete XKL packet, which
 * onControlPacket then handles under the device lock. Replies leave through Link.send as
 * notifications of at most 20 bytes, and only when the phone has enabled notifications on that
 * characteristic; the thread sleeps briefly whenever the notified characteristic changes. All
 * module state lives in the device object and is shared by every link, and getService reports the
 * newest link.
 */
package standin.ngmm;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;

import co.renrorio.directardware.exception.XklPacketException;
import co.renrorio.directardware.helper.Bytes;
import co.renrorio.directardware.ngmm.NgmmCharacteristics;
import co.renrorio.directardware.ngmm.nvfs.NvfsVariable;
import co.renrorio.directardware.packet.XklPacket;
import co.renrorio.directardware.packet.XklPacketDecoder;
import co.renrorio.directardware.packet.XklPacketEncoder;
import co.renrorio.directardware.packet.XklPacketType;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * STAND-IN, not product code: a vehicle's NGMM ("DS4") Bluetooth LE module, for running the device
 * library and the app on a JVM host (Robolectric) where no module exists.
 * <p>
 * It holds the module's state (pairing mode, trusted-phone rows with their session keys, lock,
 * engine and run time, NVFS variables, the last flashed firmware, bus peripherals and sensor
 * channels, broadcast events) and answers the library's GATT protocol: it advertises
 * {@code DEI-<kit id>} with the pairing-allowed flag, pairs phones by Diffie-Hellman and grants
 * them by the AES challenge, and answers the XKL packets written to
 * {@link NgmmCharacteristics#CONTROL_TO} by notifications of at most 20 bytes.
 * <p>
 * It speaks to the phone's own {@link BluetoothGattCallback} under a {@link BluetoothGatt}: a host
 * binding hands it each new GATT connection through {@link #connect(BluetoothGatt, BluetoothGattCallback)}
 * and shows its {@link #advertisement(BluetoothDevice)} to the scans.
 */
public class NgmmStandInDevice {

    /** Diffie-Hellman group offered to pairing phones: base 5 and the prime 2^128 - 159. */
    private static final byte COMMON_BASE = 5;
    private static final BigInteger COMMON_MODULUS = BigInteger.ONE.shiftLeft(128).subtract(BigInteger.valueOf(159));
    private static final UUID CLIENT_CONFIGURATION = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private static final int CHUNK_SIZE = 20;
    private static final int DEFAULT_RUN_TIME_MINUTES = 15;
    private static final long CONNECTION_INTERVAL_MS = 8;

    private final String mMacAddress;
    private final String mName;
    private final SecureRandom mRandom = new SecureRandom();
    private final ExecutorService mRadio = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "ngmm-stand-in");
        thread.setDaemon(true);
        return thread;
    });
    private final long mPoweredOnAt = System.currentTimeMillis();

    private boolean mPairingAllowed;
    private final TrustedPhone[] mTrustedPhones = new TrustedPhone[5];
    private boolean mLocked = true;
    private boolean mPanic;
    private boolean mTrunkOpen;
    private boolean mEngineStateChanged;
    private long mEngineStopsAt;
    private final Map<String, byte[]> mNvfs = new LinkedHashMap<>();
    private List<String> mFirmware = new ArrayList<>();
    private List<String> mFlashing;
    private final List<byte[]> mBroadcastEvents = new ArrayList<>();
    private final List<Peripheral> mPeripherals = new ArrayList<>();
    private int mHardResetCount;
    private Link mLink;

    public NgmmStandInDevice(String macAddress, int kitId) {
        mMacAddress = macAddress;
        mName = "DEI-" + kitId;
        mNvfs.put("HW_ID", ("HW" + String.format("%07d", kitId)).getBytes(StandardCharsets.US_ASCII));
        mNvfs.put("BOOT_VER", new byte[]{0x01, 0x02, 0x00, 0x07});
        mNvfs.put("XPRESSKIT_ID", ByteBuffer.allocate(4).putInt(kitId).array());
    }

    // ----- what the host and the tests see -----

    public String getMacAddress() {
        return mMacAddress;
    }

    public String getName() {
        return mName;
    }

    public synchronized void setPairingAllowed(boolean pairingAllowed) {
        mPairingAllowed = pairingAllowed;
    }

    public synchronized boolean isPairingAllowed() {
        return mPairingAllowed;
    }

    /** Names of the trusted phones by row index, null for an empty row. */
    public synchronized String[] getTrustedPhoneNames() {
        String[] names = new String[mTrustedPhones.length];
        for (int i = 0; i < names.length; i++) {
            names[i] = mTrustedPhones[i] == null ? null : mTrustedPhones[i].name;
        }
        return names;
    }

    /**
     * Another phone (no app here) pairs while pairing is allowed and names itself, as the app does after
     * pairing: it takes a free row. False when pairing is not allowed or the rows are full.
     */
    public synchronized boolean pairAnotherPhone(String name) {
        int row = freeRow();
        if (!mPairingAllowed || row < 0) {
            return false;
        }
        mTrustedPhones[row] = new TrustedPhone(randomBytes(6), randomBytes(16));
        mTrustedPhones[row].name = name;
        mPairingAllowed = false;
        return true;
    }

    public synchronized boolean isLocked() {
        return mLocked;
    }

    public synchronized boolean isEngineRunning() {
        return getRunTimeMinutes() > 0;
    }

    /** Minutes left before the remote-started engine stops, 0 when it is off. */
    public synchronized int getRunTimeMinutes() {
        long left = mEngineStopsAt - System.currentTimeMillis();
        return left <= 0 ? 0 : (int) ((left + 59_999) / 60_000);
    }

    /** The NVFS variables by name; changes show on the device. */
    public Map<String, byte[]> getNvfs() {
        return mNvfs;
    }

    public synchronized List<String> getFirmwareLines() {
        return Collections.unmodifiableList(mFirmware);
    }

    public synchronized int getHardResetCount() {
        return mHardResetCount;
    }

    /** Plugs a peripheral on the module's bus: a 16-character id and its sensor channels by name. */
    public synchronized void addPeripheral(byte address, String uuid, String... channelNames) {
        mPeripherals.add(new Peripheral(address, uuid.getBytes(StandardCharsets.US_ASCII), channelNames));
    }

    /** Records a broadcast event, as the module does for what happens to the vehicle. */
    public synchronized void broadcast(byte protocolId, byte[] data) {
        int timestamp = (int) ((System.currentTimeMillis() - mPoweredOnAt) / 1000);
        mBroadcastEvents.add(ByteBuffer.allocate(5 + data.length).putInt(timestamp).put(protocolId).put(data).array());
    }

    /** The advertisement a scan receives: name, service and the advertising flags. */
    public synchronized ScanResult advertisement(BluetoothDevice device) {
        byte[] name = mName.getBytes(StandardCharsets.US_ASCII);
        byte[] service = uuidLittleEndian(NgmmCharacteristics.SERVICE);
        ByteBuffer record = ByteBuffer.allocate(3 + 2 + name.length + 2 + 16 + 3 + 16)
                .put(new byte[]{2, 0x01, 0x06})
                .put((byte) (name.length + 1)).put((byte) 0x09).put(name)
                .put((byte) 17).put((byte) 0x07).put(service)
                .put((byte) 18).put((byte) 0x21).put(service)
                .put((byte) (mPairingAllowed ? NgmmCharacteristics.ADVERTISING_FLAG_PAIRING_ALLOWED : 0));
        return new ScanResult(device, ScanRecord.parseFromBytes(record.array()), -50, System.nanoTime());
    }

    /**
     * Takes a new GATT connection from the phone: returns the callback the connection must use,
     * which passes everything on to the phone's callback and lets the device see its writes and
     * reads. The host then reports the connection ({@link BluetoothGatt#connect()}) and lists
     * {@link #getService()} among the discoverable services.
     */
    public BluetoothGattCallback connect(BluetoothGatt gatt, BluetoothGattCallback phoneCallback) {
        Link link = new Link(gatt, phoneCallback);
        synchronized (this) {
            mLink = link;
        }
        return link;
    }

    /** The GATT service of the connection last given to {@link #connect}. */
    public synchronized BluetoothGattService getService() {
        return mLink.mService;
    }

    // ----- packets written by the phone -----

    private synchronized void onControlPacket(Link link, byte[] payload) throws XklPacketException {
        XklPacketDecoder packet = XklPacket.decoder(payload);
        XklPacketType type = packet.readRequestType();
        switch (type) {
            case PING:
                link.send(NgmmCharacteristics.ACK_FROM, response(type));
                break;
            case FORCE_DISCONNECT:
                link.gatt.disconnect();
                break;
            case HARD_RESET:
                link.send(NgmmCharacteristics.ACK_FROM, response(type));
                mHardResetCount++;
                mEngineStopsAt = 0;
                mRadio.execute(link.gatt::disconnect);
                break;
            case XPRESSKIT_GET:
                link.send(NgmmCharacteristics.DATA_FROM, response(type).writeRaw(nvfs("XPRESSKIT_ID")));
                break;
            case ALLOW_USER_PAIRING:
                mPairingAllowed = true;
                break;
            case D2D_FORWARD:
                onD2d(link, packet.readByte());
                break;
            case WHITELIST_READS:
                onWhitelistRead(link, packet);
                break;
            case WHITELIST_NAME1: {
                TrustedPhone phone = mTrustedPhones[packet.readByte()];
                packet.readBytes(4);
                if (phone != null) {
                    phone.name = packet.readBytesAsString(packet.size());
                }
                link.send(NgmmCharacteristics.ACK_FROM, response(type));
                break;
            }
            case WHITELIST_SWAP2: {
                int first = packet.readByte();
                int second = packet.readByte();
                TrustedPhone phone = mTrustedPhones[first];
                mTrustedPhones[first] = mTrustedPhones[second];
                mTrustedPhones[second] = phone;
                link.send(NgmmCharacteristics.ACK_FROM, response(type));
                break;
            }
            case WHITELIST_DELETE1:
                mTrustedPhones[packet.readByte()] = null;
                link.send(NgmmCharacteristics.ACK_FROM, response(type));
                break;
            case FLASH_NVFS_RD: {
                byte[] value = mNvfs.get(packet.readString());
                link.send(NgmmCharacteristics.ACK_FROM, response(XklPacketType.FLASH_NVFS_RD_AKN).writeRaw(value == null ? NAME_NOT_FOUND : SUCCESS));
                if (value != null) {
                    link.send(NgmmCharacteristics.DATA_FROM, response(XklPacketType.FLASH_ENTRY_NVFS_RD_COMPLETE).writeRaw(SUCCESS).writeData(value));
                }
                break;
            }
            case FLASH_NVFS_WR: {
                String name = packet.readString();
                byte status = NvfsVariable.isDeletable(name) ? SUCCESS : WRITE_PROTECTED;
                if (status == SUCCESS) {
                    mNvfs.put(name, packet.readData());
                }
                link.send(NgmmCharacteristics.ACK_FROM, response(XklPacketType.FLASH_NVFS_WR_AKN).writeRaw(status));
                link.send(NgmmCharacteristics.ACK_FROM, response(XklPacketType.FLASH_ENTRY_NVFS_WR_COMPLETE).writeRaw(status));
                break;
            }
            case FLASH_NVFS_DEL: {
                String name = packet.readString();
                byte status = !mNvfs.containsKey(name) ? NAME_NOT_FOUND
                        : NvfsVariable.isDeletable(name) ? SUCCESS : WRITE_PROTECTED;
                if (status == SUCCESS) {
                    mNvfs.remove(name);
                }
                link.send(NgmmCharacteristics.ACK_FROM, response(XklPacketType.FLASH_NVFS_DEL_AKN).writeRaw(status));
                link.send(NgmmCharacteristics.ACK_FROM, response(XklPacketType.FLASH_ENTRY_NVFS_DEL_COMPLETE).writeRaw(status));
                break;
            }
            case FLASH_OPEN:
                packet.readByte();
                onFlashOpen(link, packet.readBytes(3));
                break;
            case RESET_CPU_REQUEST:
                link.send(NgmmCharacteristics.ACK_FROM, response(XklPacketType.RESET_CPU_DONE));
                break;
            case FLASH_EXECUTE:
                link.send(NgmmCharacteristics.CONTROL_FROM, response(XklPacketType.FLASH_REQUEST_MORE_DATA));
                break;
            case FLASH_SUPPLY_MORE_DATA:
                if (mFlashing != null) {
                    packet.readByte();
                    mFlashing.add(":" + Bytes.bytesToHex(packet.readBytes(packet.size())));
                }
                break;
            case FLASH_SUPPLY_MORE_DATA_CONFIRMATION:
                link.send(NgmmCharacteristics.ACK_FROM, response(XklPacketType.FLASH_MORE_DATA_DONE_ACK));
                if (mFlashing != null) {
                    mFirmware = mFlashing;
                    mFlashing = null;
                    link.send(NgmmCharacteristics.CONTROL_FROM, response(XklPacketType.FLASH_BOOT_FLASHING_COMPLETE));
                }
                break;
            case MP_FORWARD:
                onMultiPeripheral(link, packet);
                break;
            case BCAST_READS:
                onBroadcastRead(link, packet.readShort());
                break;
            default:
                // Not a request this module knows: no answer, as the real module.
                break;
        }
    }

    private void onD2d(Link link, byte request) {
        if (!link.authorized) {
            // Only a phone granted by the challenge may drive the vehicle.
            link.gatt.disconnect();
            return;
        }
        link.send(NgmmCharacteristics.ACK_FROM, response(XklPacketType.D2D_FORWARD_AKN));
        long now = System.currentTimeMillis();
        switch (request & 0xFF) {
            case 0x7F: // REQ_EXTENDED_STATUS
                link.send(NgmmCharacteristics.CONTROL_FROM, d2dReceive(extendedStatus()));
                mEngineStateChanged = false;
                return;
            case 0x59: // REQ_RUNTIME
                link.send(NgmmCharacteristics.CONTROL_FROM, d2dReceive(new byte[]{0x5A, (byte) getRunTimeMinutes()}));
                return;
            case 0x81: case 0x91: case 0xA1: case 0xB1: // FN_ARM, FN_LOCK_REM*_ON
                mLocked = true;
                break;
            case 0x82: case 0x92: case 0xA2: case 0xB2: case 0x9A: case 0xAA: case 0xBA: // FN_DISARM, FN_UNLOCK_*
                mLocked = false;
                break;
            case 0x9B: case 0xA9: // FN_START_REM, FN_LONG_START
                startOrStopEngine(true, now);
                break;
            case 0x19: // FN_STOP_REM
                startOrStopEngine(false, now);
                break;
            case 0x99: // FN_START_STOP_REM
                startOrStopEngine(getRunTimeMinutes() == 0, now);
                break;
            case 0x27: // FN_EXTEND_RUNTIME
                if (getRunTimeMinutes() > 0) {
                    mEngineStopsAt += DEFAULT_RUN_TIME_MINUTES * 60_000L;
                }
                break;
            case 0x94: case 0xA4: case 0xB4: case 0xA8: // FN_TRUNK_*, FN_SHORT_TRUNK
                mTrunkOpen = true;
                break;
            case 0x90: case 0xA0: case 0xB0: case 0xB8: // FN_PANIC_REM*_ON, FN_CAR_FINDER
                mPanic = true;
                break;
            case 0x10: case 0x20: case 0x30: // FN_PANIC_REM*_OFF
                mPanic = false;
                break;
            default:
                // Other functions (aux outputs, lights...) only pulse an output.
                return;
        }
        // What the vehicle does is told to the phones listening and kept as a broadcast event.
        byte[] status = extendedStatus();
        broadcast((byte) 0x10, status);
        link.send(NgmmCharacteristics.CONTROL_FROM, d2dReceive(status));
    }

    private void startOrStopEngine(boolean start, long now) {
        mEngineStopsAt = start ? now + DEFAULT_RUN_TIME_MINUTES * 60_000L : 0;
        mEngineStateChanged = true;
    }

    /**
     * SET_EXTENDED_STATUS: locked, armed, ignition, remote starter running, panic; trunk; engine state
     * changed, remote starter armed (the module has one, so a status is never all zero, which the
     * phone reads as "unsupported").
     */
    private byte[] extendedStatus() {
        boolean running = getRunTimeMinutes() > 0;
        int b0 = (mLocked ? 0x03 : 0) | (running ? 0x44 : 0) | (mPanic ? 0x80 : 0);
        return new byte[]{0x75, (byte) b0, (byte) (mTrunkOpen ? 0x02 : 0), (byte) ((mEngineStateChanged ? 0x04 : 0) | 0x10)};
    }

    private void onWhitelistRead(Link link, XklPacketDecoder packet) throws XklPacketException {
        int start = packet.isEmpty() ? 0 : packet.readByte();
        int end = packet.isEmpty() ? mTrustedPhones.length - 1 : packet.readByte();
        XklPacketEncoder rows = response(XklPacketType.WHITELIST_ROWDATAS);
        for (int index = start; index <= end; index++) {
            TrustedPhone phone = mTrustedPhones[index];
            if (phone == null) {
                continue;
            }
            byte[] name = new byte[13];
            Arrays.fill(name, (byte) 0xFF);
            byte[] ascii = phone.name.getBytes(StandardCharsets.US_ASCII);
            System.arraycopy(ascii, 0, name, 0, Math.min(12, ascii.length));
            rows.writeRaw((byte) index).writeRaw(phone.id).writeRaw((byte) 0).writeRaw(phone.attributes)
                    .writeRaw(name).writeRaw((byte) 0);
        }
        link.send(NgmmCharacteristics.DATA_FROM, rows);
    }

    private void onFlashOpen(Link link, byte[] mode) {
        link.send(NgmmCharacteristics.ACK_FROM, response(XklPacketType.FLASH_OPEN_AKN).writeRaw(SUCCESS));
        if (mode[1] != 0) {
            mFlashing = new ArrayList<>();
            return;
        }
        // Dump: every variable, then the hardware description ending it.
        link.send(NgmmCharacteristics.ACK_FROM, response(XklPacketType.FLASH_DUMP_BEGIN).writeRaw(SUCCESS));
        for (Map.Entry<String, byte[]> variable : mNvfs.entrySet()) {
            link.send(NgmmCharacteristics.DATA_FROM,
                    response(XklPacketType.FLASH_DUMP_PROGRESS).writeString(variable.getKey()).writeData(variable.getValue()));
        }
        byte[] boot = nvfs("BOOT_VER");
        XklPacketEncoder hardware = response(XklPacketType.FLASH_HARDWARE_ATTACHED).writeRaw((byte) 0);
        for (String text : new String[]{"NGMM", mFirmware.isEmpty() ? "1.0" : "1." + mFirmware.size(),
                boot.length > 1 ? boot[0] + "." + boot[1] : "1.0", "DS4"}) {
            hardware.writeRaw((byte) (text.length() + 1)).writeString(text);
        }
        link.send(NgmmCharacteristics.DATA_FROM, hardware.writeRaw((byte) 0));
    }

    private void onMultiPeripheral(Link link, XklPacketDecoder packet) throws XklPacketException {
        packet.readByte(); // bus address: automatic
        byte protocol = packet.readByte();
        byte address = packet.readByte();
        if (protocol == 0x04) { // BUS scan: one response per peripheral, the scan ends by silence
            for (Peripheral peripheral : mPeripherals) {
                link.send(NgmmCharacteristics.DATA_FROM, response(XklPacketType.MP_RESPONSE)
                        .writeRaw(peripheral.address).writeRaw(protocol).writeRaw(peripheral.address).writeRaw(peripheral.uuid));
            }
            return;
        }
        Peripheral sensor = null;
        for (Peripheral peripheral : mPeripherals) {
            if (peripheral.address == address) {
                sensor = peripheral;
            }
        }
        byte channelId = packet.readByte();
        byte request = packet.readByte();
        if (protocol != 0x14 || sensor == null || channelId < 0 || channelId >= sensor.channels.size()) {
            return;
        }
        Channel channel = sensor.channels.get(channelId);
        XklPacketEncoder answer = response(XklPacketType.MP_RESPONSE)
                .writeRaw(address).writeRaw(protocol).writeRaw((byte) 0).writeRaw(channelId);
        switch (request & 0xFF) {
            case 0xE4: // GET_CHANNEL
                answer.writeRaw((byte) 0xF4).writeRaw(channel.mode).writeRaw(channel.name.getBytes(StandardCharsets.US_ASCII));
                break;
            case 0xE0: // GET_REPORT_MODE
                answer.writeRaw((byte) 0xF0).writeRaw(channel.mode);
                break;
            case 0xE1: // SET_REPORT_MODE
                channel.mode = packet.readByte();
                answer.writeRaw((byte) 0xF1).writeRaw(channel.mode).writeRaw(channel.factoryMode);
                break;
            case 0xE9: // SET_VALUE, answered as GET_VALUE
                channel.value = packet.readByte();
                answer.writeRaw((byte) 0xF8).writeRaw(channel.value);
                break;
            case 0xE8: // GET_VALUE
                answer.writeRaw((byte) 0xF8).writeRaw(channel.value);
                break;
            default:
                return;
        }
        link.send(NgmmCharacteristics.DATA_FROM, answer);
    }

    private void onBroadcastRead(Link link, int firstSequenceNumber) {
        XklPacketEncoder events = response(XklPacketType.BCAST_READS);
        for (int sequence = firstSequenceNumber; sequence < mBroadcastEvents.size(); sequence++) {
            byte[] event = mBroadcastEvents.get(sequence);
            events.writeRaw((byte) (event.length + 2)).writeShort(sequence).writeRaw(event);
        }
        int now = (int) ((System.currentTimeMillis() - mPoweredOnAt) / 1000);
        link.send(NgmmCharacteristics.DATA_FROM, events.writeRaw((byte) 6).writeShort(mBroadcastEvents.size())
                .writeRaw(ByteBuffer.allocate(4).putInt(now).array()));
    }

    // ----- pairing and challenge on SECURITY_BIDIRECTIONAL -----

    private synchronized void onSecurityWritten(Link link, byte[] data) {
        if (link.securityState == SecurityState.COMMON_DATA_SHOWN && data.length == 16) {
            if (freeRow() < 0) {
                link.showSecurity(new byte[]{0x01}); // whitelist full, no retry
                return;
            }
            BigInteger secret = new BigInteger(1, randomBytes(16)).clearBit(127).clearBit(126);
            link.pairedKey = fixedLength(new BigInteger(1, data).modPow(secret, COMMON_MODULUS));
            link.securityState = SecurityState.PUBLIC_DATA_SHOWN;
            link.showSecurity(fixedLength(BigInteger.valueOf(COMMON_BASE).modPow(secret, COMMON_MODULUS)));
        } else if (link.securityState == SecurityState.CHALLENGE_SHOWN && data.length == 14) {
            byte[] phoneId = Arrays.copyOfRange(data, 8, 14);
            int row = rowOf(phoneId);
            byte[] key = link.pairedKey != null ? link.pairedKey : row < 0 ? null : mTrustedPhones[row].key;
            boolean granted = key != null && Arrays.equals(fold(key, link.challenge), Arrays.copyOf(data, 8));
            if (granted && link.pairedKey != null) {
                mTrustedPhones[row >= 0 ? row : freeRow()] = new TrustedPhone(phoneId, link.pairedKey);
                mPairingAllowed = false;
            }
            link.authorized = granted;
            link.securityState = SecurityState.STATUS_SHOWN;
            link.showSecurity(new byte[]{(byte) (granted ? 0 : 1)});
        }
    }

    private synchronized void onSecurityRead(Link link) {
        if (link.securityState == SecurityState.PUBLIC_DATA_SHOWN) {
            link.showChallenge();
        }
    }

    /** AES-128/ECB of the challenge padded with 8 zeros, both halves xor-ed together. */
    private static byte[] fold(byte[] key, byte[] challenge) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
            byte[] encrypted = cipher.doFinal(Arrays.copyOf(challenge, 16));
            byte[] folded = new byte[8];
            for (int i = 0; i < 8; i++) {
                folded[i] = (byte) (encrypted[i] ^ encrypted[i + 8]);
            }
            return folded;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private int freeRow() {
        for (int index = 1; index < mTrustedPhones.length; index++) {
            if (mTrustedPhones[index] == null) {
                return index;
            }
        }
        return -1;
    }

    private int rowOf(byte[] phoneId) {
        for (int index = 0; index < mTrustedPhones.length; index++) {
            if (mTrustedPhones[index] != null && Arrays.equals(mTrustedPhones[index].id, phoneId)) {
                return index;
            }
        }
        return -1;
    }

    // ----- helpers -----

    private static final byte SUCCESS = 0;
    private static final byte WRITE_PROTECTED = 2;
    private static final byte NAME_NOT_FOUND = 3;

    /** Device-to-phone packets carry their type little-endian. */
    private static XklPacketEncoder response(XklPacketType type) {
        return XklPacket.encoder().writeRaw((byte) type.getValue()).writeRaw((byte) (type.getValue() >> 8));
    }

    private static XklPacketEncoder d2dReceive(byte[] message) {
        return response(XklPacketType.D2D_RECEIVE).writeRaw(message);
    }

    private byte[] nvfs(String name) {
        byte[] value = mNvfs.get(name);
        return value == null ? new byte[0] : value;
    }

    private byte[] randomBytes(int count) {
        byte[] bytes = new byte[count];
        mRandom.nextBytes(bytes);
        return bytes;
    }

    private static byte[] fixedLength(BigInteger value) {
        byte[] bytes = value.toByteArray();
        byte[] fixed = new byte[16];
        int length = Math.min(16, bytes.length);
        System.arraycopy(bytes, bytes.length - length, fixed, 16 - length, length);
        return fixed;
    }

    private static byte[] uuidLittleEndian(UUID uuid) {
        byte[] bytes = ByteBuffer.allocate(16).putLong(uuid.getMostSignificantBits()).putLong(uuid.getLeastSignificantBits()).array();
        for (int i = 0; i < 8; i++) {
            byte swap = bytes[i];
            bytes[i] = bytes[15 - i];
            bytes[15 - i] = swap;
        }
        return bytes;
    }

    private enum SecurityState {COMMON_DATA_SHOWN, PUBLIC_DATA_SHOWN, CHALLENGE_SHOWN, STATUS_SHOWN}

    private static final class TrustedPhone {
        final byte[] id;
        final byte[] key;
        final byte[] attributes = new byte[4];
        String name = "";

        TrustedPhone(byte[] id, byte[] key) {
            this.id = id;
            this.key = key;
        }
    }

    private static final class Peripheral {
        final byte address;
        final byte[] uuid;
        final List<Channel> channels = new ArrayList<>();

        Peripheral(byte address, byte[] uuid, String[] channelNames) {
            this.address = address;
            this.uuid = Arrays.copyOf(uuid, 16);
            for (String channelName : channelNames) {
                channels.add(new Channel(channelName));
            }
        }
    }

    private static final class Channel {
        final String name;
        final byte factoryMode = 0x01;
        byte mode = factoryMode;
        byte value;

        Channel(String name) {
            this.name = name;
        }
    }

    /**
     * One GATT connection: the device's side of it. Stands between the connection and the phone's
     * callback, which receives every event unchanged.
     */
    private final class Link extends BluetoothGattCallback {
        final BluetoothGatt gatt;
        final BluetoothGattCallback phone;
        final BluetoothGattService mService = new BluetoothGattService(NgmmCharacteristics.SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        final BluetoothGattCharacteristic security;
        final ByteArrayOutputStream written = new ByteArrayOutputStream();
        BluetoothGattCharacteristic lastNotified;
        SecurityState securityState;
        byte[] pairedKey;
        byte[] challenge;
        boolean authorized;

        Link(BluetoothGatt gatt, BluetoothGattCallback phone) {
            this.gatt = gatt;
            this.phone = phone;
            mService.addCharacteristic(new BluetoothGattCharacteristic(NgmmCharacteristics.CONTROL_TO,
                    BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
                    BluetoothGattCharacteristic.PERMISSION_WRITE));
            for (UUID uuid : new UUID[]{NgmmCharacteristics.ACK_FROM, NgmmCharacteristics.CONTROL_FROM, NgmmCharacteristics.DATA_FROM}) {
                BluetoothGattCharacteristic notifying = new BluetoothGattCharacteristic(uuid,
                        BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
                notifying.addDescriptor(new BluetoothGattDescriptor(CLIENT_CONFIGURATION,
                        BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
                mService.addCharacteristic(notifying);
            }
            security = new BluetoothGattCharacteristic(NgmmCharacteristics.SECURITY_BIDIRECTIONAL,
                    BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_WRITE,
                    BluetoothGattCharacteristic.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE);
            mService.addCharacteristic(security);
            if (mPairingAllowed) {
                securityState = SecurityState.COMMON_DATA_SHOWN;
                showSecurity(ByteBuffer.allocate(17).put(COMMON_BASE).put(fixedLength(COMMON_MODULUS)).array());
            } else {
                showChallenge();
            }
        }

        void showChallenge() {
            challenge = randomBytes(8);
            securityState = SecurityState.CHALLENGE_SHOWN;
            showSecurity(challenge);
        }

        void showSecurity(byte[] value) {
            security.setValue(value);
        }

        /** Sends a packet by notifications of at most 20 bytes, when the phone listens to them. */
        void send(UUID uuid, XklPacketEncoder packet) {
            byte[] payload = packet.encode().getPayload();
            BluetoothGattCharacteristic characteristic = mService.getCharacteristic(uuid);
            BluetoothGattDescriptor configuration = characteristic.getDescriptor(CLIENT_CONFIGURATION);
            if (!Arrays.equals(configuration.getValue(), BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)) {
                return;
            }
            for (int offset = 0; offset < payload.length; offset += CHUNK_SIZE) {
                if (lastNotified != null && lastNotified != characteristic) {
                    nextConnectionEvent();
                }
                lastNotified = characteristic;
                characteristic.setValue(Arrays.copyOfRange(payload, offset, Math.min(payload.length, offset + CHUNK_SIZE)));
                phone.onCharacteristicChanged(gatt, characteristic);
            }
        }

        /**
         * Notifications on another characteristic go out at the next connection event, as a radio sends them:
         * the phone has then taken the earlier ones, so it receives them in the order sent.
         */
        private void nextConnectionEvent() {
            try {
                Thread.sleep(CONNECTION_INTERVAL_MS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }

        private void receive(UUID uuid, byte[] value) {
            try {
                if (uuid.equals(NgmmCharacteristics.SECURITY_BIDIRECTIONAL)) {
                    onSecurityWritten(this, value);
                    return;
                }
                written.write(value, 0, value.length);
                byte[] payload = written.toByteArray();
                if (XklPacket.isCompletePacket(payload)) {
                    written.reset();
                    onControlPacket(this, payload);
                }
            } catch (XklPacketException e) {
                written.reset();
            }
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                synchronized (NgmmStandInDevice.this) {
                    authorized = false;
                }
            }
            phone.onConnectionStateChange(gatt, status, newState);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            byte[] value = characteristic.getValue().clone();
            UUID uuid = characteristic.getUuid();
            phone.onCharacteristicWrite(gatt, characteristic, status);
            mRadio.execute(() -> receive(uuid, value));
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            phone.onCharacteristicRead(gatt, characteristic, status);
            if (characteristic == security) {
                mRadio.execute(() -> onSecurityRead(this));
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            phone.onServicesDiscovered(gatt, status);
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            phone.onCharacteristicChanged(gatt, characteristic);
        }

        @Override
        public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            phone.onDescriptorRead(gatt, descriptor, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            phone.onDescriptorWrite(gatt, descriptor, status);
        }

        @Override
        public void onReliableWriteCompleted(BluetoothGatt gatt, int status) {
            phone.onReliableWriteCompleted(gatt, status);
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
            phone.onReadRemoteRssi(gatt, rssi, status);
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            phone.onMtuChanged(gatt, mtu, status);
        }
    }
}
