/*
 * Four validation outcomes for a field: hidden, required, valid or invalid.
 */
package com.melrotro.viper.model

enum class FieldValidationResult {
    HIDDEN,
    REQUIRED,
    VALID,
    INVALID
}
