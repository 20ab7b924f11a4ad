/*
 * Wraps a SensorChannel so it can travel in an Android Parcel, using the Parceler library's
 * identity tracking. write emits an identity int and then the fields in a fixed order: id, report
 * mode, name, value. read consumes them in exactly that order, so the two must change together.
 * One IdentityCollection is passed through a whole write or read, so an object met twice is
 * written once and read back as one shared instance.
 */
package co.renrorio.directardware.protocol.sensor;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SensorChannel$$Parcelable
    implements Parcelable, ParcelWrapper<co.renrorio.directardware.protocol.sensor.SensorChannel>
{

    private co.renrorio.directardware.protocol.sensor.SensorChannel sensorChannel$$0;

    public SensorChannel$$Parcelable(co.renrorio.directardware.protocol.sensor.SensorChannel sensorChannel$$2) {
        sensorChannel$$0 = sensorChannel$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // A fresh IdentityCollection per call keeps back-references local to this one parcel
        // write.
        co.renrorio.directardware.protocol.sensor.SensorChannel$$Parcelable.write(sensorChannel$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(co.renrorio.directardware.protocol.sensor.SensorChannel sensorChannel$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
        // getKey yields -1 for an object not yet written in this parcel; otherwise only its
        // earlier key is written and no fields follow.
        int identity$$0 = identityMap$$0.getKey(sensorChannel$$1);
        if (identity$$0 != -1) {
            parcel$$1 .writeInt(identity$$0);
        } else {
            parcel$$1 .writeInt(identityMap$$0 .put(sensorChannel$$1));
            parcel$$1 .writeByte(sensorChannel$$1.mId);
            // The report mode is written inline through its own wrapper with the same identity
            // map, so a mode object shared between channels is written once.
            co.renrorio.directardware.protocol.sensor.SensorReportMode$$Parcelable.write(sensorChannel$$1.mFactoryReportMode, parcel$$1, flags, identityMap$$0);
            parcel$$1 .writeString(sensorChannel$$1.mName);
            parcel$$1 .writeInt(sensorChannel$$1.mValue);
        }
    }

    @Override
    public co.renrorio.directardware.protocol.sensor.SensorChannel getParcel() {
        return sensorChannel$$0;
    }

    @SuppressWarnings("unchecked")
    public static co.renrorio.directardware.protocol.sensor.SensorChannel read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$2 .readInt();
        if (identityMap$$1 .containsKey(identity$$1)) {
            // The reserved-identity check is the library's guard against an instance loop, where
            // an object still being read is reached again.
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (co.renrorio.directardware.protocol.sensor.SensorChannel)identityMap$$1 .get(identity$$1);
        } else {
            int key$$0 = identityMap$$1 .reserve();
            // The empty instance comes from the no-arg constructor and is registered in the
            // identity map before any of its fields are filled in.
            co.renrorio.directardware.protocol.sensor.SensorChannel sensorChannel$$3 = new co.renrorio.directardware.protocol.sensor.SensorChannel();
            identityMap$$1 .put(key$$0, sensorChannel$$3);
            sensorChannel$$3.mId = parcel$$2.readByte();
            sensorChannel$$3.mFactoryReportMode = SensorReportMode$$Parcelable.read(parcel$$2, identityMap$$1);
            sensorChannel$$3.mName = parcel$$2 .readString();
            sensorChannel$$3.mValue = parcel$$2 .readInt();
            // Registering under the identity read from the parcel lets later back-references in
            // the same parcel return this instance.
            identityMap$$1 .put(identity$$1, sensorChannel$$3);
            return sensorChannel$$3;
        }
    }

    public static final Parcelable.Creator<co.renrorio.directardware.protocol.sensor.SensorChannel$$Parcelable> CREATOR = new Parcelable.Creator<co.renrorio.directardware.protocol.sensor.SensorChannel$$Parcelable>() {
        @Override
        public co.renrorio.directardware.protocol.sensor.SensorChannel$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new co.renrorio.directardware.protocol.sensor.SensorChannel$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public co.renrorio.directardware.protocol.sensor.SensorChannel$$Parcelable[] newArray(int size) {
            return new co.renrorio.directardware.protocol.sensor.SensorChannel$$Parcelable[size];
        }
    }
    ;

    @Override
    public int describeContents() {
        return 0;
    }
}
