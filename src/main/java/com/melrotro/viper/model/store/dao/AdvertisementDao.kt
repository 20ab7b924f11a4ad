/*
 * Room generates the implementation of these SQL operations on the Advertisement table, which
 * read, add and remove stored advertisements.
 */
package com.melrotro.viper.model.store.dao

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.Query
import com.melrotro.viper.model.`object`.Advertisement

@Dao
interface AdvertisementDao {

    /**
     * The query has no ORDER BY, so it does not define which row comes back.
     */
    @Query("SELECT * FROM Advertisement LIMIT 1")
    fun load(): Advertisement

    @Insert()
    fun save(advertisement: Advertisement)

    @Query("DELETE FROM Advertisement WHERE campaignTargetId = :campaignTargetId")
    fun delete(campaignTargetId: Long)

    @Query("SELECT count(*) FROM Advertisement")
    fun count(): Int
}
