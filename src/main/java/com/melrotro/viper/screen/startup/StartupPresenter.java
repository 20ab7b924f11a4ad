/*
 * Turns each startup-screen event into exactly one navigation call on the attached StartupView,
 * passed through withView. It holds no state of its own and is scoped per activity.
 */
package com.melrotro.viper.screen.startup;

import com.melrotro.viper.mvp.BasePresenter;
import com.melrotro.viper.mvp.PerActivity;

import javax.inject.Inject;

@PerActivity
class StartupPresenter extends BasePresenter<StartupView> {

    @Inject
    public StartupPresenter() {
    }

    void onRegisterClicked() {
        withView(StartupView::navigateToCreateAccount);
    }

    void onLoginClicked() {
        withView(StartupView::navigateToLogin);
    }

    void onTutorialSwipedUp() {
        withView(StartupView::navigateToTutorial);
    }

    void onRoadsideAssistanceClicked() {
        withView(StartupView::navigateToMotorClub);
    }
}
