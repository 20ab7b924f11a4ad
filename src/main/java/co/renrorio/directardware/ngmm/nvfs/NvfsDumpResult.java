/*
 * Holds the outcome of an NVFS dump, as assembled by NvfsDumpStateMachine: a map from variable
 * name to raw bytes, plus four firmware description strings. Lookups go by the device-side name,
 * either given directly or taken from an NvfsVariable's internal name. getVariableAsString decodes
 * the stored bytes as US-ASCII.
 */
package co.renrorio.directardware.ngmm.nvfs;

import com.google.common.base.Charsets;

import java.util.Locale;
import java.util.Map;

public class NvfsDumpResult {

    ////// VARIABLES //////
    private final Map<String, byte[]> mValues;
    private String mFirmwareName;
    private String mFirmwareVersion;
    private String mBootVersion;
    private String mPlatform;

    ////// CONSTRUCTORS //////
    public NvfsDumpResult(Map<String, byte[]> values) {
        // The map is kept as passed, not copied, so getValues returns this same map and later
        // changes to it show through.
        mValues = values;
    }

    public NvfsDumpResult(Map<String, byte[]> values, String firmwareName, String firmwareVersion, String bootVersion, String platform) {
        mValues = values;
        mFirmwareName = firmwareName;
        mFirmwareVersion = firmwareVersion;
        mBootVersion = bootVersion;
        mPlatform = platform;
    }

    ////// METHODS //////
    public Map<String, byte[]> getValues() {
        return mValues;
    }

    public boolean hasVariable(NvfsVariable variable) {
        return mValues.containsKey(variable.getInternalName());
    }

    public byte[] getVariable(NvfsVariable variable) {
        return getVariable(variable.getInternalName());
    }

    public byte[] getVariable(String nvfsVariableName) {
        return mValues.get(nvfsVariableName);
    }

    public String getVariableAsString(NvfsVariable variable) {
        return getVariableAsString(variable.getInternalName());
    }

    /**
     * A missing name yields null rather than an empty string. Bytes above 127 decode to the
     * replacement character.
     */
    public String getVariableAsString(String nvfsVariableName) {
        byte[] variable = getVariable(nvfsVariableName);
        if (variable == null) {
            return null;
        }

        return new String(variable, Charsets.US_ASCII);
    }

    public String getFirmwareName() {
        return mFirmwareName;
    }

    public String getFirmwareVersion() {
        return mFirmwareVersion;
    }

    public String getBootVersion() {
        return mBootVersion;
    }

    public String getPlatform() {
        return mPlatform;
    }

    @Override
    public String toString() {
        // Here a null map is reported as 0 variables, whereas hasVariable and getVariable need a
        // non-null map.
        return String.format(Locale.US, "NVFS Dump (Firmware %s (%s), Bootloader %s, Platform %s, %d Variables)", mFirmwareName, mFirmwareVersion, mBootVersion, mPlatform, (mValues != null ? mValues.size() : 0));
    }
}
