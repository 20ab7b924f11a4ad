/*
 * Base for toolbar activities. On each onStart it sets the bound title text view from the
 * subclass's string resource and sets the navigation icon. It also makes a navigation tap call
 * onNavigationClickListener, which finishes the activity by default. Subclasses must supply the
 * title and may override the icon or the navigation behaviour.
 */
package com.melrotro.viper.screen;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.norlera.android.viper.R;
import com.melrotro.viper.mvp.BaseActivity;
import com.melrotro.viper.mvp.BasePresenter;
import com.melrotro.viper.mvp.BaseView;

public abstract class BaseToolbarActivity<V extends BaseView, P extends BasePresenter<V>> extends BaseActivity<V, P> {

    @BindView(R.id.toolbar_default_viper)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitleTextView;

    @Override
    protected void onStart() {
        super.onStart();
        setupToolbar();
    }

    /**
     * The toolbar and title fields must already be bound when onStart runs, or these calls reach
     * null views.
     */
    private void setupToolbar() {
        toolbarTitleTextView.setText(getString(getToolbarTitle()));
        toolbar.setNavigationIcon(getNavigationIconResourceId());
        toolbar.setNavigationOnClickListener(this::onNavigationClickListener);
    }

    protected void onNavigationClickListener(final View v) {
        finish();
    }

    @StringRes
    protected abstract int getToolbarTitle();


    @DrawableRes
    protected int getNavigationIconResourceId() {
        return com.melrotro.viper.R.drawable.ic_action_back_branded;
    }

}
