/*
 * Holds optional vehicle details (year, make, model, VIN and OBD port URL), with every field
 * nullable and unset until assigned.
 */
package com.melrotro.viper.model

class VehicleInfoModel {
    var year: Int? = null
    var make: String? = null
    var makeId: Int? = null
    var model: String? = null
    var modelId: Int? = null
    var vin: String? = null
    var obdPortUrl: String? = null
}
