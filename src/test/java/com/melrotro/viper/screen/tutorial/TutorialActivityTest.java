package com.melrotro.viper.screen.tutorial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.melrotro.viper.R;
import com.melrotro.viper.view.demo.TutorialPageView;

import dagger.android.AndroidInjector;
import dagger.android.HasActivityInjector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = TutorialActivityTest.TestApplication.class)
public class TutorialActivityTest {

    /**
     * Until ViperApplication is in the build: injects the tutorial as its Dagger subcomponent does.
     */
    public static class TestApplication extends Application implements HasActivityInjector {
        @Override
        public AndroidInjector<Activity> activityInjector() {
            return activity -> TutorialActivity_MembersInjector.injectPresenter((TutorialActivity) activity, TutorialPresenter_Factory.newInstance());
        }
    }

    @Test
    public void nextLeadsThroughTheThreePagesAndTheLastOneFinishes() {
        TutorialActivity activity = Robolectric.setupActivity(TutorialActivity.class);
        ViewPager pager = activity.findViewById(R.id.tutorial_video_view_pager);

        clickOn(page(pager, R.string.tutorial_text_page_1), R.id.tutorial_next_button);
        assertEquals(1, pager.getCurrentItem());
        clickOn(page(pager, R.string.tutorial_text_page_2), R.id.tutorial_next_button);
        assertEquals(2, pager.getCurrentItem());

        TutorialPageView last = page(pager, R.string.tutorial_text_page_3);
        assertEquals(View.GONE, last.findViewById(R.id.tutorial_next_button).getVisibility());
        assertFalse(activity.isFinishing());
        clickOn(last, R.id.tutorial_finish_button);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutNetworkTheVideosGiveWayToADialogThatClosesTheTutorial() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);

        TutorialActivity activity = Robolectric.setupActivity(TutorialActivity.class);

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.please_check_network), shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    private static TutorialPageView page(ViewPager pager, int textId) {
        String text = pager.getContext().getString(textId);
        for (int i = 0; i < pager.getChildCount(); i++) {
            TutorialPageView page = (TutorialPageView) pager.getChildAt(i);
            if (text.contentEquals(((TextView) page.findViewById(R.id.tutorial_description_text_view)).getText())) {
                return page;
            }
        }
        throw new AssertionError("no page shows " + text);
    }

    private static void clickOn(View page, int buttonId) {
        page.findViewById(buttonId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
