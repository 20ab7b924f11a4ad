/*
 * Enumerates two actions, ADD and REMOVE, with no extra data.
 */
package com.melrotro.viper.service

enum class DcsAction {
    ADD, REMOVE
}
