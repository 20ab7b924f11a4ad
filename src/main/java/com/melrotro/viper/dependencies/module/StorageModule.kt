/*
 * Dagger module that supplies storage singletons: two SharedPreferences told apart by @Named
 * qualifiers, plus a Room database and its advertisement DAO.
 */
package com.melrotro.viper.dependencies.module

import android.arch.persistence.room.Room
import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

import com.melrotro.viper.model.store.SmartStartDatabase
import com.melrotro.viper.model.store.dao.AdvertisementDao

import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Singleton

@Module
class StorageModule {

    @Singleton
    @Provides
    @Named("DefaultSharedPreference")
    fun provideSharedPreference(context: Context): SharedPreferences {
        return PreferenceManager.getDefaultSharedPreferences(context)
    }

    @Singleton
    @Provides
    @Named("CarPreferences")
    fun provideCarSharedPreferences(context: Context): SharedPreferences {
        // Backed by the private preferences file named "credentials", which callers request as
        // "CarPreferences".
        return context.getSharedPreferences("credentials", Context.MODE_PRIVATE)
    }

    @Singleton
    @Provides
    fun provideDatabase(context: Context): SmartStartDatabase {
        return Room.databaseBuilder(context, SmartStartDatabase::class.java, "smartstart").build()
    }

    @Singleton
    @Provides
    fun provideAdvertisementDAO(db: SmartStartDatabase): AdvertisementDao {
        // The DAO comes from the singleton database, so every DAO user shares one database
        // instance.
        return db.advertisementDao()
    }
}
