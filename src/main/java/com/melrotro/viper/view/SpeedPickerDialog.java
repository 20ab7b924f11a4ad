/*
 * A full-screen dialog for choosing a speed alert value. The constructor picks the km/h or mph
 * string array and the matching units label, shows the array in a selectable list, and wires the
 * close and save buttons. Save reports the adapter's selected entry through the callback set by
 * setDialogResult and then dismisses. Close dismisses without reporting anything.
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

public class SpeedPickerDialog extends Dialog {

    private ListView                    mListView;
    private ImageButton                 mImageButtonClose;
    private Button                      mButtonSave;
    private SelectableStringArrayAdapter mAdapter;
    private DayChooserDialog.OnMyDialogResult mDialogResult;

    private final View.OnClickListener    onClickButtonCloseListener    = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            dismiss();
        }
    };
    private final View.OnClickListener    onClickButtonSaveListener    = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            if (mDialogResult != null)  {
                // The value is the raw list entry; the units label is not added to it, so the
                // caller must know which mode the dialog was built in.
                mDialogResult.finish(mAdapter.getItemSelected());

            }
            dismiss();


        }
    };

    public SpeedPickerDialog(Context context, boolean isMetrics) {

        super(context, R.style.DialogFullscreen);
        setCancelable(true);

        setContentView(R.layout.dialog_speed_picker);

        String[] speedArray ;
        int unitsLabelResId;
        // The array and the label are chosen together, so the shown unit always matches the listed
        // values.
        if (isMetrics){
            speedArray = context.getResources().getStringArray(R.array.speed_alert_kmph);
            unitsLabelResId = R.string.kmph;
        }
        else{
            speedArray = context.getResources().getStringArray(R.array.speed_alert_mph);
            unitsLabelResId = R.string.mph;
        }
        mAdapter = new SelectableStringArrayAdapter(context, speedArray);
        mListView = findViewById(R.id.dialog_speed_picker_listview);
        mListView.setAdapter(mAdapter);
        TextView unitsLabelTv = findViewById(R.id.dialog_speed_picker_units_label);
        unitsLabelTv.setText(unitsLabelResId);

        mImageButtonClose   = findViewById(R.id.dialog_speed_picker_imagebutton_close);
        mButtonSave         = findViewById(R.id.dialog_speed_picker_button_save);

        mImageButtonClose.setOnClickListener(onClickButtonCloseListener);
        mButtonSave.setOnClickListener(onClickButtonSaveListener);

    }

    /**
     * Without a callback, save still dismisses but the choice is lost.
     */
    public void setDialogResult(DayChooserDialog.OnMyDialogResult dialogResult){
        mDialogResult = dialogResult;
    }

}
