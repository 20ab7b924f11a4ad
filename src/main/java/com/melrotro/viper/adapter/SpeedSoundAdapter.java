package com.melrotro.viper.adapter;

import android.content.Context;
import android.media.MediaPlayer;

import com.melrotro.viper.notification.SoundFileLoader;
import com.melrotro.viper.notification.model.Sound;

/**
 * Single-choice list of alert sounds that plays each sound as it is selected, the sound a push
 * notification with that name uses.
 */
public class SpeedSoundAdapter extends SelectableStringArrayAdapter {

    private MediaPlayer mediaPlayer;

    public SpeedSoundAdapter(Context context, String[] sounds) {
        super(context, sounds);
    }

    @Override
    protected void onItemSelected(int position) {
        super.onItemSelected(position);
        stopMediaPlayer();
        Sound sound = Sound.Companion.fromBackendValue(getItem(position));
        // null when the sound cannot be played, e.g. its file is missing.
        mediaPlayer = MediaPlayer.create(getContext(), SoundFileLoader.getSoundUri(getContext(), sound));
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    /**
     * Stops and releases the sound playing, if any.
     */
    public void stopMediaPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
