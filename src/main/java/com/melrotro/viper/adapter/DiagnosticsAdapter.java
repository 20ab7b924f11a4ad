/*
 * Lists diagnostic items in a ListView. DiagnosticItemContent entries are drawn as error-code
 * rows, and every other item as a section header showing the last update time and the code count.
 * getItemViewType sorts each item into one of two view types, and getView sends it to the matching
 * builder. That builder either reuses the holder tagged on the recycled row or inflates a fresh
 * row. Only content rows are enabled, so headers cannot be selected.
 */
package com.melrotro.viper.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.melrotro.viper.R;
import com.melrotro.viper.model.DiagnosticItemContent;
import com.melrotro.viper.model.DiagnosticItemHeader;
import com.melrotro.viper.model.DiagnosticsItem;

import java.util.List;

public class DiagnosticsAdapter extends ArrayAdapter<DiagnosticsItem> {

    private static final int VIEW_TYPE_CONTENT = 0;
    private static final int VIEW_TYPE_HEADER = 1;

    public DiagnosticsAdapter(Context context, List<DiagnosticsItem> items) {
        // The layout resource 0 is never used, because getView is overridden and inflates its own
        // layouts.
        super(context, 0, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getItemViewType(position) == VIEW_TYPE_CONTENT
                ? getViewItem(position, convertView, parent)
                : getViewSection(position, convertView, parent);
    }

    /**
     * Two view types let the ListView recycle header rows and content rows separately, so the
     * convertView a builder receives came from a row of the same type.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Any item that is not a DiagnosticItemContent counts as a header, and getViewSection then
        // casts it to DiagnosticItemHeader.
        return getItem(position) instanceof DiagnosticItemContent
                ? VIEW_TYPE_CONTENT
                : VIEW_TYPE_HEADER;
    }

    @Override
    public boolean isEnabled(int position) {
        return getItem(position) instanceof DiagnosticItemContent;
    }

    private View getViewItem(int position, View convertView, ViewGroup parent) {
        DiagnosticItemContent item = (DiagnosticItemContent)getItem(position);
        ViewHolderContent viewHolder;
        if (convertView == null ||
                !(item instanceof DiagnosticItemContent)) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_diagnostics, parent, false);
            viewHolder = new ViewHolderContent();
            viewHolder.errorCode = (TextView) convertView.findViewById(R.id.item_diagnostics_textview);
            convertView.setTag(viewHolder);
        } else {
            // The tag set when the row was inflated carries the holder, which avoids repeating the
            // findViewById calls.
            viewHolder = (ViewHolderContent)convertView.getTag();
        }
        viewHolder.errorCode.setText(getContext().getString(R.string.diagnostics_error, item.getCode()));

        return convertView;
    }

    private View getViewSection(int position, View convertView, ViewGroup parent) {
        DiagnosticItemHeader item = (DiagnosticItemHeader)getItem(position);
        ViewHolderHeader viewHolder;
        if (convertView == null ||
                !(item instanceof DiagnosticItemHeader)) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_diagnostics_section, parent, false);
            viewHolder = new ViewHolderHeader();
            viewHolder.lastUpdate = (TextView) convertView.findViewById(R.id.item_diagnostics_last_update);
            viewHolder.numberOfAlerts = (TextView) convertView.findViewById(R.id.item_diagnostics_number_of_alerts);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolderHeader)convertView.getTag();
        }
        viewHolder.lastUpdate.setText(getContext().getString(R.string.diagnostics_last_update, (item).getLastUpdateTime()));
        // Picks the plural form that matches the code count, for example the singular form for 1
        // and the plural form for 3. The count and that form then both go into the title string.
        String quantityString = getContext().getResources().getQuantityString(R.plurals.diagnostics_alerts, item.getNumberOfCodes());
        viewHolder.numberOfAlerts.setText(getContext().getString(R.string.diagnostics_alerts_title, item.getNumberOfCodes(), quantityString));

        convertView.setOnClickListener(null);

        return convertView;
    }

    private static class ViewHolderHeader {
        TextView lastUpdate;
        TextView numberOfAlerts;
    }

    private static class ViewHolderContent {
        TextView errorCode;
    }
}
