/*
 * Declares a Room database that holds only the Advertisement table at schema version 1 and exposes
 * its data access object.
 */
package com.melrotro.viper.model.store

import android.arch.persistence.room.Database
import android.arch.persistence.room.RoomDatabase
import com.melrotro.viper.model.`object`.Advertisement
import com.melrotro.viper.model.store.dao.AdvertisementDao

@Database(entities = [Advertisement::class], version = 1, exportSchema = false)
abstract class SmartStartDatabase : RoomDatabase() {
    abstract fun advertisementDao(): AdvertisementDao
}
