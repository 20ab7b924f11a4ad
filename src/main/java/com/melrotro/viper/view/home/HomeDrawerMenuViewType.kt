/*
 * Five home drawer menu entry types, whose ordinals follow this declaration order.
 */
package com.melrotro.viper.view.home

enum class HomeDrawerMenuViewType {
    SMART_SCHEDULE,
    MOTOR_CLUB,
    SETTINGS,
    PRODUCTS,
    HELP
}
