/*
 * Shows the roadside assistance screen for the currently selected brand. onCreate runs the
 * superclass setup and then dresses the toolbar with the brand logo and a back arrow that closes
 * the screen. The roadside button first shows a warning about call charges and dials only if the
 * user confirms. The emergency field dials straight away. Both paths end in callTelephoneNumber,
 * which opens the dialer with the number filled in rather than placing the call.
 */
package com.melrotro.viper.activity.motorclub;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.melrotro.viper.R;
import com.melrotro.viper.activity.AbstractSmartstartActivity;
import com.melrotro.viper.navigation.Henson;
import com.melrotro.viper.utils.BrandInterface;
import com.melrotro.viper.utils.BrandUtils;
import com.melrotro.viper.utils.PixelDensity;

public class MotorClubActivity extends AbstractSmartstartActivity {

    @BindView(com.norlera.android.viper.R.id.toolbar_default_viper)
    Toolbar toolbar;
    @BindView(com.norlera.android.viper.R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_brand_logo_image_view)
    ImageView brandLogoImageView;

    @BindDrawable(R.drawable.ic_action_back_white)
    Drawable backArrowWhiteDrawable;

    @BindString(R.string.roadside_assistance_telephone_number_default)
    String roadsideAssistanceTelephoneNumber;
    @BindString(R.string.emergency_telephone_number)
    String emergencyTelephoneNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This has to come before setupToolbar, because that method reads the bound view and
        // drawable fields, and those stay null until a binding has run.
        super.onCreate(savedInstanceState);

        setupToolbar();
    }

    private void setupToolbar() {
        BrandInterface brand = BrandUtils.getSelectedBrand(this);
        brandLogoImageView.setImageResource(brand.getDrawableResourceId());
        // The logo height is reset from the brand's own height value, converted by PixelDensity.
        // The int cast drops any fraction, and the new layout params take effect on the next
        // layout pass.
        brandLogoImageView.getLayoutParams().height = (int) PixelDensity.INSTANCE.pixelToPixelIndependent(this, brand.getHeight());
        brandLogoImageView.setVisibility(View.VISIBLE);

        toolbar.setNavigationIcon(backArrowWhiteDrawable);
        // Back navigation only finishes this activity. It passes no result to whatever screen
        // started it.
        toolbar.setNavigationOnClickListener(view -> finish());
    }

    /**
     * Opens the registration screen with an intent built here. Nothing is put into the builder
     * before build().
     */
    public void onRegisterMotorClubClick(View view) {
        startActivity(Henson.with(MotorClubActivity.this)
                .gotoMotorClubRegisterActivity()
                .build()
        );
    }

    @OnClick(R.id.call_roadside_assistance_button)
    public void onCallRoadsideAssistanceClick() {
        showDialogExplainingCharges();
    }

    private void showDialogExplainingCharges() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.motor_club_call_charge_warning)
                .setPositiveButton(R.string.motor_club_call, (dialog, which) -> {
                    callTelephoneNumber(roadsideAssistanceTelephoneNumber);
                    dialog.dismiss();
                })
                .setNegativeButton(R.string.motor_club_no_thanks, (dialog, which) -> dialog.dismiss())
                .show();
    }

    private void callTelephoneNumber(String telephoneNumber) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // ACTION_DIAL with a tel: URI opens the dialer with the number pre-filled. The user still
        // has to press call, and no call permission is needed.
        intent.setData(Uri.parse("tel:" + telephoneNumber));
        startActivity(intent);
    }

    @OnClick(R.id.emergency_call_text_field)
    public void onEmergencyCallClick() {
        // Unlike the roadside button, this skips the charge warning and opens the dialer directly.
        callTelephoneNumber(emergencyTelephoneNumber);
    }

    @Override
    public int getContentView() {
        // Returned so the superclass can use it as this screen's layout.
        return R.layout.activity_motor_club;
    }
}
