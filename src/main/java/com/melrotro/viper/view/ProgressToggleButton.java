/*
 * A toggle that shows an icon with an on or off label, a pending look, and a spinning loading icon
 * while a command runs. Through CommandButton, startAnimating spins the icon, stopAnimating flips
 * the state on success or redraws the previous one, and cancelAnimation stops the spin and
 * redraws. Each visual change goes through setState, which clears any running animation, applies
 * the icon and text for ON, OFF or PENDING, and records the state, which starts as OFF.
 */
package com.melrotro.viper.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrotro.viper.R;
import com.melrotro.viper.view.common.CommandButton;

public class ProgressToggleButton extends FrameLayout implements CommandButton {

    private final ImageView imageViewToggle;
    private final TextView textViewToggle;
    private final Animation rotateAnimation;
    private int iconLoadingResourceId;
    private int iconOnResourceId;
    private int iconOffResourceId;
    private int textSizeResourceId;
    private ProgressToggleButtonState buttonState;

    public ProgressToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.progress_toggle_button, this, true);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ProgressToggleButton, 0, 0);
        // Resource ids default to 0 when absent. The loading, on and off icons are required, and
        // the check below throws IllegalArgumentException if any of them is 0; the text size is
        // optional.
        iconLoadingResourceId = a.getResourceId(0, 0);
        iconOnResourceId = a.getResourceId(2, 0);
        iconOffResourceId = a.getResourceId(1, 0);
        textSizeResourceId = a.getResourceId(3, 0);

        a.recycle();
        if ((iconLoadingResourceId == 0) || (iconOnResourceId == 0) || (iconOffResourceId == 0))
            throw new IllegalArgumentException("ProgressToggleButton is missing attributes.");

        // These ids come from progress_toggle_button, so the lookups must follow the inflate call
        // above.
        imageViewToggle = (ImageView) findViewById(R.id.progress_tg_button_imageview);
        textViewToggle = (TextView) findViewById(R.id.toggle_text_view);

        if(textSizeResourceId != 0) {
            // getDimension already returns pixels, so COMPLEX_UNIT_PX keeps the size from being
            // scaled again.
            textViewToggle.setTextSize(TypedValue.COMPLEX_UNIT_PX,  context.getResources().getDimension(textSizeResourceId));
        }

        rotateAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.rotate);
        rotateAnimation.setDuration(1000);
        // The listener field is declared below, but as an instance initializer it is assigned
        // before this constructor body runs, so it is not null here.
        rotateAnimation.setAnimationListener(onAnimationRotateListener);
        buttonState = ProgressToggleButtonState.OFF;
    }

    /**
     * When the animation starts, the label is hidden and the loading icon is swapped in, so the
     * rotation spins that icon; nothing is restored at the end, and setState does that.
     */
    private final Animation.AnimationListener onAnimationRotateListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
            textViewToggle.setVisibility(INVISIBLE);
            imageViewToggle.setImageResource(iconLoadingResourceId);
        }

        @Override
        public void onAnimationEnd(Animation animation) {
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    };

    public void startAnimation() {
        imageViewToggle.startAnimation(rotateAnimation);
    }

    public void toggleState() {
        setState(this.buttonState == ProgressToggleButtonState.ON ? ProgressToggleButtonState.OFF : ProgressToggleButtonState.ON);
    }

    public void setState(boolean checked) {
        setState(checked ? ProgressToggleButtonState.ON : ProgressToggleButtonState.OFF);
    }

    public void changeState(boolean checked) {
        setState(checked);
    }

    public void setState(ProgressToggleButtonState state) {
        // Clears a spin that is already prepared or running before the new image and text are
        // applied.
        if (rotateAnimation.isInitialized()) {
            imageViewToggle.clearAnimation();
        }
        switch (state) {
            case ON:
                on();
                break;
            case PENDING:
                pending();
                break;
            default:
                off();
                break;
        }
        this.buttonState = state;
    }

    private void on() {
        imageViewToggle.setImageResource(iconOnResourceId);
        textViewToggle.setVisibility(VISIBLE);
        textViewToggle.setText(R.string.common_on);
    }

    private void off() {
        imageViewToggle.setImageResource(iconOffResourceId);
        textViewToggle.setVisibility(VISIBLE);
        textViewToggle.setText(R.string.common_off);
    }

    private void pending() {
        imageViewToggle.setImageResource(iconLoadingResourceId);
        textViewToggle.setVisibility(VISIBLE);
        textViewToggle.setText("");
    }

    public boolean isChecked() {
        return buttonState == ProgressToggleButtonState.ON;
    }

    @Override
    public void startAnimating() {
        startAnimation();
    }

    @Override
    public void cancelAnimation() {
        imageViewToggle.clearAnimation();
        setState(buttonState);
    }

    @Override
    public void stopAnimating(boolean success) {
        // On success, ON flips to OFF and anything else, including PENDING, flips to ON; on
        // failure the current state is reapplied, which also stops the spin.
        if (success) {
            toggleState();
        } else {
            setState(buttonState);
        }
    }

    public ProgressToggleButtonState getButtonState() {
        return buttonState;
    }

    public enum ProgressToggleButtonState {
        ON,
        OFF,
        PENDING
    }

}
