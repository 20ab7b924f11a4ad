package com.melrotro.viper.activity

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.PersistableBundle

class BarCodeVinActivity : BarCodeActivity() {
    /**
     * Android calls this two-argument onCreate only when persistableMode is persistAcrossReboots.
     * Otherwise this landscape lock never runs.
     */
    public override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onCreate(savedInstanceState, persistentState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }
}
