/*
 * Carries a PowerSportVehicleType, or null, through an Android Parcel as an identity key followed
 * by the constant's name. write and read share an IdentityCollection. The first time an instance
 * is seen, write stores its key and name; later repeats write the key alone. read then rebuilds
 * the constant with valueOf or returns the cached one. writeToParcel and CREATOR each start a
 * fresh IdentityCollection, so a read must consume exactly the sequence that one write produced.
 */
package com.melrotro.viper.model

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

// Parceler resolves this wrapper by its generated class name.
class `PowerSportVehicleType$$Parcelable`(private var powerSportVehicleType: PowerSportVehicleType?) : Parcelable, ParcelWrapper<PowerSportVehicleType?> {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        `PowerSportVehicleType$$Parcelable`.write(powerSportVehicleType, dest, flags, IdentityCollection())
    }

    override fun getParcel(): PowerSportVehicleType? {
        return powerSportVehicleType
    }

    override fun describeContents(): Int {
        // Returns 0 because the parcel holds no file descriptors.
        return 0
    }

    companion object {
        @JvmStatic
        fun write(powerSportVehicleType: PowerSportVehicleType?, dest: Parcel, flags: Int, identityCollection: IdentityCollection) {
            // If this instance already has a key, only that key is written, and read resolves it
            // from its own cache.
            var hash = identityCollection.getKey(powerSportVehicleType)
            if (hash != -1) {
                dest.writeInt(hash)
                return
            }
            hash = identityCollection.put(powerSportVehicleType)
            dest.writeInt(hash)
            // A null vehicle type is written as a null string; read then caches null under that
            // key and returns it.
            val nullableStr: String? = powerSportVehicleType?.name
            dest.writeString(nullableStr)
        }

        @JvmStatic
        fun read(dest: Parcel, identityCollection: IdentityCollection): PowerSportVehicleType? {
            var hash = dest.readInt()
            if (identityCollection.containsKey(hash)) {
                // A key that is present but reserved belongs to an object still being built, so
                // reading stops here instead of returning a partial value.
                if (identityCollection.isReserved(hash)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return identityCollection.get(hash) as PowerSportVehicleType?
            }
            var tempNullableStr = dest.readString()
            val string: String = tempNullableStr ?: return run {
                identityCollection.put(hash, null)
                null
            }
            // valueOf throws IllegalArgumentException for a name that is not a current constant,
            // e.g. a name written by a build where the constant was renamed.
            val valueOf: PowerSportVehicleType = PowerSportVehicleType.valueOf(string)
            identityCollection.put(hash, valueOf)
            return valueOf
        }

        @JvmField
        val CREATOR: Parcelable.Creator<`PowerSportVehicleType$$Parcelable`> = object : Parcelable.Creator<`PowerSportVehicleType$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel): `PowerSportVehicleType$$Parcelable` {
                // A new IdentityCollection per read means keys are resolved only within this one
                // parcel.
                return `PowerSportVehicleType$$Parcelable`(`PowerSportVehicleType$$Parcelable`.read(parcel, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`PowerSportVehicleType$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }
    }
}
