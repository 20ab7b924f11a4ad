/*
 * Holds an ad campaign target id and a clicked flag, read from JSON keys adCampaignTargetId and
 * clicked.
 */
package com.melrotro.viper.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdvertisementResult(@Json(name = "adCampaignTargetId") val targetCampaignId: Long, @Json(name = "clicked") val clicked: Boolean)
