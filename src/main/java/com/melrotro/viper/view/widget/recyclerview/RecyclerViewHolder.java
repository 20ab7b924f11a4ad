/*
 * Base holder that binds annotated views with ButterKnife and turns item clicks into an adapter
 * position for an optional listener; subclasses fill the views in bindElement.
 */
package com.melrotro.viper.view.widget.recyclerview;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

/**
 * Base view holder of our RecyclerViews.
 */
public abstract class RecyclerViewHolder<T> extends RecyclerView.ViewHolder {

    /**
     * Interface which handles the click in our view holders.
     */
    public interface OnClickListener {
        void onClick(final int position);
    }

    private final OnClickListener onClickListener;

    public RecyclerViewHolder(View itemView) {
        this(itemView, null);
    }

    public RecyclerViewHolder(View itemView, @Nullable OnClickListener onClickListener) {
        super(itemView);

        this.onClickListener = onClickListener;

        // Runs inside the base constructor, before any subclass constructor body.
        ButterKnife.bind(this, itemView);
    }

    public abstract void bindElement(T element);

    protected void notifyOnClickListener() {
        notifyClickListener(onClickListener);
    }

    /**
     * Protected so a subclass can send a click to a listener other than the one given at
     * construction; null means no-op.
     */
    protected void notifyClickListener(OnClickListener onClickListener) {
        if (onClickListener == null) {
            return;
        }

        // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the holder has no current
        // adapter position.
        onClickListener.onClick(this.getAdapterPosition());
    }

}
