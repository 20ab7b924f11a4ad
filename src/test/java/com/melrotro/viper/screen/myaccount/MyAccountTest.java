/*
 * Checks the account screen reached from the dashboard drawer's footer. After a refresh it must
 * list the account's vehicles with their plan, its buttons must open the account and plan web
 * pages, and a confirmed logout must lead through the splash screen to the startup screen. A
 * second test drives the screen's route to the plan list, then to a plan's details and the
 * promo-code screen. RecyclerView rows exist only once the list has been measured and laid out, so
 * both tests do that before reading texts.
 */
package com.melrotro.viper.screen.myaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.melrotro.viper.AppTestSupport;
import com.melrotro.viper.R;
import com.melrotro.viper.activity.SplashScreenActivity;
import com.melrotro.viper.model.store.VehicleStore;
import com.melrotro.viper.screen.billing.plan.plandetails.PlanDetailsActivity;
import com.melrotro.viper.screen.billing.plan.selectplan.SelectPlanActivity;
import com.melrotro.viper.screen.billing.promocode.PromoCodeActivity;
import com.melrotro.viper.screen.startup.StartupActivity;
import com.melrotro.viper.screen.webview.WebViewActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * My account from the dashboard's drawer (the account's vehicles from the cloud, refresh, the manage
 * account and purchase pages, logout); then the service plans.
 */
@RunWith(RobolectricTestRunner.class)
public class MyAccountTest {

    @Rule
    public final AppTestSupport app = new AppTestSupport();

    @Test
    public void myAccountListsTheVehiclesOpensItsPagesAndLogsOut() {
        MyAccountActivity account = openMyAccount();
        // The wait ends once the refresh button is enabled again, which is taken as the end of the
        // refresh.
        app.click(account.findViewById(R.id.my_account_refresh_button));
        app.waitFor(() -> account.findViewById(R.id.my_account_refresh_button).isEnabled());
        String texts = shown(account);
        assertTrue(texts, texts.contains("Dana Reyes") && texts.contains("Blue Sedan") && texts.contains("Work Truck")
                && texts.contains("SmartStart Basic"));

        // The account page logs the user in by itself once it has loaded.
        app.click(account.findViewById(R.id.my_account_manage_account_button));
        WebView page = app.next(WebViewActivity.class).findViewById(R.id.web_view);
        String url = shadowOf(page).getLastLoadedUrl();
        assertEquals("https://www.vehicle-portal.example/account/login", url);
        // The shadow WebView runs no page callbacks by itself, so the test calls the screen's
        // onPageFinished with the loaded URL; the login script is evaluated in response.
        shadowOf(page).getWebViewClient().onPageFinished(page, url);
        String script = shadowOf(page).getLastEvaluatedJavascript();
        // The script must carry the test account's user name and password as quoted JavaScript
        // strings.
        assertTrue(script, script.contains("'dana@example.com'") && script.contains("'Viper-2019'"));

        // The purchase link opens the plan page with the vehicle's device id as a query parameter.
        app.click(account.findViewById(R.id.view_vehicle_info_purchase_service_plan_text_view));
        assertEquals("https://www.vehicle-portal.example/account/plan?deviceID=300101",
                shadowOf((WebView) app.next(WebViewActivity.class).findViewById(R.id.web_view)).getLastLoadedUrl());

        app.click(account.findViewById(R.id.my_account_logout_button));
        // Logout first asks for confirmation; the positive button of the latest dialog confirms
        // it.
        app.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        app.waitFor(account::isFinishing);
        // The splash screen is started first and is taken before the startup screen is looked for.
        app.next(SplashScreenActivity.class);
        assertEquals(StartupActivity.class, app.next(StartupActivity.class).getClass());
    }

    /**
     * Nothing in the app calls My account's route to the plans (its purchase button opens the web page), so
     * the test takes that route itself.
     */
    @Test
    public void thePlansListShowsThePlansTheirDetailsAndThePromoCode() {
        MyAccountActivity account = openMyAccount();
        account.navigateToSelectPlan(VehicleStore.getDeviceById("300101"));
        SelectPlanActivity plans = app.next(SelectPlanActivity.class);
        RecyclerView list = plans.findViewById(R.id.select_plan_plans_recycler_view);
        // The plans arrive asynchronously, so the test waits until the adapter holds all three.
        app.waitFor(() -> list.getAdapter().getItemCount() == 3);
        // A 0 spec is UNSPECIFIED, and the 1080 by 1920 layout gives the list room to create and
        // bind its rows, so child 1 is the second plan.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals("Plan B", ((TextView) list.getChildAt(1).findViewById(R.id.plan_name_text_view)).getText().toString());

        // Tapping a plan's container opens its details, whose texts must include the name, the
        // description and the 100.0 value.
        app.click(list.getChildAt(1).findViewById(R.id.plan_container_linear_layout));
        String details = AppTestSupport.texts(app.next(PlanDetailsActivity.class));
        assertTrue(details, details.contains("Plan B") && details.contains("Description of Plan B.") && details.contains("100.0"));

        app.click(plans.findViewById(R.id.select_plan_promo_code_button));
        assertEquals(PromoCodeActivity.class, app.next(PromoCodeActivity.class).getClass());
    }

    private MyAccountActivity openMyAccount() {
        app.logIn();
        Activity dashboard = app.launch();
        app.click(dashboard.findViewById(R.id.view_home_drawer_footer_account_textview));
        return app.next(MyAccountActivity.class);
    }

    /**
     * Measures the list at an exact width of 1080 and an UNSPECIFIED height, so it takes its full
     * content height. It then lays the list out at that height, so every vehicle row exists before
     * the screen's texts are collected.
     */
    private static String shown(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.my_account_vehicle_recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return AppTestSupport.texts(activity);
    }
}
