/*
 * Collects extras in a Bundler and copies them into an intent aimed at DashboardActivity when
 * build is called.
 */
package com.melrotro.viper.activity;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

/**
 * Builds intents that start {@link DashboardActivity}.
 */
public class DashboardActivity$$IntentBuilder {
    private Intent intent;

    /**
     * Holds the extras until build; setters write into it and return this for chaining.
     */
    private Bundler bundler = Bundler.create();

    public DashboardActivity$$IntentBuilder(Context context) {
        intent = new Intent(context, DashboardActivity.class);
    }

    /**
     * Stores the boxed flag under the "isFromLoginPage" key; a later call replaces the earlier
     * value.
     */
    public DashboardActivity$$IntentBuilder isFromLoginPage(Boolean isFromLoginPage) {
        bundler.put("isFromLoginPage", isFromLoginPage);
        return this;
    }

    public Intent build() {
        // Each build copies the current extras into the same intent object and returns it.
        intent.putExtras(bundler.get());
        return intent;
    }
}
