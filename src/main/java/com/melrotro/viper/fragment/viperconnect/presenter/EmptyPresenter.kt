/*
 * A presenter for EmptyView with no members of its own beyond those it inherits.
 */
package com.melrotro.viper.fragment.viperconnect.presenter

import com.melrotro.viper.fragment.viperconnect.view.EmptyView

class EmptyPresenter : BaseViperConnectInstallationPresenter<EmptyView>()
