/*
 * One test opens a stored voice note from its board and starts playback with the play toggle. It
 * then taps the speed action three times, comparing the view model's speed with the player's speed
 * after each tap. A last toggle pauses the note. The class installs PlaybackParamsShadow, so the
 * params set on the player can be read back from it.
 */
package addvoice

import android.media.MediaPlayer
import android.media.PlaybackParams
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponentImpl
import app.run.awaitShown
import app.run.idleUntil
import app.run.openBoardFromHome
import app.run.saveVoiceNote
import app.run.signUpWithBoard
import co.selnenia.blisskeyboard.BoardsApp
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaPlayer

/** From the program's start: a voice note tapped on its board plays, and its speed steps 1.5, 2, 0.5. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp", shadows = [PlaybackParamsShadow::class])
class VoicePlaybackJobTest {
    private val app = ApplicationProvider.getApplicationContext<BoardsApp>()
    private val c = app.generatedComponent() as AppComponentImpl

    @After
    fun tearDown() = FirebaseAuth.getInstance().signOut()

    @Test
    fun voiceNotePlaysFromItsBoardAndItsSpeedCycles() {
        val board = signUpWithBoard(c, "voice-play${System.nanoTime()}@example.com", "Voices")
        saveVoiceNote(c, board, "Song", "play${System.nanoTime()}")
        // The note is tapped on its board, which opens the voice screen.
        val (controller, folder) = openBoardFromHome("Voices")
        // Returns -1 until the board lists "Song", so idleUntil waits for a non-negative index.
        fun index() = folder.viewModel.uiState.value.content.indexOfFirst { it.folderItem.title == "Song" }
        idleUntil { index() >= 0 }
        folder.viewModel.onItemClick(index())
        val screen = awaitShown<AddVoiceFragment>(controller.get())
        val viewModel = screen.viewModel
        idleUntil { viewModel.recordingState.value == ContentMode.PREVIEW }

        // On a screen in PREVIEW, the toggle creates and starts the player; the next assertion
        // checks both the view model flag and the player itself.
        VoicePlayToggleAction(screen).invoke()
        val player = viewModel.mediaPlayer!!
        assertTrue(viewModel.isPlaying.value && player.isPlaying)
        // Each tap records the pair (view model speed, player speed). Three taps give 1.5, 2 and
        // then 0.5, where the third tap wraps down to the lowest speed.
        val speeds = (1..3).map { PlaybackSpeedAction(screen).invoke(); viewModel.playbackSpeed.value to player.playbackParams.speed }
        assertEquals(listOf(1.5f to 1.5f, 2f to 2f, 0.5f to 0.5f), speeds)

        VoicePlayToggleAction(screen).invoke()
        // The second toggle pauses rather than stops: the shadow player's state must be PAUSED.
        assertTrue(!viewModel.isPlaying.value && shadowOf(player).state == ShadowMediaPlayer.State.PAUSED)
        controller.pause().stop().destroy()
    }
}

/** The device's player keeps the playback params it is given (Robolectric's shadow answers null). */
@Implements(MediaPlayer::class)
class PlaybackParamsShadow : ShadowMediaPlayer() {
    /**
     * Starts from default params, so the getter answers non-null before anything is set.
     */
    private var params = PlaybackParams()

    @Implementation
    fun getPlaybackParams(): PlaybackParams = params

    @Implementation
    fun setPlaybackParams(value: PlaybackParams) {
        // The getter returns this last stored object, so the speed read back equals the speed the
        // action set.
        params = value
    }
}
