/*
 * Startup screen that shows a shimmer effect and wires the login, register and roadside-assistance
 * controls and a swipe-up gesture to StartupPresenter. The presenter then calls back into the
 * navigate methods here.
 */
package com.melrotro.viper.screen.startup;

import android.os.Bundle;
import android.support.annotation.NonNull;

import butterknife.BindView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.melrotro.viper.R;
import com.melrotro.viper.activity.InjectableActivity;
import com.melrotro.viper.mvp.BaseActivity;
import com.melrotro.viper.utils.ShimmerFrameLayouts;
import com.melrotro.viper.view.common.SwipeContainerView;

import javax.inject.Inject;

public class StartupActivity extends BaseActivity<StartupView, StartupPresenter> implements StartupView, InjectableActivity {

    @BindView(R.id.startup_tutorial_swipe_container_view)
    SwipeContainerView swipeContainerView;

    @BindView(R.id.startup_shimmer_frame_layout)
    ShimmerFrameLayout shimmerFrameLayout;

    @Inject
    StartupPresenter presenter;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ShimmerFrameLayouts.configure(shimmerFrameLayout);

        swipeContainerView.bindCallback(presenter::onTutorialSwipedUp);

        // The click handlers only forward to the presenter. The choice of destination is made
        // there and comes back through the StartupView methods below.
        onClick(R.id.startup_login_button, presenter::onLoginClicked);
        onClick(R.id.startup_register_text_view, presenter::onRegisterClicked);
        onClick(R.id.startup_roadside_assistance_text_view, presenter::onRoadsideAssistanceClicked);
    }

    @Override
    public void onPause() {
        // The animation is stopped before the base pause and restarted after the base resume, so
        // it only runs while the screen is in the foreground.
        shimmerFrameLayout.stopShimmerAnimation();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        shimmerFrameLayout.startShimmerAnimation();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_startup;
    }

    @Override
    public void navigateToCreateAccount() {
        navigate(state -> state.gotoCreateAccountActivity().build());
    }

    @Override
    public void navigateToMotorClub() {
        navigate(state -> state.gotoMotorClubActivity().build());
    }

    @Override
    public void navigateToLogin() {
        // Unlike the other routes, login also finishes this activity, so pressing back on the
        // login screen does not return here.
        navigate(state -> state.gotoLoginActivity().build());
        finish();
    }

    @Override
    public void navigateToTutorial() {
        navigate(state -> state.gotoTutorialActivity().build());
    }

    @NonNull
    @Override
    public StartupPresenter createPresenter() {
        // Returns the injected field, so injection must happen before the base class asks for the
        // presenter; otherwise this returns null.
        return presenter;
    }

}
