/*
 * Reads the "username" extra through Dart's finder and assigns it to LoginActivity.username,
 * leaving the field unchanged when the extra is absent.
 */
package com.melrotro.viper.activity.login

import com.f2prateek.dart.Dart

class `LoginActivity$$ExtraInjector` {
    companion object {

        @JvmStatic
        fun inject(finder: Dart.Finder, target: LoginActivity, source: Any) {
            val username: Any? = finder.getExtra(source, "username")
            if (username != null) {
                target.username = username as String
            }
        }
    }
}
