/*
 * Root installation screen contract, extending BaseView with showing and hiding blocking loading.
 */
package com.melrotro.viper.fragment.viperconnect.view

import com.melrotro.viper.mvp.BaseView

interface BaseViperConnectInstallationView : BaseView {
    fun showBlockingLoading()
    fun hideBlockingLoading()
}
