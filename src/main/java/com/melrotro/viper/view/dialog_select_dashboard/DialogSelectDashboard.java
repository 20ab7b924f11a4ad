/*
 * Shows a full-screen, cancelable dialog that pages through dashboard choices in a ViewPager, with
 * a tab strip above it kept in step both ways. The pager reports page changes to the tab host, and
 * tab taps move the pager. Tabs are built last, from the same adapter, so there is one tab per
 * page. The caller reads the chosen page through isClassicDashboard, usually from the listener
 * passed to setOnClickListener for the continue button.
 */
package com.melrotro.viper.view.dialog_select_dashboard;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.TabWidget;
import android.widget.TextView;

import com.melrotro.viper.R;
import com.melrotro.viper.model.DialogSelectDashboardItem;

import net.yanzm.mth.MaterialTabHost;

public class DialogSelectDashboard extends Dialog {

    private Button mButtonContinue;
    private MaterialTabHost tabHost;
    private ViewPager pager;


    public DialogSelectDashboard(Context context) {
        super(context, R.style.DialogFullscreen);
        setContentView(R.layout.dialog_select_dashboard);
        setCancelable(true);

        mButtonContinue = (Button)findViewById(R.id.dialog_select_dashboard_continue_btn);

        tabHost = (MaterialTabHost) findViewById(R.id.materialTabHost);
        tabHost.setType(MaterialTabHost.Type.FullScreenWidth);
        resetTabHostElevation();

        pager = (ViewPager) findViewById(R.id.dialog_select_dashboard_view_pager);
        // The adapter's page count fixes how many tabs generateTabs creates later, so the adapter
        // must be set before that call.
        SelectDashboardPagerAdapter pagerAdapter =  new SelectDashboardPagerAdapter(context, DialogSelectDashboardItem.generateSelectDashboardItems(getContext()));
        pager.setAdapter(pagerAdapter);

        // When swiping between pages, select the corresponding tab.
        pager.addOnPageChangeListener(tabHost);

        tabHost.setOnTabChangeListener(new MaterialTabHost.OnTabChangeListener() {
            @Override
            public void onTabSelected(int position) {
                pager.setCurrentItem(position);
            }
        });

        generateTabs(context, pagerAdapter);
    }

    /**
     * setElevation exists only from API 21, so older devices skip the call and keep the default
     * look.
     */
    private void resetTabHostElevation() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            tabHost.setElevation(0);
        }
    }

    /**
     * Each tab is added before its view is fetched by index, so getChildTabViewAt(i) finds the
     * child that addTab just created; swapping these two steps would fetch a missing view.
     */
    private void generateTabs(Context context, SelectDashboardPagerAdapter pagerAdapter) {
        TabWidget tabs = (TabWidget) tabHost.findViewById(android.R.id.tabs);

        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            tabHost.addTab(pagerAdapter.getPageTitle(i));
            TextView tv = (TextView) tabs.getChildTabViewAt(i);
            tv.setTextColor(context.getResources().getColorStateList(R.color.selector_branded_tab_text));

        }
    }

    /**
     * A null listener is ignored, so this cannot clear a listener that was set earlier.
     */
    public void setOnClickListener(View.OnClickListener onClickListener) {
        if(mButtonContinue != null && onClickListener != null) {
            mButtonContinue.setOnClickListener(onClickListener);
        }
    }

    /**
     * Page 0 counts as the non-classic choice and any other page as classic; for example, page 1
     * returns true. Before the pager exists this returns false.
     */
    public boolean isClassicDashboard() {
        boolean isClassic = false;
        if(pager != null) {
            isClassic = (pager.getCurrentItem() != 0);
        }
        return isClassic;
    }
}
