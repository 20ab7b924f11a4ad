/*
 * Builds the Intent that opens ReportIssueActivity. deviceId must be supplied first and is stored
 * under the "deviceId" key. Only the returned AllSet stage offers build, which copies the
 * collected extras onto the intent.
 */
package com.melrotro.viper.activity;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

public class ReportIssueActivity$$IntentBuilder {
  private Bundler bundler = Bundler.create();

  private Intent intent;

  public ReportIssueActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, ReportIssueActivity.class);
  }

  public ReportIssueActivity$$IntentBuilder.AllSet deviceId(String deviceId) {
    bundler.put("deviceId", deviceId);
    return new AllSet();
  }

  public class AllSet {
    public Intent build() {
      intent.putExtras(bundler.get());
      return intent;
    }
  }
}
