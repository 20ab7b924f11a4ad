package com.melrotro.viper.screen.billing.plan.selectplan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.melrotro.viper.R;
import com.melrotro.viper.interactor.scheduler.observer.AndroidMainThreadObserverScheduler;
import com.melrotro.viper.interactor.scheduler.subscriber.WorkerPoolSubscriberScheduler;
import com.melrotro.viper.interactor.usecase.billing.GetAvailablePlansUseCase;
import com.melrotro.viper.navigation.Henson;
import com.melrotro.viper.rx.executor.JobExecutor;
import com.melrotro.viper.screen.billing.plan.plandetails.PlanDetailsActivity;
import com.melrotro.viper.screen.billing.plan.plandetails.PlanDetailsActivity_MembersInjector;
import com.melrotro.viper.screen.billing.plan.plandetails.PlanDetailsPresenter_Factory;
import com.melrotro.viper.screen.billing.promocode.PromoCodeActivity;

import dagger.android.AndroidInjector;
import dagger.android.HasActivityInjector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = SelectPlanActivityTest.InjectingApplication.class)
public class SelectPlanActivityTest {

    /**
     * Until ViperApplication is in the build: injects the two screens as their Dagger
     * subcomponents do, with the schedulers the application module provides.
     */
    public static class InjectingApplication extends Application implements HasActivityInjector {
        @Override
        public AndroidInjector<Activity> activityInjector() {
            return activity -> {
                if (activity instanceof SelectPlanActivity) {
                    SelectPlanActivity_MembersInjector.injectPresenter((SelectPlanActivity) activity,
                            SelectPlanPresenter_Factory.newInstance(new GetAvailablePlansUseCase(
                                    new WorkerPoolSubscriberScheduler(new JobExecutor()),
                                    new AndroidMainThreadObserverScheduler())));
                } else if (activity instanceof PlanDetailsActivity) {
                    PlanDetailsActivity_MembersInjector.injectPresenter((PlanDetailsActivity) activity,
                            PlanDetailsPresenter_Factory.create().get());
                }
            };
        }
    }

    @Test
    public void theListShowsThePlansAndATappedPlanOpensItsDetails() throws InterruptedException {
        Intent intent = Henson.with(RuntimeEnvironment.getApplication()).gotoSelectPlanActivity().deviceId("1001").build();
        SelectPlanActivity activity = Robolectric.buildActivity(SelectPlanActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.select_plan_plans_recycler_view);

        // The plans are loaded on a worker thread and delivered on the main thread.
        for (int i = 0; i < 200 && list.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(3, list.getChildCount());
        assertEquals("Plan B", text(list.getChildAt(1), R.id.plan_name_text_view));

        list.getChildAt(1).findViewById(R.id.plan_container_linear_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlanDetailsActivity.class.getName(), details.getComponent().getClassName());

        PlanDetailsActivity detailsActivity = Robolectric.buildActivity(PlanDetailsActivity.class, details).setup().get();
        assertEquals("Plan B", text(detailsActivity.getWindow().getDecorView(), R.id.plan_name_text_view));
        assertEquals("Description of Plan B.", text(detailsActivity.getWindow().getDecorView(), R.id.plan_description_text_view));
        assertEquals("100.0", text(detailsActivity.getWindow().getDecorView(), R.id.plan_price_text_view));

        activity.findViewById(R.id.select_plan_promo_code_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PromoCodeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private static String text(android.view.View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
