/*
 * A single drawer menu row. Each constructor keeps the context and runs init, which pads the row
 * and inflates view_home_drawer_menu into this LinearLayout. The text and image fields are bound
 * in onFinishInflate. configure then fills them with the icon and label for one
 * HomeDrawerMenuViewType entry, so it must come after binding; HomeDrawerView arranges this by
 * calling it from its own onFinishInflate.
 */
package com.melrotro.viper.view.home;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrotro.viper.R;

public class HomeDrawerMenuView extends LinearLayout {

    private final Context context;

    @BindView(R.id.view_home_drawer_menu_text_view) TextView textView;
    @BindView(R.id.view_home_drawer_menu_image_view) ImageView imageView;

    public HomeDrawerMenuView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public HomeDrawerMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public HomeDrawerMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public HomeDrawerMenuView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        init();
    }

    private void init() {
        int padding = (int) getResources().getDimension(R.dimen.standard_margin_large);
        // Top and sides get the large margin and the bottom gets zero, so rows stacked one under
        // another are separated by one margin instead of two.
        setPadding(padding, padding, padding, 0);

        // attachToRoot true adds the layout's views as children of this row instead of returning a
        // separate tree.
        LayoutInflater.from(getContext()).inflate(R.layout.view_home_drawer_menu, this, true);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    public void configure(HomeDrawerMenuViewType type) {
        // type must not be null, since switching on a null enum throws NullPointerException; with
        // no default branch, an unlisted value leaves the icon and label unchanged.
        switch (type) {
            case SMART_SCHEDULE:
                imageView.setImageResource(R.drawable.ic_smartschedule);
                textView.setText(R.string.menu_smart_schedule);
                break;

            case MOTOR_CLUB:
                imageView.setImageResource(R.drawable.ic_motor_club);
                textView.setText(context.getString(R.string.menu_motor_club));
                break;

            case SETTINGS:
                imageView.setImageResource(R.drawable.ic_settings);
                textView.setText(R.string.menu_settings);
                break;

            case PRODUCTS:
                imageView.setImageResource(R.drawable.ic_products);
                textView.setText(R.string.menu_products);
                break;

            case HELP:
                imageView.setImageResource(R.drawable.ic_help);
                textView.setText(R.string.menu_help);
                break;
        }
    }
}
