/*
 * Lists the destinations the startup presenter can ask its screen to open.
 */
package com.melrotro.viper.screen.startup;

import com.melrotro.viper.mvp.BaseView;

interface StartupView extends BaseView {

    void navigateToCreateAccount();

    void navigateToLogin();

    void navigateToMotorClub();

    void navigateToTutorial();

}
