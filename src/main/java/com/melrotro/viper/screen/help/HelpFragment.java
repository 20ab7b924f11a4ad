/*
 * Help page that shows the app version text and turns each tappable section into navigation:
 * replaying the dashboard tutorial, reporting an issue, dialling support, or opening web pages in
 * WebViewActivity. The device id comes from the fragment arguments set by HelpActivity and is read
 * in onResume. The click handlers use whatever value was stored there, which stays null when the
 * fragment has no arguments.
 */
package com.melrotro.viper.screen.help;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melrotro.viper.R;
import com.melrotro.viper.fragment.BaseFragment;
import com.melrotro.viper.fragment.FragmentInjectable;
import com.melrotro.viper.model.object.Vehicle;
import com.melrotro.viper.model.store.VehicleStore;
import com.melrotro.viper.navigation.Henson;
import com.melrotro.viper.repository.preferences.DashboardPreferenceRepository;

import javax.inject.Inject;

public class HelpFragment extends BaseFragment implements FragmentInjectable {

    @BindView(R.id.help_version_number_text_view)
    TextView appVersionTextView;
    @BindString(R.string.help_section_version)
    String appVersionFormat;
    @Inject
    DashboardPreferenceRepository dashboardPreferenceRepository;
    private String currentDeviceId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_help, container, false);
        // Binds the text view and the version format string in one call, so both are ready before
        // onResume.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        if (isAdded()) {
            // The values given to the format are fixed literals here; the string resource only
            // decides how they are laid out.
            appVersionTextView.setText(String.format(appVersionFormat, "5.1.0",
                    Integer.valueOf(264)));
        }

        Bundle extras = getArguments();
        if (extras != null) {
            // A missing key yields an empty string, so the id stays null only when there are no
            // arguments at all.
            currentDeviceId = extras.getString("device_id_extra", "");
        }
    }

    @OnClick(R.id.tutorial_section)
    public void onTutorialSectionClick() {
        // Mode 0 is private access. apply updates the in-memory value at once and writes to disk
        // in the background, so the flag is visible before the dashboard starts.
        SharedPreferences sharedPreferences =
                getActivity().getSharedPreferences("credentials", 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("helpmap", true);
        editor.apply();

        showAgainCurrentDashboardHelpScreen();

        Intent startActivityIntent =
                Henson.with(getActivity()).gotoDashboardActivity().build();
        // CLEAR_TOP brings an existing dashboard forward and removes the activities above it, and
        // finish also closes the help screen.
        startActivityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(startActivityIntent);
        getActivity().finish();
    }

    /**
     * A power sport vehicle has one help flag whatever the dashboard preference is. Otherwise the
     * flag for the chosen dashboard is cleared, and any value other than security, classic or map
     * falls to the modern one. Example: a vehicle that is not power sport, with MAP chosen, clears
     * only the map flag.
     */
    private void showAgainCurrentDashboardHelpScreen() {
        Vehicle vehicle = VehicleStore.getDeviceById(currentDeviceId);

        if (vehicle != null && vehicle.isPowerSport()) {
            dashboardPreferenceRepository.editPowerSportDashboardHelpScreenShown(false);
        } else {
            switch (dashboardPreferenceRepository.getDashboardPreference()) {
                case SECURITY:
                    dashboardPreferenceRepository.editSecurityDashboardHelpScreenShown(false);
                    break;
                case CLASSIC:
                    dashboardPreferenceRepository.editClassicDashboardHelpScreenShown(false);
                    break;
                case MAP:
                    dashboardPreferenceRepository.editMapDashboardHelpScreenShown(false);
                    break;
                default:
                    dashboardPreferenceRepository.editModernDashboardHelpScreenShown(false);
                    break;
            }
        }
    }


    @OnClick(R.id.report_issue_section)
    public void onReportIssueSectionClick() {
        // Passes the stored device id, which may be empty or null as described for onResume.
        startActivity(Henson.with(getActivity()).gotoReportIssueActivity().deviceId(currentDeviceId)
                .build());
    }

    @OnClick(R.id.phone_number_section)
    public void onPhoneNumberClick() {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // ACTION_DIAL only fills in the dialler and places no call.
        intent.setData(Uri.parse("tel:" + getString(R.string.help_section_phone_number)));
        startActivity(intent);
    }

    @OnClick(R.id.product_support_section)
    public void onProductSupportSectionClick() {
        navigateToWebView(R.string.help_section_product_support, "https://www.vendor" +
                ".example/support/");
    }

    @OnClick(R.id.privacy_policy_section)
    public void onPrivacyPolicyClick() {
        navigateToWebView(R.string.help_section_privacy_policy, "https://www.vendor" +
                ".example/legal/privacy/");
    }

    @OnClick(R.id.terms_of_use_section)
    public void onTermsOfUseClick() {
        navigateToWebView(R.string.help_section_terms_of_use, "https://www.vendor" +
                ".example/legal/terms/");
    }

    /**
     * Shared by the three web sections, which put their title resource and address into the intent
     * for WebViewActivity.
     */
    private void navigateToWebView(int titleId, String url) {
        startActivity(Henson.with(getActivity()).gotoWebViewActivity().titleId(titleId).url(url).build());
    }
}
