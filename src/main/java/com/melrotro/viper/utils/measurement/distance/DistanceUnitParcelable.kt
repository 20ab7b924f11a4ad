/*
 * Wraps a nullable DistanceUnit for Android parceling. write emits an int identity key and, the
 * first time an instance is seen, its enum name or null; read turns that name back with valueOf.
 * Each top-level write or read uses its own IdentityCollection.
 */
package com.melrotro.viper.utils.measurement.distance

import android.os.Parcel
import android.os.Parcelable

import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `DistanceUnit$$Parcelable`(private val distanceUnit: DistanceUnit?) : Parcelable, ParcelWrapper<DistanceUnit> {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        `DistanceUnit$$Parcelable`.write(distanceUnit, parcel, flags, IdentityCollection())
    }

    override fun getParcel() = distanceUnit

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`DistanceUnit$$Parcelable`> = object : Parcelable.Creator<`DistanceUnit$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel): `DistanceUnit$$Parcelable` {
                return `DistanceUnit$$Parcelable`(read(parcel, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`DistanceUnit$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun write(unit: DistanceUnit?, parcel: Parcel, flags: Int, identity: IdentityCollection) {
            // -1 means not yet written; otherwise only the earlier key goes out.
            val id = identity.getKey(unit)
            if (id != -1) {
                parcel.writeInt(id)
            } else {
                parcel.writeInt(identity.put(unit))
                // A null unit writes a null string, which read maps back to null.
                parcel.writeString(unit?.name)
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, identity: IdentityCollection): DistanceUnit? {
            val parcelId = parcel.readInt()
            val id: DistanceUnit?

            if (identity.containsKey(parcelId)) {
                if (identity.isReserved(parcelId)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                id = identity.get(parcelId) as DistanceUnit?
            } else {
                val unit: DistanceUnit?
                val enumName = parcel.readString()
                // valueOf throws IllegalArgumentException if the name matches no constant.
                unit = enumName?.let { DistanceUnit.valueOf(enumName) }
                // Unlike Distance, no key is reserved first, because an enum value is built in one
                // step with no nested reads.
                identity.put(parcelId, unit)

                id = unit
            }

            return id
        }

    }
}
