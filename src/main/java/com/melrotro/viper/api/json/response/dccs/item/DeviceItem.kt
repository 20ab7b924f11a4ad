/*
 * Holds one device record as parsed from JSON, with most text fields defaulting to empty so that
 * absent keys still leave readable values. Two pieces of logic sit on top of the raw fields. The
 * interfaceType getter substitutes a fixed code for Viper Connect devices that report none.
 * getLatitude and getLongitude both parse lastKnownLocation through one private helper and fall
 * back to 0.0f when it cannot be read.
 */
package com.melrotro.viper.api.json.response.dccs.item

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import timber.log.Timber

@JsonClass(generateAdapter = true)
class DeviceItem {
  @Json(name = "isViperConnect") var isViperConnect = false
  @Json(name = "newlyAddedToThisAccount") var newlyAddedToThisAccount = false
  @Json(name = "id") var id: String = ""
  @Json(name = "coltDeviceId") var coltDeviceId: String = ""
  @Json(name = "assetId")  var assetId: String = ""
  @Json(name = "coltAssetId") var coltAssetId: String = ""
  @Json(name = "airId") var airId: String = ""
  /**
   * A JSON null can replace the empty default on nullable fields like this one, so readers must
   * handle null even though the default is empty.
   */
  @Json(name = "esn") var esn: String? = ""
  @Json(name = "isdn") var isdn: String? = ""
  @Json(name = "name") var name: String = ""
  @Json(name = "deviceIp") var deviceIp: String? = ""
  @Json(name = "lastKnownLocation") var lastKnownLocation: String? = ""
  @Json(name = "lastKnownAddress") var lastKnownAddress: String? = ""
  @Json(name = "installDate") var installDate: String? = ""
  @Json(name = "uninstallDate") var uninstallDate: String? = ""
  @Json(name = "shipDate") var shipDate: String? = ""
  @Json(name = "accountId") var accountId: String = ""
  @Json(name = "coltAccountId") var coltAccountId: String = ""
  @Json(name = "status") var status: String = ""
  @Json(name = "accountName") var accountName: String = ""
  @Json(name = "configId") var configId: String = ""
  @Json(name = "partnerBranding") var partnerBranding: String? = ""
  @Json(name = "interfaceType") var interfaceType: String? = ""
    get() {
      // The substitute applies only when isViperConnect is true and the stored value is null or
      // empty. In every other case the stored value is returned unchanged, including null for
      // devices that are not Viper Connect.
      return if (isViperConnect && field.isNullOrEmpty()) {
        // Viper Connect devices without an interface type default to "02".
        return "02"
      } else {
        field
      }
    }
  @Json(name = "licensePlate") var licensePlate: String = ""
  @Json(name = "licenseState") var licenseState: String = ""
  @Json(name = "vehicleYear") var vehicleYear: String? = ""
  @Json(name = "vehicleMake") var vehicleMake: String? = ""
  @Json(name = "vehicleModel") var vehicleModel: String? = ""
  @Json(name = "vin") var vin: String? = ""
  @Json(name = "motorClubStatus") var motorClubStatus: String? = ""
  @Json(name = "motorClubStartDate") var motorClubStartDate: String? = ""
  @Json(name = "externalType") var externalType: String? = ""
  @Json(name = "installType") var installType: String? = ""
  /**
   * Unlike the other text fields, this one defaults to a visible placeholder rather than empty
   * text when the key is absent.
   */
  @Json(name = "lastActionType") var lastActionType: String = "Not Available"

  /**
   * Each call reparses the location. A result of 0.0f means either no usable location or a real
   * zero coordinate, and the caller cannot tell the two apart.
   */
  fun getLatitude(): Float =
      getLatitudeLongitude().let { if (it.size == 2) it[0] else 0.0f }
  fun getLongitude(): Float =
      getLatitudeLongitude().let { if (it.size == 2) it[1] else 0.0f }

  private fun getLatitudeLongitude(): List<Float> {
    val latitudeLongitude = mutableListOf<Float>()
    // The test isBlank() != false is true both for null, where the safe call yields null, and for
    // blank text, so both cases return an empty list.
    if ((lastKnownLocation?.isBlank() != false)) {
      return latitudeLongitude
    }
    val splits = lastKnownLocation?.split(',')
    // Exactly one comma is required. "12.5,-8.25" gives two parts, while "12.5" or "1,2,3" gives
    // the wrong count and returns an empty list.
    if (splits == null || splits.size != 2) {
      return latitudeLongitude
    }

    try {
      latitudeLongitude.add(splits[0].toFloat())
      latitudeLongitude.add(splits[1].toFloat())
    } catch (e: Exception) {
      Timber.e(e, "error")
      // Clearing matters when the first part parsed and the second did not. Otherwise a
      // one-element list would reach the callers, which treat any size other than 2 as no
      // location.
      latitudeLongitude.clear()
    }
    return latitudeLongitude
  }
}
