/*
 * Shows the status of a power sport vehicle on the D2D protocol. On creation it fills the
 * timestamp and last command from saved data. Asking for status runs a use case whose subscriber
 * stores each emitted PowerSportStatus. When the subscriber finishes, it writes the starter and
 * power-save texts, stamps the update time and stops the progress. Both the use case and the view
 * bindings are released in onDestroy.
 */
package com.melrotro.viper.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.melrotro.viper.R;
import com.melrotro.viper.api.json.response.ColtStatus;
import com.melrotro.viper.interactor.subscriber.DefaultObservableSubscriber;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.powersport.FetchPartialPowerSportStatusUseCase;
import com.melrotro.viper.interfaces.DeviceProtocol;
import com.melrotro.viper.manager.LoginManager;
import com.melrotro.viper.model.LastCommand;
import com.melrotro.viper.model.PowerSportStatus;
import com.melrotro.viper.notification.model.AlertType;
import com.melrotro.viper.utils.LastCommandText;

import javax.inject.Inject;

import timber.log.Timber;

public class PowerSportStatusFragment extends AbstractStatusFragment implements FragmentInjectable {

    @Inject
    LoginManager loginManager;

    @Inject
    FetchPartialPowerSportStatusUseCase fetchPartialPowerSportStatusUseCase;

    private Unbinder unbinder;

    @BindView(R.id.power_sport_status_starter_text)
    TextView starterTextView;

    @BindView(R.id.power_sport_status_power_save_text)
    TextView powerSaveTextView;

    @BindView(R.id.last_get_status_timestamp_text_view)
    TextView statusLastUpdateTextView;

    /**
     * Written in onNext and read in onFinish; it is never reset, so it keeps its last value
     * between requests.
     */
    private PowerSportStatus powerSportStatus;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final View view = inflateRootView(inflater, container, R.layout.fragment_vehicle_status_power_sport);
        unbinder = ButterKnife.bind(this, view);

        updateGetStatusTimestamp();
        setupLastCommand();

        return view;
    }

    private void setupLastCommand() {
        LastCommand lastCommand = LastCommand.fromVehicle(vehicle);
        String displayText = LastCommandText.forVehicleStatus(getContext(), vehicle, lastCommand);
        lastCommandTv.setText(displayText);
    }

    private void fetchPowerSportStatus() {
        // The use case is prepared with the current vehicle, then executed with a new subscriber
        // for each click.
        fetchPartialPowerSportStatusUseCase.prepare(vehicle)
                .execute(getLastStarterEventSubscriber());
    }

    /**
     * Errors are logged, stop progress and show the generic error. The views are filled in
     * onFinish alone, which an error does not reach.
     */
    private DefaultObservableSubscriber<PowerSportStatus> getLastStarterEventSubscriber() {
        return new DefaultObservableSubscriber<PowerSportStatus>() {
            @Override
            public void onNext(PowerSportStatus powerSportStatus) {
                // Only stores the value, because the views are written once the stream finishes.
                PowerSportStatusFragment.this.powerSportStatus = powerSportStatus;
            }

            @Override
            public void onError(Throwable e) {
                Timber.e(e, "Error while getting the last starter event for the PowerSport.");
                stopProgress();
                displayColtErrorAlert(ColtStatus.GENERIC_ERROR);
            }

            @Override
            public void onFinish() {
                // Starter, power save and timestamp are all updated together from the last stored
                // status.
                updateStarterStatus(powerSportStatus.getAlertType());
                updatePowerSaveStatus(powerSportStatus.isAsleep());
                setStatusLastUpdateTimestampText();
                stopProgress();
            }
        };
    }

    private void updateStarterStatus(AlertType alertType) {
        // Only POWER_SPORT_STARTER_DISABLE_ACTIVATED shows disabled; every other alert type shows
        // enabled.
        if (alertType == AlertType.POWER_SPORT_STARTER_DISABLE_ACTIVATED) {
            starterTextView.setText(R.string.status_starter_disabled);
        } else {
            starterTextView.setText(R.string.status_starter_enabled);
        }
    }

    private void updatePowerSaveStatus(Boolean isAsleep) {
        // isAsleep is a Boolean that is unboxed here, and true shows power save as active.
        if (!isAsleep) {
            powerSaveTextView.setText(R.string.status_power_save_not_active);
        } else {
            powerSaveTextView.setText(R.string.status_power_save_active);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Order is parent teardown, then the use case's unsubscribe, then the view fields are
        // cleared.
        fetchPartialPowerSportStatusUseCase.unsubscribe();
        unbinder.unbind();
    }

    @Override
    protected void onGetStatusClick() {
        // The loading placeholders are set before the fetch starts, so they show until onFinish or
        // onError.
        super.onGetStatusClick();
        setLoadingStatus();
        fetchPowerSportStatus();
    }

    @Override
    protected boolean isHandledDeviceProtocol(DeviceProtocol deviceProtocol) {
        // Only D2D is accepted, and every other protocol returns false.
        return DeviceProtocol.D2D == deviceProtocol;
    }
}
