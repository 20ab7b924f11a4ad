package com.melrotro.viper.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.melrotro.viper.R;
import com.melrotro.viper.application.activity.home.AnimatedButton;

import timber.log.Timber;

/**
 * This class contains the logic for the small SmartStart button. It extends {@link FrameLayout} and implements
 * {@link AnimatedButton}.
 */
public class ProgressButtonSmall extends FrameLayout implements AnimatedButton {

    private int mIconResId;

    private ImageView iconImageView;
    private ImageView orbImageView;

    private Animation animationRotate;
    private Animation animationScaleIn;
    private Animation animationScaleOut;

    /**
     * Written by stopAnimation before the rotation is cleared, and read only when the scale-in
     * starts, so the icon shows the most recent result.
     */
    private volatile boolean lastCommandWasSuccess;

    /**
     * Shared by every rotation. Its end callback drives the whole result sequence: scale-out,
     * scale-in with the result icon, then a reset after 6 seconds.
     */
    private final Animation.AnimationListener onAnimationRotateListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
            // Set the image before the animation starts
            orbImageView.setImageResource(R.drawable.img_orb_smartstart_small_progress);
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            Timber.d("Release the lock for animation.");
            // Set the image after the animation ends
            orbImageView.setImageResource(R.drawable.img_orb_smartstart_small_complete);
            // Clearing the rotation in stopAnimation ends it, which leads here. Without this call,
            // no result icon is ever shown.
            startScaleOut();
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    };

    public ProgressButtonSmall(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public ProgressButtonSmall(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs);
    }

    private void initialize(Context context, AttributeSet attrs) {

        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Attaching to this FrameLayout puts the layout's views under this view, so the
        // findViewById calls below must come after this.
        layoutInflater.inflate(R.layout.progress_button_small, this, true);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ProgressButtonOptions, 0, 0);

        // Source of the image
        mIconResId = a.getResourceId(0, 0);

        // Recycle only after every value has been read; the array must not be touched afterwards.
        a.recycle();

        iconImageView = (ImageView) findViewById(R.id.progress_button_small_imageview_icon);
        orbImageView = (ImageView) findViewById(R.id.progress_button_small_imageview_orb);

        animationRotate = AnimationUtils.loadAnimation(getContext(), R.anim.rotate);
        animationRotate.setAnimationListener(onAnimationRotateListener);

        animationScaleIn = AnimationUtils.loadAnimation(getContext(), R.anim.scale_in);
        animationScaleOut = AnimationUtils.loadAnimation(getContext(), R.anim.scale_out);

        // Reset the button to it's initial state
        releaseProgressButton();
    }

    /**
     * Method to do the scale out of the icon when the orb rotation ends.
     */
    @SuppressWarnings("Convert2Lambda")
    public void startScaleOut() {
        // Listener for scaleout
        animationScaleOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                startScaleIn();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }
        });

        // The scale-out animation object is shared; setting its listener replaces any earlier one.
        iconImageView.startAnimation(animationScaleOut);
    }

    /**
     * Method to do the scale-in of icon of button associated with it the end of scale out. It it also
     * changes the image of the icon based on success.
     */
    @SuppressWarnings("Convert2Lambda")
    public void startScaleIn() {
        // Listener for scalein
        animationScaleIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The swap happens when the scale-in begins, after the old icon has scaled out.
                iconImageView.setImageResource(lastCommandWasSuccess ? R.drawable.ic_checked_small : R.drawable.ic_failed_small);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // An animation with no property changes serves only as a 6000 ms timer;
                // releaseProgressButton runs when it ends.
                iconImageView.animate().setStartDelay(6000).withEndAction(
                        ProgressButtonSmall.this::releaseProgressButton
                ).start();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        iconImageView.startAnimation(animationScaleIn);
    }

    /**
     * Method to reset the button to it's initial image/state.
     */
    private void releaseProgressButton() {
        // Restores both images; the icon comes from the attribute read in initialize.
        iconImageView.setImageResource(mIconResId);
        orbImageView.setImageResource(R.drawable.img_orb_smartstart_small_default);
    }

    /**
     * This method starts the rotation of the orb.
     */
    @Override
    public void startAnimation() {
        orbImageView.startAnimation(animationRotate);
    }

    /**
     * This method is called when the command has completed with error/success. The animation is
     * cleaned up, and the boolean is stored to set the image based on success or failure of the
     * command send.
     *
     * @param success {@code TRUE} in case of success; {@code FALSE} otherwise.
     */
    @Override
    public void stopAnimation(final boolean success) {
        // Update the lastCommandWasSuccess to set icon image based on success/failure
        lastCommandWasSuccess = success;

        // This must follow the assignment above. Ending the rotation starts the chain that reads
        // lastCommandWasSuccess.
        orbImageView.clearAnimation();
    }
}
