/*
 * Holds the top row of the account list, which shows the full name and username and relays three
 * button taps. The adapter sets the texts through setFullName and setUsername, so bindElement has
 * nothing to do. Manage-account and logout taps go to the no-argument OnClickListener. Refresh
 * uses the platform View.OnClickListener and receives the tapped button.
 */
package com.melrotro.viper.screen.myaccount.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrotro.viper.R;
import com.melrotro.viper.model.object.Vehicle;
import com.melrotro.viper.view.widget.recyclerview.RecyclerViewHolder;

public class MyAccountHeaderViewHolder extends RecyclerViewHolder<Vehicle> {

    /**
     * Filled by the ButterKnife binding from the inflated layout, and set back to null by unbind.
     */
    @BindView(R.id.my_account_full_name_text_view) TextView fullNameTextView;
    @BindView(R.id.my_account_username_text_view) TextView usernameTextView;

    private final OnClickListener onManageAccountClickListener;
    private final OnClickListener onLogoutClickListener;
    private final View.OnClickListener onRefreshClickListener;

    public MyAccountHeaderViewHolder(View view,
        OnClickListener onManageAccountClickListener, OnClickListener onLogoutClickListener,
        View.OnClickListener onRefreshClickListener) {
        super(view);

        this.onManageAccountClickListener = onManageAccountClickListener;
        this.onLogoutClickListener = onLogoutClickListener;
        this.onRefreshClickListener = onRefreshClickListener;
    }

    /**
     * Inflates with attachToRoot false because the RecyclerView attaches the row itself. The
     * parent supplies the context and layout params.
     */
    static MyAccountHeaderViewHolder newInstance(ViewGroup parent,
                                                 OnClickListener onManageAccountClickListener,
                                                 OnClickListener onLogoutClickListener,
                                                 View.OnClickListener onRefreshListener) {
        final View header = LayoutInflater.from(parent.getContext()).inflate(R.layout.container_my_account_header, parent, false);
        return new MyAccountHeaderViewHolder(header, onManageAccountClickListener,
                                             onLogoutClickListener, onRefreshListener);
    }

    @Override
    public void bindElement(Vehicle element) {
        // We do not need to bind anything here
    }

    void setFullName(String fullName) {
        fullNameTextView.setText(fullName);
    }

    void setUsername(String username) {
        usernameTextView.setText(username);
    }

    @OnClick(R.id.my_account_manage_account_button)
    public void onManageAccountClicked() {
        onManageAccountClickListener.onClick();
    }

    @OnClick(R.id.my_account_logout_button)
    public void onLogoutClicked() {
        onLogoutClickListener.onClick();
    }

    /**
     * Unlike the other two taps, refresh forwards the tapped View.
     */
    @OnClick(R.id.my_account_refresh_button)
    public void onRefreshClicked(View refresh_button) {
        onRefreshClickListener.onClick(refresh_button);
    }

    /**
     * Callback for header taps that need no view. The adapter passes in the instances for manage
     * account and logout.
     */
    public interface OnClickListener {
        void onClick();
    }
}
