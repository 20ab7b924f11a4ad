package com.melrotro.viper.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ToggleButton;

import com.melrotro.viper.R;

import java.util.List;

/**
 * Custom {@link android.support.v7.widget.RecyclerView.Adapter} used for a list of
 * {@link android.widget.ToggleButton}s.
 *
 */
public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.RowViewHolder> implements
        View.OnClickListener {

    private static final int INVALID_INDEX = -1;

    /**
     * Sizes are in sp, applied in onBindViewHolder. The selected row uses the larger size.
     */
    private static final float REGULAR_TEXT_SIZE = 15;
    private static final float SELECTED_TEXT_SIZE = 28;

    private List<String> values;
    private int selectedPosition = INVALID_INDEX;
    private OnPositionChanged onPositionChanged;

    /**
     * Callback to indicate that a position has changed.
     */
    public interface OnPositionChanged {
        /**
         * Triggered when the position changes.
         *
         * @param position The new position.
         */
        void onPositionChanged(int position);
    }

    // region Constructors
    /**
     * Constructor that receives a list of values to be displayed and the default item position.
     *
     * @param values        The list of values to be displayed.
     * @param defaultItemPosition The default position of the list to be highlighted.
     */
    public RecyclerViewAdapter(List<String> values, int defaultItemPosition, OnPositionChanged onPositionChanged) {
        // A null or empty list is rejected, so there is always at least one position to select.
        if (values == null || values.size() == 0) {
            throw new IllegalArgumentException("Data provided should not be empty.");
        }
        validatePosition(defaultItemPosition, values);
        this.selectedPosition = defaultItemPosition;
        this.values = values;
        this.onPositionChanged = onPositionChanged;
    }
    // endregion

    // region Selected Item Position
    /**
     * Returns the current selected item.
     *
     * @return The current selected item.
     */
    public String getSelectedItem() {
        // Returns null after clearSelection. Otherwise it returns the value at the selected
        // position.
        return selectedPosition == INVALID_INDEX ? null : values.get(selectedPosition);
    }

    /**
     * Clears the current selection.
     */
    public void clearSelection() {
        this.selectedPosition = INVALID_INDEX;
        notifyDataSetChanged();
    }

    /**
     * Sets the position of the selected row.
     *
     * @param selectedPosition The position of the selected row.
     */
    public void setSelectedPosition(int selectedPosition) {
        validatePosition(selectedPosition, values);
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    /**
     * Sets the item that is represented by the value.
     *
     * @param value The item that is represented by the value.
     */
    public void setSelectedPosition(String value) {
        // Matches by equals and selects the first match, so with duplicate values only the first
        // is ever selected. A value with no match leaves the selection unchanged.
        for(int i=0; i<values.size(); i++) {
            if (values.get(i).equals(value)) {
                setSelectedPosition(i);
                return;
            }
        }
    }

    /**
     * Sets the selected item of a compound button (the tag of the button represents the value).
     *
     * @param toggleButton The button that originally possessed the tag (value) of the default selected item.
     */
    private void setSelectedPosition(CompoundButton toggleButton) {
        setSelectedPosition((String) toggleButton.getTag());
    }

    /**
     * Validates the default item position provided by constructor.
     *
     * @param value The default item position.
     * @param data         The list of items to be displayed.
     */
    private void validatePosition(int value, final List<?> data) {
        // Accepts 0 through size - 1. With 5 values, positions 0 to 4 pass and 5 throws.
        if (value < 0 || value > data.size() - 1) {
            throw new IllegalArgumentException("Default item position does not exist.");
        }
    }
    // endregion

    // region RecyclerView.Adapter
    @Override
    public RowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dialog_speed_mph, parent,
                false);
        return new RowViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RowViewHolder viewHolder, int position) {

        final String value = values.get(position);

        // The adapter itself handles every row's click. The value stored as the tag is how onClick
        // finds the row.
        viewHolder.getButton().setOnClickListener(this);
        viewHolder.getButton().setText(value);
        viewHolder.getButton().setTextOn(value);
        viewHolder.getButton().setTextOff(value);
        viewHolder.getButton().setTag(value);

        // Exactly one row, or none after clearSelection, is drawn checked. Every other row is
        // explicitly unchecked, because holders are reused.
        if (position == selectedPosition) {
            viewHolder.getButton().setChecked(true);
            viewHolder.getButton().setTextSize(TypedValue.COMPLEX_UNIT_SP, SELECTED_TEXT_SIZE);
        } else {
            viewHolder.getButton().setChecked(false);
            viewHolder.getButton().setTextSize(TypedValue.COMPLEX_UNIT_SP, REGULAR_TEXT_SIZE);
        }
    }

    @Override
    public int getItemCount() {
        return values.size();
    }
    // endregion

    // <editor-fold desc="View.OnClickListener">
    @Override
    public void onClick(View v) {

        final ToggleButton button = (ToggleButton) v;

        // A ToggleButton flips its checked state before onClick runs, so this reads the new state.
        // Unchecking the selected row clears the selection and does not call onPositionChanged.
        if (button.isChecked()) {
            setSelectedPosition(button);
            if (onPositionChanged != null) {
                // Reports the position found from the button's tag. That position is set just
                // before this call.
                onPositionChanged.onPositionChanged(selectedPosition);
            }
        } else {
            clearSelection();
        }
    }
    // </editor-fold>

    // region ViewHolder
    /**
     * {@link android.support.v7.widget.RecyclerView.ViewHolder} of the adapter.
     *
     */
    public static class RowViewHolder extends RecyclerView.ViewHolder {
        private ToggleButton button;

        /**
         * Constructor.
         * @param itemView The {@link android.view.View} of the row.
         */
        public RowViewHolder(View itemView) {
            super(itemView);
            this.button = (ToggleButton)itemView.findViewById(R.id.item_dialog_speed_mph_toggle_button);
        }

        /**
         * Returns the button.
         * @return The button.
         */
        public ToggleButton getButton() {
            return button;
        }
    }
    // endregion
}
