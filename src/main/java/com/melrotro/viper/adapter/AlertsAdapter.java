/*
 * Binds a list of Alert objects to item_alert rows in a RecyclerView. Each row shows the alert
 * type's icon, the short name, the type's title and the alert date converted for the user. Only
 * rows whose alert has GPS coordinates show the map icon and respond to taps. A tap passes that
 * alert to the optional OnListItemClickListener.
 */
package com.melrotro.viper.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melrotro.viper.R;
import com.melrotro.viper.model.object.alert.Alert;
import com.melrotro.viper.notification.model.AlertType;
import com.melrotro.viper.utils.Dates;
import com.melrotro.viper.view.AlertsViewHolder;

import java.util.List;

public class AlertsAdapter extends RecyclerView.Adapter<AlertsViewHolder> {

    private final Context context;
    /**
     * Held by reference, not copied, so a caller that changes this list must notify the adapter
     * itself.
     */
    private final List<Alert> alerts;
    private final OnListItemClickListener onListItemClickListener;

    public AlertsAdapter(Context context, List<Alert> alerts, OnListItemClickListener onListItemClickListener) {
        this.context = context;
        this.alerts = alerts;
        this.onListItemClickListener = onListItemClickListener;
    }

    @Override
    public AlertsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_alert, parent, false);
        return new AlertsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final AlertsViewHolder holder, int position) {
        final Alert alert = alerts.get(position);
        final AlertType alertType = alert.getAlertType();
        final int iconForAlertType = alertType.getIconForAlertType();
        final String shortName = alert.getShortName();
        // The alert type supplies a string resource id, which the stored context turns into the
        // title text.
        final String alertTitle = context.getString(alertType.getAlertTitleStringRes());
        final String localDateForUser = Dates.getLocalDateForUser(alert.getDate());
        holder.setIcon(iconForAlertType);
        holder.setName(shortName);
        holder.setTitle(alertTitle);
        holder.setSubtitle(localDateForUser);
        if (alert.hasGpsCoords()) {
            holder.setMapIconVisibility(View.VISIBLE);
            holder.setListItemOnClickListener(v -> {
                if (onListItemClickListener != null) {
                    onListItemClickListener.onListItemClick(alert);
                }
            });
        } else {
            // INVISIBLE keeps the icon's space, so rows stay aligned. The click listener is
            // cleared because holders are recycled, and a holder would otherwise keep the handler
            // of an earlier alert that had coordinates.
            holder.setMapIconVisibility(View.INVISIBLE);
            holder.setListItemOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return alerts.size();
    }

    public interface OnListItemClickListener {
        void onListItemClick(Alert alert);
    }
}
