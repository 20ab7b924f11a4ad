/*
 * Light-background variant of the mutually exclusive pair; it differs from the dark one only in
 * the layout it inflates.
 */
package com.melrotro.viper.view.togglebutton;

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

    public DoubleToggleButtonBackgroundLight(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void init(Context context, AttributeSet attrs) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Must come before initializeButtons, which can only find the buttons once they are in
        // this view's tree.
        inflater.inflate(R.layout.double_toggle_button_background_light, this, true);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.DoubleToggleButtonOptions, 0, 0);
        // Index 1 feeds the first button's on text and 0 its off text; 3 and 2 give the second
        // button's on and off texts.
        firstButtonTextOn = array.getString(1);
        firstButtonTextOff = array.getString(0);
        secondButtonTextOn = array.getString(3);
        secondButtonTextOff = array.getString(2);

        array.recycle();

        initializeButtons();
    }
}
