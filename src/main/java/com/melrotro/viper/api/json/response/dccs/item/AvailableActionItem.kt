/*
 * Describes one available action as eleven string properties, each mapped to the JSON key of the
 * same name, iVR included, and each defaulting to the empty string rather than null.
 */
package com.melrotro.viper.api.json.response.dccs.item

import com.squareup.moshi.Json

class AvailableActionItem {

    @Json(name = "id")
    var id: String = ""

    @Json(name = "name")
    var name: String = ""

    @Json(name = "configCost")
    var configCost: String = ""

    @Json(name = "responseCost")
    var responseCost: String = ""

    @Json(name = "actionCode")
    var actionCode: String = ""

    @Json(name = "icon")
    var icon: String = ""

    @Json(name = "description")
    var description: String = ""

    @Json(name = "sibling")
    var sibling: String = ""

    @Json(name = "status")
    var status: String = ""

    @Json(name = "iVR")
    var iVR: String = ""

    @Json(name = "configId")
    var configId: String = ""
}
