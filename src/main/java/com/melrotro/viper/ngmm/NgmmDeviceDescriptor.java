/*
 * Holds a scanned device's address, broadcast name and signal strength, and derives a kit id from
 * the name. The Parceler annotations tie the constructor parameters to the fields by property
 * name, and the Parcelable wrapper relies on this to rebuild the object. Product and platform are
 * fixed to DS4P and NGMM for every instance.
 */
package com.melrotro.viper.ngmm;

import java.util.Comparator;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;
import org.parceler.ParcelProperty;

import timber.log.Timber;

@Parcel
public class NgmmDeviceDescriptor {
    private static final String DEVICE_ID_PREFIX = "DEI-";

    @ParcelProperty("macAddress")
    String macAddress;
    @ParcelProperty("broadcastName")
    String broadcastName;
    @ParcelProperty("signalStrength")
    int signalStrength;

    @ParcelConstructor
    public NgmmDeviceDescriptor(@ParcelProperty("macAddress") String address, @ParcelProperty("broadcastName") String broadcastName,
            @ParcelProperty("signalStrength") int signalStrength) {
        this.macAddress = address;
        this.broadcastName = broadcastName;
        this.signalStrength = signalStrength;
    }

    public String getMacAddress() {
        return this.macAddress;
    }

    public String getBroadcastName() {
        return this.broadcastName;
    }

    public int getSignalStrength() {
        return this.signalStrength;
    }

    public Product getProduct() {
        return Product.DS4P;
    }

    public Platform getPlatform() {
        return Platform.NGMM;
    }

    /**
     * Returns 0 whenever the id can't be extracted, so callers cannot tell a failure from a real
     * id of 0.
     */
    public int getKitId() {

        if (broadcastName != null && broadcastName.startsWith(DEVICE_ID_PREFIX)) {
            try {
                // Every occurrence of the prefix is removed, not just the leading one, so
                // "DEI-1234" leaves "1234", which parses to 1234.
                String id = broadcastName.replace(DEVICE_ID_PREFIX, "");

                return Integer.parseInt(id);
            } catch (Exception e) {
                Timber.e(e, "Unable to extract kit id from broad casted name [%s].", broadcastName);
            }

        } else {
            // This branch is also taken when broadcastName is null.
            Timber.e("The broad casted named [%s] does not start with device prefix, cannot extract kit id from it.", broadcastName);
        }

        return 0;

    }


    public String toString() {
        return String.format("%s (%s)", getBroadcastName(), getMacAddress());
    }

    public static class SignalStrengthComparator implements Comparator<NgmmDeviceDescriptor> {

        @Override
        public int compare(NgmmDeviceDescriptor o1, NgmmDeviceDescriptor o2) {
            // The arguments are swapped so sorting puts the strongest signal first, e.g. -40 sorts
            // before -70.
            return Integer.compare(o2.signalStrength, o1.signalStrength);
        }
    }

}
