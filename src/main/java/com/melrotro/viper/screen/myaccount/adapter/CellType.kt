/*
 * Two list cell kinds; fromOrdinal maps 0 to HEADER and 1 to ITEM, and any other value throws.
 */
package com.melrotro.viper.screen.myaccount.adapter

enum class CellType {
    HEADER,
    ITEM;

    companion object {
        fun fromOrdinal(ordinal: Int): CellType {
            return values()[ordinal]
        }
    }
}
