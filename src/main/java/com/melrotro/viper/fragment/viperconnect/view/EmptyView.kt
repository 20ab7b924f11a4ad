/*
 * Contract with no callbacks beyond the shared loading ones.
 */
package com.melrotro.viper.fragment.viperconnect.view

interface EmptyView : BaseViperConnectInstallationView {

}
