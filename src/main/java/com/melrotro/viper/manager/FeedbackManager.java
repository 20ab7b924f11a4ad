/*
 * Decides when to ask the user about the app, based on the stored startup count, a flag set once a
 * command is sent, and a level kept in a preferences repository. The startup cap doubles with each
 * level, and a prompt needs the cap reached, a command sent and a level below the maximum. A
 * prompt raises the level and opens a yes/no dialog. "Yes" leads to a rating dialog that opens a
 * store link, and "no" leads to a feedback email chooser. Agreeing in either follow-up sets the
 * level to the maximum, which stops all later prompts. The constructor records the current version
 * and can reset the counters when that version changes.
 */
package com.melrotro.viper.manager;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.melrotro.viper.R;
import com.melrotro.viper.email.CustomerSupportEmailContentGenerator;
import com.melrotro.viper.model.store.UserStore;
import com.melrotro.viper.model.store.VehicleStore;
import com.melrotro.viper.repository.preferences.FeedbackPreferencesRepository;

import java.util.Arrays;

import javax.inject.Inject;

import timber.log.Timber;

public class FeedbackManager {
    /**
     * Once the level reaches this value, showDialogIfRequired never prompts again.
     */
    private static final int MAX_LEVEL = 5;
    /**
     * Versions whose first run resets the startup count, command flag and level.
     */
    private static final String[] RESET_VERSIONS = {
    };

    private final FeedbackPreferencesRepository feedbackPreferences;
    private final SessionManager sessionManager;

    @Inject
    public FeedbackManager(final FeedbackPreferencesRepository feedbackPreferences,
                           final SessionManager sessionManager) {
        this.feedbackPreferences = feedbackPreferences;
        this.sessionManager = sessionManager;

        displayDebugStatus();

        // Runs once per version: after the version is stored, later constructions skip this block.
        if (!feedbackPreferences.getCurrentVersion().equals("5.1.0")) {
            if (Arrays.asList(RESET_VERSIONS).contains("5.1.0")) {
                Timber.d("Feedback manager  - reset for new version: %s", "5.1.0");
                this.feedbackPreferences.setHasTriggeredCommand(false);
                this.feedbackPreferences.setStartupsCount(0);
                this.feedbackPreferences.setCurrentLevel(1);
            }

            feedbackPreferences.setCurrentVersion("5.1.0");
            Timber.d("Feedback manager - set current version: [%s].", "5.1.0");
        }
    }

    private void displayDebugStatus() {
        Timber.d("Current level: [%d].", feedbackPreferences.getCurrentLevel());
        Timber.d("Startups: [%d].", feedbackPreferences.getStartupsCount());
        Timber.d("Has triggered command: [%s].", feedbackPreferences.hasTriggeredCommand());
    }

    public void trackStartup() {
        // Counting stops at the cap until a command has been sent. At level 1 the count stays at
        // 10 without a command; once the flag is set it keeps growing.
        if (feedbackPreferences.getStartupsCount() != calculateCurrentCap() || feedbackPreferences.hasTriggeredCommand()) {
            feedbackPreferences.setStartupsCount(feedbackPreferences.getStartupsCount() + 1);
            Timber.d("Feedback manager - track startup: [%d].", feedbackPreferences.getStartupsCount());
        }
    }

    private int calculateCurrentCap() {
        // 10 × 2^(level − 1), so levels 1, 2, 3 and 4 give caps of 10, 20, 40 and 80.
        return Double.valueOf(10 * Math.pow(2, feedbackPreferences.getCurrentLevel() - 1)).intValue();
    }

    /**
     * Sets the flag first so the same call can satisfy the prompt check.
     */
    public void trackCommand(final Context context) {
        Timber.d("Feedback manager - track command.");
        feedbackPreferences.setHasTriggeredCommand(true);
        showDialogIfRequired(context);
    }

    public void showDialogIfRequired(final Context context) {
        // The level is raised before the dialog shows, so the next prompt needs the higher cap. At
        // level 1 with 10 startups it becomes level 2 and needs 20 startups. The startup count and
        // command flag are not reset.
        if (feedbackPreferences.getStartupsCount() >= calculateCurrentCap()
                && feedbackPreferences.hasTriggeredCommand()
                && feedbackPreferences.getCurrentLevel() < MAX_LEVEL) {

            feedbackPreferences.setCurrentLevel(feedbackPreferences.getCurrentLevel() + 1);
            showFirstDialog(context);
        } else {
            Timber.d("Feedback manager - conditions not valid, ignore.");
            displayDebugStatus();
        }
    }

    /**
     * Cancelling or dismissing keeps the level already raised by showDialogIfRequired.
     */
    private void showFirstDialog(final Context context) {
        new AlertDialog.Builder(context)
                .setMessage(context.getString(R.string.alert_dialog_enjoying_app, context.getString(R.string.app_brand_name)))
                .setPositiveButton(R.string.yes,
                        (dialog, which) -> {
                            dialog.dismiss();
                            showHappyDialog(context);
                        })
                .setNegativeButton(R.string.alert_dialog_response_not_really,
                        (dialog, which) -> {
                            dialog.dismiss();
                            showSadDialog(context);
                        })
                .setCancelable(true)
                .show();
    }

    private void showHappyDialog(final Context context) {
        // The store link comes from a string resource formatted with this app's package name.
        final String playStoreLink = context.getString(R.string.play_store_app_link, context.getPackageName());

        new AlertDialog.Builder(context)
                .setMessage(context.getString(R.string.alert_dialog_title_rating_the_app))
                .setPositiveButton(R.string.alert_dialog_response_ok_sure,
                        (dialog, which) -> {
                            // Raising the level to the maximum before leaving stops every later
                            // prompt.
                            feedbackPreferences.setCurrentLevel(MAX_LEVEL);
                            dialog.dismiss();
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(playStoreLink));
                            context.startActivity(intent);
                        }
                )
                .setNegativeButton(R.string.alert_dialog_response_no_thanks, null)
                .setCancelable(true)
                .show();
    }

    private void showSadDialog(final Context context) {
        new AlertDialog.Builder(context)
                .setMessage(context.getString(R.string.alert_dialog_send_feedback))
                .setPositiveButton(R.string.alert_dialog_response_ok_sure,
                        (dialog, which) -> {
                            feedbackPreferences.setCurrentLevel(MAX_LEVEL);
                            dialog.dismiss();
                            // Opens a chooser for an email built from the current user and the
                            // first vehicle of the last logged-in account.
                            context.startActivity(Intent.createChooser(CustomerSupportEmailContentGenerator.generateEmailIntent(
                                    context.getString(R.string.email_feedback_subject),
                                    CustomerSupportEmailContentGenerator.generateEmailContent(
                                            UserStore.getInstance().get(),
                                            VehicleStore.findFirstVehicle(sessionManager.getLastUserLoggedInAccountId())
                                    )), null));
                        })
                .setNegativeButton(R.string.alert_dialog_response_no_thanks, null)
                .setCancelable(true)
                .show();
    }
}
