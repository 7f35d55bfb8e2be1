/*
 * Discard handler for a recording. It logs an app_voice_recording_discard event and hides its
 * dialog. It then resets the view model's waveform, speed, duration and position, stops and
 * releases the player, cancels the progress job, and returns the recorder to READY_TO_RECORD.
 */
package addvoice;

import analytics2.AnalyticsHelper;
import app.analytics2.LimitReachedEvent;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableState;
import kotlin.collections.CollectionsKt;
import android.media.MediaPlayer;
import kotlinx.coroutines.Job;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VoiceRecordDiscardAction implements Function0 {
    public final AddVoiceFragment fragment;
    public final MutableState dialogState;

    public VoiceRecordDiscardAction(AddVoiceFragment addVoiceFragment, MutableState mutableState) {
        this.fragment = addVoiceFragment;
        this.dialogState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        LimitReachedEvent event = new LimitReachedEvent("app_voice_recording_discard", null, null, null, null, null);
        AnalyticsHelper.logAnalyticsEvent(event, false);
        Boolean hidden = Boolean.FALSE;
        this.dialogState.setValue(hidden);
        // Reset the recorder back to its initial state
        AddVoiceViewModel viewModel = this.fragment.getViewModel();
        MutableState waveform = viewModel.waveform;
        Integer zero = 0;
        // The waveform becomes a one-element list holding zero rather than an empty list. The
        // speed returns to 1.0 whatever step PlaybackSpeedAction last reached.
        waveform.setValue(CollectionsKt.listOf(zero));
        viewModel.playbackSpeed.setValue(1.0F);
        viewModel.recordingDurationMs.setValue(0L);
        viewModel.playbackPosition.setValue(zero);
        MediaPlayer player = viewModel.mediaPlayer;
        // stop is called only while playing, but release runs either way. The field is then nulled
        // so no later action uses the released player.
        if (player != null && player.isPlaying()) {
            MediaPlayer currentPlayer = viewModel.mediaPlayer;
            if (currentPlayer != null) {
                currentPlayer.stop();
            }
        }
        viewModel.isPlaying.setValue(hidden);
        MediaPlayer currentPlayer = viewModel.mediaPlayer;
        if (currentPlayer != null) {
            currentPlayer.release();
        }
        viewModel.mediaPlayer = null;
        Job job = viewModel.progressJob;
        if (job != null) {
            job.cancel(null);
        }
        viewModel.progressJob = null;
        // The recorder state is set last, after the player and progress job are gone.
        viewModel.recorderState.setValue(RecorderState.READY_TO_RECORD);
        return Unit.INSTANCE;
    }
}
