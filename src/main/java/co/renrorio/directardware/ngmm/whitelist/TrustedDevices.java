/*
 * Collects whitelist entries keyed by slot index in a SparseArray and exposes the primary slot 1
 * and the secondary slots 2 to 4 as Optionals. Entries can be added only through Builder, and
 * TrustedPhoneListStateMachine builds one from a WHITELIST_ROWDATAS reply. Adding a device at an
 * index already present replaces the earlier device.
 */
package co.renrorio.directardware.ngmm.whitelist;

import android.util.SparseArray;

import com.google.common.base.Optional;

import java.util.ArrayList;
import java.util.List;

public final class TrustedDevices {

    /**
     * These slot numbers are used as SparseArray keys, and TrustedDevice.isPrimary compares
     * against PRIMARY_INDEX.
     */
    static final int PRIMARY_INDEX = 1;
    static final int SECONDARY_ONE_INDEX = 2;
    static final int SECONDARY_TWO_INDEX = 3;
    static final int SECONDARY_THREE_INDEX = 4;

    public static Builder builder() {
        return new Builder();
    }

    private final SparseArray<TrustedDevice> mValues = new SparseArray<>();

    private TrustedDevices() {
    }

    public boolean isEmpty() {
        return mValues.size() <= 0;
    }

    public boolean isFull() {
        // Counts stored entries rather than specific slots, so any four entries make the list
        // full.
        return mValues.size() >= 4;
    }

    public int size() {
        return mValues.size();
    }

    public Optional<TrustedDevice> getPrimary() {
        return Optional.fromNullable(mValues.get(PRIMARY_INDEX));
    }

    public Optional<TrustedDevice> getSecondaryOne() {
        return getTrustedDevice(SECONDARY_ONE_INDEX);
    }

    public Optional<TrustedDevice> getSecondaryTwo() {
        return getTrustedDevice(SECONDARY_TWO_INDEX);
    }

    public Optional<TrustedDevice> getSecondaryThree() {
        return getTrustedDevice(SECONDARY_THREE_INDEX);
    }

    private Optional<TrustedDevice> getTrustedDevice(int index) {
        return Optional.fromNullable(mValues.get(index));
    }

    public List<TrustedDevice> getList() {
        List<TrustedDevice> trustedDevices = new ArrayList<TrustedDevice>();
        // SparseArray keeps its keys sorted, so the list comes out in ascending slot order.
        for(int index=0 ; index < mValues.size() ; index++) {
            trustedDevices.add(mValues.get(mValues.keyAt(index)));
        }
        return trustedDevices;
    }

    public boolean hasPrimaryDevice() {
        return getPrimary().isPresent();
    }

    public boolean hasSecondaryDevices() { return getSecondaryOne().isPresent() || getSecondaryTwo().isPresent() || getSecondaryThree().isPresent(); }

    @Override
    public String toString() {
        // Prints each of the four named slots through Optional's toString, so empty slots still
        // appear. Entries stored under any other key are not printed.
        StringBuilder builder = new StringBuilder();
        builder.append("{");
        builder.append("\n");
        builder.append("  ").append("\"primary\": ").append(getPrimary().toString()).append(",");
        builder.append("\n");
        builder.append("  ").append("\"secondaryOne\": ").append(getSecondaryOne().toString()).append(",");
        builder.append("\n");
        builder.append("  ").append("\"secondaryTwo\": ").append(getSecondaryTwo().toString()).append(",");
        builder.append("\n");
        builder.append("  ").append("\"secondaryThree\": ").append(getSecondaryThree().toString());
        builder.append("\n");
        builder.append("}");
        return builder.toString();
    }

    public static class Builder {

        private TrustedDevices mTrustedDevices;

        public Builder() {
            this.mTrustedDevices = new TrustedDevices();
        }

        public Builder add(TrustedDevice device) {
            mTrustedDevices.mValues.put(device.getIndex(), device);
            return this;
        }

        public TrustedDevices build() {
            // Returns the same instance every time, so devices added after build also change the
            // built object.
            return mTrustedDevices;
        }

    }

}
