/*
 * Drives the account screen: it shows the session username and the stored full name, opens account
 * and per-vehicle web pages with the session credentials, refreshes the vehicle list and logs out.
 * Logout is a chain. The logout use case must complete before the watch notification is prepared
 * and subscribed, and the view logs out whether that notification completes or fails. View calls
 * go through the base presenter's withView, and use cases go through its subscribe.
 */
package com.melrotro.viper.screen.myaccount;

import android.content.Context;

import com.melrotro.viper.interactor.subscriber.DefaultCompletableSubscriber;
import com.melrotro.viper.interactor.subscriber.DefaultObservableSubscriber;
import com.melrotro.viper.interactor.usecase.user.LogoutUseCase;
import com.melrotro.viper.interactor.usecase.user.SendMessageToWatchUseCase;
import com.melrotro.viper.interactor.usecase.vehicle.RefreshVehiclesListUseCase;
import com.melrotro.viper.manager.SessionManager;
import com.melrotro.viper.model.Region;
import com.melrotro.viper.model.SmartStartUrlProvider;
import com.melrotro.viper.model.object.User;
import com.melrotro.viper.model.object.Vehicle;
import com.melrotro.viper.model.store.UserStore;
import com.melrotro.viper.mvp.LoadDataBasePresenter;
import com.melrotro.viper.mvp.PerActivity;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.SingleSubscriber;

import timber.log.Timber;

@PerActivity
public class MyAccountPresenter extends LoadDataBasePresenter<MyAccountView> {

    /**
     * Seconds the watch-message use case is given when announcing a logout.
     */
    private static final long TIMEOUT_IN_SECONDS = 5L;

    private final Context context;
    private final SendMessageToWatchUseCase sendMessageToWatchUseCase;
    private final RefreshVehiclesListUseCase refreshVehiclesListUseCase;
    private final SessionManager sessionManager;
    private final LogoutUseCase logoutUseCase;
    private final String phoneSimCountry;

    @Inject
    public MyAccountPresenter(Context context,
        SendMessageToWatchUseCase sendMessageToWatchUseCase,
        RefreshVehiclesListUseCase refreshVehiclesListUseCase,
        SessionManager sessionManager,
        LogoutUseCase logoutUseCase,
        @Named("phoneSimCountry") String phoneSimCountry) {
        this.context = context;
        this.sendMessageToWatchUseCase = sendMessageToWatchUseCase;
        this.refreshVehiclesListUseCase = refreshVehiclesListUseCase;
        this.sessionManager = sessionManager;
        this.logoutUseCase = logoutUseCase;
        this.phoneSimCountry = phoneSimCountry;
    }

    /**
     * Also re-run after each successful refresh. UserStore must already hold a user. First name
     * "Ana" and last name "Ruiz" give "Ana Ruiz".
     */
    public void onStart() {
        String username = sessionManager.getUsername();
        withView(view -> view.showUsername(username));

        User user = UserStore.getInstance().get();
        String fullName = user.getFirstName() + " " + user.getLastName();
        withView(view -> view.showFullName(fullName));
    }

    /**
     * Starts only the first step; LogoutSubscriber continues the chain.
     */
    void onLogoutConfirmed() {
        subscribe(logoutUseCase, new LogoutSubscriber());
    }

    /**
     * The trial check only logs. The URL always comes from the region of the config id plus the
     * device id.
     */
    void onPurchaseClicked(final Vehicle vehicle) {
        if (vehicle.isEligibleFor60DaysFreeTrial()) {
            Timber.v("Vehicle is eligible to 60 days free trial.");
        }


        final String vehicleUrl = SmartStartUrlProvider.vehicleUrl(Region.Companion.fromConfigId(vehicle.getConfigId()),
                vehicle.getDeviceId());

       withView(view -> view.navigateToMyAccountWebView(vehicleUrl, sessionManager.getUsername(),
                                                        sessionManager.getPassword()));
    }

    /**
     * Builds the URL from the SIM country, not from any vehicle.
     */
    public void onManageAccountClicked() {
        withView(view -> view.navigateToManageMyAccount(SmartStartUrlProvider.accountUrl(phoneSimCountry),
                                                        sessionManager.getUsername(),
                                                        sessionManager.getPassword()));
    }

    /**
     * Logout starts only when the view later calls onLogoutConfirmed.
     */
    void onLogoutClicked() {
        withView(MyAccountView::showLogoutConfirmation);
    }

    /**
     * On success it resets the button, shows the list and re-runs onStart. It then opens the
     * new-vehicle screen for the first vehicle flagged new, if there is one, and for no other. On
     * failure the error is logged and shown, and the button is not reset here.
     */
    void onRefreshClicked() {
        subscribe(refreshVehiclesListUseCase, new SingleSubscriber<List<? extends Vehicle>>() {
            @Override
            public void onSuccess(List<? extends Vehicle> vehicles) {
                withView(MyAccountView::resetRefreshButtonState);
                withView(view -> view.updateVehiclesList((List) vehicles));

                MyAccountPresenter.this.onStart();

                for (final Vehicle vehicle : vehicles) {
                    if (vehicle.isNewInAccount()) {
                        withView(view -> view.goToNewVehicleActivity(vehicle));
                        break;
                    }
                }
            }

            @Override
            public void onError(Throwable exception) {
                Timber.e(exception, "Error getting the list of vehicles");
                withView(MyAccountView::showErrorRefreshingListVehicles);
            }
        });
    }

    /**
     * On completion it prepares the watch message with the timeout and the logged-out path, then
     * subscribes it. On error it only logs, so the view's logout is never reached.
     */
    private class LogoutSubscriber extends DefaultCompletableSubscriber {
        @Override
        public void onCompleted() {
            sendMessageToWatchUseCase.prepare(context, TIMEOUT_IN_SECONDS, "/viper-user-logged-out");
            MyAccountPresenter.this.subscribe(sendMessageToWatchUseCase, new SendWatchMessageObservableSubscriber());
        }

        @Override
        public void onError(Throwable e) {
            Timber.e(e, "Error trying to run user log out");
        }
    }

    /**
     * The view logs out on completion and on error alike. onNext values are ignored.
     */
    private class SendWatchMessageObservableSubscriber extends DefaultObservableSubscriber<Boolean> {
        @Override
        public void onCompleted() {
            withView(MyAccountView::logout);
        }

        @Override
        public void onError(Throwable e) {
            withView(MyAccountView::logout);
        }

        @Override
        public void onNext(Boolean logoutResponse) {
        }
    }

}
