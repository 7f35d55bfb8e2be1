package addvoice

import android.Manifest
import androidx.compose.ui.text.input.TextFieldValue
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponentImpl
import app.garrinor.FolderFragment
import app.garrinor.insertItemWithDefaults
import app.run.awaitShown
import app.run.clickText
import app.run.closeEditors
import app.run.fragments
import app.run.idleUntil
import app.run.launchHome
import app.run.openBoardFromHome
import app.run.rootItems
import app.run.screenTexts
import app.run.signUpWithBoard
import co.selnenia.blisskeyboard.BoardsApp
import co.selnenia.blisskeyboard.ui.RootActivity
import com.google.firebase.auth.FirebaseAuth
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaRecorder
import org.robolectric.shadows.util.DataSource

/**
 * From a board's add-content menu, a voice note is recorded with the microphone
 * permission held, stopped at its length limit (with the limit's snackbar), named and saved as an
 * item of the board.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class RecordVoiceJobTest {
    private val app = ApplicationProvider.getApplicationContext<BoardsApp>()
    private val c = app.generatedComponent() as AppComponentImpl

    @After
    fun tearDown() {
        closeEditors(c)
        FirebaseAuth.getInstance().signOut()
    }

    private inline fun <reified T : Fragment> shown(activity: RootActivity) =
        fragments(activity.supportFragmentManager).filterIsInstance<T>().firstOrNull { it.isResumed }

    @Test
    fun voiceNoteIsRecordedAndSavedIntoTheBoard() {
        val board = signUpWithBoard(c, "recorder${System.nanoTime()}@example.com", "Memos")
        val activity = launchHome()
        idleUntil(10000) { "Memos" in screenTexts(activity) }
        assertTrue(clickText(activity, "Memos"))
        idleUntil(30000) { shown<FolderFragment>(activity) != null }
        val board0 = shown<FolderFragment>(activity)
        assertTrue("board: " + fragments(activity.supportFragmentManager), board0 != null)
        idleUntil { board0!!.viewModel.folder != null }

        // What the board's screen does for its add-content menu's voice entry. The screen's
        // buttons are run as their handlers: under Robolectric, Compose stops redrawing after
        // other screens in one run.
        activity.boardsRouter.insertItemWithDefaults()
        idleUntil { shown<AddVoiceFragment>(activity) != null }
        val screen = shown<AddVoiceFragment>(activity)!!
        val viewModel = screen.viewModel
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        CheckRecordPermissionAction(screen, screen.permissionRationaleState, screen.dialogState, screen.snackbarHostState, viewModel.recordingState).invoke()
        assertEquals(ContentMode.RECORDING, viewModel.recordingState.value)

        // What the device's recorder writes: a 3 s clip at the screen's path.
        File(viewModel.recordingPath).writeBytes(ByteArray(64))
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(viewModel.recordingPath), ShadowMediaPlayer.MediaInfo(3000, 0))
        idleUntil(2000) { false }
        // The recording runs past its 10-minute limit: the recorder stops it and says so.
        viewModel.startTimeMillis -= 601_000L
        idleUntil { viewModel.recordingState.value == ContentMode.PLAYER }
        assertEquals(app.getString(co.selnenia.blisskeyboard.R.string.voice_recording_limit), screen.snackbarHostState.currentSnackbarData?.visuals?.message)
        assertEquals(3000, viewModel.durationState.value)

        viewModel.nameState.value = TextFieldValue("Standup")
        SaveVoiceAction(screen, viewModel.recordingState).invoke()
        idleUntil { rootItems(c, board).isNotEmpty() }
        assertEquals(listOf("Standup" to viewModel.title), rootItems(c, board))
    }

    /** From home: the board's add menu opens the recorder, and Record starts with the microphone permission held. */
    private fun startRecording(user: String): Pair<ActivityController<RootActivity>, AddVoiceFragment> {
        signUpWithBoard(c, "$user${System.nanoTime()}@example.com", "Memos")
        val (controller, _) = openBoardFromHome("Memos")
        controller.get().boardsRouter.insertItemWithDefaults()
        val screen = awaitShown<AddVoiceFragment>(controller.get())
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        CheckRecordPermissionAction(screen, screen.permissionRationaleState, screen.dialogState, screen.snackbarHostState, screen.viewModel.recordingState).invoke()
        assertEquals(ContentMode.RECORDING, screen.viewModel.recordingState.value)
        return controller to screen
    }

    /** Stop tapped as soon as the recording starts, when the device's recorder fails to stop: the recorder is freed. */
    @Test
    @Config(shadows = [FailingStopRecorderShadow::class])
    fun recorderThatFailsToStopIsReleased() {
        val (controller, screen) = startRecording("stop-fails")
        val recorder = screen.viewModel.recorder!!
        screen.viewModel.stopRecording()
        assertEquals(ContentMode.READY_TO_RECORD, screen.viewModel.recordingState.value)
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(recorder).state)
        controller.pause().stop().destroy()
    }

    /** Back while recording closes the screen: the recorder is freed and its amplitude polling ends. */
    @Test
    fun recordingIsReleasedWhenTheScreenCloses() {
        val (controller, screen) = startRecording("close-recording")
        val viewModel = screen.viewModel
        val recorder = viewModel.recorder!!
        controller.get().onBackPressedDispatcher.onBackPressed()
        idleUntil { screen.activity == null }
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(recorder).state)
        assertFalse(viewModel.mainHandler.hasCallbacks(viewModel.timerRunnable))
        controller.pause().stop().destroy()
    }

    /** Stop tapped on a 3 s recording: the player for it is ready, not loading. */
    @Test
    fun playerIsReadyOnceTheRecordingStops() {
        val (controller, screen) = startRecording("player-ready")
        val viewModel = screen.viewModel
        File(viewModel.recordingPath).writeBytes(ByteArray(64))
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(viewModel.recordingPath), ShadowMediaPlayer.MediaInfo(3000, 0))
        viewModel.stopRecording()
        assertEquals(ContentMode.PLAYER, viewModel.recordingState.value)
        assertFalse(viewModel.playerLoadingState.value)
        controller.pause().stop().destroy()
    }
}

/** The device's recorder, which throws when stopped before it has recorded anything. */
@Implements(android.media.MediaRecorder::class)
class FailingStopRecorderShadow : ShadowMediaRecorder() {
    @Implementation
    override fun stop() {
        throw RuntimeException("stop failed")
    }
}
