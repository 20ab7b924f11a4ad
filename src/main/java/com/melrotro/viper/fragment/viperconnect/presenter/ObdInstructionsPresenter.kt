package com.melrotro.viper.fragment.viperconnect.presenter

/**
 * OBD port instructions presenter
 */

class ObdInstructionsPresenter
