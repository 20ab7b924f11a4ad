/*
 * Enumerates platforms, each paired with a fixed numeric id.
 */
package com.melrotro.viper.ngmm

enum class Platform private constructor(val id: Int) {

    DBALL(401),
    DBALL2(402),
    DBALL3(403),
    CM800(800),
    NGMM(933),
}
