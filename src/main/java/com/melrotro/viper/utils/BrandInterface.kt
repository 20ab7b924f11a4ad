/*
 * Properties each brand exposes: display name, drawable resource and height.
 */
package com.melrotro.viper.utils

interface BrandInterface {
	val brandName: String
	val drawableResourceId: Int
	val height: Int
}
