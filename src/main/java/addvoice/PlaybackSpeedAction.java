/*
 * Speed button handler that steps the view model's playback speed up by 0.5. It applies the new
 * speed to the player immediately only while it is playing.
 */
package addvoice;

import android.media.MediaPlayer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PlaybackSpeedAction implements Function0 {
    public final AddVoiceFragment fragment;

    public PlaybackSpeedAction(AddVoiceFragment addVoiceFragment) {
        this.fragment = addVoiceFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        AddVoiceViewModel viewModel = fragment.getViewModel();
        MutableState speedState = viewModel.playbackSpeed;
        MediaPlayer player = viewModel.mediaPlayer;
        // Without a player the stored speed is left unchanged.
        if (player != null) {
            // Example: 1.5 becomes 2.0, and 2.0 becomes 2.5, which is stored as 0.5, giving the
            // cycle 0.5, 1.0, 1.5, 2.0.
            float nextSpeed = ((Number) speedState.getValue()).floatValue() + 0.5F;
            // Cycle back to the slowest speed once 2x is exceeded
            speedState.setValue(!(nextSpeed > 2.0F) ? nextSpeed : 0.5F);
            // When paused, the speed is only stored; VoicePlayToggleAction applies it on the next
            // play.
            if (player.isPlaying()) {
                player.setPlaybackParams(player.getPlaybackParams().setSpeed(((Number) speedState.getValue()).floatValue()));
            }
        }
        return Unit.INSTANCE;
    }
}
