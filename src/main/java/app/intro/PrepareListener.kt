package app.intro

import android.media.MediaPlayer

/**
 * Seeks a prepared video to its last frame, once.
 */
class PrepareListener(private val fragment: WelcomeFragment) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mp: MediaPlayer?) {
        // This uses the fragment's player, not mp. The flag is set even when that player is null,
        // so no later prepare will seek.
        if (!fragment.videoPending) {
            fragment.binding!!.inner.player?.seekTo(
                fragment.binding!!.inner.player?.duration ?: 0
            )
            fragment.videoPending = true
        }
    }
}
