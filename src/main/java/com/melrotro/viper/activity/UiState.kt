/*
 * States of the pass code flow, covering no code, setting, confirming, and requiring a code.
 */
package com.melrotro.viper.activity

enum class UiState {
    NO_PASS_CODE_SET,
    SETTING_PASS_CODE,
    CONFIRMING_PASS_CODE,
    PASS_CODE_SET,
    LOGIN_REQUIRE_PASS_CODE,
    CHANGE_REQUIRE_PASS_CODE,
    DISABLE_REQUIRE_PASS_CODE
}
