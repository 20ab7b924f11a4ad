/*
 * Adapter that holds a list of elements and passes each one to its holder's bindElement by
 * position; subclasses create the holders.
 */
package com.melrotro.viper.view.widget.recyclerview;

import android.support.v7.widget.RecyclerView;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

/**
 * Generic RecyclerViewListAdapter implemented for our list. Can be used
 * or extended to implement other functionality on this list.
 */
public abstract class RecyclerViewListAdapter<T, VH extends RecyclerViewHolder<T>> extends RecyclerView.Adapter<VH> {

    private static final int NOT_FOUND = -1;

    private List<T> elements = new ArrayList<>();

    @Override
    public void onBindViewHolder(final VH holder, final int position) {
        holder.bindElement(elements.get(position));
    }

    @Override
    public int getItemCount() {
        return elements.size();
    }

    public T getElement(final int position) {
        return elements.get(position);
    }

    public void setElements(final List<T> elements) {
        // Copies the given list, so later edits to the caller's list are not seen until
        // setElements runs again; notifyDataSetChanged then rebinds every row.
        this.elements = Lists.newArrayList(elements);

        notifyDataSetChanged();
    }

}
