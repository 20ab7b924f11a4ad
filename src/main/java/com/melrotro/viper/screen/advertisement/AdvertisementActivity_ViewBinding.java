/*
 * Wires the close and advertisement buttons of an AdvertisementActivity to its onCloseButtonClick
 * and onAdvertisementButtonClick methods. Both views are required lookups in the given source
 * view, or in the decor view for the one-argument constructor. They are kept so unbind can remove
 * their listeners later. DebouncingOnClickListener drops a tap that follows another too closely.
 */
package com.melrotro.viper.screen.advertisement;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrotro.viper.R;

public final class AdvertisementActivity_ViewBinding implements Unbinder {
  private AdvertisementActivity target;

  private View closeButton;

  private View advertisementButton;

  @UiThread
  public AdvertisementActivity_ViewBinding(AdvertisementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvertisementActivity_ViewBinding(final AdvertisementActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.closeButton, "method 'onCloseButtonClick'");
    closeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseButtonClick();
      }
    });
    // This id comes from com.norlera.android.viper.R, while closeButton's comes from
    // com.melrotro.viper.R.
    view = Utils.findRequiredView(source, com.norlera.android.viper.R.id.advertisementButton, "method 'onAdvertisementButtonClick'");
    advertisementButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAdvertisementButtonClick();
      }
    });
  }

  /**
   * A second call throws. On the first call, the listeners are removed before the view references
   * are dropped, so the buttons no longer call back into the activity.
   */
  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    closeButton.setOnClickListener(null);
    closeButton = null;
    advertisementButton.setOnClickListener(null);
    advertisementButton = null;
  }
}
