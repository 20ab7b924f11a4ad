/*
 * Maps a config id to a coarse region: fixed values and inclusive ranges resolve to US, CA or
 * INTERNATIONAL, and every other id falls back to UNKNOWN. The string overload parses first and
 * delegates to the integer one, reporting and returning UNKNOWN when parsing fails.
 */
package com.melrotro.viper.model

import com.melrotro.viper.utils.error.ErrorReporter

/**
 * Helper enum class to distinguish between regions
 */
enum class Region {
    US,
    CA,
    INTERNATIONAL,
    UNKNOWN;

    companion object {
        /**
         * Branches are tried top to bottom against explicit values and ranges; for example 5104
         * falls in 5100..5106 and yields US, 31 yields INTERNATIONAL, and 5110 matches nothing and
         * yields UNKNOWN.
         */
        fun fromConfigId(configId: Int): Region {
            return when (configId) {
                // US config ids
                in 5100..5106, in 5113..5116,
                3,
                4,
                6,
                8,
                9,
                10,
                11,
                14,
                25,
                26,
                39,
                42,
                44,
                48,
                5126, 5143,
                5001, 5002
                -> US

                // CA config ids
                17,
                29,
                5131,
                5,
                7,
                12,
                13,
                23,
                24,
                38,
                40,
                43,
                46,
                47,
                49,
                69,
                70,
                71
                -> CA

                // INT config ids
                31,
                41
                -> INTERNATIONAL

                else -> UNKNOWN
            }
        }

        fun fromConfigId(configId: String): Region {
            return try {
                fromConfigId(configId.toInt())
            } catch (ex: Exception) {
                // Any parse failure, such as "abc" or " 5" with a space, is reported here and then
                // UNKNOWN is returned instead of the exception propagating.
                ErrorReporter.illegalArgument(Region::class.java, "Error while parsing configId [%s]. Returning [%s] by default.", configId, UNKNOWN)
                UNKNOWN
            }
        }
    }
}
