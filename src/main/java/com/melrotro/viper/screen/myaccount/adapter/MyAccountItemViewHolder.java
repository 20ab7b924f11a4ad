/*
 * Base for account list rows other than the header; it only forwards its two constructors, one
 * taking an optional click listener, to RecyclerViewHolder.
 */
package com.melrotro.viper.screen.myaccount.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.melrotro.viper.view.widget.recyclerview.RecyclerViewHolder;

public abstract class MyAccountItemViewHolder<T> extends RecyclerViewHolder<T> {

    public MyAccountItemViewHolder(View view) {
        super(view);
    }

    public MyAccountItemViewHolder(View view, @Nullable OnClickListener onClickListener) {
        super(view, onClickListener);
    }
}
