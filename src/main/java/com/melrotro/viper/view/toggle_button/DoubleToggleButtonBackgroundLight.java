/*
 * Builds the light-background two-button toggle. It follows the same steps as the dark one but
 * inflates the light layout: read the four texts from the DoubleToggleButtonOptions attributes,
 * then hand off to the base class. Any attribute left out of the XML is read as null and passed on
 * as the button text.
 */
package com.melrotro.viper.view.toggle_button;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.melrotro.viper.R;

public class DoubleToggleButtonBackgroundLight extends AbstractToggleButton {

    public DoubleToggleButtonBackgroundLight(Context context) {
        super(context);
    }

    public DoubleToggleButtonBackgroundLight(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DoubleToggleButtonBackgroundLight(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init(Context context, AttributeSet attrs) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.double_toggle_button_background_light, this, true);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DoubleToggleButtonOptions, 0, 0);

        // Attribute indices within the DoubleToggleButtonOptions styleable
        mFirstButtonTextOn = typedArray.getString(1);
        mFirstButtonTextOff = typedArray.getString(0);

        mSecondaryButtonTextOn = typedArray.getString(3);
        mSecondaryButtonTextOff = typedArray.getString(2);

        // The strings have already been copied out, so the array can be returned before the
        // buttons are set up.
        typedArray.recycle();
        initializeButtons();
    }

}
