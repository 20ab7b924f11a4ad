/*
 * Mutable vehicle model record with an id, a display name and an optional image URL; the
 * no-argument constructor leaves id 0 and a blank name.
 */
package com.melrotro.viper.model

class VehicleModel {
    var modelId : Int = 0
    var modelName: String = ""
    var modelImageUrl: String? = null

    constructor() {}
    constructor(modelId : Int, modelName: String, modelImageUrl: String?) {
        this.modelId = modelId
        this.modelName = modelName
        this.modelImageUrl = modelImageUrl
    }
}
