/*
 * Keeps one selected index, which is NO_SELECTION until the first tap. getView checks only the row
 * at that index and gives each row a listener that records its own position and redraws the list.
 * As a result, exactly one row is checked after any tap. Subclasses hook onItemSelected and must
 * call super to keep this behaviour.
 */
package com.melrotro.viper.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;

/**
 * Single-choice list of strings: tapping a row selects it and clears the previous choice.
 */
public class SelectableStringArrayAdapter extends ArrayAdapter<String> {

    private static final int NO_SELECTION = -1;

    private int selectedPosition = NO_SELECTION;

    public SelectableStringArrayAdapter(Context context, String[] items) {
        super(context, android.R.layout.simple_list_item_single_choice, items);
    }

    @NonNull
    @Override
    public View getView(final int position, View convertView, @NonNull ViewGroup parent) {
        CheckedTextView row = (CheckedTextView) super.getView(position, convertView, parent);
        row.setChecked(position == selectedPosition);
        // Set on every bind because recycled views move between positions.
        row.setOnClickListener(view -> onItemSelected(position));
        return row;
    }

    protected void onItemSelected(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    /**
     * The selected string, or null while nothing is selected.
     */
    public String getItemSelected() {
        return selectedPosition == NO_SELECTION ? null : getItem(selectedPosition);
    }
}
