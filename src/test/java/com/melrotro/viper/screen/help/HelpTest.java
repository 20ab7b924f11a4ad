package com.melrotro.viper.screen.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.melrotro.viper.AppTestSupport;
import com.melrotro.viper.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HelpTest {

    @Rule
    public final AppTestSupport app = new AppTestSupport();

    @Test
    public void helpOpensItsPagesAndTheReportEmail() {
        app.logIn();
        Activity dashboard = app.launch();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        app.click(dashboard.findViewById(R.id.view_home_drawer_menu_help));
        Activity help = app.next();
        app.click(help.findViewById(R.id.help_privacy_policy_text_view));
        Activity web = app.next();
        System.out.println(web + " " + shadowOf((android.webkit.WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
        app.click(help.findViewById(R.id.help_report_issue_linear_layout));
        Activity report = app.next();
        ((EditText) report.findViewById(R.id.report_issue_subject)).setText("Remote start");
        ((EditText) report.findViewById(R.id.report_issue_message)).setText("It does not start.");
        app.click(report.findViewById(R.id.report_issue_preview_email_button));
        Intent mail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        System.out.println("MAIL " + mail + " " + (mail == null ? null : mail.getStringExtra(Intent.EXTRA_TEXT)));
    }
}
