/*
 * Carries a Peripheral through an Android Parcel. write emits an int identity key and, for an
 * instance new to the IdentityCollection, three fields: the uuid bytes, the AddressId through
 * AddressId$$Parcelable with the same collection, and the protocol name. read consumes these in
 * the same order, so a change to either side must be mirrored in the other.
 */
package co.renrorio.directardware.protocol.bus;

import android.os.Parcel;
import android.os.Parcelable;

import co.renrorio.directardware.protocol.Protocol;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Peripheral$$Parcelable
    implements Parcelable, ParcelWrapper<co.renrorio.directardware.protocol.bus.Peripheral> {

    private co.renrorio.directardware.protocol.bus.Peripheral peripheral$$0;

    public Peripheral$$Parcelable(
        co.renrorio.directardware.protocol.bus.Peripheral peripheral$$2) {
        peripheral$$0 = peripheral$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(peripheral$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(co.renrorio.directardware.protocol.bus.Peripheral peripheral$$1,
                             Parcel parcel$$1, int flags$$0,
                             IdentityCollection identityMap$$0) {
        int key$$0 = identityMap$$0.getKey(peripheral$$1);
        if (key$$0 != -1) {
            parcel$$1.writeInt(key$$0);
        } else {
            parcel$$1.writeInt(identityMap$$0.put(peripheral$$1));
            parcel$$1.writeByteArray(peripheral$$1.mUuid);
            AddressId$$Parcelable.write(peripheral$$1.mAddressId, parcel$$1, flags$$0, identityMap$$0);
            // The enum is stored by its name, and a null protocol becomes a null string, so read
            // can restore it with Protocol.valueOf.
            parcel$$1.writeString(peripheral$$1.mProtocol == null ? null : peripheral$$1
                .mProtocol.name());
        }
    }

    @Override
    public co.renrorio.directardware.protocol.bus.Peripheral getParcel() {
        return peripheral$$0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static co.renrorio.directardware.protocol.bus.Peripheral read(Parcel parcel$$1,
                                                                       IdentityCollection identityMap$$0) {
        co.renrorio.directardware.protocol.bus.Peripheral peripheral$$2;
        int key$$0 = parcel$$1.readInt();
        // A known key returns the instance already built in this read. A reserved key means that
        // instance is still under construction, so reading stops with an exception.
        if (identityMap$$0.containsKey(key$$0)) {
            if (identityMap$$0.isReserved(key$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (co.renrorio.directardware.protocol.bus.Peripheral) identityMap$$0.get(key$$0);
        }
        int index$$1 = identityMap$$0.reserve();
        // The empty instance is placed in a reserved slot before the nested AddressId read, which
        // uses the same collection. It is stored under the stream key only after all its fields
        // are set.
        peripheral$$2 = new co.renrorio.directardware.protocol.bus.Peripheral();
        identityMap$$0.put(index$$1, peripheral$$2);
        peripheral$$2.mUuid = parcel$$1.createByteArray();
        // Must follow the uuid, matching the write order, because the nested key and byte sit
        // there in the stream.
        peripheral$$2.mAddressId = AddressId$$Parcelable.read(parcel$$1, identityMap$$0);
        String protocolName$$0 = parcel$$1.readString();
        // Protocol.valueOf throws IllegalArgumentException for a name that no constant has; a null
        // string restores a null protocol.
        peripheral$$2.mProtocol = protocolName$$0 == null ? null : Protocol
            .valueOf(protocolName$$0);
        identityMap$$0.put(key$$0, peripheral$$2);
        return peripheral$$2;
    }

    public static final Parcelable.Creator<Peripheral$$Parcelable> CREATOR
        = new Parcelable.Creator<Peripheral$$Parcelable>() {
        @Override
        public Peripheral$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new Peripheral$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public Peripheral$$Parcelable[] newArray(int size) {
            return new Peripheral$$Parcelable[size];
        }
    };
}
