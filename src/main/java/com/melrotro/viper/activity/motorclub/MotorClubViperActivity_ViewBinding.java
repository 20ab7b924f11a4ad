/*
 * Extends the ViperActivity binding: super binds the parent's views first, then the three
 * phone-number strings are read from the source view's resources into the activity's fields. The
 * one-argument constructor uses the window's decor view as the source.
 */
package com.melrotro.viper.activity.motorclub;

import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.view.View;

import com.melrotro.viper.R;
import com.melrotro.viper.activity.viper.ViperActivity_ViewBinding;

public class MotorClubViperActivity_ViewBinding extends ViperActivity_ViewBinding {
  @UiThread
  public MotorClubViperActivity_ViewBinding(MotorClubViperActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MotorClubViperActivity_ViewBinding(MotorClubViperActivity target, View source) {
    super(target, source);

    Resources res = source.getContext().getResources();
    target.roadsideAssistanceTelephoneNumberDefault = res.getString(R.string.roadside_assistance_telephone_number_default);
    target.roadsideAssistanceTelephoneNumberRegistered = res.getString(R.string.roadside_assistance_telephone_number_registered);
    target.emergencyTelephoneNumber = res.getString(R.string.emergency_telephone_number);
  }
}
