/*
 * Maps the NVFS variables this code knows to the names stored on the device, each marked read-only
 * or writable. isDeletable uses that flag to protect the read-only entries. The static helpers
 * build the per-feature digital names and pull numeric ids out of raw values.
 */
package co.renrorio.directardware.ngmm.nvfs;

import android.support.annotation.NonNull;

import co.renrorio.directardware.helper.Bytes;

import java.util.Arrays;

import timber.log.Timber;

public enum  NvfsVariable {
    ANALOG_FEATURES         ("FEAT_DEI",        false),
    ANALOG_FEATURES_VERSION ("FEAT_DEI_VER",    false),
    BRAND                   ("BRAND",           true),
    CONFIG_PORT             ("CONFIG_PORT",     false),
    FIRMWARE_VERSION        ("BOOT_VER",        true),
    HARDWARE_ID             ("HW_ID",           true),
    HARDWARE_VERSION        ("HW_VER",          true),
    LOCK_START_3X           ("FOB_CTRL",        false),
    MODULE_ID               ("ID",              true),
    PLATFORM                ("PLATFORM",        true),
    REMOTE_ID               ("RFID",            false),
    SERIAL_NUMBER           ("SERNUM",          true),
    SYSTEM_TYPE             ("SYS_TYPE",        false),
    TRANSMISSION_TYPE       ("_MANUAL",         false),
    XPRESSKIT_ID            ("XPRESSKIT_ID",    false),
    ;

    ////// CONSTANTS //////
    public static final String DIGITAL_FEATURES_PREFIX = "FEAT_FW_";
    public static final String DIGITAL_FEATURES_VERSION_SUFFIX = "_VER";

    /**
     * Number of trailing characters of a hardware id that extractKitId parses.
     */
    private static final int KIT_ID_LENGTH = 7;
    private static final int XPRESSKIT_ID_LENGTH = 4;

    ////// VARIABLES //////
    private final String mInternalName;
    private final boolean mIsReadOnly;

    ////// CONSTRUCTORS //////
    NvfsVariable(String internalName, boolean isReadOnly) {
        mInternalName = internalName;
        mIsReadOnly = isReadOnly;
    }

    ////// METHODS //////
    public String getInternalName() {
        return mInternalName;
    }

    public boolean isReadOnly() {
        return mIsReadOnly;
    }

    /**
     * For example, "ABC" gives "FEAT_FW_ABC".
     */
    public static String buildDigitalFeaturesName(@NonNull String name) {
        return DIGITAL_FEATURES_PREFIX + name;
    }

    /**
     * For example, "ABC" gives "FEAT_FW_ABC_VER".
     */
    public static String buildDigitalFeaturesVersionName(@NonNull String name) {
        return DIGITAL_FEATURES_PREFIX + name + DIGITAL_FEATURES_VERSION_SUFFIX;
    }

    /**
     * Only a known read-only name returns false. A known writable name returns true, and so does
     * any name not in the enum, such as "FEAT_FW_ABC" or null. For example, "SERNUM" is read-only
     * and gives false, while "RFID" gives true.
     */
    public static boolean isDeletable(String name) {
        for (NvfsVariable variable : values()) {
            if (variable.getInternalName().equals(name)) {
                return !variable.isReadOnly();
            }
        }

        return true;
    }

    /**
     * Needs at least four bytes, even though only the first two are converted. Shorter or null
     * input gives null.
     */
    public static Integer extractFirmwareId(byte[] bootVersion) {
        if (bootVersion == null || bootVersion.length < 4) {
            return null;
        }

        return Bytes.asInt(Arrays.copyOfRange(bootVersion, 0, 2));
    }

    public static Integer extractKitId(String hardwareId) {
        if (hardwareId == null || hardwareId.length() < KIT_ID_LENGTH) {
            return null;
        }

        // For example, "MOD1234567" gives 1234567 from its last seven characters. A non-numeric
        // tail is logged and gives null.
        try {
            return Integer.parseInt(hardwareId.substring(hardwareId.length() - KIT_ID_LENGTH));
        } catch (Exception e) {
            Timber.d("Wasn't able to correctly extract kit id from module id [%s].", hardwareId);
            return null;
        }
    }

    /**
     * Converts bytes 2 and 3, under the same four-byte minimum as extractFirmwareId.
     */
    public static Integer extractVehicleId(byte[] bootVersion) {
        if (bootVersion == null || bootVersion.length < 4) {
            return null;
        }

        return Bytes.asInt(Arrays.copyOfRange(bootVersion, 2, 4));
    }
}
