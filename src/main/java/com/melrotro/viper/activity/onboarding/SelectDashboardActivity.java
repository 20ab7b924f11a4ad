package com.melrotro.viper.activity.onboarding;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.OnClick;

import com.f2prateek.dart.InjectExtra;
import com.melrotro.viper.R;
import com.melrotro.viper.activity.AbstractSmartstartActivity;
import com.melrotro.viper.activity.InjectableActivity;
import com.melrotro.viper.constants.Dashboard;
import com.melrotro.viper.model.DialogSelectDashboardItem;
import com.melrotro.viper.navigation.Henson;
import com.melrotro.viper.repository.preferences.DashboardPopupPreferenceRepository;
import com.melrotro.viper.repository.preferences.DashboardPreferenceRepository;
import com.melrotro.viper.repository.preferences.GlobalSettingsChangedPreferenceRepository;
import com.melrotro.viper.view.dialog_select_dashboard.SelectDashboardPagerAdapter;

import net.yanzm.mth.MaterialTabHost;

import javax.inject.Inject;

/**
 * Lets the user pick the dashboard style, one page per style. During onboarding (isTutorial) the
 * choice leads on to the notification prompt; from the settings or the dashboard it returns, and
 * the dashboard redirects itself to the new style.
 */
public class SelectDashboardActivity extends AbstractSmartstartActivity implements InjectableActivity {

    @Inject
    DashboardPreferenceRepository dashboardPreferenceRepository;
    @Inject
    DashboardPopupPreferenceRepository dashboardPopupPreferenceRepository;
    @Inject
    GlobalSettingsChangedPreferenceRepository globalSettingsChangedPreferenceRepository;

    @InjectExtra
    boolean isTutorial;

    private ViewPager pager;

    @Override
    protected int getContentView() {
        return R.layout.activity_select_dashboard;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SelectDashboardPagerAdapter pagerAdapter = new SelectDashboardPagerAdapter(this,
                DialogSelectDashboardItem.generateSelectDashboardItems(this));
        pager = findViewById(R.id.select_dashboard_view_pager);
        pager.setAdapter(pagerAdapter);

        MaterialTabHost tabHost = findViewById(R.id.materialTabHost);
        tabHost.setType(MaterialTabHost.Type.FullScreenWidth);
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            tabHost.addTab(pagerAdapter.getPageTitle(i));
        }
        pager.addOnPageChangeListener(tabHost);
        tabHost.setOnTabChangeListener((int position) -> pager.setCurrentItem(position));

        // Page positions are the Dashboard ids, so a style chosen before is shown first.
        Dashboard current = dashboardPreferenceRepository.getDashboardPreference();
        if (!Dashboard.NONE.equals(current)) {
            pager.setCurrentItem(current.getId());
        }
    }

    @OnClick(com.norlera.android.viper.R.id.selectDashboardContinueButton)
    void onContinueClick() {
        dashboardPreferenceRepository.editDashboardPreference(Dashboard.Companion.from(pager.getCurrentItem()));
        // The style is chosen, so the "new dashboards" popup has nothing left to offer.
        dashboardPopupPreferenceRepository.editDashboardPopupPreference(true);

        if (isTutorial) {
            startActivity(Henson.with(this).gotoAllowNotificationsActivity().build());
        } else {
            // The dashboard restarts in the new style when it resumes.
            globalSettingsChangedPreferenceRepository.editSettingsChanged(true);
            finish();
        }
    }
}
