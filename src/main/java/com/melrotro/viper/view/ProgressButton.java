/*
 * A circular button view that plays a progress sequence: rings spin, the icon shrinks away, and
 * the button then either resets or shows a check mark that later clears itself. startAnimation
 * begins the rotation. The rotation's end listener calls changeImageOnAnimate, which shrinks the
 * icon and then resets the button or swaps in the check icon. The check path scales the icon back
 * in, and the end listener of that scale-in posts releaseAnimation, which shrinks the orb and
 * calls initializeButton. The two style flags pick every ring and icon drawable, so set a style
 * before starting a sequence.
 */
package com.melrotro.viper.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.melrotro.viper.R;

public class ProgressButton extends FrameLayout {

    private FrameLayout mFrameOrb;

    private ImageView       mImageViewIcon;
    private ImageView mImageViewRingsDefault;
    private ImageView mImageViewRingsProgressOrComplete;

    private boolean mIsLargeSize = false;
    private boolean mIsLightStyle = false;

    /**
     * Icon drawable read from the first ProgressButtonOptions attribute; 0 when the attribute is
     * absent.
     */
    private int mIconResId;

    private Callback mCallback;
    private Animation animRotate;
    private Animation animScaleIn;
    private Animation animScaleOut;
    /**
     * A second copy of the scale_in animation that has no listener, so the icon can grow back
     * after a release without setting off another delayed release.
     */
    private Animation animationScaleIn;

    public ProgressButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs);
    }

    public ProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    private void initialize(Context context, AttributeSet attrs) {

        LayoutInflater       inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.progress_button, this, true);
        TypedArray           a        = context.obtainStyledAttributes(attrs, R.styleable.ProgressButtonOptions, 0, 0);
        // Index 0 is the first attribute declared in the ProgressButtonOptions styleable, and the
        // default of 0 means no icon. The TypedArray must be recycled after reading.
        mIconResId = a.getResourceId(0, 0);
        a.recycle();

        mImageViewIcon                      = findViewById(R.id.progress_button_imageview_icon);
        mImageViewRingsDefault              = findViewById(R.id.progress_button_imageview_rings_default);
        mImageViewRingsProgressOrComplete   = findViewById(R.id.progress_button_imageview_rings_progress_or_complete);
        mFrameOrb                           = findViewById(R.id.frame_orb);

        animRotate = AnimationUtils.loadAnimation(getContext(), R.anim.rotate);
        animRotate.setAnimationListener(onAnimationRotateListener);
        animationScaleIn = AnimationUtils.loadAnimation(getContext(), R.anim.scale_in);
        animScaleIn = AnimationUtils.loadAnimation(getContext(), R.anim.scale_in);
        animScaleIn.setAnimationListener(onAnimationScaleInListener);
        animScaleOut = AnimationUtils.loadAnimation(getContext(), R.anim.scale_out);
        // Runs last because it touches views that are only found after inflation. mCallback is
        // still null here, so no callback fires during construction.
        initializeButton();
    }

    /**
     * Puts the button back at rest: default rings at the alpha for the current style, the original
     * icon, and the progress ring layer hidden at zero alpha. It also clears the icon tag that the
     * check path sets.
     */
    public void initializeButton() {
        mImageViewRingsDefault.setAlpha(getRingsAlpha());
        mImageViewRingsDefault.setImageResource(getRingsResId());
        mImageViewIcon.setImageResource(mIconResId);

        mImageViewRingsProgressOrComplete.setAlpha(0.0f);
        mImageViewRingsProgressOrComplete.setVisibility(GONE);

        if (mCallback != null)
        mCallback.onReleaseProgressButton();
        mImageViewIcon.setTag(null);
    }

    /**
     * An Animation holds only one listener, so this replaces whatever changeImageOnAnimate
     * attached to animScaleOut. The shared animation then ends in the release behaviour.
     */
    public void releaseAnimation() {
        animScaleOut.setAnimationListener(new Animation.AnimationListener() {

            @Override public void onAnimationStart(Animation animation) {

            }

            @Override public void onAnimationRepeat(Animation animation) {

            }

            @Override public void onAnimationEnd(Animation animation) {
                initializeButton();
                // Uses animationScaleIn instead of animScaleIn, because the listener on
                // animScaleIn would post another releaseAnimation after 1200 ms.
                mImageViewIcon.startAnimation(animationScaleIn);
            }
        });
        mFrameOrb.startAnimation(animScaleOut);
    }

    /**
     * Returns this view's own alpha; the ring alpha comes from getRingsAlpha.
     */
    @Override public float getAlpha() {
        return super.getAlpha();
    }

    /**
     * Ring alpha: 0.5 for large or light, 0.1 for dark.
     */
    private float getRingsAlpha() {
        return (mIsLargeSize || mIsLightStyle) ? 0.5f :0.1f;
    }

    public void startAnimation() {
        mImageViewRingsDefault.setImageResource(getRingsResId());
        // Dims the default rings to 0.1 whatever the style, so the progress layer on top stands
        // out.
        mImageViewRingsDefault.setAlpha(0.1f);

        mImageViewRingsProgressOrComplete.setImageResource(getRingsProgressResId());
        mImageViewRingsProgressOrComplete.setVisibility(VISIBLE);
        mImageViewRingsProgressOrComplete.setAlpha(1.0f);
        // The progress layer is made visible and opaque before rotating, because initializeButton
        // leaves it GONE at zero alpha.
        mImageViewRingsProgressOrComplete.startAnimation(animRotate);

    }

    public final Animation.AnimationListener onAnimationRotateListener = new Animation.AnimationListener() {

        @Override
        public void onAnimationStart(Animation animation) {
            mImageViewRingsProgressOrComplete.setImageResource(getRingsProgressResId());
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            mImageViewRingsProgressOrComplete.setImageResource(getRingsCompleteResId());
            // The rotation always ends with command 0, so this path always falls through to
            // initializeButton.
            changeImageOnAnimate(0);

        }
    };

    public final Animation.AnimationListener onAnimationScaleInListener = new Animation.AnimationListener() {

        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {

            // Handler() binds to the Looper of the current thread, here the UI thread where
            // animation callbacks run. The check icon therefore stays for 1200 ms before the
            // release starts.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    releaseAnimation();
                }
            }, 1200);
        }
    };

    /**
     * Shrinks the icon with animScaleOut and acts when the shrink ends. Command 1 shows the check
     * icon, tags the view and grows it back in, which leads to the delayed release. Any other
     * value resets at once.
     */
    public void changeImageOnAnimate(final int command) {

        this.mImageViewRingsProgressOrComplete.setImageResource(getRingsCompleteResId());

        animScaleOut.setAnimationListener(new Animation.AnimationListener() {

            @Override public void onAnimationStart(Animation animation) {

            }

            @Override public void onAnimationRepeat(Animation animation) {

            }

            @Override public void onAnimationEnd(Animation animation) {

                if (command == 1) {
                    // PROCESS_COMPLETE WITH SUCCESS

                    mImageViewIcon.setImageResource(getIconChecked());
                    mImageViewIcon.setTag("ImageButton");
                    mImageViewIcon.startAnimation(animScaleIn);

                } else {

                    initializeButton();

                }

                // Fires in both branches, once the shrink has ended and before any scale-in has
                // finished.
                if (mCallback != null) mCallback.onFinishAnimation();


            }
        });
        mImageViewIcon.startAnimation(animScaleOut);

    }

    public interface Callback {
        void onReleaseProgressButton();
        void onFinishAnimation();
    }

    public void setDarkStyle() {
        mIsLightStyle = false;
        mIsLargeSize = false;
        mImageViewRingsDefault.setImageResource(getRingsResId());
        mImageViewRingsDefault.setAlpha(getRingsAlpha());

        // Only dark and light tint the icon; setPrincipalStyle leaves the current tint in place.
        mImageViewIcon.setColorFilter(getResources().getColor(R.color.black));
    }

    public void setLightStyle() {
        mIsLightStyle = true;
        mIsLargeSize = false;

        mImageViewRingsDefault.setImageResource(getRingsResId());
        mImageViewRingsDefault.setAlpha(getRingsAlpha());

        mImageViewIcon.setColorFilter(getResources().getColor(R.color.White));
    }

    public void setPrincipalStyle() {
        mIsLargeSize = true;
        mIsLightStyle = true;
        // Sets both flags, so the rings use the large light drawable at 0.5 alpha, and the
        // complete, progress and check drawables switch to their large forms.
        mImageViewRingsDefault.setImageResource(getRingsResId());
        mImageViewRingsDefault.setAlpha(getRingsAlpha());
    }

    private int getRingsCompleteResId() {
        return mIsLargeSize ? R.drawable.img_rings_complete_large : R.drawable.img_rings_complete_small;
    }

    private int getRingsProgressResId() {
        return mIsLargeSize ? R.drawable.img_rings_progress_large : R.drawable.img_rings_progress_small;
    }

    private int getIconChecked() {
        return mIsLargeSize ? R.drawable.ic_check_smartstart_large : R.drawable.ic_check_smartstart_small;
    }

    private int getRingsResId() {
        // Size wins over style. For example, large with dark gives the light large rings, small
        // with light gives light small, and small with dark gives dark small.
        return mIsLargeSize ? R.drawable.img_double_rings_light_large : mIsLightStyle ? R.drawable.img_double_rings_light_small : R.drawable.img_double_rings_dark_small;
    }

    public void adjustIconSizeForSmallView() {

        int smartSize = getResources().getDimensionPixelSize(R.dimen.smart_start_icon_small_size);

        // New params replace any margins or params set in the layout XML, leaving a centered
        // square of the dimension's pixel size.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(smartSize, smartSize);
        params.gravity = Gravity.CENTER;
        mImageViewIcon.setLayoutParams(params);
    }

}
