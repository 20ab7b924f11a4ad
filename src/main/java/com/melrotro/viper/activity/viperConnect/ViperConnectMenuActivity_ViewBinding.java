/*
 * Connects four tappable containers in the menu layout to click handlers on
 * ViperConnectMenuActivity and keeps references to them so unbind can detach the listeners.
 * Nothing is assigned to activity fields; the binding holds the container views itself. Lookups
 * run in a fixed order and each one throws if its view is absent. If a lookup fails, binding stops
 * at that point and the listeners set before it stay attached.
 */
package com.melrotro.viper.activity.viperConnect;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrotro.viper.R;

public final class ViperConnectMenuActivity_ViewBinding implements Unbinder {

    /**
     * Non-null between construction and unbind; unbind uses it only to detect a repeated call.
     */
    private ViperConnectMenuActivity target;

    /**
     * Each container is set in the constructor and read only in unbind, which needs it to remove
     * the listener.
     */
    private View testYourDeviceContainerView;
    private View connectToADs4ContainerView;
    private View clearPairingCredentialsContainerView;
    private View disconnectFromDs4ContainerView;

    @UiThread
    public ViperConnectMenuActivity_ViewBinding(ViperConnectMenuActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ViperConnectMenuActivity_ViewBinding(final ViperConnectMenuActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.testYourDeviceContainer, "method 'testYourDeviceContainerClick'");
        testYourDeviceContainerView = view;
        // ButterKnife's debouncing listener drops repeat clicks that arrive before the main thread
        // re-enables it, so a double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.testYourDeviceContainerClick();
            }
        });
        view = Utils.findRequiredView(source, com.norlera.android.viper.R.id.connectToADs4Container, "method 'connectToADs4ContainerClick'");
        connectToADs4ContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.connectToADs4ContainerClick();
            }
        });
        view = Utils.findRequiredView(source, com.norlera.android.viper.R.id.disconnectFromDs4Container, "method 'disconnectFromDs4ContainerClick'");
        disconnectFromDs4ContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.disconnectFromDs4ContainerClick();
            }
        });
        view = Utils.findRequiredView(source, com.norlera.android.viper.R.id.clearPairingCredentialsContainer, "method 'clearPairingCredentialsContainerClick'");
        clearPairingCredentialsContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clearPairingCredentialsContainerClick();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws here. Past this point the activity is not touched again; only the
        // stored container views are still needed.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing each listener releases the anonymous listener, which captures the activity.
        // These four pairs are independent, so their order does not matter.
        testYourDeviceContainerView.setOnClickListener(null);
        testYourDeviceContainerView = null;
        connectToADs4ContainerView.setOnClickListener(null);
        connectToADs4ContainerView = null;
        disconnectFromDs4ContainerView.setOnClickListener(null);
        disconnectFromDs4ContainerView = null;
        clearPairingCredentialsContainerView.setOnClickListener(null);
        clearPairingCredentialsContainerView = null;
    }
}
