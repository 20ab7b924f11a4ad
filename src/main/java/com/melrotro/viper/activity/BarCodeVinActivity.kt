package com.melrotro.viper.activity

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.PersistableBundle

class BarCodeVinActivity : BarCodeActivity() {
    /**
     * Android calls this two-argument onCreate only when persistableMode is persistAcrossReboots.
     * Otherwise the one-argument onCreate below applies this landscape lock.
     */
    public override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onCreate(savedInstanceState, persistentState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }
}
