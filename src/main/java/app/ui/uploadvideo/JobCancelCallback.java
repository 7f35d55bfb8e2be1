/*
 * Disposal hook that releases the fragment's ExoPlayer and clears the reference when the effect
 * leaves composition.
 */
package app.ui.uploadvideo;

public final class JobCancelCallback implements androidx.compose.runtime.DisposableEffectResult {
    public final VideoPreviewFragment fragment;

    public JobCancelCallback(VideoPreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void dispose() {
        VideoPreviewFragment fragment = this.fragment;
        com.google.android.exoplayer2.ExoPlayer player = fragment.player;
        if (player != null) {
            player.release();
        }
        // The field is cleared even when it was already null, so a second dispose does nothing.
        fragment.player = null;
    }
}
