/*
 * Lets a Temperature travel through an Android Parcel as a single kelvin value. writeToParcel and
 * CREATOR each start a fresh IdentityCollection and hand off to the static write and read, which
 * must stay in step: first an int key, then one double for an instance not seen before. The
 * collection maps keys to instances, so a repeated reference is written as its key alone and read
 * back as the same object.
 */
package com.melrotro.viper.utils.measurement.temperature

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `Temperature$$Parcelable`(private val temperature: Temperature) : Parcelable, ParcelWrapper<Temperature> {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        `Temperature$$Parcelable`.write(temperature, dest, flags, IdentityCollection())
    }

    override fun getParcel(): Temperature? {
        return temperature
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmStatic
        fun write(instance: Temperature, parcel: Parcel, flags: Int, identityCollection: IdentityCollection) {
            // getKey gives -1 for an instance not yet in the collection. Any other value means the
            // instance was already written, so only its key goes out.
            val id = identityCollection.getKey(instance)
            if (id != -1) {
                parcel.writeInt(id)
                return
            }
            val temperatureId = identityCollection.put(instance)
            parcel.writeInt(temperatureId)
            // The field already holds kelvin, so read can pass this value straight to the
            // one-argument constructor.
            parcel.writeDouble(instance.temperature)
        }

        @JvmStatic
        fun read(parcel: Parcel, identityCollection: IdentityCollection): Temperature {
            val existingId = parcel.readInt()

            if (identityCollection.containsKey(existingId)) {
                if (identityCollection.isReserved(existingId)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                } else {
                    return identityCollection.get(existingId) as Temperature
                }
            }

            // Reserving a slot before building marks the object as in progress. If its key turns
            // up again while still reserved, the check above reports it as a loop.
            val reservation = identityCollection.reserve()
            val temperatureKelvin = parcel.readDouble()
            val temperature = Temperature(temperatureKelvin)
            identityCollection.put(reservation, temperature)

            // The instance is also stored under the key read from the parcel, so a later repeat of
            // that key returns this object.
            identityCollection.put(existingId, temperature)

            return temperature
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<`Temperature$$Parcelable`> {

            override fun createFromParcel(parcel: Parcel): `Temperature$$Parcelable` {
                return `Temperature$$Parcelable`(`Temperature$$Parcelable`.read(parcel, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`Temperature$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }
    }
}
