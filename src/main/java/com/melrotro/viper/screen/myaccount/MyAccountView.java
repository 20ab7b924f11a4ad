/*
 * Operations the account presenter calls on its screen: showing user and vehicle data, navigating
 * to web views and other screens, confirming and performing logout, and giving refresh feedback.
 */
package com.melrotro.viper.screen.myaccount;

import com.melrotro.viper.model.object.Vehicle;
import com.melrotro.viper.mvp.BaseView;

import java.util.List;

import javax.annotation.Nullable;

public interface MyAccountView extends BaseView {
    void updateVehiclesList(List<Vehicle> vehicleList);

    void navigateToSelectPlan(Vehicle vehicle);

    void navigateToMyAccountWebView(String url, String username, String password);

    void navigateToManageMyAccount(String url, String username, String password);

    void showUsername(String username);

    void showFullName(String fullName);

    void showLogoutConfirmation();

    void logout();

    void showErrorRefreshingListVehicles();

    void resetRefreshButtonState();

    /**
     * Marked nullable, though the presenter passes a vehicle taken from the refreshed list.
     */
    void goToNewVehicleActivity(@Nullable Vehicle vehicle);
}
