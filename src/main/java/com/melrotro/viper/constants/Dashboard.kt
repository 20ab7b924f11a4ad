/*
 * Lists dashboard kinds, each with a numeric id, and offers infix lookups by constant name or by
 * id.
 */
package com.melrotro.viper.constants

enum class Dashboard(val id: Int) {
    NONE(-1),
    MODERN(0),
    CLASSIC(1),
    MAP(2),
    SECURITY(3);

    companion object {
        /**
         * valueOf needs the exact, case-sensitive constant name, so "modern" fails; any failure
         * becomes IllegalArgumentException.
         */
        infix fun from(name: String): Dashboard {
            try {
                return Dashboard.valueOf(name)
            }
            catch (e: Exception) {
                throw IllegalArgumentException("The dashboard enum does not exists for the string: [$name].")
            }
        }

        /**
         * A linear scan where -1 yields NONE and unmatched ids throw.
         */
        infix fun from(id: Int): Dashboard {
            return Dashboard.values().firstOrNull { it.id == id }
                    ?: throw IllegalArgumentException("The dashboard enum does not exists for int: [$id].")
        }

    }
}
