/*
 * Copies the four launch extras from a source into a WebViewActivity's fields through the Dart
 * finder. A missing titleId or url throws IllegalStateException before later fields are set, while
 * a missing username or password leaves that field unchanged.
 */
package com.melrotro.viper.screen.webview;

import com.f2prateek.dart.Dart;

public class WebViewActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, final WebViewActivity target, Object source) {
    Object temp;
    temp = finder.getExtra(source, "titleId");
    if (null == temp) {
      throw new IllegalStateException("Required extra with key 'titleId' for field 'titleId' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    // The cast unboxes the extra as an Integer, so an extra of any other type raises
    // ClassCastException.
    target.titleId = (int) temp;
    temp = finder.getExtra(source, "url");
    if (null == temp) {
      throw new IllegalStateException("Required extra with key 'url' for field 'url' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.url = (String) temp;
    temp = finder.getExtra(source, "username");
    if (null != temp) {
      target.username = (String) temp;
    }
    temp = finder.getExtra(source, "password");
    if (null != temp) {
      target.password = (String) temp;
    }
  }
}
