/*
 * Checks for an active connected network, builds a no-connection alert dialog, and relays
 * connectivity broadcasts to listeners held in a static set. On each broadcast the receiver checks
 * availability again rather than reading the intent, then calls onConnected or onDisconnected on
 * every registered listener. Listeners stay registered until they are removed.
 */
package com.melrotro.viper.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.app.AlertDialog;

import com.melrotro.viper.R;

import java.util.HashSet;
import java.util.Set;

import timber.log.Timber;

public final class ConnectivityUtils {

  /**
   * Adding the same listener twice keeps one entry, so it is notified once per broadcast.
   */
  private static final Set<OnConnectionChangedListener> listeners = new HashSet<>();

  public static boolean isNetworkAvailable(Context context) {
    if (context == null) return false;
    ConnectivityManager cm =
        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

    NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
    // With no active network this returns false, as it does for a null context.
    return (activeNetwork != null && activeNetwork.isConnected());
  }

  public static AlertDialog showNoNetWorkConnectionDialog(Context context) {
    // A null context returns null, so callers must check before showing the dialog.
    if (context == null) return null;
    // The dialog is created but not shown, and because it is not cancelable only OK dismisses it.
    return new AlertDialog.Builder(context)
        .setMessage(R.string.no_internet)
        .setCancelable(false)
        .setPositiveButton("OK", (di, i) -> di.dismiss())
        .create();

  }

  public static class ConnectivityReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, Intent intent) {
      boolean isConnected = isNetworkAvailable(context);
      Timber.d("Connectivity change event received [%s].", (isConnected ? "Connected" : "Disconnected"));
      if (isConnected) {
        for (OnConnectionChangedListener listener : listeners) listener.onConnected();
      } else {
        for (OnConnectionChangedListener listener : listeners) listener.onDisconnected();
      }
    }
  }

  public static void addOnConnectionChangedListener(OnConnectionChangedListener listener) {
    // Null listeners are ignored.
    if (listener != null) listeners.add(listener);
  }

  public static void removeOnConnectionChangedListener(OnConnectionChangedListener listener) {
    if (listener != null) listeners.remove(listener);
  }

  public interface OnConnectionChangedListener {
    void onConnected();

    void onDisconnected();
  }
}
