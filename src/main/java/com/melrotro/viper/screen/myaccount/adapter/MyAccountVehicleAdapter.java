/*
 * Feeds the account RecyclerView. Position 0 is always the header, and position p from 1 on shows
 * vehicleList at index p - 1, so the item count is the vehicle count plus one. The view type is
 * the CellType ordinal, which onCreateViewHolder turns back into a header or vehicle holder wired
 * with the constructor's listeners. Full name and username are stored by their setters and reach
 * the header only when it is next bound.
 */
package com.melrotro.viper.screen.myaccount.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.google.common.collect.FluentIterable;
import com.google.common.collect.Lists;
import com.melrotro.viper.model.object.Vehicle;
import com.melrotro.viper.view.widget.recyclerview.RecyclerViewHolder;

import java.util.List;

import timber.log.Timber;

public class MyAccountVehicleAdapter extends RecyclerView.Adapter<RecyclerViewHolder<?>> {

    private List<Vehicle> vehicleList;

    private MyAccountHeaderViewHolder.OnClickListener onManageAccountClickListener;
    private MyAccountHeaderViewHolder.OnClickListener onLogoutClickListener;
    private View.OnClickListener onRefreshClickListener;

    private OnVehicleItemClickListener onPurchasePlanClickListener;
    private String fullName;
    private String username;

    public MyAccountVehicleAdapter(List<Vehicle> vehicleList,
        MyAccountHeaderViewHolder.OnClickListener onManageAccountClickListener,
        MyAccountHeaderViewHolder.OnClickListener onLogoutClickListener,
        View.OnClickListener onRefreshClickListener, OnVehicleItemClickListener onClickListener) {
        // Copies the list, so later changes to the caller's list do not show here.
        this.vehicleList = Lists.newArrayList(vehicleList);

        this.onManageAccountClickListener = onManageAccountClickListener;
        this.onLogoutClickListener = onLogoutClickListener;
        this.onPurchasePlanClickListener = onClickListener;
        this.onRefreshClickListener = onRefreshClickListener;
    }

    @Override
    public RecyclerViewHolder<?> onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (CellType.Companion.fromOrdinal(viewType)) {
            case HEADER:
                return MyAccountHeaderViewHolder.newInstance(parent, onManageAccountClickListener,
                        onLogoutClickListener, onRefreshClickListener);
            case ITEM:
                return MyAccountVehicleViewHolder.newInstance(parent, onPurchasePlanClickListener);
            default:
                throw new IllegalArgumentException("It should never happen.");
        }
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holderRecyclerView, int position) {
        Timber.d("Binding vehicle view holder at position [%d].", position);

        // Matches getItemViewType only while HEADER's ordinal is 0.
        if (position == CellType.HEADER.ordinal()) {
            MyAccountHeaderViewHolder myAccountHeaderViewHolder =
                    (MyAccountHeaderViewHolder) holderRecyclerView;

            myAccountHeaderViewHolder.setFullName(fullName);
            myAccountHeaderViewHolder.setUsername(username);
        } else {
            holderRecyclerView.bindElement(vehicleList.get(position - 1));

            // Hides the divider on the last row. With 3 vehicles the count is 4, so position 3
            // (vehicle index 2) qualifies.
            if (getItemCount() == position + 1) {
                ((MyAccountVehicleViewHolder) holderRecyclerView).hideDivider();
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        final CellType cellType = position == 0 ? CellType.HEADER : CellType.ITEM;

        return cellType.ordinal();
    }

    @Override
    public int getItemCount() {
        return vehicleList.size() + 1;
    }

    /**
     * Returns the position of the first vehicle whose device id equals the argument, computed as
     * indexOf plus one for the header. With no match it returns 0, the header's position. The
     * argument may be null, but each vehicle's device id is dereferenced.
     */
    public Integer getAdapterVehiclePosition(@Nullable final String vehicleDeviceId) {
        return FluentIterable.from(vehicleList)
                .firstMatch(vehicle -> vehicle.getDeviceId().equals(vehicleDeviceId))
                .transform(vehicle -> vehicleList.indexOf(vehicle) + 1)
                .or(0);
    }

    /**
     * Neither setter notifies the adapter, so the header shows the new text only on its next bind.
     */
    public void setUsername(String username) {
        this.username = username;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

}
