/*
 * Dark-background variant that inflates its own layout into this view and reads four button labels
 * from the view's XML attributes before wiring the buttons.
 */
package com.melrotro.viper.view.togglebutton;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.melrotro.viper.R;

public class DoubleToggleButtonBackgroundDark extends AbstractToggleButton {

    public DoubleToggleButtonBackgroundDark(Context context) {
        super(context);
    }

    public DoubleToggleButtonBackgroundDark(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DoubleToggleButtonBackgroundDark(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void init(Context context, AttributeSet attrs) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaching to this view makes the two toggle buttons its children, which
        // initializeButtons then finds by id.
        inflater.inflate(R.layout.double_toggle_button_background_dark, this, true);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.DoubleToggleButtonOptions, 0, 0);
        firstButtonTextOn = array.getString(1);
        firstButtonTextOff = array.getString(0);
        secondButtonTextOn = array.getString(3);
        secondButtonTextOff = array.getString(2);

        // Recycled once the four strings are read; the array must not be used after this.
        array.recycle();

        initializeButtons();
    }
}
