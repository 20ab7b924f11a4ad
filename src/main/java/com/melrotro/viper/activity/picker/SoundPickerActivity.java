/*
 * Lists the available sounds through SpeedSoundAdapter and returns the chosen one under the
 * "sound" extra. Every exit path (close, save and back) first calls stopMediaPlayer, so the
 * adapter's player is stopped before the screen goes away.
 */
package com.melrotro.viper.activity.picker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrotro.viper.R;
import com.melrotro.viper.activity.AbstractSmartstartActivity;
import com.melrotro.viper.adapter.SpeedSoundAdapter;

public class SoundPickerActivity extends AbstractSmartstartActivity {

    public static final String SOUND = "sound";

    @BindView(R.id.speed_picker_sound_list_view)
    ListView listView;

    private SpeedSoundAdapter adapter;

    @Override
    protected int getContentView() {
        return R.layout.activity_sound_picker;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        adapter = new SpeedSoundAdapter(this, getResources().getStringArray(R.array.sounds_array));
        listView.setAdapter(adapter);
    }

    @OnClick(R.id.sound_picker_close_button)
    public void onCloseClick() {
        adapter.stopMediaPlayer();
        finish();
    }

    @OnClick(R.id.speed_picker_save_button)
    public void onSaveClick() {
        final Intent intent = new Intent();
        // No check for an empty selection is made here; save always reports RESULT_OK with
        // whatever getItemSelected returns.
        intent.putExtra(SOUND, adapter.getItemSelected());
        setResult(Activity.RESULT_OK, intent);
        adapter.stopMediaPlayer();
        finish();
    }

    @Override
    public void onBackPressed() {
        // Stopping before super.onBackPressed matches the close and save paths, since back
        // finishes the activity without going through either of them.
        adapter.stopMediaPlayer();
        super.onBackPressed();
    }
}
