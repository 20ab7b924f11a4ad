/*
 * A full-screen dialog listing the radius choices from a string array, each selectable through
 * SelectableStringArrayAdapter. Save passes the adapter's selected item to the OnMyDialogResult
 * callback, if one is set, and then dismisses. Close dismisses without a callback. Register the
 * callback with setDialogResult before the user can press save.
 */
package com.melrotro.viper.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.melrotro.viper.R;
import com.melrotro.viper.adapter.SelectableStringArrayAdapter;

public class RadiusDialog extends Dialog {

    private ListView mListView;
    private TextView titleTv;
    private ImageButton mImageButtonClose;
    private Button mButtonSave;


    private final View.OnClickListener onClickButtonCloseListener    = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            dismiss();
        }
    };
    private final View.OnClickListener onClickButtonSaveListener    = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            if (mDialogResult != null) {
                // Passes whatever getItemSelected returns, with no default substituted.
                mDialogResult.finish(mAdapter.getItemSelected());

            }
            dismiss();
        }
    };
    private SelectableStringArrayAdapter mAdapter;
    private DayChooserDialog.OnMyDialogResult mDialogResult;

    public RadiusDialog(Context context, boolean modeMetric) {
        super(context, R.style.DialogFullscreen);
        setCancelable(true);

        setContentView(R.layout.dialog_radius);
        titleTv = findViewById(R.id.dialog_radius_title);

        // Only the metric case changes the title. Otherwise the title stays as the layout defines
        // it.
        if (modeMetric) {
            titleTv.setText(R.string.kilometers_title);
        }

        // The same list of values is shown in both unit modes; only the title differs.
        String[] stringArray = context.getResources().getStringArray(R.array.radius_array);
        mAdapter = new SelectableStringArrayAdapter(context, stringArray);
        mListView = findViewById(R.id.dialog_radius_listview);
        mListView.setAdapter(mAdapter);

        mImageButtonClose   = findViewById(R.id.dialog_radius_imagebutton_close);
        mButtonSave         = findViewById(R.id.dialog_radius_button_save);

        mImageButtonClose.setOnClickListener(onClickButtonCloseListener);
        mButtonSave.setOnClickListener(onClickButtonSaveListener);



    }

    public void setDialogResult(DayChooserDialog.OnMyDialogResult dialogResult){
        mDialogResult = dialogResult;
    }



}
