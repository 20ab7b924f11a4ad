/*
 * Converts a TemperatureOperator to and from an Android Parcel, using the Parceler library's
 * IdentityCollection to track instances by integer key. The write side puts a key in the parcel,
 * and follows it with the value's name only the first time that value is seen. The read side reads
 * the key first, and reads a name only when the key is new. CREATOR starts each decode with a
 * fresh collection, matching the fresh one used by writeToParcel.
 */
package com.melrotro.viper.utils

import android.os.Parcel
import android.os.Parcelable

import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `TemperatureOperator$$Parcelable`(
        private var temperatureOperator: TemperatureOperator?
) : Parcelable, ParcelWrapper<TemperatureOperator?> {
    override fun getParcel() = temperatureOperator
    override fun describeContents(): Int  = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        write(temperatureOperator, dest, flags, IdentityCollection())
    }

    companion object {
        @JvmStatic
        fun write(`object`: TemperatureOperator?, parcel: Parcel, flags: Int, collection: IdentityCollection) {
            val key = collection.getKey(`object`)
            // -1 means the instance has not been written yet
            if (key != -1) {
                parcel.writeInt(key)
            } else {
                // Registering before writing gives the value its id, so later writes of it emit
                // only that id.
                val id = collection.put(`object`)
                parcel.writeInt(id)
                parcel.writeString(`object`?.name)
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, collection: IdentityCollection): TemperatureOperator? {
            val key = parcel.readInt()
            return when {
                // A known key means no name follows in the parcel, so the stored instance is
                // returned without reading further.
                collection.containsKey(key) -> when {
                    collection.isReserved(key) -> throw ParcelerRuntimeException(
                            "An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                    else -> collection.get(key) as TemperatureOperator?
                }
                else -> {
                    // A null name yields null, which is still stored under its key.
                    val `object` = parcel.readString()?.let { TemperatureOperator.valueOf(it) }
                    collection.put(key, `object`)
                    `object`
                }
            }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<`TemperatureOperator$$Parcelable`> = object : Parcelable.Creator<`TemperatureOperator$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel) =
                    `TemperatureOperator$$Parcelable`(read(parcel, IdentityCollection()))

            override fun newArray(size: Int): Array<`TemperatureOperator$$Parcelable`?> = arrayOfNulls(size)
        }
    }
}
