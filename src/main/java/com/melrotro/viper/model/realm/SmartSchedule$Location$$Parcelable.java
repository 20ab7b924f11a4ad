/*
 * Flattens a SmartSchedule.Location into a Parcel and back, using the same identity-key scheme as
 * the SmartSchedule wrapper. That wrapper calls write and read here directly and passes its own
 * identity collection. The fields go out as two strings followed by latitude and longitude, and
 * read must take them in that same order.
 */
package com.melrotro.viper.model.realm;

import android.os.Parcel;
import android.os.Parcelable;

public class SmartSchedule$Location$$Parcelable implements Parcelable, org.parceler.ParcelWrapper<SmartSchedule.Location> {

    private SmartSchedule.Location location$$0;

    public SmartSchedule$Location$$Parcelable(SmartSchedule.Location location$$2) {
        location$$0 = location$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(location$$0, parcel$$0, flags, new org.parceler.IdentityCollection());
    }

    /**
     * An already-seen location costs one int, its existing key; otherwise the new key precedes the
     * fields. Latitude and longitude are primitives, so they carry no null marker, and an unset
     * location's Double.MAX_VALUE defaults pass through unchanged.
     */
    public static void write(SmartSchedule.Location location$$1, Parcel parcel$$1, int flags, org.parceler.IdentityCollection identitySet$$0) {
        int identity$$0 = identitySet$$0.getKey(location$$1);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            parcel$$1.writeInt(identitySet$$0.put(location$$1));
            parcel$$1.writeString(location$$1.shortTimezone);
            parcel$$1.writeString(location$$1.timezone);
            parcel$$1.writeDouble(location$$1.latitude);
            parcel$$1.writeDouble(location$$1.longitude);
        }
    }

    @Override
    public SmartSchedule.Location getParcel() {
        return location$$0;
    }

    /**
     * Throws ParcelerRuntimeException when the token is still reserved, which means a location
     * would contain itself. A completed token returns the instance already built, so repeated
     * references keep one object.
     */
    public static SmartSchedule.Location read(Parcel parcel$$2, org.parceler.IdentityCollection identitySet$$1) {
        int serializationToken$$3 = parcel$$2.readInt();
        if (identitySet$$1.containsKey(serializationToken$$3)) {
            if (identitySet$$1.isReserved(serializationToken$$3)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (SmartSchedule.Location) identitySet$$1.get(serializationToken$$3);
            }
        } else {
            SmartSchedule.Location location$$4;
            int realToken$$0 = identitySet$$1.reserve();
            location$$4 = new SmartSchedule.Location();
            identitySet$$1.put(realToken$$0, location$$4);
            location$$4.shortTimezone = parcel$$2.readString();
            location$$4.timezone = parcel$$2.readString();
            location$$4.latitude = parcel$$2.readDouble();
            location$$4.longitude = parcel$$2.readDouble();
            identitySet$$1.put(serializationToken$$3, location$$4);
            return location$$4;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<SmartSchedule$Location$$Parcelable> CREATOR = new Parcelable.Creator<SmartSchedule$Location$$Parcelable>() {
        @Override
        public SmartSchedule$Location$$Parcelable createFromParcel(Parcel parcel$$3) {
            // Each top-level unparcel starts a new identity collection, so keys from a previous
            // parcel never resolve here.
            return new SmartSchedule$Location$$Parcelable(read(parcel$$3, new org.parceler.IdentityCollection()));
        }

        @Override
        public SmartSchedule$Location$$Parcelable[] newArray(int size) {
            return new SmartSchedule$Location$$Parcelable[size];
        }
    };
}
