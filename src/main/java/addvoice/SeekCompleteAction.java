/*
 * Seek-end handler. It clears the view model's isSeeking flag and moves the player to the position
 * that SeekProgressAction left in playbackPosition.
 */
package addvoice;

import android.media.MediaPlayer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SeekCompleteAction implements Function0 {
    public final AddVoiceFragment fragment;

    public SeekCompleteAction(AddVoiceFragment addVoiceFragment) {
        this.fragment = addVoiceFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        AddVoiceViewModel viewModel = fragment.getViewModel();
        viewModel.isSeeking = false;
        MediaPlayer player = viewModel.mediaPlayer;
        if (player != null) {
            // With no player only the flag is cleared, and the stored position is kept.
            player.seekTo(((Number) viewModel.playbackPosition.getValue()).intValue());
        }
        return Unit.INSTANCE;
    }
}
