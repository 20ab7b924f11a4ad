/*
 * Mutable vehicle make record with an id, a display name and an optional image URL; the
 * no-argument constructor leaves id 0 and a blank name.
 */
package com.melrotro.viper.model

class VehicleMake {
    var makeId : Int = 0
    var makeName: String = ""
    var makeImageUrl: String? = null

    constructor() {}
    constructor(makeId : Int, makeName: String, makeImageUrl: String?) {
        this.makeId = makeId
        this.makeName = makeName
        this.makeImageUrl = makeImageUrl
    }
}
