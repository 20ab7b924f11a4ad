package com.melrotro.viper.utils

import android.app.Activity

object Activities {

    /**
     * False for a missing activity or one that is finishing or destroyed, where no dialog may be
     * shown any more.
     */
    fun isRunning(activity: Activity?): Boolean {
        return activity != null && !activity.isFinishing && !activity.isDestroyed
    }
}
