/*
 * Exposes the activity's url, username and password fields as qualified String bindings, so
 * WebViewPresenter can receive them. The three qualifier annotations keep the three same-typed
 * Strings apart. Username and password may be null, while url is checked non-null by its factory.
 */
package com.melrotro.viper.screen.webview;

import dagger.Module;
import dagger.Provides;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.annotation.Nullable;
import javax.inject.Qualifier;

@Module
public abstract class WebViewModule {

    @Provides
    @WebViewUrl
    static String provideWebViewUrl(WebViewActivity activity) {
        return activity.url;
    }

    @Nullable
    @Provides
    @WebViewUsername
    static String provideWebViewUsername(WebViewActivity activity) {
        return activity.username;
    }

    @Nullable
    @Provides
    @WebViewPassword
    static String provideWebViewPassword(WebViewActivity activity) {
        return activity.password;
    }

    @Documented
    @Qualifier
    @Retention(RetentionPolicy.RUNTIME)
    @interface WebViewUrl {
    }

    @Documented
    @Qualifier
    @Retention(RetentionPolicy.RUNTIME)
    @interface WebViewUsername {
    }

    @Documented
    @Qualifier
    @Retention(RetentionPolicy.RUNTIME)
    @interface WebViewPassword {
    }
}
