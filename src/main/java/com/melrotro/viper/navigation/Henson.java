package com.melrotro.viper.navigation;

import android.content.Context;

/**
 * Entry to the generated intent builders: Henson.with(context).gotoX() returns X's builder, whose
 * setters put the extras that X's extra injector reads back.
 */
public class Henson {
  private Henson() {
  }

  public static WithContextSetState with(Context context) {
    return new WithContextSetState(context);
  }

  /**
   * One goto method per target, in alphabetical order.
   */
  public static class WithContextSetState {
    private final Context context;

    private WithContextSetState(Context context) {
      this.context = context;
    }

    public com.melrotro.viper.screen.billing.accountinformation.AccountInformationActivity$$IntentBuilder gotoAccountInformationActivity() { return new com.melrotro.viper.screen.billing.accountinformation.AccountInformationActivity$$IntentBuilder(context); }
    public com.melrotro.viper.activity.login.ForgotUsernameActivity$$IntentBuilder gotoForgotUsernameActivity() { return new com.melrotro.viper.activity.login.ForgotUsernameActivity$$IntentBuilder(context); }
    public com.melrotro.viper.activity.ImageCropActivity$$IntentBuilder gotoImageCropActivity() { return new com.melrotro.viper.activity.ImageCropActivity$$IntentBuilder(context); }
    public com.melrotro.viper.screen.billing.paymentconfirmation.PaymentConfirmationActivity$$IntentBuilder gotoPaymentConfirmationActivity() { return new com.melrotro.viper.screen.billing.paymentconfirmation.PaymentConfirmationActivity$$IntentBuilder(context); }
    public com.melrotro.viper.screen.billing.paymentinformation.PaymentInformationActivity$$IntentBuilder gotoPaymentInformationActivity() { return new com.melrotro.viper.screen.billing.paymentinformation.PaymentInformationActivity$$IntentBuilder(context); }
    public com.melrotro.viper.screen.billing.paymentreview.PaymentReviewActivity$$IntentBuilder gotoPaymentReviewActivity() { return new com.melrotro.viper.screen.billing.paymentreview.PaymentReviewActivity$$IntentBuilder(context); }
    public com.melrotro.viper.screen.billing.plan.plandetails.PlanDetailsActivity$$IntentBuilder gotoPlanDetailsActivity() { return new com.melrotro.viper.screen.billing.plan.plandetails.PlanDetailsActivity$$IntentBuilder(context); }
    public com.melrotro.viper.screen.billing.promocode.PromoCodeActivity$$IntentBuilder gotoPromoCodeActivity() { return new com.melrotro.viper.screen.billing.promocode.PromoCodeActivity$$IntentBuilder(context); }
    public com.melrotro.viper.activity.picker.RadiusPickerActivity$$IntentBuilder gotoRadiusPickerActivity() { return new com.melrotro.viper.activity.picker.RadiusPickerActivity$$IntentBuilder(context); }
    public com.melrotro.viper.screen.billing.plan.selectplan.SelectPlanActivity$$IntentBuilder gotoSelectPlanActivity() { return new com.melrotro.viper.screen.billing.plan.selectplan.SelectPlanActivity$$IntentBuilder(context); }
    public com.melrotro.viper.activity.picker.SoundPickerActivity$$IntentBuilder gotoSoundPickerActivity() { return new com.melrotro.viper.activity.picker.SoundPickerActivity$$IntentBuilder(context); }
    public com.melrotro.viper.screen.tutorial.TutorialActivity$$IntentBuilder gotoTutorialActivity() { return new com.melrotro.viper.screen.tutorial.TutorialActivity$$IntentBuilder(context); }
    public com.melrotro.viper.screen.webview.WebViewActivity$$IntentBuilder gotoWebViewActivity() { return new com.melrotro.viper.screen.webview.WebViewActivity$$IntentBuilder(context); }
  }
}
