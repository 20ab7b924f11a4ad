/*
 * Shows the stored vehicles of the last logged-in account in a list, along with account actions,
 * and turns presenter callbacks into navigation, dialogs and list updates. Every onStart rebuilds
 * the adapter from VehicleStore, scrolls toward the vehicle that matches deviceId, and then starts
 * the presenter. Row buttons call back into the presenter. The refresh button view is remembered
 * when it is clicked, so later presenter calls can stop its spinning state. The presenter can
 * replace the list through updateVehiclesList, and showUsername and showFullName write to
 * whichever adapter is current.
 */
package com.melrotro.viper.screen.myaccount;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.melrotro.viper.R;
import com.melrotro.viper.activity.InjectableActivity;
import com.melrotro.viper.manager.SessionManager;
import com.melrotro.viper.model.object.Vehicle;
import com.melrotro.viper.model.store.VehicleStore;
import com.melrotro.viper.navigation.Henson;
import com.melrotro.viper.notification.NotificationCounter;
import com.melrotro.viper.screen.BaseToolbarActivity;
import com.melrotro.viper.screen.myaccount.adapter.MyAccountVehicleAdapter;
import com.melrotro.viper.utils.AnimationExtensionKt;
import com.melrotro.viper.view.CenterLayoutManager;
import com.melrotro.viper.widget.WidgetHelper;

import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class MyAccountActivity extends BaseToolbarActivity<MyAccountView, MyAccountPresenter>
        implements MyAccountView, InjectableActivity {

  /**
   * Filled from the "deviceId" intent extra when MyAccountActivity$$ExtraInjector runs; it stays
   * null otherwise and is used only to pick the first scroll position.
   */
  @Nullable
  String deviceId;

  @Inject SessionManager sessionManager;

  @Inject MyAccountPresenter presenter;

  @BindView(R.id.my_account_vehicle_recycler_view)
  RecyclerView recyclerView;

  private MyAccountVehicleAdapter adapter;

  /**
   * Holds the last view passed to refreshClickListener; null until the first refresh click.
   */
  private View refreshButton;

  @Override
  protected void onCreate(@android.support.annotation.Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Removing the flag from the activity's intent keeps a recreation of this activity, which gets
    // the same intent, from counting the notification twice.
    if (getIntent().hasExtra("extra_notification_triggered")) {
      getIntent().removeExtra("extra_notification_triggered");
      NotificationCounter.notificationRemoved(getApplicationContext());
    }
  }

  @Override
  public int getContentView() {
    return R.layout.activity_my_account;
  }

  @Override
  protected void onStart() {
    super.onStart();

    // Runs on every start, so coming back to the screen rebuilds the adapter from the store and
    // replaces any adapter set earlier by updateVehiclesList.
    setupRecyclerView(deviceId);

    presenter.onStart();
  }

  private void setupRecyclerView(String deviceId) {
    final RecyclerView.LayoutManager layoutManager = new CenterLayoutManager(this);
    layoutManager.setAutoMeasureEnabled(true);

    // The list comes from VehicleStore for the account id reported by sessionManager, so
    // sessionManager must be injected before onStart.
    adapter = new MyAccountVehicleAdapter(VehicleStore.getDevicesAll(sessionManager
        .getLastUserLoggedInAccountId())
      , presenter::onManageAccountClicked
      , presenter::onLogoutClicked
      , refreshClickListener
      , presenter::onPurchaseClicked);

    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setNestedScrollingEnabled(false);
    recyclerView.setHasFixedSize(true);
    recyclerView.setAdapter(adapter);

    // The scroll target is whatever index the adapter reports for deviceId, including the case
    // where deviceId is null.
    int scrollIndex = adapter.getAdapterVehiclePosition(deviceId);
    layoutManager.smoothScrollToPosition(recyclerView, null, scrollIndex);
  }

  /**
   * Kept as a field so that both adapters built here share one listener. It records the clicked
   * view first, because startRefreshingState and resetRefreshButtonState both act on
   * refreshButton.
   */
  private final View.OnClickListener refreshClickListener = view -> {
    refreshButton = view;
    startRefreshingState();
    presenter.onRefreshClicked();
  };

  @NonNull
  @Override
  public MyAccountPresenter createPresenter() {
    // Hands back the injected presenter instead of building one, so this returns null if it is
    // called before injection.
    return presenter;
  }

  @Override
  public void navigateToManageMyAccount(String url, String username, String password) {
    navigate(state -> state.gotoWebViewActivity()
      .titleId(R.string.my_account)
      .url(url)
      .username(username)
      .password(password)
      .build());
  }

  @Override
  public void navigateToSelectPlan(Vehicle vehicle) {
    navigate(state -> state.gotoSelectPlanActivity()
      .deviceId(vehicle.getDeviceId())
      .build());
  }

  @Override
  public void navigateToMyAccountWebView(String url, String username, String password) {
    navigate(state -> state.gotoWebViewActivity()
            .titleId(R.string.my_account)
            .url(url)
            .username(username)
            .password(password)
            .build());
  }

  @Override
  public void logout() {
    navigate(state -> state.gotoSplashScreenActivity().build(), true);
    // finish() closes this screen after navigating to the splash screen, so the account screen is
    // not left behind it.
    finish();
  }

  @Override
  public void showLogoutConfirmation() {
    new AlertDialog.Builder(this)
      .setTitle(R.string.title_logout)
      .setMessage(R.string.logout_prompt)
      .setPositiveButton(android.R.string.yes, (dialog, which) -> {
        presenter.onLogoutConfirmed();
        // Runs after onLogoutConfirmed returns, so the widget is redrawn once the presenter has
        // handled the logout.
        WidgetHelper.updateWidget(MyAccountActivity.this);
      })
      .setNegativeButton(android.R.string.no, (dialog, which) -> dialog.dismiss())
      .setIcon(android.R.drawable.ic_dialog_alert)
      .show();
  }

  @Override
  public void updateVehiclesList(List<Vehicle> listVehicles) {
    // Uses the same four click handlers as setupRecyclerView; later showUsername and showFullName
    // calls go to this new adapter.
    adapter = new MyAccountVehicleAdapter(listVehicles
            , presenter::onManageAccountClicked
            , presenter::onLogoutClicked
            , refreshClickListener
            , presenter::onPurchaseClicked);

    recyclerView.setAdapter(adapter);
  }

  @Override
  protected int getToolbarTitle() {
    return R.string.my_account;
  }

  @Override
  public void showErrorRefreshingListVehicles() {
    // Re-enables the button and stops its animation before showing the dialog, so the user can
    // retry after dismissing it.
    resetRefreshButtonState();
    new AlertDialog.Builder(this)
        .setMessage(R.string.error_while_refreshing_vehicles)
        .setPositiveButton(android.R.string.ok, (dialogInterface, i) -> dialogInterface.dismiss())
        .create().show();
  }

  @Override
  public void goToNewVehicleActivity(@Nullable Vehicle vehicle) {
    // A null vehicle is ignored and no screen opens.
    if (vehicle != null) {
      // Starts the activity directly with startActivity, unlike the other navigation methods,
      // which go through navigate.
      startActivity(Henson.with(this)
          .gotoCreateNewVehicleActivity()
          .deviceId(vehicle.getDeviceId())
          .build());
    }
  }

  @Override
  public void resetRefreshButtonState() {
    // Needs an earlier refresh click, because refreshButton is assigned only in
    // refreshClickListener.
    refreshButton.setEnabled(true);
    refreshButton.clearAnimation();
  }

  private void startRefreshingState() {
    refreshButton.setEnabled(false);
    // The button keeps spinning until resetRefreshButtonState clears its animation.
    AnimationExtensionKt.showInfiniteRotationAnimation(refreshButton);
  }

  @Override
  public void showUsername(String username) {
    // Goes to the current adapter, which setupRecyclerView or updateVehiclesList may replace
    // later.
    adapter.setUsername(username);
  }

  @Override
  public void showFullName(String fullName) {
    adapter.setFullName(fullName);
  }
}
