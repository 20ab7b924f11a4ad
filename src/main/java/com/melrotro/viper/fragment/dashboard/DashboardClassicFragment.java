/*
 * Shows one ProgressButton per vehicle command on the classic dashboard layout. A click passes the
 * command and its button to the inherited executeCommand. The base class later reports progress
 * through handleCommandInProgress and handleCommandResult, which use getProgressButton to map the
 * command back to its button and start or stop its animation. Reports for other devices are
 * ignored. Views are bound in onCreateView and released in onDestroyView. In between,
 * onActivityCreated sizes and styles the buttons and shows each aux control only when the vehicle
 * enables it.
 */
package com.melrotro.viper.fragment.dashboard;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.melrotro.viper.R;
import com.melrotro.viper.manager.CommandManager;
import com.melrotro.viper.manager.command.VehicleCommand;
import com.melrotro.viper.shared.SharedUtils;
import com.melrotro.viper.view.common.ProgressButton;

import org.apache.commons.lang3.StringUtils;

public class DashboardClassicFragment extends DashboardStandardBaseFragment {
    /**
     * Set in onCreateView and cleared in onDestroyView; the null check there means a repeated
     * onDestroyView does not unbind twice.
     */
    private Unbinder unbinder;
    @BindView(R.id.fragment_dashboard_smartstart)
    ProgressButton smartstartButton;
    @BindView(R.id.fragment_dashboard_unlock)
    ProgressButton unlockButton;
    @BindView(R.id.fragment_dashboard_lock)
    ProgressButton lockButton;
    @BindView(R.id.fragment_dashboard_trunk)
    ProgressButton trunkButton;
    @BindView(R.id.fragment_dashboard_panic)
    ProgressButton panicButton;
    @BindView(R.id.fragment_dashboard_aux1)
    ProgressButton aux1Button;
    @BindView(R.id.fragment_dashboard_aux2)
    ProgressButton aux2Button;
    @BindView(R.id.fragment_dashboard_map)
    ProgressButton mapButton;
    @BindView(R.id.fragment_dashboard_aux1_name)
    TextView aux1NameTextView;
    @BindView(R.id.fragment_dashboard_aux2_name)
    TextView aux2NameTextView;
    @BindView(R.id.fragment_dashboard_aux1_view)
    View aux1View;
    @BindView(R.id.fragment_dashboard_aux2_view)
    View aux2View;
    @BindView(R.id.dashboard_classic_fragment_aux_1_space)
    Space aux1Space;
    @BindView(R.id.dashboard_classic_fragment_aux_2_space)
    Space aux2Space;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_dashboard_classic, container, false);
        // The unbinder is kept so the view bindings can be released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        DisplayMetrics metrics = getResources().getDisplayMetrics();

        // Shrink the smart start button on 480x800 screens
        if (metrics.heightPixels == 800 && metrics.widthPixels == 480) {
            // The match is exact: height 800 and width 480. A landscape 800 by 480 report, or any
            // other size, keeps the button size given by the layout.
            int smartStartSize = getResources().getDimensionPixelSize(R.dimen.smart_start_small_size);
            // These params replace the old ones entirely, making the button a square of the small
            // dimension, centered horizontally; they are LinearLayout params to suit the button's
            // parent.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(smartStartSize, smartStartSize);
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            smartstartButton.setLayoutParams(layoutParams);
            smartstartButton.adjustIconSizeForSmallView();
        }

        // The start button gets the principal style, and every other command button gets the light
        // style. Buttons for hidden aux controls are styled too.
        smartstartButton.setPrincipalStyle();

        unlockButton.setLightStyle();
        lockButton.setLightStyle();
        trunkButton.setLightStyle();
        mapButton.setLightStyle();
        panicButton.setLightStyle();
        aux1Button.setLightStyle();
        aux2Button.setLightStyle();

        // A null vehicle takes the else branch and hides both aux controls. When aux is enabled
        // but its name is blank, the name view keeps the text from the layout.
        if (vehicle != null && vehicle.isAux1Enabled()) {
            aux1View.setVisibility(View.VISIBLE);
            if (StringUtils.isNotBlank(vehicle.getAux1Name())) {
                aux1NameTextView.setText(vehicle.getAux1Name());
            }
        } else {
            // The spacer is hidden together with the control so no empty gap remains in the row.
            aux1View.setVisibility(View.GONE);
            aux1Space.setVisibility(View.GONE);
        }

        if (vehicle != null && vehicle.isAux2Enabled()) {
            aux2View.setVisibility(View.VISIBLE);
            if (StringUtils.isNotBlank(vehicle.getAux2Name())) {
                aux2NameTextView.setText(vehicle.getAux2Name());
            }
        } else {
            aux2View.setVisibility(View.GONE);
            aux2Space.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

//------------------------------------------------------------------------------
// Actions
//------------------------------------------------------------------------------

    @OnClick(R.id.fragment_dashboard_smartstart)
    void didClickSmartstart() {
        startCommand();
    }

    /**
     * Overridden so the base class can start the engine through the same path as a tap on the
     * smart start button.
     */
    @Override
    protected void startCommand() {
        executeCommand(VehicleCommand.START, smartstartButton);
    }

    /**
     * Any polling command starting triggers stopCommand, whatever command is passed in.
     */
    @Override
    protected void onPollCommandStarting(VehicleCommand command) {
        stopCommand();
    }

    @OnClick(R.id.fragment_dashboard_lock)
    void didClickLock() {
        executeCommand(VehicleCommand.LOCK, lockButton);
    }

    @OnClick(R.id.fragment_dashboard_unlock)
    void didClickUnlock() {
        executeCommand(VehicleCommand.UNLOCK, unlockButton);
    }

    @OnClick(R.id.fragment_dashboard_trunk)
    void didClickTrunk() {
        // The check runs before the dialog, so no confirmation appears when a command cannot run.
        // TRUNK is sent only from the first listener given to showConfirmationDialog; the second
        // listener is null.
        if (canExecuteCommand()) {
            SharedUtils.showConfirmationDialog(getActivity(), R.string.open_trunk_title, R.string.open_trunk_prompt,
                (dialog, which) -> executeCommand(VehicleCommand.TRUNK, trunkButton), null);
        }
    }

    @OnClick(R.id.fragment_dashboard_panic)
    void didClickPanic() {
        executeCommand(VehicleCommand.PANIC, panicButton);
    }

    @OnClick(R.id.fragment_dashboard_aux1)
    void didClickAux1() {
        executeCommand(VehicleCommand.AUX1, aux1Button);
    }

    @OnClick(R.id.fragment_dashboard_aux2)
    void didClickAux2() {
        executeCommand(VehicleCommand.AUX2, aux2Button);
    }

    /**
     * Map opens an activity instead of sending a command, so getProgressButton has no case for it
     * and it never animates.
     */
    @OnClick(R.id.fragment_dashboard_map)
    void didClickMap() {
        startMapActivity();
    }

    @Override
    void handleCommandInProgress(CommandManager.CommandState commandState) {
        // Reports for another device are ignored, so a command on a different vehicle does not
        // animate these buttons. vehicle must be non-null here, or this line throws.
        if (commandState.deviceId.equals(vehicle.getDeviceId())) {
            final ProgressButton progressButton = getProgressButton(commandState.vehicleCommand);

            if (progressButton != null) {
                progressButton.startAnimating();
            }
        }
    }

    @Override
    void handleCommandResult(CommandManager.CommandState commandState) {
        if (commandState.deviceId.equals(vehicle.getDeviceId())) {
            final ProgressButton progressButton = getProgressButton(commandState.vehicleCommand);

            if (progressButton != null) {
                // The button is stopped as a success only for STATE_FINISH_SUCCESS; every other
                // state reaching this handler is shown as a failure.
                progressButton.stopAnimating(commandState.state == CommandManager.CommandState.STATE_FINISH_SUCCESS);
            }
        }
    }

    @Nullable
    private ProgressButton getProgressButton(VehicleCommand command) {
        // Any command without a button on this screen reaches default and returns null, which both
        // handlers skip.
        switch (command) {
            case START:
                return smartstartButton;
            case PANIC:
                return panicButton;
            case TRUNK:
                return trunkButton;
            case LOCK:
                return lockButton;
            case UNLOCK:
                return unlockButton;
            case AUX1:
                return aux1Button;
            case AUX2:
                return aux2Button;
            default:
                return null;
        }
    }

}
