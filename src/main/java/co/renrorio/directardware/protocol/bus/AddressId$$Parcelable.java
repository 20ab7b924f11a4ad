/*
 * Moves an AddressId through an Android Parcel as an int identity key, followed by its one byte
 * when the instance is not yet in the IdentityCollection. read must consume exactly what write
 * produced, in the same order. writeToParcel and CREATOR each start a fresh collection, while
 * Peripheral$$Parcelable passes its own in.
 */
package co.renrorio.directardware.protocol.bus;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AddressId$$Parcelable
        implements Parcelable, ParcelWrapper<co.renrorio.directardware.protocol.bus.AddressId> {

    private co.renrorio.directardware.protocol.bus.AddressId addressId$$0;

    public AddressId$$Parcelable(co.renrorio.directardware.protocol.bus.AddressId addressId$$2) {
        addressId$$0 = addressId$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(addressId$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(co.renrorio.directardware.protocol.bus.AddressId addressId$$1,
                             Parcel parcel$$1, int flags$$0,
                             IdentityCollection identityMap$$0) {
        // getKey gives -1 for an instance not yet written with this collection; otherwise only its
        // earlier key is written and the byte is left out.
        int key$$0 = identityMap$$0.getKey(addressId$$1);
        if (key$$0 != -1) {
            parcel$$1.writeInt(key$$0);
        } else {
            parcel$$1.writeInt(identityMap$$0.put(addressId$$1));
            parcel$$1.writeByte(addressId$$1.mValue);
        }
    }

    @Override
    public co.renrorio.directardware.protocol.bus.AddressId getParcel() {
        return addressId$$0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static co.renrorio.directardware.protocol.bus.AddressId read(Parcel parcel$$1,
                                                                      IdentityCollection identityMap$$0) {
        co.renrorio.directardware.protocol.bus.AddressId addressId$$2;
        int key$$0 = parcel$$1.readInt();
        // A known key refers to an instance already built earlier in this read, so that same
        // object is returned rather than a new one.
        if (identityMap$$0.containsKey(key$$0)) {
            // A reserved key marks an instance that is still being filled, so deserialization
            // stops with an exception instead of returning it half-built.
            if (identityMap$$0.isReserved(key$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (co.renrorio.directardware.protocol.bus.AddressId) identityMap$$0.get(key$$0);
        }
        // The instance takes a reserved slot before its byte is read and is stored under the
        // stream key afterward, so later references to that key resolve to it.
        int index$$1 = identityMap$$0.reserve();
        addressId$$2 = new co.renrorio.directardware.protocol.bus.AddressId();
        identityMap$$0.put(index$$1, addressId$$2);
        addressId$$2.mValue = parcel$$1.readByte();
        identityMap$$0.put(key$$0, addressId$$2);
        return addressId$$2;
    }

    public static final Parcelable.Creator<AddressId$$Parcelable> CREATOR = new Parcelable.Creator<AddressId$$Parcelable>() {
        @Override
        public AddressId$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new AddressId$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public AddressId$$Parcelable[] newArray(int size) {
            return new AddressId$$Parcelable[size];
        }
    };
}
