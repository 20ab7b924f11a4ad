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

/**
 * This class contains the logic for the SmartStart button. It extends {@link FrameLayout} and implements
 * {@link AnimatedButton}.
 */
public class ProgressButton extends FrameLayout implements AnimatedButton {

    /**
     * Icon resource read from the first ProgressButtonOptions attribute. It is 0 when the
     * attribute is absent, and it is restored on every reset.
     */
    private int iconResId;

    private ImageView iconImageView;
    private ImageView orbImageView;

    private Animation animationRotate;
    private Animation animationScaleIn;
    private Animation animationScaleOut;

    /**
     * Shared by every rotation. The orb shows the progress image while spinning and the complete
     * image once rotation ends.
     */
    private final Animation.AnimationListener onAnimationRotateListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
            // Set the image before the animation starts
            orbImageView.setImageResource(R.drawable.img_orb_smartstart_progress);
        }

        // This also runs when stopAnimation clears the rotation, so the orb switches to the
        // complete image as soon as a result arrives.
        @Override
        public void onAnimationEnd(Animation animation) {
            // Set the image after the animation ends
            orbImageView.setImageResource(R.drawable.img_orb_smartstart_complete);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

    };

    public ProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public ProgressButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs);
    }

    private void initialize(Context context, AttributeSet attrs) {

        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Attaching to this FrameLayout puts the layout's views under this view, so the
        // findViewById calls below must come after this.
        layoutInflater.inflate(R.layout.progress_button, this, true);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ProgressButtonOptions, 0, 0);

        // Source of the image
        iconResId = a.getResourceId(0, 0);

        // Recycle only after every value has been read; the array must not be touched afterwards.
        a.recycle();

        iconImageView = (ImageView) findViewById(R.id.progress_button_imageview_icon);
        orbImageView = (ImageView) findViewById(R.id.progress_button_imageview_orb);

        // A null listener still marks the view clickable, without handling the click here.
        setOnClickListener(null);

        animationRotate = AnimationUtils.loadAnimation(getContext(), R.anim.rotate);
        animationRotate.setAnimationListener(onAnimationRotateListener);

        animationScaleIn = AnimationUtils.loadAnimation(getContext(), R.anim.scale_in);
        animationScaleOut = AnimationUtils.loadAnimation(getContext(), R.anim.scale_out);

        // This needs the image views and iconResId set above, so it stays last.
        setButtonToInitialState();
    }

    /**
     * Method for setting the image to its initial state i.e. before start of animation.
     */
    private void setButtonToInitialState() {
        iconImageView.setImageResource(iconResId);
        orbImageView.setImageResource(R.drawable.img_orb_smartstart_default);
    }

    @Override
    public void startAnimation() {
        // Only the orb rotates here; the icon is animated later, from stopAnimation.
        orbImageView.startAnimation(animationRotate);
    }

    /**
     * Method to do the clean up for the animation.
     *
     * @param success {@code TRUE} if command was successfully sent; {@code FALSE} otherwise.
     */
    @Override
    public void stopAnimation(final boolean success) {
        // Invoke the clean up of the animation
        orbImageView.clearAnimation();

        // Change the image on animation dependent on success status
        changeImageOnAnimate(success);
    }

    /**
     * Method to change the image to checkmark/crossmark dependent on succcess value.
     *
     * @param success {@code TRUE} if command was successfully sent; {@code FALSE} otherwise.
     */
    @SuppressWarnings("Convert2Lambda")
    private void changeImageOnAnimate(final boolean success) {
        // Below block contains code to change the image after scale out animation is complete
        // Based on success = TRUE/FALSE, either checkmark/crossmark will be shown instead of
        // the icon.
        {
            // Listener for scaleout
            animationScaleOut.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    chooseImage(success);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationStart(Animation animation) {
                }
            });

            // The scale-out animation object is shared, so each call replaces its listener and the
            // latest success value decides the icon. The icon swap waits until the old icon has
            // scaled out.
            iconImageView.startAnimation(animationScaleOut);
        }
    }

    /**
     * Method to set either checkmark/crossmark based on success attribute.
     *
     * @param success {@code TRUE} if command was successfully sent; {@code FALSE} otherwise.
     */
    @SuppressWarnings("Convert2Lambda")
    public void chooseImage(boolean success) {
        // The check or cross is set before the scale-in starts, so it grows in where the old icon
        // shrank away.
        iconImageView.setImageResource(success ? R.drawable.ic_checked : R.drawable.ic_failed);

        // Listener to reset the button to initial state after scalein.
        animationScaleIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // This is reached only after the result icon has fully scaled in. The reset then
                // waits another 6000 ms, so the result stays visible for 6 seconds.
                delayBeforeReturningToInitialState();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }
        });

        iconImageView.startAnimation(animationScaleIn);
    }

    /**
     * Method to return to button to it's initial state after 6 seconds starting on receiving
     * checkmark/crossmark.
     */
    public void delayBeforeReturningToInitialState() {
        // Reset the button to initial state after 6 seconds
        iconImageView.animate().setStartDelay(6000).withEndAction(this::setButtonToInitialState).start();
    }
}
