/*
 * Carries a ShockSensor across Android Parcels using the Parceler library. write puts down an
 * identity int, then the peripheral through Peripheral$$Parcelable, then the channel list as a
 * count followed by each channel through SensorChannel$$Parcelable. read takes them back in the
 * same order. One IdentityCollection is threaded through all nested calls, so a channel or report
 * mode that appears more than once is written once and restored as one shared instance.
 */
package co.renrorio.directardware.protocol.sensor;

import android.os.Parcel;
import android.os.Parcelable;

import co.renrorio.directardware.protocol.bus.Peripheral$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ShockSensor$$Parcelable
    implements Parcelable, ParcelWrapper<co.renrorio.directardware.protocol.sensor.ShockSensor>
{

    private co.renrorio.directardware.protocol.sensor.ShockSensor shockSensor$$0;

    public ShockSensor$$Parcelable(co.renrorio.directardware.protocol.sensor.ShockSensor shockSensor$$2) {
        shockSensor$$0 = shockSensor$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // A new identity map for each top-level write keeps keys local to this parcel.
        co.renrorio.directardware.protocol.sensor.ShockSensor$$Parcelable.write(shockSensor$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(co.renrorio.directardware.protocol.sensor.ShockSensor shockSensor$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0.getKey(shockSensor$$1);
        // The sensor was already written in this parcel, so only its key goes out and read returns
        // the shared instance for it.
        if (identity$$0 != -1) {
            parcel$$1 .writeInt(identity$$0);
        } else {
            parcel$$1 .writeInt(identityMap$$0 .put(shockSensor$$1));
            co.renrorio.directardware.protocol.bus.Peripheral$$Parcelable.write(shockSensor$$1.mPeripheral, parcel$$1, flags, identityMap$$0);
            // -1 marks a null list so read can restore null rather than an empty list. The
            // two-argument ShockSensor constructor never leaves the list null, but the no-arg one
            // does.
            if (shockSensor$$1.mChannels == null) {
                parcel$$1.writeInt(-1);
            } else {
                // An empty list writes a count of 0 and no channels, and it reads back as an empty
                // list.
                parcel$$1.writeInt(shockSensor$$1.mChannels.size());
                for (co.renrorio.directardware.protocol.sensor.SensorChannel sensorChannel$$1 : shockSensor$$1.mChannels) {
                    co.renrorio.directardware.protocol.sensor.SensorChannel$$Parcelable.write(sensorChannel$$1, parcel$$1, flags, identityMap$$0);
                }
            }
        }
    }

    @Override
    public co.renrorio.directardware.protocol.sensor.ShockSensor getParcel() {
        return shockSensor$$0;
    }

    @SuppressWarnings("unchecked")
    public static co.renrorio.directardware.protocol.sensor.ShockSensor read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$2 .readInt();
        if (identityMap$$1 .containsKey(identity$$1)) {
            if (identityMap$$1 .isReserved(identity$$1)) {
                // The reserved-identity check is the library's guard against an instance loop
                // while reading.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (co.renrorio.directardware.protocol.sensor.ShockSensor)identityMap$$1 .get(identity$$1);
        } else {
            int key$$0 = identityMap$$1 .reserve();
            // Reading starts from the no-arg constructor's empty sensor, and its fields are then
            // filled from the parcel.
            co.renrorio.directardware.protocol.sensor.ShockSensor shockSensor$$3 = new co.renrorio.directardware.protocol.sensor.ShockSensor();
            identityMap$$1 .put(key$$0, shockSensor$$3);
            shockSensor$$3.mPeripheral = Peripheral$$Parcelable.read(parcel$$2, identityMap$$1);
            int int1$$0 = parcel$$2 .readInt();
            java.util.List<co.renrorio.directardware.protocol.sensor.SensorChannel> list$$0;
            // Any negative count yields a null list, not only -1.
            if (int1$$0 < 0) {
                list$$0 = null;
            } else {
                // The count doubles as the initial capacity. Each channel read shares the identity
                // map, so repeated channels come back as the same object.
                list$$0 = new java.util.ArrayList<co.renrorio.directardware.protocol.sensor.SensorChannel>(int1$$0);
                for (int i$$0 = 0; i$$0 < int1$$0; i$$0++) {
                    list$$0 .add(SensorChannel$$Parcelable.read(parcel$$2, identityMap$$1));
                }
            }
            shockSensor$$3.mChannels = list$$0;
            // Registers the finished sensor under the identity read from the parcel so later
            // back-references resolve to it.
            identityMap$$1 .put(identity$$1, shockSensor$$3);
            return shockSensor$$3;
        }
    }

    public static final Parcelable.Creator<co.renrorio.directardware.protocol.sensor.ShockSensor$$Parcelable> CREATOR = new Parcelable.Creator<co.renrorio.directardware.protocol.sensor.ShockSensor$$Parcelable>() {
        @Override
        public co.renrorio.directardware.protocol.sensor.ShockSensor$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new co.renrorio.directardware.protocol.sensor.ShockSensor$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public co.renrorio.directardware.protocol.sensor.ShockSensor$$Parcelable[] newArray(int size) {
            return new co.renrorio.directardware.protocol.sensor.ShockSensor$$Parcelable[size];
        }
    }
    ;

    @Override
    public int describeContents() {
        return 0;
    }
}
