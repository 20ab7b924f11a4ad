/*
 * onCreate binds the shared alerts list to an AlertsAdapter, shows the stored alerts, and then
 * starts the cloud fetch; the fetch calls showAlerts again when it finishes. Every refresh goes
 * through showAlerts: at start, after the fetch, and after clear all. showAlerts reloads the
 * alerts of the last logged-in account, marks them viewed and toggles the empty text. onDestroy
 * unsubscribes the fetch use case.
 */
package com.melrotro.viper.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.OnClick;

import com.activeandroid.query.Select;
import com.f2prateek.dart.InjectExtra;
import com.melrotro.viper.ColorProvider;
import com.melrotro.viper.R;
import com.melrotro.viper.adapter.AlertsAdapter;
import com.melrotro.viper.interactor.subscriber.DefaultCompletableSubscriber;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.FetchAndSaveAlertHistoryForAllAssetsUseCase;
import com.melrotro.viper.manager.SessionManager;
import com.melrotro.viper.manager.SettingsManager;
import com.melrotro.viper.model.object.alert.Alert;
import com.melrotro.viper.model.store.VehicleStore;
import com.melrotro.viper.navigation.Henson;
import com.melrotro.viper.utils.provider.string.StringProvider;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Alert history of every vehicle of the account: the stored alerts are shown at once, the cloud is
 * asked for the newer ones, and the list is shown again once they are saved. Opening the screen
 * marks the alerts as viewed, which clears the dashboard badge. A row with a position opens it on
 * the map.
 */
public class AlertsActivity extends AbstractSmartstartActivity implements InjectableActivity {

    /**
     * Key under which the clicked alert's id goes to AlertLocationActivity, which reads it back
     * through getAlertsById.
     */
    public static final String EXTRA_ALERT_ID = "alert_id";

    @Inject
    SessionManager sessionManager;
    @Inject
    SettingsManager settingsManager;
    @Inject
    StringProvider stringProvider;
    @Inject
    FetchAndSaveAlertHistoryForAllAssetsUseCase fetchAndSaveAlertHistoryForAllAssetsUseCase;
    @Inject
    ColorProvider colorProvider;

    @InjectExtra
    String deviceId;

    /**
     * The adapter holds this same list instance, so showAlerts refills it in place instead of
     * replacing it.
     */
    private final List<Alert> alerts = new ArrayList<>();
    private AlertsAdapter adapter;
    private TextView emptyTextView;

    /**
     * Null when no stored alert has that id.
     */
    public static Alert getAlertsById(String alertId) {
        // Static so that AlertLocationActivity can use it as well; executeSingle yields the first
        // row whose AlertId column matches.
        return new Select().from(Alert.class).where("AlertId = ?", alertId).executeSingle();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_alerts;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        emptyTextView = findViewById(R.id.alerts_empty_text_view);
        emptyTextView.setText(stringProvider.getString(R.string.alerts_empty));
        emptyTextView.setTextColor(colorProvider.gray());

        final RecyclerView recyclerView = findViewById(R.id.alerts_recycler_view);
        adapter = new AlertsAdapter(this, alerts, this::onAlertClick);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // Stored alerts appear at once; the fetch runs after them and refreshes the list when it
        // ends.
        showAlerts();
        fetchAlerts();
    }

    @Override
    protected void onDestroy() {
        // Stops the running fetch before the activity is torn down, so onFinish does not touch
        // views of a destroyed screen.
        fetchAndSaveAlertHistoryForAllAssetsUseCase.unsubscribe();
        super.onDestroy();
    }

    private void fetchAlerts() {
        // The fetch covers every device stored for the last logged-in account.
        final String accountId = sessionManager.getLastUserLoggedInAccountId();
        fetchAndSaveAlertHistoryForAllAssetsUseCase
                .prepare(VehicleStore.getDevicesAll(accountId))
                .execute(new DefaultCompletableSubscriber() {
                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e, "Error while fetching the alert history.");
                        // After logging, super.onError keeps the default handling of
                        // DefaultCompletableSubscriber.
                        super.onError(e);
                    }

                    @Override
                    protected void onFinish() {
                        // Rereads the database after the fetch ends, so alerts it stored appear in
                        // the list.
                        showAlerts();
                    }
                });
    }

    private void showAlerts() {
        final String accountId = sessionManager.getLastUserLoggedInAccountId();
        alerts.clear();
        alerts.addAll(Alert.getAlertsAll(accountId));
        // Marking runs on every refresh, so alerts that arrive from the fetch are also marked
        // viewed while the screen is open.
        Alert.markAlertsAsViewed(accountId);
        adapter.notifyDataSetChanged();
        // The empty text shows only when the account has no stored alert.
        emptyTextView.setVisibility(alerts.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void onAlertClick(Alert alert) {
        // Only the alert's id travels in the intent; the next screen loads the alert itself.
        startActivity(new Intent(this, AlertLocationActivity.class).putExtra(EXTRA_ALERT_ID, alert.getAlertId()));
    }

    @OnClick(R.id.alerts_activity_manage_alerts_button)
    void onManageAlertsClick() {
        // Passes this screen's deviceId on to ManageAlertsActivity.
        startActivity(Henson.with(this).gotoManageAlertsActivity().deviceId(deviceId).build());
    }

    @OnClick(com.norlera.android.viper.R.id.clearAllButton)
    void onClearAllClick() {
        // Deletes every stored alert of the account, then showAlerts shows the empty state.
        Alert.deleteAlertsAll(sessionManager.getLastUserLoggedInAccountId());
        showAlerts();
    }

    @OnClick(R.id.alerts_close_image_button)
    void onActionCloseClick() {
        finish();
    }
}
