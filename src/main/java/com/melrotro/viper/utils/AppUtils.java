package com.melrotro.viper.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.melrotro.viper.R;

import java.util.regex.Pattern;

public final class AppUtils {

    private static final Pattern HEX_PATTERN = Pattern.compile("^[0-9A-Fa-f]+$");

    private AppUtils() {

    }

    /**
     * Hides the keyboard from whichever view of the activity has the focus; nothing happens when
     * none has.
     */
    public static void hideSoftKeyboard(Activity activity) {
        View focused = activity.getCurrentFocus();
        if (focused != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(focused.getWindowToken(), 0);
        }
    }

    /**
     * Either location permission is enough, since coarse location alone serves the maps.
     */
    public static boolean hasLocationPermissions(Context context) {
        return Permissions.hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                || Permissions.hasPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    public static boolean isLocationEnabled(Context context) {
        return LocationExtensionKt.isLocationEnabled(context);
    }

    /**
     * Sizes a list placed inside a scroll view to the sum of its rows and dividers, so it shows
     * every row without scrolling of its own.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        // Before the list is laid out its width is 0, and rows are measured without a limit.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(listView.getWidth(),
                listView.getWidth() > 0 ? View.MeasureSpec.AT_MOST : View.MeasureSpec.UNSPECIFIED);
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, listView);
            if (item.getLayoutParams() == null) {
                item.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            item.measure(widthSpec, View.MeasureSpec.UNSPECIFIED);
            totalHeight += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + listView.getDividerHeight() * Math.max(adapter.getCount() - 1, 0);
        listView.setLayoutParams(params);
        listView.requestLayout();
    }

    /**
     * Shows an indeterminate, non-cancelable loading dialog; the caller dismisses it.
     */
    public static ProgressDialog showGenericLoadingDialog(Activity activity) {
        return ProgressDialog.show(activity, "", activity.getString(R.string.status_loading), true, false);
    }

    public static void showNotImplementedDialog(Activity activity) {
        new AlertDialog.Builder(activity)
                .setMessage(R.string.feature_not_implemented)
                .setPositiveButton(R.string.ok, null)
                .show();
    }

    public static void showRequestFailureToast(Context context) {
        Toast.makeText(context, R.string.alert_error_message_app_cannot_communicate_with_server, Toast.LENGTH_SHORT).show();
    }

    /**
     * True for a non-empty text of hex digits only, in either case.
     */
    public static boolean isHex(String text) {
        return text != null && HEX_PATTERN.matcher(text).matches();
    }
}
