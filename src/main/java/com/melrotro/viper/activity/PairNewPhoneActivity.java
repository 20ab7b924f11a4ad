/*
 * Runs one pairing attempt from the start button. onStartPairingClick disables the button and runs
 * a single Rx chain against the module at bluetoothAddress; showResult then re-enables the button
 * and reports the outcome. The chain first uses a secure connection to get the module's
 * permission, then switches to watching the module's pairing state. The first TRUSTED state seen
 * after PAIRING counts as success, and every error, including the time limit, ends in the failure
 * dialog.
 */
package com.melrotro.viper.activity;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.f2prateek.dart.InjectExtra;
import com.melrotro.viper.manager.NgmmCommandManager;
import com.melrotro.viper.manager.NgmmManager;
import com.melrotro.viper.manager.PairingState;
import com.melrotro.viper.navigation.Henson;
import com.norlera.android.viper.R;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

/**
 * Lets another phone pair with the vehicle's DS4 module. This phone, already trusted, asks the
 * module to allow pairing; the module then advertises that it is in pairing mode until the other
 * phone has paired (it is trusted again) or the wait runs out.
 */
public class PairNewPhoneActivity extends AbstractSmartstartActivity implements InjectableActivity {

    /**
     * The timeout counts from subscription to the one item first() lets through, so the three
     * minutes also cover connecting and getting permission.
     */
    private static final long PAIRING_WAIT_IN_MINUTES = 3;

    /**
     * The same address is used for the secure connection and for the pairing-state stream, so both
     * must concern the same module.
     */
    @InjectExtra String bluetoothAddress;

    @Inject NgmmCommandManager ngmmCommandManager;
    @Inject NgmmManager ngmmManager;

    @BindView(R.id.toolbar_default_viper) Toolbar toolbar;
    @BindView(R.id.toolbar_title) TextView toolbarTitle;
    @BindView(com.melrotro.viper.R.id.activity_pair_new_phone_start_pairing_button) Button startPairingButton;

    @Override
    protected int getContentView() {
        return com.melrotro.viper.R.layout.activity_pair_new_phone;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbarTitle.setText(com.melrotro.viper.R.string.pair_new_phone);
        toolbar.setNavigationIcon(com.melrotro.viper.R.drawable.ic_action_back_branded);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
    }

    @OnClick(com.melrotro.viper.R.id.activity_pair_new_phone_start_pairing_button)
    void onStartPairingClick() {
        // The button stays disabled until showResult, so a second tap can't start a parallel
        // attempt.
        startPairingButton.setEnabled(false);
        startPairingButton.setText(com.melrotro.viper.R.string.pair_new_phone_waiting);
        // The connection is closed once the module has allowed pairing, so the other phone can
        // connect; the module's advertising then tells when it leaves pairing mode.
        addSubscription(ngmmCommandManager.secureConnection(bluetoothAddress)
                .flatMap(connection -> connection.security().allowUserPairingObservable()
                        .concatWith(Observable.just(null)))
                .take(1)
                .flatMap(allowed -> ngmmManager.onPairingStateChange(bluetoothAddress))
                .skipWhile(state -> state != PairingState.PAIRING)
                .filter(state -> state == PairingState.TRUSTED)
                .first()
                .timeout(PAIRING_WAIT_IN_MINUTES, TimeUnit.MINUTES)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(state -> showResult(true), error -> {
                    // This path covers a failed connection or refusal, the three-minute timeout,
                    // and a state stream that ends before TRUSTED, which first() turns into an
                    // error.
                    Timber.e(error, "Pairing a new phone did not complete.");
                    showResult(false);
                }));
    }

    @OnClick(com.melrotro.viper.R.id.activity_pair_new_phone_get_more_info_button)
    void onGetMoreInfoClick() {
        startActivity(Henson.with(this).gotoHelpActivity().build());
    }

    /**
     * This runs on the main thread because of observeOn, so it can touch the button and build the
     * dialog.
     */
    private void showResult(boolean paired) {
        startPairingButton.setEnabled(true);
        startPairingButton.setText(com.melrotro.viper.R.string.start_pairing);
        new AlertDialog.Builder(this)
                .setMessage(paired ? com.melrotro.viper.R.string.pair_new_phone_success
                        : com.melrotro.viper.R.string.ds4_pairing_failed_error_message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    dialog.dismiss();
                    // Only success closes the screen; after a failure the user stays here and can
                    // press start again.
                    if (paired) {
                        finish();
                    }
                })
                .show();
    }
}
