/*
 * Holds a user account record that Moshi maps to and from JSON, each property bound to the key
 * named in its Json annotation.
 */
package com.melrotro.viper.api.json.response.dccs.item

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.ArrayList

/**
 * Asks Moshi's code generation for an adapter; fields default to 0, false, empty text or an empty
 * list when their keys are absent.
 */
@JsonClass(generateAdapter = true)
class UserItem {
    @Json(name = "accountId")
    var accountId: Long = 0

    @Json(name = "coltAccountId")
    var coltAccountId: Long = 0

    @Json(name = "coltUserId")
    var coltUserId: Long = 0

    @Json(name = "id")
    var id: Long = 0

    @Json(name = "isValidBackOfficeUser")
    var isValidBackOfficeUser: Boolean = false

    @Json(name = "isValidInstallPortalUser")
    var isValidInstallPortalUser: Boolean = false

    /**
     * Unlike the other ids, this one may be null.
     */
    @Json(name = "parentAccountId")
    var parentAccountId: Long? = null

    @Json(name = "firstName")
    var firstName: String = ""

    @Json(name = "lastName")
    var lastName: String = ""

    @Json(name = "username")
    var username: String = ""

    @Json(name = "email")
    var email: String = ""

    @Json(name = "timezone")
    var timezone: String = ""

    @Json(name = "roles")
    var roles: List<Int> = ArrayList()

    @Json(name = "isInternationalUser")
    var isInternationalUser: Boolean? = false
}
