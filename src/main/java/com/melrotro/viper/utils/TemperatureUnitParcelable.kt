/*
 * Wraps a nullable TemperatureUnit as an Android Parcelable under Parceler's ParcelWrapper
 * contract. write and read share an IdentityCollection. An instance already seen in the same
 * parcel is stored only as its integer key, and a new one gets a fresh key followed by its enum
 * name. CREATOR rebuilds the wrapper by calling read with an empty collection, mirroring
 * writeToParcel.
 */
package com.melrotro.viper.utils

import android.os.Parcel
import android.os.Parcelable

import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

open class `TemperatureUnit$$Parcelable` : Parcelable, ParcelWrapper<TemperatureUnit> {
    private val temperatureUnit: TemperatureUnit?

    constructor(temperatureUnit: TemperatureUnit?) {
        this.temperatureUnit = temperatureUnit
    }

    override fun writeToParcel(out: Parcel, flags: Int) = write(temperatureUnit, out, flags, IdentityCollection())
    override fun getParcel() = temperatureUnit
    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<`TemperatureUnit$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel): `TemperatureUnit$$Parcelable` {
                return `TemperatureUnit$$Parcelable`(`TemperatureUnit$$Parcelable`.read(parcel, IdentityCollection()))
            }

            override fun newArray(i: Int): Array<`TemperatureUnit$$Parcelable`?> {
                return arrayOfNulls(i)
            }
        }

        @JvmStatic
        fun write(unit: TemperatureUnit?, out: Parcel, parcelableFlags: Int, collection: IdentityCollection) {
            val key = collection.getKey(unit)
            // A key other than -1 means this instance was already written, so only the
            // back-reference is emitted.
            if (key != -1) {
                out.writeInt(key)
            } else {
                out.writeInt(collection.put(unit))
                // A null unit writes a null string, which read turns back into null.
                out.writeString(unit?.name)
            }
        }

        @JvmStatic
        fun read(`in`: Parcel, collection: IdentityCollection): TemperatureUnit? {
            val key = `in`.readInt()
            if (collection.containsKey(key)) {
                if (collection.isReserved(key)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return collection.get<Any>(key) as TemperatureUnit?
            }

            val name = `in`.readString()
            val unit: TemperatureUnit?
            if (name == null)  {
                unit = null
            } else {
                // valueOf throws IllegalArgumentException for an unknown name, so renaming a
                // constant breaks reading data written under the old name.
                unit = TemperatureUnit.valueOf(name)
            }

            // Registers the decoded unit under the key from the parcel so that later
            // back-references resolve to it.
            collection.put(key, unit)

            return unit
        }
    }
}
