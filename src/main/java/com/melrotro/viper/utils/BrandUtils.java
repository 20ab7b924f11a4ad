/*
 * Brand helpers that always resolve to the VIPER brand. String lookups read plain resources or
 * return the given default, and the display and selector methods have empty bodies.
 */
package com.melrotro.viper.utils;

import android.app.Activity;
import android.content.Context;

public final class BrandUtils {

  public static final String KEY_BRAND_SELECTED_NAME = "BrandUtils.brand_selected_name";

  private BrandUtils() {
  }

  public static BrandInterface getSelectedBrand(Context context) {
    return Brand.VIPER;
  }

  public static void displaySelectedBrand(Activity activity) {

  }

  public static String getBrandedString(Context context, int resId) {
   return context.getResources().getString(resId);
  }

  /**
   * Returns the default unchanged; no lookup is made.
   */
  public static String getBrandedString(Context context, String defaultValue) {
    return defaultValue;
  }

  public static void launchBrandSelector(Activity activity) {

  }

  public static void launchBrandSelector(Activity activity, int requestCode) {

  }

  public static void displaySelectedBrand(final Activity activity, String savedBrand) {

  }
}
