/*
 * A full-screen dialog for choosing an alert sound from a string array shown through
 * SpeedSoundAdapter, which owns a media player. Close, save and back each call stopMediaPlayer
 * before the dialog goes away. Save also reports the selected entry through the callback set by
 * setDialogResult.
 */
package com.melrotro.viper.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;

import com.melrotro.viper.R;
import com.melrotro.viper.adapter.SpeedSoundAdapter;

public class SpeedSoundDialog extends Dialog {

    private ListView            mListView;
    private ImageButton         mImageButtonClose;
    private Button              mButtonSave;
    private SpeedSoundAdapter   mAdapter;
    private  DayChooserDialog.OnMyDialogResult mDialogResult;

    private final View.OnClickListener    onClickButtonCloseListener    = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            // Stops any sound still playing so it does not outlive the dialog.
            mAdapter.stopMediaPlayer();
            dismiss();
        }
    };
    private final View.OnClickListener    onClickButtonSaveListener    = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            if (mDialogResult != null)  {
                // Reports the selection before stopping playback and dismissing.
                mDialogResult.finish(mAdapter.getItemSelected());

            }
            mAdapter.stopMediaPlayer();
            dismiss();
        }
    };

    public SpeedSoundDialog(Context context) {

        super(context, R.style.DialogFullscreen);
        setCancelable(true);

        setContentView(R.layout.dialog_speed_sound);

        String[] stringArray = context.getResources().getStringArray(R.array.sounds_array);
        mAdapter = new SpeedSoundAdapter(context, stringArray);
        mListView = findViewById(R.id.dialog_speed_sound_listview);
        mListView.setAdapter(mAdapter);

        mImageButtonClose   = findViewById(R.id.dialog_speed_sound_imagebutton_close);
        mButtonSave         = findViewById(R.id.dialog_speed_sound_button_save);

        mImageButtonClose.setOnClickListener(onClickButtonCloseListener);
        mButtonSave.setOnClickListener(onClickButtonSaveListener);

    }

    public void setDialogResult(DayChooserDialog.OnMyDialogResult dialogResult){
        mDialogResult = dialogResult;
    }
    @Override
    public void onBackPressed() {
        mAdapter.stopMediaPlayer();
        super.onBackPressed();
    }
}
