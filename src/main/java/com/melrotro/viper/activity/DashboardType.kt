/*
 * The two dashboard variants: a map-based one and a standard one.
 */
package com.melrotro.viper.activity

enum class DashboardType {
    MAP,
    STANDARD
}
