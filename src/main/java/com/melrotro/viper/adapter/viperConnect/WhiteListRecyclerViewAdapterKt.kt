/*
 * View-type codes that WhiteListRecyclerViewAdapter uses to separate section titles from device
 * rows.
 */
package com.melrotro.viper.adapter.viperConnect

const val ITEM_VIEW_TYPE_HEADER = 0
const val ITEM_VIEW_TYPE_DATA = 1
