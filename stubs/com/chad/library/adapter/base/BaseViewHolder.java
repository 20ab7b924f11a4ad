/*
 * Stand-in for BaseViewHolder of the com.chad.library adapter library (BaseRecyclerViewAdapterHelper),
 * which no registry serves for the support library: a plain RecyclerView holder of one row view.
 */
package com.chad.library.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View view) {
        super(view);
    }
}
