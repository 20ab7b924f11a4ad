/*
 * Keeps two inflated toggle buttons in opposite checked states and reports which one is active. A
 * subclass's init inflates a layout, fills the four text fields, then calls initializeButtons.
 * That method finds both buttons by id, applies the texts and listeners, and checks the buttons
 * from firstButtonChecked. When either button changes, its listener updates firstButtonChecked,
 * tells the callback, and sets the other button to the opposite state.
 */
package com.melrotro.viper.view.togglebutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import com.melrotro.viper.R;

/**
 * Mutually exclusive ToggleButton, referred to as "buttons" - only one can be enabled at a time.
 */
public abstract class AbstractToggleButton extends LinearLayout {

    /**
     * Optional callback; when null, check changes still update firstButtonChecked and the other
     * button, but nothing is notified.
     */
    private OnCheckedChangeListener listener;

    /**
     * Records which side is active, defaulting to the first; initializeButtons checks the second
     * button with the inverse of this value.
     */
    private boolean firstButtonChecked = true;

    /**
     * Looked up on the first initializeButtons call and reused after that; stays null if the
     * layout has no such id, and a null button is skipped.
     */
    private ToggleButton firstToggleButton;
    private ToggleButton secondToggleButton;

    /**
     * Package-private so a subclass's init can fill these before initializeButtons applies them;
     * TypedArray.getString gives null when the attribute is not set.
     */
    String firstButtonTextOn;
    String firstButtonTextOff;
    String secondButtonTextOn;
    String secondButtonTextOff;

    public AbstractToggleButton(Context context) {
      super(context);
    }

    public AbstractToggleButton(Context context, AttributeSet attrs) {
      super(context, attrs);
      init(context, attrs);
    }

    public AbstractToggleButton(Context context, AttributeSet attrs, int defStyle) {
      super(context, attrs, defStyle);
      init(context, attrs);
    }

    public boolean isFirstButtonChecked() {
        return firstButtonChecked;
    }

    public void setFirstButtonChecked(boolean firstButtonChecked) {
        this.firstButtonChecked = firstButtonChecked;
        // Reruns the whole setup; if the requested state differs from the current one, the button
        // listeners fire and the callback is told.
        initializeButtons();
    }

    protected abstract void init(Context context, AttributeSet attrs);

    void initializeButtons() {

        if (firstToggleButton == null) {
            //noinspection ConstantConditions
            firstToggleButton = (ToggleButton) findViewById(R.id.double_toggle_button_first);
        }
        if (secondToggleButton == null) {
            //noinspection ConstantConditions
            secondToggleButton = (ToggleButton) findViewById(R.id.double_toggle_button_secondary);
        }

        if (firstToggleButton != null) {
            firstToggleButton.setTextOn(firstButtonTextOn);
            firstToggleButton.setTextOff(firstButtonTextOff);
            firstToggleButton.setText(firstButtonTextOn);
            firstToggleButton.setOnCheckedChangeListener(onCheckedChangeFirstButtonListener);
            // The listener is attached first, so a state change here runs
            // onCheckedChangeFirstButtonListener, which also syncs the second button.
            firstToggleButton.setChecked(firstButtonChecked);
        }
        if (secondToggleButton != null) {
            secondToggleButton.setTextOn(secondButtonTextOn);
            secondToggleButton.setTextOff(secondButtonTextOff);
            secondToggleButton.setText(secondButtonTextOn);
            secondToggleButton.setOnCheckedChangeListener(onCheckedChangeSecondaryButtonListener);
            secondToggleButton.setChecked(!firstButtonChecked);
        }

    }

    public void setCallback(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    private final CompoundButton.OnCheckedChangeListener onCheckedChangeFirstButtonListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            firstButtonChecked = isChecked;

            if (isChecked) {
                checkedFirstButton();
            } else {
                checkedSecondaryButton();
            }

            // setChecked only notifies when the state really changes, so the second listener's
            // call back to this button sets the value it already has and does not loop.
            secondToggleButton.setChecked(!isChecked);
        }
    };

    private final CompoundButton.OnCheckedChangeListener onCheckedChangeSecondaryButtonListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Inverted because second checked means first unchecked: isChecked true gives
            // firstButtonChecked false and onSecondaryChecked.
            firstButtonChecked = !isChecked;
            if (!isChecked) {
                checkedFirstButton();
            } else {
                checkedSecondaryButton();
            }

            firstToggleButton.setChecked(!isChecked);
        }
    };

    private void checkedFirstButton() {
        if (listener != null) {
            listener.onFirstChecked();
        }
    }

    private void checkedSecondaryButton() {
        if (listener != null) {
            listener.onSecondaryChecked();
        }
    }

    public interface OnCheckedChangeListener {
        void onFirstChecked();

        void onSecondaryChecked();
    }

}
