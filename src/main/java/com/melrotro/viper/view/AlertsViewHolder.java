/*
 * A RecyclerView row holder for one alert item. It binds the container, icon, vehicle name, title,
 * subtitle and map icon when created, and exposes setters that fill them; the container receives
 * the row's click listener.
 */
package com.melrotro.viper.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrotro.viper.R;

public class AlertsViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.item_alert_container)
    View view;
    @BindView(R.id.item_alert_icon_image_view)
    ImageView icon;
    @BindView(R.id.item_alert_vehicle_name_text_view)
    TextView name;
    @BindView(R.id.item_alert_title_text_view)
    TextView title;
    @BindView(R.id.item_alert_subtitle_text_view)
    TextView subtitle;
    @BindView(R.id.item_alert_map_image_view)
    ImageView mapIcon;

    public AlertsViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void setIcon(int iconResId) {
        // A value of -1 means no icon and collapses the view; any other value is treated as a
        // drawable resource id and shown.
        if (iconResId == -1) {
            icon.setVisibility(View.GONE);
        } else {
            icon.setImageResource(iconResId);
            icon.setVisibility(View.VISIBLE);
        }
    }

    public void setName(String nameText) {
        // Appends a colon, so "Truck" displays as "Truck:"; a null name displays as "null:".
        name.setText(nameText + ":");
    }

    public void setTitle(String titleText) {
        title.setText(titleText);
    }

    public void setSubtitle(String subtitleText) {
        subtitle.setText(subtitleText);
    }

    /**
     * Takes a View visibility constant such as View.GONE.
     */
    public void setMapIconVisibility(int visibility) {
        mapIcon.setVisibility(visibility);
    }

    public void setListItemOnClickListener(View.OnClickListener onClickListener) {
        view.setOnClickListener(onClickListener);
    }

}
