/*
 * Shows trusted devices in a RecyclerView with one row per list entry, highlighting the row at the
 * current-device position. Each row has a popup menu offering edit, delete and make-primary
 * actions. The host must set an AuthorizedDeviceActionListener before rows are created, then
 * supply devices with setAuthorizedDevices and may mark the current device with setCurrentDevice;
 * both setters redraw every row. Each view holder keeps the index of the device it last bound, and
 * its menu passes that index to the listener when an item is chosen.
 */
package com.melrotro.viper.adapter;

import android.content.Context;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import co.renrorio.directardware.ngmm.whitelist.TrustedDevice;

import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;
import com.melrotro.viper.R;

import java.util.List;

/**
 * Adapter for the "Manage Authorized Devices" view.
 *
 */
public class AuthorizedDeviceAdapter extends RecyclerView.Adapter<AuthorizedDeviceAdapter.AuthorizedDeviceViewHolder> {

    private static final int OFFSET = 2;
    /**
     * Matches no adapter position, so while it is set no row is highlighted.
     */
    private static final int NO_DEVICE_SELECTED = -1;

    /**
     * Stays null until setAuthorizedDevices runs, and getItemCount reads it, so devices must be
     * set before the list asks for its size.
     */
    private List<TrustedDevice> authorizedDevices;
    private AuthorizedDeviceActionListener authorizedDeviceActionListener;
    /**
     * Stored as a list position, not as a device index.
     */
    private int currentPhone = NO_DEVICE_SELECTED;

    /**
     * Sets the {@link AuthorizedDeviceActionListener} of this Adapter.
     *
     * @param authorizedDeviceActionListener The {@link AuthorizedDeviceActionListener} of this Adapter.
     */
    public void setAuthorizedDeviceActionListener(AuthorizedDeviceActionListener authorizedDeviceActionListener) {
        this.authorizedDeviceActionListener = authorizedDeviceActionListener;
    }

    /**
     * Sets the list of authorized devices.
     *
     * @param authorizedDevices The list of authorized devices.
     */
    public void setAuthorizedDevices(List<TrustedDevice> authorizedDevices) {
        // Copies into a new ArrayList, so later changes to the caller's list reach the adapter
        // only through another call here.
        this.authorizedDevices = Lists.newArrayList(authorizedDevices);
        this.notifyDataSetChanged();
    }

    /**
     * Sets the current (connected) paired device.
     *
     * @param deviceIndex The index of the paired device.
     */
    public void setCurrentDevice(int deviceIndex) {
        Preconditions.checkArgument(deviceIndex >= OFFSET || deviceIndex <= 4, "Index should be in range [2..4].");
        // Converts a device index to a list position. For example, index 3 gives position 1, so
        // the second row is drawn as current.
        currentPhone = deviceIndex-OFFSET;
        this.notifyDataSetChanged();
    }

    @Override
    public AuthorizedDeviceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Holders capture the listener when they are created, so setting it later would not reach
        // existing rows. Throwing here enforces setting it first.
        if (authorizedDeviceActionListener == null) {
            throw new IllegalStateException(AuthorizedDeviceActionListener.class.getSimpleName() +
                    " must be set! Did you forget to set it?");
        }

        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_manage_authorized_device, parent, false);

        return new AuthorizedDeviceViewHolder(view, parent.getContext(), authorizedDeviceActionListener);
    }

    @Override
    public void onBindViewHolder(AuthorizedDeviceViewHolder holder, int position) {
        // A null entry in the list is drawn as an empty row by the holder.
        holder.setTrustedDevice(authorizedDevices.get(position), currentPhone == position);
    }

    @Override
    public int getItemCount() {
        return authorizedDevices.size();
    }

    public interface AuthorizedDeviceActionListener {
        /**
         * Deletes a phone.
         *
         * @param phoneIndex The index of the phone.
         */
        void deletePhone(int phoneIndex);

        /**
         * Edits a phone name.
         *
         * @param phoneIndex The index of the phone.
         */
        void editPhoneName(int phoneIndex);

        /**
         * Makes a device the primary phone.
         *
         * @param phoneIndex The index of the phone.
         */
        void makePrimaryPhone(int phoneIndex);
    }

    /**
     * Binds one row. ButterKnife fills the annotated views and colors in the constructor, and the
     * popup menu is built once per holder and reused on every rebind.
     */
    protected static class AuthorizedDeviceViewHolder extends RecyclerView.ViewHolder {

        @BindColor(R.color.menu_selected_branded)
        int menuSelectedBrandedColor;

        @BindColor(android.R.color.white)
        int whiteColor;

        @BindColor(android.R.color.black)
        int blackColor;

        @BindView(R.id.authorized_phones_row_linear_layout)
        LinearLayout rowLinearLayout;

        @BindView(R.id.authorized_devices_telephone_image_view)
        ImageView telephoneImageView;

        @BindView(R.id.authorized_phones_device_name_text_view)
        TextView deviceNameTextView;

        @BindView(R.id.authorized_phones_device_overflow_image_button)
        ImageButton overflowButton;

        private Context context;
        private PopupMenu popupMenu;
        private AuthorizedDeviceActionListener authorizedDeviceActionListener;
        /**
         * Updated each time a non-null device is bound and read by the menu at click time, so a
         * recycled holder acts on whichever device it shows now.
         */
        private int phoneIndex;
        private OverflowButtonClickedListener overflowButtonClickedListener;

        /**
         * Constructor.
         *
         * @param itemView {@inheritDoc}.
         */
        public AuthorizedDeviceViewHolder(View itemView, Context context,
                                          AuthorizedDeviceActionListener authorizedDeviceActionListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            this.context = context;
            overflowButtonClickedListener = new OverflowButtonClickedListener();
            overflowButton.setOnClickListener(overflowButtonClickedListener);
            this.authorizedDeviceActionListener = authorizedDeviceActionListener;

            setupPopupMenu();
        }

        private void setupPopupMenu() {
            popupMenu = new PopupMenu(context, overflowButton);
            popupMenu.setOnMenuItemClickListener(item -> {
                switch (item.getItemId()) {
                    case R.id.authorized_device_overflow_edit:
                        authorizedDeviceActionListener.editPhoneName(phoneIndex);
                        return true;
                    case R.id.authorized_device_overflow_delete:
                        authorizedDeviceActionListener.deletePhone(phoneIndex);
                        return true;
                    case R.id.authorized_device_overflow_make_primary:
                        authorizedDeviceActionListener.makePrimaryPhone(phoneIndex);
                        return true;
                }
                // Unknown menu ids are also reported as handled.
                return true;
            });

            // The menu's items come from this resource; their ids must match the cases above, or
            // choosing an item calls nothing.
            popupMenu.inflate(R.menu.authorized_device_overflow_menu);
        }

        /**
         * Sets the device's details with an empty content.
         */
        public void setEmptyDevice() {
            deviceNameTextView.setText("");
            rowLinearLayout.setBackgroundColor(whiteColor);
            deviceNameTextView.setTextColor(blackColor);
            // The phone icon is removed from the layout. The overflow button keeps its space but
            // can be neither seen nor tapped.
            telephoneImageView.setVisibility(View.GONE);
            overflowButton.setVisibility(View.INVISIBLE);
        }

        /**
         * Sets the {@link TrustedDevice}'s details to the view holder.
         *
         * @param trustedDevice The information of the trusted device to be set.
         */
        void setTrustedDevice(TrustedDevice trustedDevice, boolean isCurrentDevice) {
            if (trustedDevice == null) {
                setEmptyDevice();
                return;
            }
            // Peripheral devices get no overflow menu; other devices show it whether or not they
            // are current.
            overflowButton.setVisibility(trustedDevice.isPeripheral() ? View.GONE : View.VISIBLE);
            // The current row gets the branded background, white text, the phone icon and the
            // formatted current-phone name. Other rows get a white background, black text, no icon
            // and the plain display name.
            final int rowBackgroundColor = isCurrentDevice ? menuSelectedBrandedColor : whiteColor;
            final int telephoneViewVisibility = isCurrentDevice ? View.VISIBLE : View.GONE;
            final String deviceName = isCurrentDevice ? getCurrentPhoneDisplayName(trustedDevice) :
                    trustedDevice.getDisplayName();
            final int text = isCurrentDevice ? whiteColor : blackColor;

            rowLinearLayout.setBackgroundColor(rowBackgroundColor);
            telephoneImageView.setVisibility(telephoneViewVisibility);
            deviceNameTextView.setText(deviceName);
            deviceNameTextView.setTextColor(text);

            // Every view property that setEmptyDevice changes is also set here, so a recycled row
            // that was shown empty is fully restored.
            phoneIndex = trustedDevice.getIndex();
        }

        String getCurrentPhoneDisplayName(TrustedDevice trustedDevice) {
            return context.getString(R.string.trusted_devices_current_telephone_name_format,
                    trustedDevice.getDisplayName());
        }

        private final class OverflowButtonClickedListener implements View.OnClickListener {
            @Override
            public void onClick(View v) {
                popupMenu.show();
            }
        }
    }
}
