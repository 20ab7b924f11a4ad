/*
 * Keeps two ToggleButtons from an inflated layout mutually exclusive, storing which is on in
 * mFirstButtonChecked. Subclasses implement init to inflate a layout holding both button ids, fill
 * in the four text fields, and then call initializeButtons. When the user flips either button, its
 * listener updates the flag, notifies the optional OnCheckedChangeListener, and sets the other
 * button to the opposite state. The Context-only constructor skips init, so no layout is inflated
 * there.
 */
package com.melrotro.viper.view.toggle_button;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import com.melrotro.viper.R;

public abstract class AbstractToggleButton extends LinearLayout {

    protected String mFirstButtonTextOff;
    protected String mFirstButtonTextOn;
    protected String mSecondaryButtonTextOff;
    protected String mSecondaryButtonTextOn;
    /**
     * Defaults to true, so the first button starts checked and the secondary one unchecked.
     */
    private boolean mFirstButtonChecked = true;
    protected ToggleButton mToggleButtonFirst;
    protected ToggleButton mToggleButtonSecondary;
    private OnCheckedChangeListener mListener;

    public AbstractToggleButton(Context context) {
        super(context);
    }

    public AbstractToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public AbstractToggleButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }


    public abstract void init(Context context, AttributeSet attrs);

    public boolean isFirstButtonChecked() {
        return mFirstButtonChecked;
    }

    public void setCallback(OnCheckedChangeListener callback) {
        this.mListener = callback;
    }

    /**
     * Reapplies texts and listeners as well as the checked states, since both buttons are reset
     * from the flag.
     */
    public void setFirstButtonChecked(boolean checked) {
        this.mFirstButtonChecked = checked;
        initializeButtons();
    }

    /**
     * Buttons are looked up once and then cached; if the layout lacks an id, that button is
     * skipped rather than failing here. The listener is attached before setChecked, so a state
     * change made here also reaches the callback.
     */
    protected void initializeButtons() {
        if (mToggleButtonFirst == null)
            mToggleButtonFirst = (ToggleButton) findViewById(R.id.double_toggle_button_first);
        if (mToggleButtonSecondary == null)
            mToggleButtonSecondary = (ToggleButton) findViewById(R.id.double_toggle_button_secondary);

        if (mToggleButtonFirst != null) {
            mToggleButtonFirst.setTextOn(mFirstButtonTextOn);
            mToggleButtonFirst.setTextOff(mFirstButtonTextOff);
            mToggleButtonFirst.setText(mFirstButtonTextOn);
            mToggleButtonFirst.setOnCheckedChangeListener(onCheckedChangeFirstButtonListener);
            mToggleButtonFirst.setChecked(mFirstButtonChecked);
        }
        if (mToggleButtonSecondary != null) {
            mToggleButtonSecondary.setTextOn(mSecondaryButtonTextOn);
            mToggleButtonSecondary.setTextOff(mSecondaryButtonTextOff);
            mToggleButtonSecondary.setText(mSecondaryButtonTextOn);
            mToggleButtonSecondary.setOnCheckedChangeListener(onCheckedChangeSecondaryButtonListener);
            mToggleButtonSecondary.setChecked(!mFirstButtonChecked);
        }
    }

    /**
     * Field initializers run after the super constructor and before init in the constructor body,
     * so both listeners are non-null by the time initializeButtons attaches them.
     */
    private final CompoundButton.OnCheckedChangeListener onCheckedChangeFirstButtonListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            mFirstButtonChecked = isChecked;
            if (isChecked)
                checkedFirstButton();
            else
                checkedSecondaryButton();
            // The other button's listener is detached while it is set, so the callback is
            // notified only once for this change.
            mToggleButtonSecondary.setOnCheckedChangeListener(null);
            mToggleButtonSecondary.setChecked(!isChecked);
            mToggleButtonSecondary.setOnCheckedChangeListener(onCheckedChangeSecondaryButtonListener);
        }
    };

    private final CompoundButton.OnCheckedChangeListener onCheckedChangeSecondaryButtonListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            mFirstButtonChecked = !isChecked;
            if (!isChecked)
                checkedFirstButton();
            else
                checkedSecondaryButton();
            // The same detach, set and reattach as the first button's listener: tapping the
            // secondary button on gives isChecked true, the flag becomes false, onSecondaryChecked
            // fires once, and the first button is unchecked silently.
            mToggleButtonFirst.setOnCheckedChangeListener(null);
            mToggleButtonFirst.setChecked(!isChecked);
            mToggleButtonFirst.setOnCheckedChangeListener(onCheckedChangeFirstButtonListener);
        }
    };

    private void checkedFirstButton() {
        if (mListener != null) {
            mListener.onFirstChecked();
        }
    }

    private void checkedSecondaryButton() {
        if (mListener != null) {
            mListener.onSecondaryChecked();
        }
    }

    /**
     * Exactly one of the two methods is called for each user change, naming the button that is now
     * on.
     */
    public interface OnCheckedChangeListener {
        void onFirstChecked();

        void onSecondaryChecked();
    }
}
