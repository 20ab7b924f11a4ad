/*
 * An advertisement record that Moshi reads from JSON and Room stores as an entity keyed by
 * campaignTargetId.
 */
package com.melrotro.viper.model.`object`

import android.arch.persistence.room.Entity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The Json names map the server's keys to shorter property names, for example imageUrl to image.
 */
@JsonClass(generateAdapter = true)
@Entity(primaryKeys = ["campaignTargetId"])
data class Advertisement(

        @Json(name = "adCampaignTargetId")
        val campaignTargetId: Long,

        @Json(name = "adCampaignId")
        val campaignId: Long,

        @Json(name = "imageUrl")
        val image: String,

        @Json(name = "actionUrl")
        val action: String,

        @Json(name = "actionButtonText")
        val actionButtonText: String)
