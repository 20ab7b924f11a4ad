/*
 * Holds one whitelist entry (slot index, type, phone id, name and attribute bytes) and decides
 * from the name how the entry may be shown, renamed or deleted. The constructor validates the slot
 * index with checkIndex, and the request classes call the same check on the indexes they encode.
 * The name rules compare upper-cased prefixes, so the matching ignores case.
 */
package co.renrorio.directardware.ngmm.whitelist;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import co.renrorio.directardware.ngmm.security.PhoneId;

import com.google.common.base.Preconditions;

import java.util.Arrays;

public class TrustedDevice {

    public enum Type {PHONE, REMOTE}

    private static final String PERIPHERAL_DEVICES = "DEIP";
    private static final String SYSTEM_DEVICES = "DEI-";
    private static final String VIPER_CONNECT = "VCM550-";
    private static final int MINIMUM_INDEX = 0;
    private static final int MAXIMUM_INDEX = 4;

    /**
     * A name that starts with any of these prefixes, in any case, cannot be renamed; isDeletable
     * checks only the first two.
     */
    private static final String[] INVALID_PREFIX_LIST = {PERIPHERAL_DEVICES, SYSTEM_DEVICES, VIPER_CONNECT};

    private final int mIndex;
    private final Type mType;
    private final PhoneId mPhoneId;
    private final String mName;
    private final byte[] mAttributes;

    public TrustedDevice(int index, Type type, PhoneId phoneId, String name, byte[] attributes) {
        mIndex = checkIndex(index);
        mType = type;
        mPhoneId = phoneId;
        mName = name;
        // The array is copied so later changes to the caller's array do not alter this entry; a
        // null array throws here.
        mAttributes = Arrays.copyOf(attributes, attributes.length);
    }

    public static int checkIndex(int index) {
        return checkIndex(null, index);
    }

    /**
     * Throws IllegalArgumentException for an index outside 0..4. For example, label "start" with
     * index 5 gives "Index [start] must be between [0] and [4] inclusively, got [5]."
     */
    public static int checkIndex(String label, int index) {
        Preconditions.checkArgument(index >= MINIMUM_INDEX && index <= MAXIMUM_INDEX,
                "Index%s must be between [%s] and [%s] inclusively, got [%s].",
                label == null ? "" : String.format(" [%s]", label),
                MINIMUM_INDEX, MAXIMUM_INDEX, index);
        return index;
    }

    public boolean isPrimary() {
        return mIndex == TrustedDevices.PRIMARY_INDEX;
    }

    public boolean isSecondary() {
        // Any index other than PRIMARY_INDEX, including 0, counts as secondary.
        return !isPrimary();
    }

    public int getIndex() {
        return mIndex;
    }

    public Type getType() {
        return mType;
    }

    public String getName() {
        return mName;
    }

    public String getDisplayName() {
        // When the name is empty, the phone id's string form is shown instead.
        return hasName() ? getName() : getPhoneId().getValueAsString();
    }

    public boolean hasName() {
        return !mName.isEmpty();
    }

    public PhoneId getPhoneId() {
        return mPhoneId;
    }

    public byte[] getAttributes() {
        return mAttributes;
    }

    public boolean isPeripheral() {
        return !TextUtils.isEmpty(mName) && mName.toUpperCase().startsWith(PERIPHERAL_DEVICES);
    }

    public boolean isViperConnect() {
        return !TextUtils.isEmpty(mName) && mName.toUpperCase().startsWith(VIPER_CONNECT);
    }

    public static boolean isNamePrefixValid(@NonNull String name) {
        String upperName = name.toUpperCase();
        // Example: "dei-car" upper-cases to "DEI-CAR" and fails on the second prefix; "DEIP1"
        // fails on the first.
        for (int x = 0 ; x < INVALID_PREFIX_LIST.length ; x++) {
            if (upperName.startsWith(INVALID_PREFIX_LIST[x])) return false;
        }
        return true;
    }

    /**
     * Peripheral and system entries are never deletable, and neither is the entry whose phone id
     * bytes equal those of the given phone. A name starting with VCM550- does not by itself block
     * deletion.
     */
    public boolean isDeletable(PhoneId phoneId) {
        return !mName.toUpperCase().startsWith(PERIPHERAL_DEVICES) &&
                !mName.toUpperCase().startsWith(SYSTEM_DEVICES) &&
                !Arrays.equals(mPhoneId.getValue(), phoneId.getValue());
    }

    public boolean isRenamable() {
        return TrustedDevice.isNamePrefixValid(mName);
    }

    @Override
    public String toString() {
        return String.format("%s (%s)", mName, mPhoneId);
    }

}
