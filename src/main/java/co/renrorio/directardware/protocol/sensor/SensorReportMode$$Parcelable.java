/*
 * Wraps a SensorReportMode for Android Parcels through the Parceler library, writing an identity
 * int followed by the single mData byte. SensorChannel$$Parcelable also calls write and read and
 * passes its own IdentityCollection. A report mode shared by several channels is therefore written
 * once and read back as one instance.
 */
package co.renrorio.directardware.protocol.sensor;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SensorReportMode$$Parcelable
    implements Parcelable, ParcelWrapper<co.renrorio.directardware.protocol.sensor.SensorReportMode>
{

    private co.renrorio.directardware.protocol.sensor.SensorReportMode sensorReportMode$$0;

    public SensorReportMode$$Parcelable(co.renrorio.directardware.protocol.sensor.SensorReportMode sensorReportMode$$2) {
        sensorReportMode$$0 = sensorReportMode$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // Each top-level write starts a new identity map, so keys never carry over between
        // parcels.
        co.renrorio.directardware.protocol.sensor.SensorReportMode$$Parcelable.write(sensorReportMode$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(co.renrorio.directardware.protocol.sensor.SensorReportMode sensorReportMode$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
        // -1 means the object is new to the map; any other result is an earlier key, written alone
        // as a back-reference with no data byte.
        int identity$$0 = identityMap$$0.getKey(sensorReportMode$$1);
        if (identity$$0 != -1) {
            parcel$$1 .writeInt(identity$$0);
        } else {
            // put returns the key it assigns, and that key is written ahead of the data so read
            // can register the instance under the same number.
            parcel$$1 .writeInt(identityMap$$0 .put(sensorReportMode$$1));
            parcel$$1 .writeByte(sensorReportMode$$1.mData);
        }
    }

    @Override
    public co.renrorio.directardware.protocol.sensor.SensorReportMode getParcel() {
        return sensorReportMode$$0;
    }

    @SuppressWarnings("unchecked")
    public static co.renrorio.directardware.protocol.sensor.SensorReportMode read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$2 .readInt();
        if (identityMap$$1 .containsKey(identity$$1)) {
            if (identityMap$$1 .isReserved(identity$$1)) {
                // Thrown when the identity is still reserved in the map, which the library treats
                // as an instance loop during reading.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (co.renrorio.directardware.protocol.sensor.SensorReportMode)identityMap$$1 .get(identity$$1);
        } else {
            int key$$0 = identityMap$$1 .reserve();
            // The empty instance comes from the public no-arg constructor, so that constructor has
            // to stay.
            co.renrorio.directardware.protocol.sensor.SensorReportMode sensorReportMode$$3 = new co.renrorio.directardware.protocol.sensor.SensorReportMode();
            identityMap$$1 .put(key$$0, sensorReportMode$$3);
            sensorReportMode$$3.mData = parcel$$2.readByte();
            identityMap$$1 .put(identity$$1, sensorReportMode$$3);
            return sensorReportMode$$3;
        }
    }

    public static final Parcelable.Creator<co.renrorio.directardware.protocol.sensor.SensorReportMode$$Parcelable> CREATOR = new Parcelable.Creator<co.renrorio.directardware.protocol.sensor.SensorReportMode$$Parcelable>() {
        @Override
        public co.renrorio.directardware.protocol.sensor.SensorReportMode$$Parcelable createFromParcel(Parcel parcel$$2) {
            // Top-level reads also start with a fresh identity map, matching writeToParcel.
            return new co.renrorio.directardware.protocol.sensor.SensorReportMode$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public co.renrorio.directardware.protocol.sensor.SensorReportMode$$Parcelable[] newArray(int size) {
            return new co.renrorio.directardware.protocol.sensor.SensorReportMode$$Parcelable[size];
        }
    }
    ;

    @Override
    public int describeContents() {
        return 0;
    }
}
