/*
 * Play/pause toggle driven by the view model's isPlaying state. Pausing pauses the player, cancels
 * the progress coroutine and clears the flag. Playing logs an event, starts the player, launches a
 * PlaybackProgressUpdater, sets the flag and applies the stored speed.
 */
package addvoice;

import analytics2.AnalyticsHelper;
import android.media.MediaPlayer;
import androidx.lifecycle.ViewModelKt;
import app.analytics2.LimitReachedEvent;
import co.selnenia.blisskeyboard.data.models.content.FolderItem;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.Job;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class VoicePlayToggleAction implements Function0 {
    public final AddVoiceFragment fragment;

    public VoicePlayToggleAction(AddVoiceFragment addVoiceFragment) {
        this.fragment = addVoiceFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        AddVoiceViewModel viewModel = this.fragment.getViewModel();
        MutableState playingState = viewModel.isPlaying;
        boolean playing = (Boolean) playingState.getValue();
        String noId = null;
        if (playing) {
            MediaPlayer player = viewModel.mediaPlayer;
            if (player != null) {
                player.pause();
            }
            // Cancelling stops position updates while paused, and nulling the field records that
            // no updater is running.
            Job job = viewModel.progressJob;
            if (job != null) {
                job.cancel(null);
            }
            viewModel.progressJob = null;
            playingState.setValue(Boolean.FALSE);
        } else {
            FolderItem item;
            // The event's context is content_edit when the recorder is in PLAYER state and
            // content_preview otherwise; it also carries the item's id, or null when there is no
            // item.
            LimitReachedEvent event = new LimitReachedEvent("app_voice_play", null, null, null,
                    viewModel.recorderState.getValue() == RecorderState.PLAYER ? "content_edit" : "content_preview",
                    (item = viewModel.folderItem) != null ? item.getId() : noId);
            AnalyticsHelper.logAnalyticsEvent(event, false);
            // Only the first playback in preview mode marks the item as previewed
            if (!viewModel.previewMarked && viewModel.recorderState.getValue() == RecorderState.PREVIEW) {
                viewModel.markPreviewed();
                viewModel.previewMarked = true;
            }
            MediaPlayer player = viewModel.mediaPlayer;
            // start is skipped if the player is already playing, and nothing starts when there is
            // no player.
            if (player == null || !player.isPlaying()) {
                MediaPlayer currentPlayer = viewModel.mediaPlayer;
                if (currentPlayer != null) {
                    currentPlayer.start();
                }
            }
            // The updater runs in viewModelScope, so it is also cancelled when the view model is
            // cleared.
            viewModel.progressJob = BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PlaybackProgressUpdater(viewModel, null));
            viewModel.isPlaying.setValue(Boolean.TRUE);
            MediaPlayer currentPlayer = viewModel.mediaPlayer;
            if (currentPlayer != null) {
                // The speed is applied after start, so a speed chosen while paused through
                // PlaybackSpeedAction takes effect here.
                currentPlayer.setPlaybackParams(currentPlayer.getPlaybackParams().setSpeed(((Number) viewModel.playbackSpeed.getValue()).floatValue()));
            }
        }
        return Unit.INSTANCE;
    }
}
