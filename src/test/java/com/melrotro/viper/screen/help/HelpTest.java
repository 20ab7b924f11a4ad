/*
 * Drives the help screen end to end under Robolectric. Each test logs in, opens the dashboard and
 * taps the drawer's help entry. It then checks what each row starts: links by the URL the opened
 * web screen's WebView loaded, the phone row by the dial intent's tel: URI, and the report row by
 * the extras of the send intent it builds from the subject, the message and the logged-in account.
 * The tutorial row comes last in the first test because it finishes the help screen.
 */
package com.melrotro.viper.screen.help;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.melrotro.viper.AppTestSupport;
import com.melrotro.viper.R;
import com.melrotro.viper.activity.DashboardActivity;
import com.melrotro.viper.activity.ReportIssueActivity;
import com.melrotro.viper.screen.webview.WebViewActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Help from the dashboard's drawer: its web pages, the phone number, the tutorial again, and an issue
 * reported by e-mail with the account's and vehicle's details.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpTest {

    /**
     * Per-test support rule; every login, launch, click and activity lookup below goes through it.
     */
    @Rule
    public final AppTestSupport app = new AppTestSupport();

    /** The phone has an e-mail app. */
    @Before
    public void installMailApp() {
        // A ResolveInfo names its handling activity through an ActivityInfo. Registering one for
        // ACTION_SEND with the message/rfc822 type lets the package manager resolve a mail intent,
        // which the report checks then read back.
        ResolveInfo mail = new ResolveInfo();
        mail.activityInfo = new ActivityInfo();
        mail.activityInfo.packageName = "com.example.mail";
        mail.activityInfo.name = "com.example.mail.Compose";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("message/rfc822"), mail);
    }

    @Test
    public void helpOpensItsPagesThePhoneTheTutorialAndTheReportEmail() {
        Activity help = openHelp();
        assertEquals("Version 5.1.0 (264)", ((TextView) help.findViewById(R.id.help_version_number_text_view)).getText().toString());
        // Parallel arrays: the row at index i must open the page at index i, so both keep the same
        // order and length.
        int[] rows = {R.id.help_product_support_linear_layout, R.id.help_privacy_policy_text_view, R.id.help_terms_of_use_text_view};
        String[] pages = {"https://www.vendor.example/support/", "https://www.vendor.example/legal/privacy/", "https://www.vendor.example/legal/terms/"};
        for (int i = 0; i < rows.length; i++) {
            app.click(help.findViewById(rows[i]));
            // Each click starts a new web screen; its WebView's last loaded URL is the page that
            // row opened.
            assertEquals(pages[i], shadowOf((WebView) app.next(WebViewActivity.class).findViewById(R.id.web_view)).getLastLoadedUrl());
        }
        app.click(help.findViewById(R.id.help_contact_phone_number_text_view));
        // The dial intent's data is tel: followed by the number from the same string resource the
        // screen uses.
        assertEquals("tel:" + help.getString(R.string.help_section_phone_number), AppTestSupport.nextStarted(Intent.ACTION_DIAL).getDataString());

        Activity report = reportIssue(help, "Remote start", "It does not start.");
        Intent mail = AppTestSupport.nextStarted(Intent.ACTION_SEND);
        assertArrayEquals(new String[]{"support@vehicle-portal.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Remote start", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        String text = mail.getStringExtra(Intent.EXTRA_TEXT);
        // The body starts with the typed message, then carries one newline-terminated line each
        // for the name, account id, vehicle and VIN of the logged-in account.
        assertTrue(text, text.startsWith("It does not start.") && text.contains("Name: Dana Reyes\n")
                && text.contains("Account id: 5001\n") && text.contains("Vehicle: Blue Sedan\n")
                && text.contains("VIN: 1HGCR2F3XHA000101\n"));
        // Closes the report screen before the help screen's tutorial row is clicked.
        report.finish();

        app.click(help.findViewById(R.id.help_tutorial_linear_layout));
        // Mode 0 is MODE_PRIVATE; the tutorial row must have set the helpmap flag to true.
        assertTrue(help.getSharedPreferences("credentials", 0).getBoolean("helpmap", false));
        assertTrue(help.isFinishing());
        // Masking with the flag checks only the clear-top bit, whatever other flags the dashboard
        // intent carries.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, app.next(DashboardActivity.class).getIntent().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    @Test
    public void aReportWithoutASubjectSendsNoEmail() {
        reportIssue(openHelp(), "", "It does not start.");
        // An empty subject is rejected with the fill-required-fields toast.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.toast_report_issue_fill_required_fields), ShadowToast.getTextOfLatestToast());
        // No send intent is started at all, so nextStarted returns null.
        assertNull(AppTestSupport.nextStarted(Intent.ACTION_SEND));
    }

    /**
     * Logs in, launches the app and picks help from the dashboard's drawer, returning the help
     * screen that opens.
     */
    private Activity openHelp() {
        app.logIn();
        Activity dashboard = app.launch();
        app.click(dashboard.findViewById(R.id.view_home_drawer_menu_help));
        return app.next(HelpActivity.class);
    }

    /**
     * Opens the report screen, fills both fields and presses preview. The report screen is
     * returned so a caller can finish it.
     */
    private Activity reportIssue(Activity help, String subject, String message) {
        app.click(help.findViewById(R.id.help_report_issue_linear_layout));
        Activity report = app.next(ReportIssueActivity.class);
        ((EditText) report.findViewById(R.id.report_issue_subject)).setText(subject);
        ((EditText) report.findViewById(R.id.report_issue_message)).setText(message);
        app.click(report.findViewById(R.id.report_issue_preview_email_button));
        return report;
    }
}
