/*
 * A settings row that inflates view_alert_row into itself, binds its child views, and fills them
 * from the AlertRowOptions XML attributes: an optional icon, a title, a subtitle, an editable flag
 * that shows a trailing arrow, and whether the ProgressToggleButton is visible. The constructor
 * sends each attribute through the public setters, so XML and code take the same path. The title,
 * subtitle and icon id are kept in fields so callers can read them back.
 */
package com.melrotro.viper.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrotro.viper.R;
import com.melrotro.viper.utils.BrandUtils;
import com.melrotro.viper.utils.Functions2;

public class AlertRowView extends LinearLayout {

    @BindView(R.id.alert_row_view_toggle_button)
    ProgressToggleButton alertToggleBtn;
    @BindView(R.id.alert_subtitle_text_view)
    TextView alertSubtitleTextView;
    @BindView(R.id.alert_row_view_title_text_view)
    TextView alertTitleTextView;
    @BindView(R.id.alert_row_view_icon_image_view)
    ImageView alertIconImageView;
    @BindView(R.id.alert_row_view_arrow_image_view)
    ImageView alertArrowImageView;

    private int alertIconId;
    private String titleText;
    private String subtitleText;
    private boolean isEditable;

    public AlertRowView(Context context) {
        this(context, null);
    }

    public AlertRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // In the layout editor nothing is inflated or bound, and the setters below are skipped,
        // since they would dereference null view fields.
        if (isInEditMode()) {
            return;
        }

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing true attaches the layout's children directly to this row, which is where
        // ButterKnife.bind(this) looks them up by id; binding before inflating would find no
        // views.
        inflater.inflate(R.layout.view_alert_row, this, true);
        ButterKnife.bind(this);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AlertRowOptions, 0, 0);
        // Attributes are read by index. A missing icon yields -1, which setAlertIconId treats as
        // no icon; the editable flag defaults to false and the toggle defaults to visible.
        setAlertIconId(a.getResourceId(0, -1));
        setTitleText(a.getString(4));
        setSubtitleText(a.getString(3));
        setEditable(a.getBoolean(1, false));
        setToggleButtonVisibility(a.getBoolean(2, true));
        a.recycle();
    }

    public ProgressToggleButton getProgressToggleButton() {
        return alertToggleBtn;
    }

    public void setAlertSubTitle(String subtitle) {
        alertSubtitleTextView.setText(subtitle);
    }

    public boolean isEditable() {
        return isEditable;
    }

    public void setToggleButtonVisibility(boolean visibility) {
        alertToggleBtn.setVisibility(visibility ? VISIBLE : GONE);
    }

    public void setEditable(boolean isEditable) {
        this.isEditable = isEditable;
        alertArrowImageView.setVisibility(this.isEditable ? VISIBLE : GONE);
    }

    public void showToggleButton() {
        alertIconImageView.setVisibility(GONE);
        alertToggleBtn.setVisibility(VISIBLE);
    }

    public String getTitleText() {
        return titleText;
    }

    /**
     * A null title is stored but leaves the text view's current text unchanged; a non-null title
     * is shown through BrandUtils.getBrandedString.
     */
    public void setTitleText(String titleText) {
        this.titleText = titleText;
        if (titleText != null) {
            alertTitleTextView.setText(BrandUtils.getBrandedString(getContext(), titleText));
        }
    }

    public String getSubtitleText() {
        return subtitleText;
    }

    public void setSubtitleText(String subtitleText) {
        this.subtitleText = Functions2.returnWhenSet(subtitleText, String::toString, "");
        alertSubtitleTextView.setText(subtitleText);
    }

    public int getAlertIconId() {
        return alertIconId;
    }

    /**
     * An id of -1 leaves the icon view's visibility as the layout set it; any other id is loaded
     * and shown.
     */
    public void setAlertIconId(int alertIconId) {
        this.alertIconId = alertIconId;
        if (alertIconId != -1) {
            alertIconImageView.setImageResource(alertIconId);
            alertIconImageView.setVisibility(VISIBLE);
        }
    }

}
