/*
 * A Dialog that is its own click listener; its constructor is private, so instances can only come
 * from inside the class, such as from showIfNeeded.
 */
package com.melrotro.viper.view.dialog_select_brand;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

public class DialogSelectBrand extends Dialog implements View.OnClickListener {

    public static void showIfNeeded(Context context) {
        
    }

    private DialogSelectBrand(Context context) {
        super(context);
    }

    @Override
    public void onClick(View view) {

    }
}
