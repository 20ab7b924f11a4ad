/*
 * Builds the ImageCropActivity Intent in a fixed order: fileName, then hasExistingPicture, then
 * build. Each step returns the next stage type, so build cannot be reached with either extra
 * unset. The inner stages share the outer bundler and intent, and build merges the bundler into
 * the intent as extras.
 */
package com.melrotro.viper.activity

import android.content.Context
import android.content.Intent

import com.f2prateek.dart.henson.Bundler

class `ImageCropActivity$$IntentBuilder`(context: Context) {
    private val bundler: Bundler
    private val intent: Intent

    init {
        bundler = Bundler.create()
        intent = Intent(context, ImageCropActivity::class.java)
    }

    fun fileName(fileName: String): AfterSettingFileName {
        bundler.put("fileName", fileName)
        return AfterSettingFileName()
    }

    inner class AfterSettingFileName {
        fun hasExistingPicture(hasExistingPicture: Boolean): AllSet {
            bundler.put("hasExistingPicture", hasExistingPicture)
            return AllSet()
        }
    }

    inner class AllSet {
        fun build(): Intent {
            intent.putExtras(bundler.get())
            return intent
        }
    }

}
