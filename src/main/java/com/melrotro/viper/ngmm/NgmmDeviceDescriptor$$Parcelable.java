/*
 * Wraps an NgmmDeviceDescriptor so Android can pass it through a Parcel, using Parceler's
 * IdentityCollection to write each descriptor once and refer back to it by key afterwards.
 * writeToParcel and CREATOR each start a fresh IdentityCollection and delegate to the static write
 * and read. Those two must handle the fields in the same order: macAddress, broadcastName, then
 * signalStrength.
 */
package com.melrotro.viper.ngmm;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class NgmmDeviceDescriptor$$Parcelable implements Parcelable, ParcelWrapper<NgmmDeviceDescriptor>
{
    public static final Parcelable.Creator<NgmmDeviceDescriptor$$Parcelable> CREATOR;
    private NgmmDeviceDescriptor ngmmDeviceDescriptor$$0;
    
    public NgmmDeviceDescriptor$$Parcelable(final NgmmDeviceDescriptor descriptor) {
        this.ngmmDeviceDescriptor$$0 = descriptor;
    }
    
    public int describeContents() {
        return 0;
    }
    
    public NgmmDeviceDescriptor getParcel() {
        return this.ngmmDeviceDescriptor$$0;
    }
    
    public void writeToParcel(final Parcel parcel, final int flags) {
        // A new IdentityCollection per call means key lookups only span this one write.
        write(this.ngmmDeviceDescriptor$$0, parcel, flags, new IdentityCollection());
    }
    
    static {
        CREATOR = new Parcelable.Creator<NgmmDeviceDescriptor$$Parcelable>() {
            public NgmmDeviceDescriptor$$Parcelable createFromParcel(final android.os.Parcel parcel) {
                return new NgmmDeviceDescriptor$$Parcelable(read(parcel, new IdentityCollection()));
            }
            
            public NgmmDeviceDescriptor$$Parcelable[] newArray(final int size) {
                return new NgmmDeviceDescriptor$$Parcelable[size];
            }
        };
    }
    
    public static NgmmDeviceDescriptor read(final android.os.Parcel parcel, final IdentityCollection identityCollection) {
        // The first int is always the identity key written by write, whether or not fields follow
        // it.
        final int identity = parcel.readInt();
        if (identityCollection.containsKey(identity)) {
            // A reserved key means the descriptor with that identity is still being built higher
            // up this read, so it cannot be returned yet.
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (NgmmDeviceDescriptor)identityCollection.get(identity);
        }
        else {
            // The slot is reserved before the fields are read, and the constructor arguments are
            // read as two strings then an int, matching write.
            final int reserve = identityCollection.reserve();
            final NgmmDeviceDescriptor descriptor = new NgmmDeviceDescriptor(parcel.readString(), parcel.readString(), parcel.readInt());
            // Storing under both the reserved slot and the written identity lets a later
            // occurrence of that identity in the parcel return this same instance.
            identityCollection.put(reserve, descriptor);
            identityCollection.put(identity, descriptor);
            return descriptor;
        }
    }
    
    public static void write(final NgmmDeviceDescriptor descriptor, final android.os.Parcel parcel, int key, final IdentityCollection identityCollection) {
        // The incoming flags value is replaced by the lookup, where -1 means this descriptor has
        // not been written yet in this collection.
        key = identityCollection.getKey(descriptor);
        if (key != -1) {
            // An already written descriptor is emitted as its key alone, with no fields, and read
            // resolves it from its collection.
            parcel.writeInt(key);
        }
        else {
            parcel.writeInt(identityCollection.put(descriptor));
            parcel.writeString(descriptor.macAddress);
            parcel.writeString(descriptor.broadcastName);
            parcel.writeInt(descriptor.signalStrength);
        }
    }
}
