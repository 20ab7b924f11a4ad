/*
 * Builds the Intent that starts WebViewActivity in a fixed order: titleId, then url, then the
 * optional username and password, then build. Each step returns a different inner type, so build
 * cannot be reached until both required extras are set. All values collect in the one Bundler
 * shared by the inner instances.
 */
package com.melrotro.viper.screen.webview;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

public class WebViewActivity$$IntentBuilder
{
  private Intent intent;

  private Bundler bundler;

  public WebViewActivity$$IntentBuilder(Context context)
  {
    bundler = Bundler.create();
    intent = new Intent(context, WebViewActivity.class);
  }

  public WebViewActivity$$IntentBuilder.AfterSettingTitleId titleId(int value)
  {
    bundler.put("titleId", value);
    return new WebViewActivity$$IntentBuilder.AfterSettingTitleId();
  }

  public class AllSet
  {
    public WebViewActivity$$IntentBuilder.AllSet password(String value)
    {
      bundler.put("password", value);
      return this;
    }

    public WebViewActivity$$IntentBuilder.AllSet username(String value)
    {
      bundler.put("username", value);
      return this;
    }

    public Intent build()
    {
      // The same Intent object is returned on every call, with the bundle's extras added each
      // time.
      intent.putExtras(bundler.get());
      return intent;
    }
  }

  public class AfterSettingTitleId
  {
    public WebViewActivity$$IntentBuilder.AllSet url(String value)
    {
      bundler.put("url", value);
      return new WebViewActivity$$IntentBuilder.AllSet();
    }
  }
}
