/*
 * Builds web and API addresses from fixed hosts and path segments. A Region or ISO country code
 * selects between the default and Canadian site bases, with anything not Canadian getting the
 * default. The two API bases are picked once from the build flavor, and the support, privacy and
 * terms URLs are compile-time concatenations.
 */
package com.melrotro.viper.model

import com.melrotro.viper.BuildConfig

object SmartStartUrlProvider {
    private const val PRODUCT_WEBSITE_US = "https://www.vehicle-portal.example/products/"
    private const val PRODUCT_WEBSITE_CA = "https://www.vehicle-portal.example/products/"
    private const val DCS_WEBSITE = "https://www.vehicle-portal.example"
    private const val DCS_WEBSITE_CANADA = "https://www.vehicle-portal-ca.example"
    private const val SUPPORT_FOLDER = "/support/"
    private const val ACCOUNT_PAGE = "/account/plan"
    private const val DASHBOARD_PAGE = "/account/login"
    private const val PRIVACY_POLICY_FOLDER = "/legal/privacy/"
    private const val TERMS_OF_USE_FOLDER = "/legal/terms/"
    private const val VIPER_CONNECT = "https://www.vehicle-portal.example/viperconnect"

    private const val QUERY_INDICATOR = "?"
    private const val DEVICE_ID_QUERY = "deviceID="

    const val DCS_SUPPORT_URL = "$DCS_WEBSITE$SUPPORT_FOLDER"
    const val DCS_PRIVACY_POLICY_URL = "$DCS_WEBSITE$PRIVACY_POLICY_FOLDER"
    const val DCS_TERMS_OF_USE_URL = "$DCS_WEBSITE$TERMS_OF_USE_FOLDER"

    /**
     * Evaluated once, when the object is initialized. QA and Dev flavors of either product line
     * get test hosts, and any other flavor name, including an unrecognized one, gets the
     * production host.
     */
    val DCCS_API = when(BuildConfig.FLAVOR) {
        "viperQA", "directedQA" -> "https://qa.cloud-test.example/"
        "viperDev", "directedDev" -> "https://dev.cloud-test.example/"
        else -> "https://www.cloud-api.example/"
    }

    val DCS_API = when(BuildConfig.FLAVOR) {
        "viperQA", "directedQA" -> "https://dcsbeta.remote-start.example/api/"
        "viperDev", "directedDev" -> "https://cadev.remote-start.example/api/"
        else -> "https://services.vehicle-portal.example/api/"
    }

    @JvmStatic
    fun productUrl(region: Region): String {
        return "${baseUrlForProductsCountry(region)}"
    }

    @JvmStatic
    fun vehicleUrl(region: Region, deviceId: String): String {
        // For example, CA with deviceId X1 yields the Canadian site followed by
        // /account/plan?deviceID=X1; the deviceId is appended as given, without URL encoding.
        return "${baseUrlForCountry(region)}$ACCOUNT_PAGE$QUERY_INDICATOR$DEVICE_ID_QUERY$deviceId"
    }

    @JvmStatic
    fun accountUrl(countryIso: String): String {
        return "${accountUrlFromCountryIso(countryIso)}$DASHBOARD_PAGE";
    }

    @JvmStatic
    private fun accountUrlFromCountryIso(countryIso: String) = when (countryIso.toLowerCase()) {
        "ca" -> DCS_WEBSITE_CANADA
        else -> DCS_WEBSITE
    }

    @JvmStatic
    private fun baseUrlForCountry(countryRegion: Region) = when (countryRegion) {
        Region.CA -> DCS_WEBSITE_CANADA
        else -> DCS_WEBSITE
    }

    @JvmStatic
    private fun baseUrlForProductsCountry(countryRegion: Region) = when (countryRegion) {
        Region.CA -> PRODUCT_WEBSITE_CA
        else -> PRODUCT_WEBSITE_US
    }

    @JvmStatic
    fun viperConnectUrl() = VIPER_CONNECT
}
