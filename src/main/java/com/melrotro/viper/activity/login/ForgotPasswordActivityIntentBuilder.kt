/*
 * Builds an explicit Intent that opens ForgotPasswordActivity, copying the bundler's extras into
 * it at build time.
 */
package com.melrotro.viper.activity.login

import android.content.Context
import android.content.Intent
import com.f2prateek.dart.henson.Bundler

class `ForgotPasswordActivity$$IntentBuilder`(context: Context)
{
    private val intent = Intent(context, ForgotPasswordActivity::class.java)
    private val bundler = Bundler.create()

    /**
     * Repeated calls return the same Intent object.
     */
    fun build(): Intent
    {
        intent.putExtras(bundler.get())

        return intent
    }
}
