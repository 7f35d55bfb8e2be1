/*
 * Plays a video from a URI string inside a rounded surface sized by the video's aspect ratio. An
 * ExoPlayer is built and prepared once and handed to a PlayerView hosted through AndroidView. The
 * player is released when the composable leaves composition.
 */
package app.ui.uploadvideo

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.material.Surface
import logging.Logger
import unnamed.ColorTokens
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.ui.PlayerView

public object VideoPlayerContent {
    @Composable
    public fun PlayVideo(
        modifier: Modifier,
        uri: String,
        videoWidth: Int,
        videoHeight: Int,
    ) {
        val context = LocalContext.current
        // remember has no key, so the player keeps the first uri for as long as this call stays in
        // composition; setting playWhenReady before prepare starts playback with no further calls.
        val player = remember { ExoPlayer.Builder(context).build().also {
            val mediaItem = MediaItem.Builder().setUri(uri).build()
            it.setMediaItem(mediaItem)
            it.playWhenReady = true
            it.prepare()
        } }

        // Width over height as a float, so 1920 by 1080 gives about 1.78, which sets the surface
        // height from its full width.
        val playbackAspectRatio = videoWidth.toFloat() / videoHeight
        Logger.log("### VID playback ratio = $playbackAspectRatio, videoWidth = $videoWidth, videoHeight = $videoHeight")

        // RoundedCornerShape with an Int takes a percentage, so each corner radius is 22% of the
        // surface's shorter side.
        Surface(
            modifier = modifier
                .aspectRatio(playbackAspectRatio)
                .fillMaxWidth(),
            shape = RoundedCornerShape(22),
            color = ColorTokens.videoBackground
        ) {
            Box(Modifier.fillMaxSize()) {
                AndroidView(
                    factory = {
                        PlayerView(context).apply {
                            hideController()
                            setControllerShowTimeoutMs(3000) // 3 seconds
                            setPlayer(player)
                        }
                    },
                    modifier = Modifier.fillMaxSize(),
                )
            }
        }

        // Keyed on Unit, the effect runs once, and release in onDispose frees the player built
        // above when the composable leaves.
        DisposableEffect(Unit) {
            onDispose {
                player.release()
            }
        }

    }
}
