/*
 * Walks the tutorial that an upward swipe on the start screen opens. Its next buttons move the
 * pager page by page, and the last page's finish button closes it. Without a network, a dialog
 * replaces the videos and closes the tutorial when confirmed. Pages are found by their description
 * text, and each click is followed by draining the main looper so posted work has run before the
 * assertions.
 */
package com.melrotro.viper.screen.tutorial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.melrotro.viper.AppTestSupport;
import com.melrotro.viper.R;
import com.melrotro.viper.view.demo.TutorialPageView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class TutorialActivityTest {

    @Rule
    public final AppTestSupport app = new AppTestSupport();

    @Test
    public void nextLeadsThroughTheThreePagesAndTheLastOneFinishes() {
        Activity activity = swipeUpOnTheStartScreen();
        ViewPager pager = activity.findViewById(R.id.tutorial_video_view_pager);

        // Pages are looked up by text each time rather than by pager child index.
        clickOn(page(pager, R.string.tutorial_text_page_1), R.id.tutorial_next_button);
        assertEquals(1, pager.getCurrentItem());
        clickOn(page(pager, R.string.tutorial_text_page_2), R.id.tutorial_next_button);
        assertEquals(2, pager.getCurrentItem());

        TutorialPageView last = page(pager, R.string.tutorial_text_page_3);
        // The last page hides its next button and offers finish instead.
        assertEquals(View.GONE, last.findViewById(R.id.tutorial_next_button).getVisibility());
        assertFalse(activity.isFinishing());
        clickOn(last, R.id.tutorial_finish_button);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutNetworkTheVideosGiveWayToADialogThatClosesTheTutorial() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, the phone looks offline to the app.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        Activity activity = swipeUpOnTheStartScreen();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.please_check_network), shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Drained so anything the button's handler posted has run before finishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    private Activity swipeUpOnTheStartScreen() {
        View swipeArea = app.launch().findViewById(R.id.startup_tutorial_swipe_container_view);
        // A down at y=300 and an up at y=150, 100 ms later, make a 150-pixel upward swipe on the
        // start screen's swipe area.
        swipeArea.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 300, 0));
        swipeArea.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 10, 150, 0));
        Activity tutorial = app.next();
        assertEquals(TutorialActivity.class, tutorial.getClass());
        return tutorial;
    }

    /**
     * Returns the pager child whose description shows the given string. It fails the test with an
     * AssertionError when no created child shows it.
     */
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
        // Runs what the click posted, such as a page change or finish, before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
