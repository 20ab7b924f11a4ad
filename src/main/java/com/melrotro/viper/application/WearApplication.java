/*
 * Sets Calligraphy's default font for the app's text when the application process starts, before
 * any activity can inflate views.
 */
package com.melrotro.viper.application;

import android.app.Application;

import com.melrotro.viper.R;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class WearApplication extends Application {

    @Override
    public void onCreate() {
        // The font path is relative to the app's assets folder, and the fontPath attribute lets a
        // layout choose a different font for a view.
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/Proxima Nova Reg.otf")
                .setFontAttrId(R.attr.fontPath)
                .build()
        );
        super.onCreate();
    }
}
