package com.melrotro.viper.notification.model

enum class Sound(val backendValue: String) {
    SIXTONE("sixtone_push"),
    ALARM("alarm"),
    HONK("honk"),
    IGNITION("ignition"),
    SIREN("siren"),
    VROOM("vroom"),
    WHOOSH("whoosh");

    companion object {
        fun fromBackendValue(value: String?): Sound {
            // Comparison is case-insensitive, so "ALARM" gives ALARM. Unrecognised values and null
            // fall back to SIXTONE.
            return values().firstOrNull { it.backendValue.toLowerCase() == value?.toLowerCase() }
                    ?: Sound.SIXTONE
        }
    }
}
