/*
 * Builds an Intent that opens TutorialActivity and attaches the extras held in a Bundler when
 * build is called; nothing here adds extras to that Bundler.
 */
package com.melrotro.viper.screen.tutorial;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

/**
 * Type-safe creation of intents for {@link TutorialActivity}.
 */
public class TutorialActivity$$IntentBuilder {
    private Intent intent;
    private Bundler bundler = Bundler.create();

    public TutorialActivity$$IntentBuilder(Context context) {
        intent = new Intent(context, TutorialActivity.class);
    }

    public Intent build() {
        
        intent.putExtras(bundler.get());
        return intent;
    }
}
