/*
 * View contract for this screen that adds nothing to BaseView.
 */
package com.melrotro.viper.screen.billing.accountinformation;

import com.melrotro.viper.mvp.BaseView;

interface AccountInformationView extends BaseView {
}
