/*
 * Carries a TemperatureUnit, which may be null, through an Android Parcel by its constant name.
 * Both writeToParcel and CREATOR start a fresh IdentityCollection and delegate to the static write
 * and read. These must agree on the layout: first an int key, then the name string for a value not
 * seen before.
 */
package com.melrotro.viper.utils.measurement.temperature

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `TemperatureUnit$$Parcelable`(private val unit: TemperatureUnit?) : Parcelable, ParcelWrapper<TemperatureUnit?> {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        `TemperatureUnit$$Parcelable`.write(unit, dest, flags, IdentityCollection())
    }

    override fun getParcel(): TemperatureUnit? {
        return unit
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmStatic
        fun write(instance: TemperatureUnit?, parcel: Parcel, flags: Int, identityCollection: IdentityCollection) {
            // A unit already recorded in the collection is written as its key only, with no name
            // after it.
            val id = identityCollection.getKey(instance)
            if (id != -1) {
                parcel.writeInt(id)
                return
            }
            val temperatureUnitId = identityCollection.put(instance)
            parcel.writeInt(temperatureUnitId)
            // A null unit writes a null string, which read turns back into null.
            parcel.writeString(instance?.name)
        }

        @JvmStatic
        fun read(parcel: Parcel, identityCollection: IdentityCollection): TemperatureUnit? {
            val existingId = parcel.readInt()

            if (identityCollection.containsKey(existingId)) {
                if (identityCollection.isReserved(existingId)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                } else {
                    return identityCollection.get(existingId) as TemperatureUnit?
                }
            }

            val unitName = parcel.readString()
            // valueOf needs the exact constant name, so renaming a constant makes parcels holding
            // the old name unreadable. An unknown name throws IllegalArgumentException.
            val temperatureUnit = if (unitName == null) null else TemperatureUnit.valueOf(unitName)
            // No slot is reserved here. The key from the parcel maps straight to the unit, so a
            // later repeat of it returns through the branch above.
            identityCollection.put(existingId, temperatureUnit)
            return temperatureUnit
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<`TemperatureUnit$$Parcelable`> {

            override fun createFromParcel(parcel: Parcel): `TemperatureUnit$$Parcelable` {
                return `TemperatureUnit$$Parcelable`(`TemperatureUnit$$Parcelable`.read(parcel, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`TemperatureUnit$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }
    }
}
