/*
 * Lets a SmartSchedule travel through an Android Parcel under Parceler's ParcelWrapper contract.
 * write emits the schedule's fields in a fixed order and hands the nested location to the Location
 * wrapper with the same IdentityCollection. read consumes the fields in exactly that order, so any
 * field added or moved must change both methods together. The identity collection lets an object
 * already written appear again as just its integer key, and lets read return the same instance for
 * that key. Android rebuilds wrappers through CREATOR, and each unparcel starts with a fresh
 * identity collection.
 */
package com.melrotro.viper.model.realm;

import android.os.Parcel;
import android.os.Parcelable;

public class SmartSchedule$$Parcelable implements Parcelable, org.parceler.ParcelWrapper<SmartSchedule> {

    private SmartSchedule smartSchedule$$0;

    public SmartSchedule$$Parcelable(SmartSchedule smartSchedule$$2) {
        smartSchedule$$0 = smartSchedule$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(smartSchedule$$0, parcel$$0, flags, new org.parceler.IdentityCollection());
    }

    /**
     * The first int is always an identity key: an object already in the collection is written as
     * that key alone, and otherwise put assigns a new key that is written before the fields. Boxed
     * fields that may be null are preceded by a marker int, -1 for null or 1 followed by the
     * value. Strings need no marker because writeString records null itself.
     */
    public static void write(SmartSchedule smartSchedule$$1, Parcel parcel$$1, int flags, org.parceler.IdentityCollection identitySet$$0) {
        int identity$$0 = identitySet$$0.getKey(smartSchedule$$1);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            parcel$$1.writeInt(identitySet$$0.put(smartSchedule$$1));
            parcel$$1.writeString(smartSchedule$$1.temperatureUnit);
            if (smartSchedule$$1.assetId == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeLong(smartSchedule$$1.assetId);
            }
            if (smartSchedule$$1.temperatureOperator == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeInt(smartSchedule$$1.temperatureOperator);
            }
            if (smartSchedule$$1.temperature == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeInt(smartSchedule$$1.temperature);
            }
            parcel$$1.writeString(smartSchedule$$1.days);
            if (smartSchedule$$1.scheduleStatus == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeInt(smartSchedule$$1.scheduleStatus);
            }
            // Sharing identitySet$$0 means a Location referenced twice in one write is stored once
            // and afterwards referenced only by key.
            com.melrotro.viper.model.realm.SmartSchedule$Location$$Parcelable.write(smartSchedule$$1.location, parcel$$1, flags, identitySet$$0);
            if (smartSchedule$$1.scheduleNumber == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeInt(smartSchedule$$1.scheduleNumber);
            }
            parcel$$1.writeString(smartSchedule$$1.time);
        }
    }

    @Override
    public SmartSchedule getParcel() {
        return smartSchedule$$0;
    }

    /**
     * A token whose object is already finished returns the cached instance. A token that is still
     * reserved means the object is being built inside itself, which cannot be resolved, so it
     * throws. A new object is registered under a freshly reserved token before its fields are
     * read, and under the parcel's token once complete.
     */
    public static SmartSchedule read(Parcel parcel$$2, org.parceler.IdentityCollection identitySet$$1) {
        int serializationToken$$3 = parcel$$2.readInt();
        if (identitySet$$1.containsKey(serializationToken$$3)) {
            if (identitySet$$1.isReserved(serializationToken$$3)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (SmartSchedule) identitySet$$1.get(serializationToken$$3);
            }
        } else {
            SmartSchedule smartSchedule$$4;
            int realToken$$0 = identitySet$$1.reserve();
            smartSchedule$$4 = new SmartSchedule();
            identitySet$$1.put(realToken$$0, smartSchedule$$4);
            smartSchedule$$4.temperatureUnit = parcel$$2.readString();
            // Any negative marker reads as null and skips the value, which covers the -1 from
            // write; 1 means the long follows.
            smartSchedule$$4.assetId = (parcel$$2.readInt() < 0 ? null : parcel$$2.readLong());
            smartSchedule$$4.temperatureOperator = (parcel$$2.readInt() < 0 ? null : parcel$$2.readInt());
            smartSchedule$$4.temperature = (parcel$$2.readInt() < 0 ? null : parcel$$2.readInt());
            smartSchedule$$4.days = parcel$$2.readString();
            smartSchedule$$4.scheduleStatus = (parcel$$2.readInt() < 0 ? null : parcel$$2.readInt());
            smartSchedule$$4.location = (com.melrotro.viper.model.realm.SmartSchedule$Location$$Parcelable.read(parcel$$2, identitySet$$1));
            smartSchedule$$4.scheduleNumber = (parcel$$2.readInt() < 0 ? null : parcel$$2.readInt());
            smartSchedule$$4.time = parcel$$2.readString();
            identitySet$$1.put(serializationToken$$3, smartSchedule$$4);
            return smartSchedule$$4;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<SmartSchedule$$Parcelable> CREATOR = new Parcelable.Creator<SmartSchedule$$Parcelable>() {
        @Override
        public SmartSchedule$$Parcelable createFromParcel(Parcel parcel$$3) {
            return new SmartSchedule$$Parcelable(read(parcel$$3, new org.parceler.IdentityCollection()));
        }

        @Override
        public SmartSchedule$$Parcelable[] newArray(int size) {
            return new SmartSchedule$$Parcelable[size];
        }
    };
}
