/*
 * Shows a vehicle's two smart schedules as rows with toggle buttons, loads them from
 * SmartScheduleManager, and lets the user switch a schedule on or off or open an editor for it.
 * The smartSchedules array is keyed by slot 0 or 1, which is the schedule number minus one.
 * Loading fills it, missing slots get defaults, and updateUi draws the rows from it. A toggle
 * flips the button and status before both schedules are sent; on failure handleSetScheduleError
 * flips them back, using lastModifiedButton to find the slot. Results from the editor come back
 * through onActivityResult and replace both slots.
 */
package com.melrotro.viper.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.f2prateek.dart.Dart;
import com.melrotro.viper.R;
import com.melrotro.viper.activity.RequestCode;
import com.melrotro.viper.api.json.response.DcsResponse;
import com.melrotro.viper.manager.SettingsManager;
import com.melrotro.viper.manager.SmartScheduleManager;
import com.melrotro.viper.model.object.Vehicle;
import com.melrotro.viper.model.realm.SmartSchedule;
import com.melrotro.viper.model.store.VehicleStore;
import com.melrotro.viper.navigation.Henson;
import com.melrotro.viper.utils.ConnectivityUtils;
import com.melrotro.viper.utils.TemperatureOperator;
import com.melrotro.viper.utils.TemperatureRange;
import com.melrotro.viper.view.AlertRowView;
import com.melrotro.viper.view.ProgressToggleButton;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

import rx.Subscriber;

import timber.log.Timber;

/**
 * Controller class for the Smart Schedule fragment
 */
public class SmartScheduleFragment extends BaseFragment implements FragmentInjectable {
  /**
   * Fixed number of slots; the list building, the default filling and updateUi all loop over this
   * count.
   */
  private static final int NUMBER_OF_SCHEDULES = 2;
  @Inject
  SmartScheduleManager smartScheduleManager;
  @Inject
  SettingsManager settingsManager;

  @BindView(R.id.activity_smartschedule_row_1)
  AlertRowView smartScheduleRow1;
  @BindView(R.id.activity_smartschedule_row_2)
  AlertRowView smartScheduleRow2;
  /**
   * Rows in slot order: index i is slot i and matches the tag given to that row's toggle button.
   */
  private final ArrayList<AlertRowView> alertRowViews = new ArrayList<>();

  /**
   * Toggle whose change is being sent; handleSetScheduleError reads it to undo the flip and find
   * the slot.
   */
  private ProgressToggleButton lastModifiedButton;
  private Vehicle vehicle;
  /**
   * Empty until a load completes; it is filled by onNext, updateSmartSchedules and
   * onActivityResult.
   */
  private SparseArray<SmartSchedule> smartSchedules = new SparseArray<>();

  @OnClick({R.id.activity_smartschedule_row_1, R.id.activity_smartschedule_row_2})
  public void onSetStartVehicleReminderClick(View v) {
    // Editing is refused until a load has filled the array.
    if (smartSchedules.size() == 0) {
      Toast.makeText(getActivity(), getString(R.string.toast_error_on_get_smart_schedule), Toast.LENGTH_SHORT).show();
      return;
    }
    int id = v.getId();
    // Row 1 maps to schedule number 1, and any other row to 2.
    int smartScheduleId = id == R.id.activity_smartschedule_row_1 ? 1 : 2;
    Intent i = Henson.with(getActivity())
        .gotoSetSmartScheduleActivity()
        .deviceId(vehicle.getDeviceId())
        .smartScheduleId(smartScheduleId)
        .smartSchedules(getSmartScheduleArrayList())
        .build();
    startActivityForResult(i, RequestCode.SET_SCHEDULE.ordinal());
  }

  private ArrayList<SmartSchedule> getSmartScheduleArrayList() {
    ArrayList<SmartSchedule> schedules = new ArrayList<>();
    // Built in slot order 0 then 1, matching the order the editor and setSchedules receive.
    for (int i = 0; i < NUMBER_OF_SCHEDULES; i++) {
      schedules.add(smartSchedules.get(i));
    }
    return schedules;
  }

  /**
   * One dialog is shared by loading and saving; each request replaces it, and its callbacks
   * dismiss whichever dialog is current.
   */
  private ProgressDialog progressDialog;

  public void onSmartScheduleToggleButtonClick(View v) {
    if (getActivity() == null) {
      return;
    }
    if (!ConnectivityUtils.isNetworkAvailable(getActivity())) {
      ConnectivityUtils.showNoNetWorkConnectionDialog(getActivity());
      return;
    }
    progressDialog = ProgressDialog.show(getActivity(), "", getString(R.string.progress_dialog_title_saving_smart_schedule));
    lastModifiedButton = (ProgressToggleButton) v;
    // The tag is the slot index set in onCreateView.
    int index = (int) lastModifiedButton.getTag();
    SmartSchedule smartSchedule = smartSchedules.get(index);
    // A schedule that was never set up cannot be toggled, so the dialog just shown is dismissed at
    // once.
    if (smartSchedule == null || !smartSchedule.wasPreviouslySet()) {
      progressDialog.dismiss();
      return;
    }
    // The change is applied before the request: a button going from checked to unchecked sets the
    // status to 0, and the reverse sets it to 1.
    lastModifiedButton.toggleState();
    smartSchedule.setScheduleStatus(lastModifiedButton.isChecked() ? 1 : 0);
    // Both schedules are sent together, not only the one that changed.
    callSetSchedules(getSmartScheduleArrayList());
  }

  /**
   * Call DCS to set the schedule.
   *
   * @param schedules SmartSchedules to set.
   */
  private void callSetSchedules(List<SmartSchedule> schedules) {
    Timber.d("SetSmartSchedules");
    Timber.d(schedules.get(0).toString());
    Timber.d(schedules.get(1).toString());
    addSubscription(smartScheduleManager.setSchedules(schedules)
        .subscribe(new Subscriber<DcsResponse>() {
          @Override
          public void onCompleted() {
            Timber.d("SetSchedules OnCompleted");
            progressDialog.dismiss();
          }

          @Override
          public void onError(Throwable e) {
            Timber.e(e, "SetSchedules onError event.");
            // When the fragment is detached, no toast is shown and no state is restored.
            if (getActivity() == null) {
              return;
            }
            handleSetScheduleError();
          }

          @Override
          public void onNext(DcsResponse dcsResponse) {
            Timber.d("SetSchedules OnNext [%s].", dcsResponse);
            // A response whose status code is not 0 is treated as a failure and undone;
            // onCompleted still dismisses the dialog afterwards.
            if (dcsResponse.getStatus().getCode() != 0) {
              handleSetScheduleError();
            }
          }
        }));
  }

  private void handleSetScheduleError() {
    Toast.makeText(getActivity(), getString(R.string.toast_error_on_set_smart_schedule), Toast.LENGTH_SHORT).show();
    // Undoes the change: the button is flipped back and the status is set to match. For example,
    // after a failed switch-off the button is checked again and the status becomes 1.
    lastModifiedButton.toggleState();
    int toggleState = lastModifiedButton.isChecked() ? 1 : 0;
    int index = (Integer) lastModifiedButton.getTag();
    SmartSchedule schedule = smartSchedules.get(index);
    schedule.setScheduleStatus(toggleState);
    progressDialog.dismiss();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Dart.inject fills this fragment's annotated fields from the host activity's intent extras.
    Dart.inject(this, getActivity());
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (resultCode != Activity.RESULT_OK) {
      return;
    }
    if (requestCode == RequestCode.SET_SCHEDULE.ordinal()) {
      // The editor returns both schedules wrapped by Parceler under the "smartschedules" extra.
      ArrayList<SmartSchedule> schedules = Parcels.unwrap(data.getParcelableExtra("smartschedules"));
      smartScheduleArrayListToHashMap(schedules);
      updateUi();
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_smartschedule, container, false);
    ButterKnife.bind(this, view);// Inflate the layout for this fragment

    vehicle = VehicleStore.getDeviceById(getArguments().getString("device_id_extra"));
    alertRowViews.add(0, smartScheduleRow1);
    alertRowViews.add(1, smartScheduleRow2);

    // Each toggle's tag is its slot index, which the click and error handlers use to find the
    // schedule.
    int i = 0;
    for (AlertRowView alertRowView : alertRowViews) {
      ProgressToggleButton progressToggleButton = alertRowView.getProgressToggleButton();
      progressToggleButton.setOnClickListener(this::onSmartScheduleToggleButtonClick);
      progressToggleButton.setTag(i++);
    }
    Timber.d("Get schedules for vehicle [%s].", vehicle.getAssetId());
    // Loading is skipped for Bluetooth-only vehicles, so smartSchedules stays empty and clicking a
    // row shows the error toast.
    if (!vehicle.isBluetoothVehicleOnly()) {
      // The asset id has to be numeric; Long.parseLong throws otherwise.
      callGetSchedules(Long.parseLong(vehicle.getAssetId()));
    }
    return view;
  }

  private void callGetSchedules(Long assetId) {
    if (getActivity() != null) {
      progressDialog = ProgressDialog.show(getActivity(), "", getString(R.string.progress_dialog_title_loading_smart_schedule));
    }
    Timber.d("GetSchedules onNext event.");
    addSubscription(smartScheduleManager.getSchedules(assetId).subscribe(
        new Subscriber<SmartSchedule>() {
          @Override
          public void onCompleted() {
            Timber.d("GetSchedules onCompleted event.");
            progressDialog.dismiss();
            // Missing slots are filled before drawing, so updateUi finds a schedule in both slots.
            updateSmartSchedules();
            updateUi();
          }

          @Override
          public void onError(Throwable e) {
            Timber.e(e, "GetSchedules onError event.");
            if (getActivity() != null) {
              progressDialog.dismiss();
              Toast.makeText(getActivity(), getString(R.string.toast_error_on_get_smart_schedule), Toast.LENGTH_SHORT)
                  .show();
            }
          }

          @Override
          public void onNext(SmartSchedule smartSchedule) {
            Timber.d(smartSchedule.toString());
            // Schedule number 1 is stored at key 0 and number 2 at key 1.
            smartSchedules.put(smartSchedule.getScheduleNumber() - 1, smartSchedule);
          }
        }));
  }

  private void updateSmartSchedules() {
    for (int i = 0; i < NUMBER_OF_SCHEDULES; i++) {
      // indexOfKey is negative when a slot is absent. For example, if only schedule 2 came back,
      // slot 0 gets a default with number 1.
      if (smartSchedules.indexOfKey(i) < 0) {
        smartSchedules.put(i, createSmartSchedule(i + 1));
      }
    }
  }

  /**
   * Creates a default smart schedule for a slot that has none.
   *
   * @param smartScheduleId schedule number to assign.
   */
  private SmartSchedule createSmartSchedule(int smartScheduleId) {
    // Defaults: status 1, temperature disabled, operator OVER, and the unit from the current
    // settings.
    SmartSchedule smartSchedule = new SmartSchedule();
    smartSchedule.setAssetId(Long.parseLong(vehicle.getAssetId()));
    smartSchedule.setScheduleNumber(smartScheduleId);
    smartSchedule.setScheduleStatus(1);
    smartSchedule.setTemperatureUnit(settingsManager.getTemperatureUnit().getAbbreviation());
    smartSchedule.setTemperatureOperator(TemperatureOperator.OVER.getValue());
    smartSchedule.setTemperature(TemperatureRange.TEMPERATURE_DISABLED);
    return smartSchedule;
  }

  /**
   * Convert SmartSchedules list to map.
   *
   * @param schedules List of SmartSchedules
   */
  private void smartScheduleArrayListToHashMap(ArrayList<SmartSchedule> schedules) {
    if (schedules == null || schedules.isEmpty()) {
      Timber.e("SmartsSchedules is empty!");
      return;
    }
    // Expects at least two entries; slots 0 and 1 are replaced in list order.
    smartSchedules.put(0, schedules.get(0));
    smartSchedules.put(1, schedules.get(1));
  }

  /**
   * Update the UI with the current data
   */
  private void updateUi() {
    for (int i = 0; i < NUMBER_OF_SCHEDULES; i++) {
      SmartSchedule smartSchedule = smartSchedules.get(i);
      AlertRowView alertRowView = alertRowViews.get(i);
      ProgressToggleButton toggleButton = alertRowView.getProgressToggleButton();
      // The toggle always shows isEnabled, even for a schedule that was never set up, but such a
      // toggle is hidden below.
      toggleButton.setState(smartSchedule.isEnabled());
      // A schedule that was set up gets its description, an editable row and a visible toggle. One
      // that was not gets the generic text, a non-editable row and a hidden toggle.
      if (smartSchedule.wasPreviouslySet()) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
          alertRowView.setAlertSubTitle(smartScheduleManager.smartScheduleDescription(activity, smartSchedule,
              settingsManager.getTemperatureUnit()));
          alertRowView.setEditable(true);
          alertRowView.showToggleButton();
        }
      } else {
        alertRowView.setAlertSubTitle(getString(R.string.start_vehicle_description));
        alertRowView.setEditable(false);
        alertRowView.setToggleButtonVisibility(false);
      }
    }
  }
}
