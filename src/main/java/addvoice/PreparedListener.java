/*
 * When playback is prepared, clears the loading flag and publishes the player's duration in
 * milliseconds.
 */
package addvoice;

import androidx.compose.runtime.MutableState;

import android.media.MediaPlayer;

public final class PreparedListener implements MediaPlayer.OnPreparedListener {
    public final AddVoiceViewModel viewModel;
    public final MediaPlayer player;

    public PreparedListener(AddVoiceViewModel addVoiceViewModel, MediaPlayer mediaPlayer) {
        this.viewModel = addVoiceViewModel;
        this.player = mediaPlayer;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        this.viewModel.playerLoadingState.setValue(Boolean.FALSE);
        MutableState durationState = this.viewModel.durationState;
        int duration = this.player.getDuration();
        // Durations under one second are raised to 1000. For example, 400 becomes 1000, and so
        // does the -1 that MediaPlayer returns when the duration is unknown.
        if (duration < 1000) {
            duration = 1000;
        }
        durationState.setValue(duration);
    }
}
