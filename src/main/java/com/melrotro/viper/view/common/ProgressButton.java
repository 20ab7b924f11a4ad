package com.melrotro.viper.view.common;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrotro.viper.R;
import com.melrotro.viper.view.ProgressButtonListener;

/**
 * A ProgressButton button which shows a progress icon when animating
 * One can see the iconResourceId by using the ring image/icon of the button.
 */
public class ProgressButton extends FrameLayout implements CommandButton{

    /**
     * A zero attribute value, such as an explicit 0dp, counts as unset and is replaced by the
     * default dimension.
     */
    private static final int NOT_SET = 0;
    /**
     * How long the success check mark stays up after scaling in, before the release sequence
     * starts.
     */
    private static final long ANIMATION_DURATION_IN_MILLISECONDS = 1200;

    @BindView(R.id.frame_layout)
    FrameLayout frameLayout;

    @BindView(R.id.progress_button_default_rings_image_view)
    ImageView defaultRingsImageView;

    @BindView(R.id.progress_button_icon_image_view)
    ImageView iconImageView;

    @BindView(R.id.progress_button_progress_or_complete_rings_image_view)
    ImageView progressOrCompleteRingsImageView;

    @BindDrawable(R.drawable.ic_check_smartstart_large)
    Drawable checkSmartStartLargeDrawable;

    @BindDrawable(R.drawable.ic_check_smartstart_small)
    Drawable checkSmartStartSmallDrawable;

    @BindDrawable(R.drawable.img_rings_complete_large)
    Drawable ringsCompleteLargeDrawable;

    @BindDrawable(R.drawable.img_rings_complete_small)
    Drawable ringsCompleteSmallDrawable;

    @BindDrawable(R.drawable.img_rings_progress_large)
    Drawable ringsProgressLargeDrawable;

    @BindDrawable(R.drawable.img_rings_progress_small)
    Drawable ringsProgressSmallDrawable;

    @BindDrawable(R.drawable.img_double_rings_light_large)
    Drawable doubleRingsLightLargeDrawable;

    @BindDrawable(R.drawable.img_double_rings_light_small)
    Drawable doubleRingsLightSmallDrawable;

    @BindDrawable(R.drawable.img_double_rings_dark_small)
    Drawable doubleRingsDarkSmallDrawable;

    private int iconResourceId;
    private int iconWidth;
    private int iconHeight;
    private int ringPadding;
    private Animation animationRotate;
    private ProgressButtonListener listener;
    private boolean isLightStyle;
    /**
     * Large size always uses the light large rings, whatever isLightStyle holds.
     */
    private boolean isLargeSize;
    private Animation animScaleIn;
    private Animation animScaleOut;
    private Animation secondScaleInAnimation;
    private int adjustedIconSize = NOT_SET;
    private boolean isOutcomeChosen;
    private boolean isCancelled;
    private final Handler releaseHandler = new Handler();
    private final Runnable releaseRunnable = this::releaseAnimation;

    /**
     * Instantiates a new ProgressButton.
     *
     * @param context the context
     * @param attrs   the attributes
     */
    public ProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    /**
     * Instantiates a new ProgressButton.
     *
     * @param context  the context
     * @param attrs    the attributes
     * @param defStyle the defStyle
     */
    @SuppressWarnings("unused")
    public ProgressButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context, attrs);
    }

    /**
     * Instantiates a new Progress button.
     *
     * @param context    the context
     * @param attrs      the attrs
     * @param defStyle   the def style
     * @param defStyleRes the def style res
     */
    @SuppressWarnings("unused")
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ProgressButton(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        initialize(context, attrs);
    }


    private void initialize(Context context, AttributeSet attrs) {

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.progress_button, this, true);

        // Must run before initializeButton, which touches the bound views and drawables.
        ButterKnife.bind(this);

        // Styleable indices: 0 icon resource, 1 icon height, 2 icon width, 3 ring padding
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ProgressButton, 0, 0);
        iconResourceId = a.getResourceId(0, NOT_SET);
        // Width is index 2 and height index 1, in the order given by the comment above.
        iconWidth = a.getDimensionPixelSize(2, NOT_SET);
        iconHeight = a.getDimensionPixelSize(1, NOT_SET);
        ringPadding = a.getDimensionPixelSize(3, NOT_SET);

        if (iconWidth == NOT_SET) {
            iconWidth = context.getResources().getDimensionPixelSize(R.dimen.default_button_size);
        }
        if (iconHeight == NOT_SET) {
            iconHeight = context.getResources().getDimensionPixelSize(R.dimen.default_button_size);
        }

        if (ringPadding == NOT_SET) {
            ringPadding = context.getResources().getDimensionPixelSize(R.dimen.default_button_ring_padding);

        }
        // Recycled only after every attribute read; the array must not be used afterwards.
        a.recycle();

        animationRotate =  AnimationUtils.loadAnimation(getContext(), R.anim.rotate);
        animationRotate.setAnimationListener(onAnimationRotateListener);

        // Loaded apart from animScaleIn because an Animation holds a single listener, and the two
        // need different ones.
        secondScaleInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.scale_in);
        secondScaleInAnimation.setAnimationListener(onSecondScaleInAnimationListener);

        animScaleIn = AnimationUtils.loadAnimation(getContext(), R.anim.scale_in);
        animScaleIn.setAnimationListener(onAnimationScaleInListener);

        // Its listener is replaced on each use, in releaseAnimation and changeImageOnAnimate, so
        // only the last one set runs.
        animScaleOut = AnimationUtils.loadAnimation(getContext(), R.anim.scale_out);
        initializeButton();
    }

    /**
     * Restores the idle look: default rings, the icon, hidden progress rings, sizes from the
     * attributes (the icon keeps any small-view size), and no tag.
     */
    private void initializeButton() {

        defaultRingsImageView.setAlpha(getIdleRingAlpha());
        defaultRingsImageView.setImageDrawable(getRingsDrawable());
        iconImageView.setImageResource(iconResourceId);
        iconImageView.requestLayout();
        progressOrCompleteRingsImageView.setAlpha(0f);
        progressOrCompleteRingsImageView.setVisibility(GONE);

        // The rings surround the icon with padding on both sides, e.g. a 48px icon with 8px
        // padding gives 64px rings.
        int width = iconWidth + ringPadding * 2;
        defaultRingsImageView.getLayoutParams().width = width;
        iconImageView.getLayoutParams().width = adjustedIconSize != NOT_SET ? adjustedIconSize : iconWidth;
        progressOrCompleteRingsImageView.getLayoutParams().width = width;

        int height = iconHeight + ringPadding * 2;
        defaultRingsImageView.getLayoutParams().height = height;
        iconImageView.getLayoutParams().height = adjustedIconSize != NOT_SET ? adjustedIconSize : iconHeight;
        progressOrCompleteRingsImageView.getLayoutParams().height = height;

        // Cleared here; set to "ImageButton" only while the success check mark is shown.
        iconImageView.setTag(null);
    }

    /**
     * Gets the alpha of the button
     */
    @Override
    public float getAlpha() {
        return super.getAlpha();
    }

    /**
     * Gets the idle ring alpha for the style.
     */
    private float getIdleRingAlpha() {
        return isLargeSize || isLightStyle? 0.5f : 0.1f;
    }

    /**
     * Last animation when scale in animation is finished
     * The button gets released / reinitialize
     */
    private final Animation.AnimationListener onAnimationScaleInListener = new Animation.AnimationListener() {

        @Override
        public void onAnimationEnd(Animation animation) {
            if (isCancelled) {
                return;
            }
            // Holds the check mark on screen for ANIMATION_DURATION_IN_MILLISECONDS, then starts
            // the release sequence.
            releaseHandler.postDelayed(releaseRunnable, ANIMATION_DURATION_IN_MILLISECONDS);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
            //do nothing
        }

        @Override
        public void onAnimationStart(Animation animation) {
            //do nothing
        }
    };

    /**
     * Sequence animation when check completed is detected for smart start.
     */
    private final Animation.AnimationListener onSecondScaleInAnimationListener = new Animation.AnimationListener() {

        @Override
        public void onAnimationEnd(Animation animation) {
            if (isCancelled) {
                return;
            }
            // Last step of the success sequence: the icon is back, and the listener hears the
            // button is released.
            reinitializeProgressButton();
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
            //do nothing
        }

        @Override
        public void onAnimationStart(Animation animation) {
            //do nothing
        }
    };

    /**
     * Release the 1st animation sequence.
     */
    private void releaseAnimation() {

        animScaleOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // Resets while the frame is scaled out, so the original icon reappears with the
                // second scale-in.
                initializeButton();
                iconImageView.startAnimation(secondScaleInAnimation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                // do nothing
            }

            @Override
            public void onAnimationStart(Animation animation) {
                // do nothing
            }

        });

        frameLayout.startAnimation(animScaleOut);
    }

    /**
     * Animation when the rotation is finished.
     */
    private final Animation.AnimationListener onAnimationRotateListener = new Animation.AnimationListener() {

        @Override
        public void onAnimationStart(Animation animation) {
            if (listener != null) {
                listener.onAnimationStarted();
            }
            // The progress rings are chosen again here so a style change made just before is used.
            progressOrCompleteRingsImageView.setImageDrawable(getRingsProgressDrawable());
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
            //do nothing
        }

        @Override
        public void onAnimationEnd(Animation animation) {

            // If the rotation ends before an outcome is chosen, the unsuccessful ending runs:
            // complete rings, then a reset.
            if (isOutcomeChosen) {
                return;
            }
            progressOrCompleteRingsImageView.setImageDrawable(getRingsCompleteDrawable());
            changeImageOnAnimate(false);
        }
    };

    /**
     * Sets the style of the button.
     */
    @SuppressWarnings("unused")
    public void setDarkStyle() {
        isLightStyle = false;
        isLargeSize = false;
        defaultRingsImageView.setImageDrawable(getRingsDrawable());
        defaultRingsImageView.setAlpha(getIdleRingAlpha());
        // The black tint stays when switching to the other styles, since they leave the colour
        // filter alone.
        iconImageView.setColorFilter(ContextCompat.getColor(getContext(), android.R.color.black));
    }

    /**
     * Sets the light style of the button.
     */
    public void setLightStyle() {
        isLightStyle = true; isLargeSize = false;
        defaultRingsImageView.setImageDrawable(getRingsDrawable());
        defaultRingsImageView.setAlpha(getIdleRingAlpha());
    }

    /**
     * Sets the principal style of the button.
     */
    @SuppressWarnings("unused")
    public void setPrincipalStyle() {
        // Large and light together give 0.5 idle alpha and the large light rings.
        isLargeSize = true; isLightStyle = true;
        defaultRingsImageView.setImageDrawable(getRingsDrawable());
        defaultRingsImageView.setAlpha(getIdleRingAlpha());
    }

    /**  
     * Adjusts the size of the icon image view. 
     */  
    public void adjustIconSizeForSmallView() {  
        int defaultWidth = getResources().getDimensionPixelSize(R.dimen.smart_start_icon_small_size);  
        adjustedIconSize = defaultWidth;
        // Replaces the icon's layout params with a centred square; initializeButton later keeps
        // this size and gravity.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(defaultWidth, defaultWidth);  
        params.gravity= Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;  
        iconImageView.setLayoutParams(params);  
    }

    /* (non-Javadoc)
     * @see CommandButton#startAnimating()
     */
    @Override
    public void startAnimating() {
        startAnimation();
    }

    /* (non-Javadoc)
     * @see CommandButton#cancelAnimation()
     */
    @Override
    public void cancelAnimation() {
        isCancelled = true;
        isOutcomeChosen = true;
        animScaleOut.setAnimationListener(null);
        clearAnimation();
        progressOrCompleteRingsImageView.clearAnimation();
        iconImageView.clearAnimation();
        frameLayout.clearAnimation();
        releaseHandler.removeCallbacks(releaseRunnable);
        initializeButton();
        // Returns to idle and tells the listener the button is released.
        reinitializeProgressButton();
    }

    /**
     * Start animation and set the visibility of button. 
     */  
    private void startAnimation() {  
        defaultRingsImageView.setImageDrawable(getRingsDrawable());  
        // While in progress the default rings are dimmed to 0.1 whatever the style.
        defaultRingsImageView.setAlpha(0.1f);  
        progressOrCompleteRingsImageView.setImageDrawable(getRingsProgressDrawable());  
        progressOrCompleteRingsImageView.setVisibility(VISIBLE);  
        progressOrCompleteRingsImageView.setAlpha(1f);  
        isOutcomeChosen = false;
        // The rotate listener's start and end callbacks drive the next steps.
        progressOrCompleteRingsImageView.startAnimation(animationRotate);  
    }

    /* (non-Javadoc)
     * @see CommandButton#stopAnimating(boolean)
     */
    @Override
    public void stopAnimating(final boolean isSuccess) {
        changeImageOnAnimate(isSuccess);
    }

    /**  
     * Changes the image of the button on animate. 
     * @param isSuccess sets the image for animation completed.  
     */  
    private void changeImageOnAnimate(final boolean isSuccess) {
        isOutcomeChosen = true;
        isCancelled = false;

        progressOrCompleteRingsImageView.setImageDrawable(getRingsCompleteDrawable());

        // Replaces any earlier scale-out listener; the last call decides the ending.
        animScaleOut.setAnimationListener(new Animation.AnimationListener() {

            /**
             * Set to Icon image view the tag that represents the button
             */
            String VIEW_TAG = "ImageButton";

            @Override
            public void onAnimationEnd(Animation animation) {

                // Success shows the check mark and chains into the release sequence; failure
                // resets at once and notifies the listener.
                if (isSuccess) {
                    iconImageView.setImageDrawable(getCheckSmartStartDrawable());
                    iconImageView.setTag(VIEW_TAG);
                    iconImageView.startAnimation(animScaleIn);
                } else {
                    initializeButton();
                    reinitializeProgressButton();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                // do nothing
            }

            @Override
            public void onAnimationStart(Animation animation) {
                // do nothing
            }

        });
        iconImageView.startAnimation(animScaleOut);
    }

    /**
     * Gets rings progress drawable based on the size of the button
     */
    private Drawable getRingsProgressDrawable() {
        return isLargeSize ? ringsProgressLargeDrawable : ringsProgressSmallDrawable;
    }

    /**
     * Gets rings complete drawable based on the size of the button
     */
    private Drawable getRingsCompleteDrawable() {
        return isLargeSize ? ringsCompleteLargeDrawable : ringsCompleteSmallDrawable;
    }

    private Drawable getCheckSmartStartDrawable() {
        return isLargeSize ? checkSmartStartLargeDrawable : checkSmartStartSmallDrawable;
    }

    /**
     * Gets the main rings drawable
     * @return the rings drawable
     */
    private Drawable getRingsDrawable() {

        Drawable ringsDrawable;

        // Large size takes precedence over the light style.
        if (isLargeSize) {
            ringsDrawable = doubleRingsLightLargeDrawable;
        } else if (isLightStyle) {
            ringsDrawable = doubleRingsLightSmallDrawable;
        } else {
            ringsDrawable = doubleRingsDarkSmallDrawable;
        }

        return ringsDrawable;
    }

    /**
     * Sets the ProgressButtonListener
     *
     * @param listener the ProgressButtonListener
     */
    public void setListener(final ProgressButtonListener listener) {
        this.listener = listener;
    }

    /**
     * re-initialize the button
     */
    private void reinitializeProgressButton() {

        // The listener is optional; with none set, release goes unreported.
        if (listener != null) {
            listener.onAnimationReleased();
        }
    }
}
