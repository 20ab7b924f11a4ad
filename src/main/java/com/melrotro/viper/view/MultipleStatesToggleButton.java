/*
 * A button that cycles its label through a list of state texts, advancing one step per click and
 * wrapping back to the first. The states come from the on, off and maybe XML attributes, in that
 * order, or from setStates; currentState indexes into that list.
 */
package com.melrotro.viper.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

import com.melrotro.viper.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import timber.log.Timber;

public class MultipleStatesToggleButton extends AppCompatButton {

    /**
     * Index into states; starts at 0.
     */
    private int currentState;
    private List<String> states = new ArrayList<>();


    public MultipleStatesToggleButton(Context context) {
        super(context);
        init(context, null);
    }

    public MultipleStatesToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public MultipleStatesToggleButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = context.getTheme().obtainStyledAttributes(
                    attrs,
                    R.styleable.MultipleStatesToggleButtonOptions,
                    0, 0);
            try {
                String on = a.getString(0);
                String off = a.getString(2);
                String maybe = a.getString(1);
                // Only attributes that are set are added, so the list holds 0 to 3 entries. The
                // label is set right after on is added, while currentState is still 0, so it shows
                // the on text; if on is absent, no text is set here.
                if (on != null) {
                    states.add(on);
                    updateButtonState();
                }
                if (off != null) {
                    states.add(off);
                }
                if (maybe != null) {
                    states.add(maybe);
                }
            } finally {
                a.recycle();
            }

        }
    }

    private void updateButtonState() {
        if (states.size() > 0) {
            this.setText(states.get(currentState));
        }
    }

    @Override
    public boolean performClick() {
        if (!states.isEmpty()) {
            // Pre-increment then wrap: with 3 states, index 2 becomes 3 % 3 = 0. With no states
            // the index stays put and no text is set.
            currentState = ++currentState % states.size();
            updateButtonState();
        }
        return super.performClick();
    }

    public void setStates(String... states) {
        // Arrays.asList returns a fixed-size list backed by the given array. currentState is kept
        // unless it falls outside the new states, in which case it goes back to 0.
        this.states = Arrays.asList(states);
        if (currentState >= this.states.size()) {
            currentState = 0;
        }
        updateButtonState();
    }

    public int getCurrentState() {
        return currentState;
    }

    public void setCurrentState(int currentState) {
        // Out-of-range indices are logged and ignored, so the current index is kept.
        if ((currentState < this.states.size()) && (currentState >= 0)) {
            this.currentState = currentState;
        } else {
            Timber.e("Cannot set state outside given states");
        }
    }

}
