/*
 * When playback finishes, marks the view model as not playing, cancels and clears its timer job,
 * and resets the position to 0.
 */
package addvoice;

import android.media.MediaPlayer;

import kotlinx.coroutines.Job;

public final class CompletionListener implements MediaPlayer.OnCompletionListener {
    public final AddVoiceViewModel viewModel;

    public CompletionListener(AddVoiceViewModel addVoiceViewModel) {
        this.viewModel = addVoiceViewModel;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        this.viewModel.playingState.setValue(Boolean.FALSE);
        Job job = this.viewModel.timerJob;
        if (job != null) {
            job.cancel(null);
        }
        // Clearing the field after cancelling means later code finds no timer job.
        this.viewModel.timerJob = null;
        this.viewModel.positionState.setValue(0);
    }
}
