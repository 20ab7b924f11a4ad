/*
 * Binds WebViewActivity's views on top of the base toolbar bindings. It looks up the WebView for
 * the webView field and routes clicks on the container to onHideKeyboardClick. unbind reverses
 * both steps before the base class unbinds.
 */
package com.melrotro.viper.screen.webview;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrotro.viper.R;
import com.melrotro.viper.screen.BaseToolbarActivity_ViewBinding;

public class WebViewActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
  private WebViewActivity target;

  private View webViewContainerView;

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target) {
    // With no source view given, lookups search the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The lookup fails if the id is missing or the view is not a WebView, so the layout must
    // contain both ids.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.web_view_container, "method 'onHideKeyboardClick'");
    webViewContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHideKeyboardClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;

    webViewContainerView.setOnClickListener(null);
    webViewContainerView = null;

    super.unbind();
  }
}
