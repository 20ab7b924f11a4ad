/*
 * Wraps a nullable SpeedUnit for a Parcel and writes it as an integer identity key followed by its
 * enum name. One IdentityCollection per write or read maps instances to keys. An instance written
 * before is written as its key alone, and a key read before returns its stored instance without
 * reading a name.
 */
package com.melrotro.viper.utils

import android.os.Parcel
import android.os.Parcelable

import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `SpeedUnit$$Parcelable`(private var speedUnit: SpeedUnit?) : Parcelable, ParcelWrapper<SpeedUnit> {

    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<`SpeedUnit$$Parcelable`> = object : Parcelable.Creator<`SpeedUnit$$Parcelable`> {
            override fun newArray(size: Int): Array<`SpeedUnit$$Parcelable`?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(parcel: Parcel): `SpeedUnit$$Parcelable` {
                return `SpeedUnit$$Parcelable`(read(parcel, IdentityCollection()))
            }
        }

        @JvmStatic
        fun write(unit: SpeedUnit?, parcel: Parcel, flags: Int, collection: IdentityCollection) {
            val existingKey = collection.getKey(unit)
            // getKey gives -1 for an instance not yet seen, and only then are a new key and the
            // name written.
            if (existingKey != -1) {
                parcel.writeInt(existingKey)
                return
            }
            parcel.writeInt(collection.put(unit))
            parcel.writeString(unit?.name)

        }

        @JvmStatic
        fun read(parcel: Parcel, collection: IdentityCollection): SpeedUnit? {
            val key = parcel.readInt()
            if (collection.containsKey(key)) {
                // A reserved key belongs to an instance whose read has not finished, and the code
                // rejects it as a loop.
                if (collection.isReserved(key)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return collection.get(key) as SpeedUnit?
            }
            val value = parcel.readString()
            // A null name, written for a null unit, reads back as null; a name matching no
            // constant makes enumValueOf throw.
            val output = value?.let { enumValueOf<SpeedUnit>(it) }
            collection.put(key, output)
            return output

        }
    }

    override fun getParcel(): SpeedUnit? = speedUnit

    override fun writeToParcel(parcel: Parcel, flag: Int) {
        write(speedUnit, parcel, flag, IdentityCollection())
    }

    override fun describeContents(): Int {
        return 0
    }
}
