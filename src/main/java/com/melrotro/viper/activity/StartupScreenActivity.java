/*
 * Shows the entry screen with a shimmering tutorial prompt and sends the user to login, account
 * creation, roadside help or the demo tutorial. onCreate sets the layout and configures the
 * shimmer. onResume and onPause start and stop its animation, and each click method launches one
 * activity. A fling up on the tutorial container takes the same path as tapping it.
 */
package com.melrotro.viper.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.melrotro.viper.R;
import com.melrotro.viper.utils.OnFlingListener;

import roboguice.inject.InjectView;

/**
 * Startup screen activity for first time users,
 * allows user to log in or create an account
 */
public class StartupScreenActivity extends AbstractRoboActivity {

    @InjectView(R.id.login_btn)
    private Button loginBtn;

    @InjectView(R.id.create_account_btn)
    private TextView createAccountBtn;

    @InjectView(R.id.roadside_btn)
    private TextView roadsideBtn;

    @InjectView(R.id.shimmer_view_container)
    private ShimmerFrameLayout shimmerFrameLayout;

    @InjectView(R.id.start_tutorial_text_view)
    private TextView startTutorialTv;

    @InjectView(R.id.swipe_up_image_view)
    private ImageView swipeUpIv;

    @InjectView(R.id.start_tutorial_container)
    private View startTutorialLL;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The injected views are filled in when the content view is set, so every shimmer and
        // listener call below must come after this line.
        setContentView(R.layout.startup_screen);

        // Linear mask at the CW_270 angle, one pass per second; the content rests at 0.1 alpha and
        // the band brightens it to 0.6 intensity.
        shimmerFrameLayout.setAngle(ShimmerFrameLayout.MaskAngle.CW_270);
        shimmerFrameLayout.setBaseAlpha(0.1f);
        shimmerFrameLayout.setDuration(1000);
        shimmerFrameLayout.setDropoff(0.1f);
        shimmerFrameLayout.setIntensity(0.6f);

        shimmerFrameLayout.setMaskShape(ShimmerFrameLayout.MaskShape.LINEAR);

        Animation animationFadeIn = new AlphaAnimation(1.0f, 0.0f);
        animationFadeIn.setDuration(1200);
        animationFadeIn.setRepeatCount(Animation.INFINITE);

        startTutorialLL.setOnTouchListener(new OnFlingListener(this){
            @Override
            public void onFlingUp() {
                // Routes the fling through the click handler, so both gestures open the same demo
                // screen.
                onStartTutorialClick(startTutorialLL);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        shimmerFrameLayout.startShimmerAnimation();
    }

    @Override
    public void onPause() {
        // Stopped before super.onPause so the animation does not keep running while the screen is
        // hidden; onResume restarts it.
        shimmerFrameLayout.stopShimmerAnimation();

        super.onPause();
    }

    public void onLoginClick(View view) {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        // Only login finishes this screen, so back from the login screen does not return here. The
        // other three targets leave it on the back stack.
        finish();
    }

    public void onCreateAccountClick(View view) {
        Intent intent = new Intent(this, CreateAccountActivity.class);
        startActivity(intent);
    }

    public void onRoadsideClick(View view) {
        Intent intent = new Intent(this, MotorClubActivity.class);
        startActivity(intent);
    }

    public void onStartTutorialClick(View view) {
        Intent intent = new Intent(this, DemoActivity.class);
        startActivity(intent);
    }


}
