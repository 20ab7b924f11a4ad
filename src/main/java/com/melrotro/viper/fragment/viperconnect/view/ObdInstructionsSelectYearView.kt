/*
 * Year picker contract: show integer years or an error, then go to make or image-not-found.
 */
package com.melrotro.viper.fragment.viperconnect.view

interface ObdInstructionsSelectYearView : BaseViperConnectInstallationView {
    fun showResults(years: Array<Int>)
    fun showError(throwable: Throwable)
    fun navigateToMake()
    fun navigateToImageNotFound()
}
