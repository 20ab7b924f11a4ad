/*
 * Hosts a ReportIssueFragment under a toolbar that shows the report-issue title and has a back
 * arrow that finishes the activity. On first creation it hands the fragment the inherited deviceId
 * under "device_id_extra"; after that, the fragment manager restores the fragment. It also walks
 * the whole content view tree so that touching anything other than a text field hides the soft
 * keyboard.
 */
package com.melrotro.viper.activity;

import android.os.Bundle;
import android.support.design.R;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.melrotro.viper.fragment.ReportIssueFragment;
import com.melrotro.viper.utils.AppUtils;

public class ReportIssueActivity extends HorizontalScrollViewActivity {
    @Override
    protected void swapOutFragment() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar();
        // Only adds the fragment when there is no saved state: on re-creation the restored
        // fragment is already in the container, and adding another would stack a duplicate.
        if (savedInstanceState == null) {
            ReportIssueFragment reportIssueFragment = new ReportIssueFragment();
            Bundle bundle = new Bundle();
            bundle.putString("device_id_extra",getDeviceId_2());
            reportIssueFragment.setArguments(bundle);
            getFragmentManager().beginTransaction()
                    .replace(R.id.container, reportIssueFragment).commit();
        }
        toolbarVehicleName.setVisibility(View.GONE);
        // The first child of android.R.id.content is the root of this activity's layout, so the
        // walk below covers every view in it.
        final View contentView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        hideKeyboardSetup(contentView);
    }
    @Override
    protected void onResume() {
        super.onResume();
        swapOutFragment();
    }

    private void setupToolbar() {
        toolbar.setTitle("");
        TextView title = (TextView) toolbar.findViewById(com.norlera.android.viper.R.id.toolbar_title);
        title.setText(getResources().getString(com.melrotro.viper.R.string.report_issue_title));
        toolbar.setNavigationIcon(com.melrotro.viper.R.drawable.ic_action_back_branded);
        toolbar.setNavigationOnClickListener(v -> {
            finish();
        });

    }

    /**
     * Returns the deviceId field inherited from HorizontalScrollViewActivity; onCreate reads it
     * before the fragment is built.
     */
    public String getDeviceId_2() {
        return deviceId;
    }
    /**
     * Visits the view tree depth first. Every view that is not an EditText, containers included,
     * gets a touch listener that hides the keyboard and returns false. Because the touch is not
     * consumed, clicks and scrolls still reach the view. EditText views are left alone so that
     * tapping them can still raise the keyboard.
     */
    private void hideKeyboardSetup(View view) {
        if (!(view instanceof EditText)) {
            view.setOnTouchListener((v, event) -> {
                AppUtils.hideSoftKeyboard(ReportIssueActivity.this);
                return false;
            });
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                hideKeyboardSetup(innerView);
            }
        }
    }

}
