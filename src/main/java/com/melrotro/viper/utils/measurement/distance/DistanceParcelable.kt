/*
 * Wraps a Distance for Android parceling in Parceler's format. write emits an int identity key,
 * and only the first time an instance is seen, its meter value. read mirrors this and returns the
 * cached instance for a key it already knows. Each writeToParcel and createFromParcel starts a
 * fresh IdentityCollection, so sharing applies only within one call.
 */
package com.melrotro.viper.utils.measurement.distance

import android.os.Parcel
import android.os.Parcelable

import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `Distance$$Parcelable`(private val distance: Distance) : Parcelable, ParcelWrapper<Distance> {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        `Distance$$Parcelable`.write(distance, parcel, flags, IdentityCollection())

    }

    override fun getParcel() = distance

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`Distance$$Parcelable`> = object : Parcelable.Creator<`Distance$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel): `Distance$$Parcelable` {
                return `Distance$$Parcelable`(`Distance$$Parcelable`.read(parcel, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`Distance$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun write(distance: Distance, parcel: Parcel, flags: Int, identity: IdentityCollection) {
            // getKey returns -1 for an instance not yet written in this collection; a repeat
            // writes only its earlier key.
            val id = identity.getKey(distance)
            if (id != -1) {
                parcel.writeInt(id)
            } else {
                parcel.writeInt(identity.put(distance))
                parcel.writeDouble(distance.distance)
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, identity: IdentityCollection): Distance {
            val parcelId = parcel.readInt()
            val id: Distance

            if (identity.containsKey(parcelId)) {
                if (identity.isReserved(parcelId)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                id = identity.get(parcelId) as Distance
            } else {
                // The reservation marks a build in progress, so a key that is reserved but not yet
                // filled is what the loop check above detects.
                val reserveId = identity.reserve()
                val distance = parcel.readDouble()

                // Rebuilt through the meters constructor, so the stored value round-trips
                // unchanged.
                val distanceInstance =
                    Distance(
                        distance
                    )
                identity.put(reserveId, distanceInstance)
                identity.put(parcelId, distanceInstance)

                id = distanceInstance
            }

            return id
        }

    }
}
