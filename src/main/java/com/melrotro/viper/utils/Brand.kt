/*
 * Brands with a display name, logo drawable and height; VIPER is the only one.
 */
package com.melrotro.viper.utils

import com.melrotro.viper.R

enum class Brand(
    override val brandName: String,
    override val drawableResourceId: Int,
    override val height: Int
) : BrandInterface {
    VIPER("Viper", R.drawable.ic_toolbar_logo_default, 25)
}
