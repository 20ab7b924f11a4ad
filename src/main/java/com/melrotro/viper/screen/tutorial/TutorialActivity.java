/*
 * Plays a network video behind a three-page swipeable tutorial. onCreate wires up the pager, whose
 * page buttons advance or close the screen, sets up the video view and loads the first video; each
 * later page selection shows the spinner and loads that page's video. Each load checks
 * connectivity, cancels any pending load, posts setVideoURI after a short delay and fades an
 * overlay in. Once the video is prepared, the spinner hides, playback starts and the overlay fades
 * out.
 */
package com.melrotro.viper.screen.tutorial;

import android.app.AlertDialog;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ProgressBar;
import android.widget.VideoView;

import butterknife.BindString;
import butterknife.BindView;

import com.melrotro.viper.R;
import com.melrotro.viper.activity.InjectableActivity;
import com.melrotro.viper.mvp.BaseActivity;
import com.melrotro.viper.utils.ConnectivityUtils;
import com.melrotro.viper.view.demo.TutorialPageView;

import javax.inject.Inject;

public class TutorialActivity extends BaseActivity<TutorialView, TutorialPresenter> implements TutorialView, InjectableActivity {

    @Inject
    TutorialPresenter presenter;

    @BindView(R.id.tutorial_video_view_pager)
    ViewPager viewPager;

    @BindView(R.id.videoLoading)
    ProgressBar spinnerView;

    @BindView(R.id.tutorial_video_view)
    VideoView videoView;

    @BindView(R.id.tutorial_video_overlay_view)
    View videoOverlayView;

    @BindString(R.string.status_loading)
    String loadingMessage;

    /**
     * Serves both as the delay before a video URI is set and as the duration of each overlay fade.
     */
    private static final int DEFAULT_VIDEO_DELAY_IN_MILLISECONDS = 100;
    /**
     * Holds at most one pending setVideoURI post, because each load clears the queue before
     * posting.
     */
    private final Handler handler = new Handler();
    String pathVideo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupViewPager();
        setupVideoView();
        // The page change listener fires only for later selections, so the first page's video is
        // loaded directly here.
        loadVideo(0);
    }

    private void showInternetErrorDialog() {
        spinnerView.setVisibility(View.GONE);

        new AlertDialog.Builder(this)
                .setTitle(R.string.no_internet)
                .setMessage(R.string.please_check_network)
                .setPositiveButton(android.R.string.ok, (dialogInterface, i) -> {
                    // The dialog cannot be cancelled, so tapping OK is the only way out, and a
                    // lack of network ends the tutorial screen.
                    finish();
                })
                .setCancelable(false)
                .show();
    }

    private void setupViewPager() {
        viewPager.setAdapter(new TutorialPagerAdapter(this, new TutorialPageView.Callback() {
            @Override
            public void didClickNext() {
                TutorialActivity.this.viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
            }

            @Override
            public void didClickFinish() {
                TutorialActivity.this.finish();
            }
        }));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The spinner appears when a page is selected. It is hidden again only when a
                // video is prepared or the error dialog opens.
            }

            @Override
            public void onPageSelected(int position) {
                spinnerView.setVisibility(View.VISIBLE);
                loadVideo(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Do nothing
            }
        });
    }

    private void setupVideoView() {
        videoView.setOnPreparedListener(mediaPlayer -> {
            spinnerView.setVisibility(View.GONE);
            videoView.start();

            // Fades the overlay out to reveal the playing video; loadVideo faded it in to cover
            // the switch.
            videoOverlayView.animate()
                    .alpha(0)
                    .setDuration(DEFAULT_VIDEO_DELAY_IN_MILLISECONDS)
                    .setInterpolator(new AccelerateDecelerateInterpolator());
        });
    }

    private void loadVideo(int position) {
        if (!ConnectivityUtils.isNetworkAvailable(this)) {
            showInternetErrorDialog();
        } else {
            // Positions 0 and 1 each have their own video; every other position, which with three
            // pages means page 2, uses the third.
            if (position == 0) {
                pathVideo = "https://media.example/tutorial/video-1.mp4";
            } else if (position == 1) {
                pathVideo = "https://media.example/tutorial/video-2.mp4";
            } else {
                pathVideo = "https://media.example/tutorial/video-3.mp4";
            }
            Uri uri = Uri.parse(String.format(pathVideo));

            // Drops any pending URI change, so rapid swipes load only the last selected page. For
            // example, selecting page 1 and then page 2 within 100 ms sets only page 2's video.
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(() -> videoView.setVideoURI(uri), DEFAULT_VIDEO_DELAY_IN_MILLISECONDS);

            videoOverlayView.animate()
                    .alpha(1)
                    .setDuration(DEFAULT_VIDEO_DELAY_IN_MILLISECONDS)
                    .setInterpolator(new AccelerateDecelerateInterpolator());
        }
    }

    @NonNull
    @Override
    public TutorialPresenter createPresenter() {
        // Returns the field set by member injection; it is null if injection has not run before
        // this call.
        return presenter;
    }

    @Override
    public int getContentView() {
        return R.layout.activity_tutorial;
    }

    @Override
    protected void onDestroy() {
        // Cancels a pending setVideoURI so that it cannot run after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
