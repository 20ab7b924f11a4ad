/*
 * Shows a yes/no confirmation dialog whose title and message come from resource ids.
 */
package com.melrotro.viper.shared;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class SharedUtils {

  public static void showConfirmationDialog(Context pContext, int pTitleId, int pMessageId,
                                            DialogInterface.OnClickListener pPositiveListener,
                                            DialogInterface.OnCancelListener pCancelListener) {

    // "No" has no listener and just dismisses the dialog, so pCancelListener runs only on a
    // cancel, such as the back key.
    new AlertDialog.Builder(pContext)
        .setTitle(pTitleId)
        .setMessage(pMessageId)
        .setPositiveButton(R.string.yes, pPositiveListener)
        .setNegativeButton(R.string.no, null)
        .setOnCancelListener(pCancelListener)
        .show();
  }
}
