/*
 * Shows a full-screen onboarding video in a Compose view and reports completion through the
 * activity result and the router, either when playback ends or when the close label is tapped.
 * onCreateView logs an analytics event, starts fetching the video URL from the view model and
 * hosts the composition. videoPlayer builds an ExoPlayer once the URL is non-empty and player is
 * still null, then composes playerContent, which embeds a PlayerView through PlayerViewFactory and
 * registers DisposableEffectFactory to release the player. The player field is shared by the
 * fragment, both factories and the lifecycle callbacks; onStart and onStop do nothing while it is
 * null.
 */
package app.onboarding

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import analytics2.AnalyticsHelper
import co.selnenia.blisskeyboard.R
import app.analytics6.EventWithParamsA
import app.boards.ui2.IntegerListener
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.util.EventLogger
import kotlinx.coroutines.launch
import unnamed.overlayColor
import unnamed.timerTextStyle

class OnboardingVideoFragment : HiltVideoFragment<IntegerListener>() {

    private val viewModel by viewModels<OnboardingVideoViewModel>()
    /**
     * Written here and by DisposableEffectFactory, read by PlayerViewFactory; null until the URL
     * is known and again after disposal.
     */
    var player: ExoPlayer? = null
    private val fromHome: Boolean by lazy {
        false
    }

    /**
     * Chooses the analytics source, whether the countdown is shown, the controller and resize
     * mode, and whether playback end completes onboarding.
     */
    fun isFromHome() = fromHome

    /**
     * Set by PlayerViewFactory when the AndroidView is created; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var playerView: PlayerView

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        // Pans instead of resizing while the video is shown; onDestroyView restores ADJUST_RESIZE.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        // Logged each time the view is created, so a recreated view logs the event again.
        AnalyticsHelper.logAnalyticsEvent(
            EventWithParamsA(
                "app_tls_video_played",
                mapOf(
                    "source" to if (isFromHome()) "home" else "onboarding",
                ),
            ),
            false,
        )
        // The URL arrives asynchronously; videoPlayer shows nothing until it is non-empty.
        viewModel.viewModelScope.launch { viewModel.fetchVideoUrl() }

        val context = requireContext()
        return ComposeView(context).apply {
            // Disposing the composition on detach runs the DisposableEffect, which releases the
            // player.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool
            )
            setContent {
                MaterialTheme { videoPlayer() }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    override fun onStart() {
        super.onStart()
        // Resumes playback after returning to the foreground; before the URL has loaded, player is
        // null and nothing happens.
        if (player?.isPlaying != true) {
            player?.play()
        }
    }

    override fun onStop() {
        super.onStop()
        // Paused rather than released, so onStart resumes from the same position.
        player?.pause()
    }

    @Composable
    fun videoPlayer() {
        val context = LocalContext.current

        // The null check keeps later recompositions from building a second player; the player
        // content is composed only inside this branch.
        if (!viewModel.videoUrl.value.isNullOrEmpty() && player == null) {
            player =
                ExoPlayer.Builder(context).build().apply {
                    setMediaItem(
                        MediaItem.Builder().setUri(viewModel.videoUrl.value).build()
                    )
                    // Playback starts on its own as soon as prepare() has buffered enough.
                    playWhenReady = true
                    addAnalyticsListener(EventLogger())
                    // A speed of 1f is normal playback speed.
                    setPlaybackParameters(PlaybackParameters(1f))
                    prepare()
                    addListener(object : Player.Listener {
                        override fun onPlaybackStateChanged(playbackState: Int) {
                            // Leave onboarding once the video has finished
                            if (playbackState == Player.STATE_ENDED && !isFromHome()) {
                                activity?.setResult(Activity.RESULT_OK)
                                router.onValueChanged(null)
                            }
                        }
                    })
                }

            playerContent(Modifier.fillMaxSize().background(Color.Black), LocalContext.current)
        }
    }

    @Composable
    fun playerContent(modifier: Modifier, context: Context) {
        BoxWithConstraints(modifier = modifier.fillMaxSize()) {
            AndroidView(factory = PlayerViewFactory(this@OnboardingVideoFragment, context))
            if (!isFromHome()) {
                timer(Modifier.align(Alignment.TopEnd))
            }
        }
        // Keyed on Unit, so the dispose callback is registered once per entry into composition and
        // runs when playerContent leaves it or the view is disposed.
        DisposableEffect(Unit, DisposableEffectFactory(this))
    }

    @Composable
    fun timer(modifier: Modifier) {
        // Seconds elapsed since the timer entered composition; remember keeps the count across
        // recompositions.
        val timer = remember { mutableStateOf(0) }
        // Keyed on Unit, so the ticking coroutine starts once and is cancelled when the timer
        // leaves composition.
        LaunchedEffect(Unit) {
            kotlinx.coroutines.delay(1000)
            while (true) {
                timer.value = timer.value + 1
                kotlinx.coroutines.delay(1000)
            }
        }
        // Counts down from 10 to 0: at timer 0 it shows 10, at timer 10 it shows 0, and from timer
        // 11, about 11 seconds in, the close label replaces it.
        if (10 >= timer.value) {
            Text(
                text = "${10 - timer.value}",
                modifier = modifier.padding(top = 15.dp, end = 15.dp),
                style = timerTextStyle,
            )
        } else {
            Text(
                text = stringResource(id = R.string.close_text),
                modifier =
                modifier
                    .padding(horizontal = 10.dp, vertical = 10.dp)
                    .background(overlayColor.copy(alpha = 0.2f), RoundedCornerShape(30))
                    .padding(start = 15.dp, top = 7.dp, end = 15.dp, bottom = 8.dp)
                    .composed {
                        // Click without ripple indication
                        val interactionSource = remember { MutableInteractionSource() }
                        // Tapping close sets RESULT_OK and notifies the router in the same way as
                        // reaching the end of the video.
                        clickable(interactionSource = interactionSource, indication = null) {
                            activity?.setResult(Activity.RESULT_OK)
                            router.onValueChanged(null)
                        }
                    },
                style = timerTextStyle,
            )
        }
    }
}
