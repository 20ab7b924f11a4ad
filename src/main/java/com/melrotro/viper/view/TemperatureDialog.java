/*
 * A full-screen dialog that builds a temperature alert string from an over/under toggle and a list
 * of values. The constructor reads the unit preference to choose a Celsius or Fahrenheit array. On
 * save, the callback receives the toggle's current label, a space and the selected value; without
 * a selection, the seventh entry is used instead. Close dismisses without a result.
 */
package com.melrotro.viper.view;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ToggleButton;

import com.melrotro.viper.R;
import com.melrotro.viper.adapter.SelectableStringArrayAdapter;

public class TemperatureDialog extends Dialog {

    private ListView                    mListView;
    private ToggleButton                tempOverUnderToggleBtn;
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
                // With no selection, the seventh entry is the default value
                if (mAdapter.getItemSelected() == null){
                    // For example, if the toggle shows its "on" label and nothing is selected, the
                    // result is that label followed by a space and mAdapter.getItem(6). This
                    // assumes both arrays have at least seven entries.
                    mDialogResult.finish(tempOverUnderToggleBtn.getText()
                            + " " + mAdapter.getItem(6));


                }
                else mDialogResult.finish(tempOverUnderToggleBtn.getText()
                        + " " + mAdapter.getItemSelected());

            }
            dismiss();


        }
    };

    public TemperatureDialog(Context context) {

        super(context, R.style.DialogFullscreen);
        setCancelable(true);

        setContentView(R.layout.dialog_temperature);



        // Reads the private "credentials" preferences. The boolean "unitscelsius" defaults to
        // false, which means Fahrenheit when the key was never stored.
        SharedPreferences preferences = getContext().getSharedPreferences("credentials", Context.MODE_PRIVATE);
        int spinnerTempIntArrayInt;

        if (preferences.getBoolean("unitscelsius", false)){
            spinnerTempIntArrayInt = R.array.spinner_temperature_celsius;
        }
        else{
            spinnerTempIntArrayInt = R.array.spinner_temperature_fahrenheit;
        }

        String[] tempStringArray  = context.getResources().getStringArray(spinnerTempIntArrayInt);

        mAdapter = new SelectableStringArrayAdapter(context, tempStringArray);
        mListView = findViewById(R.id.dialog_temperature_listview);
        mListView.setAdapter(mAdapter);

        mImageButtonClose   = findViewById(R.id.dialog_temperature_imagebutton_close);
        mButtonSave         = findViewById(R.id.dialog_temperature_button_save);

        mImageButtonClose.setOnClickListener(onClickButtonCloseListener);
        mButtonSave.setOnClickListener(onClickButtonSaveListener);


        // Looked up after the listeners are set. This works because the save listener reads the
        // toggle only on a click, after construction has finished.
        tempOverUnderToggleBtn = findViewById(R.id.dialog_temperature_over_under);


    }

    public void setDialogResult(DayChooserDialog.OnMyDialogResult dialogResult){
        mDialogResult = dialogResult;
    }

}
