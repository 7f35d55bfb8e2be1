/*
 * Holds the state of a screen that records a voice note, plays it back and saves it under a name.
 * recordingState moves from READY_TO_RECORD to RECORDING. stopRecording then releases the
 * MediaRecorder, prepares a MediaPlayer on recordingPath and switches to PLAYER, or falls back to
 * READY_TO_RECORD if stopping throws. timerRunnable, an AmplitudePoller posted on mainHandler,
 * works alongside the recording; a TimerTickCoroutine emits the limit event on tickFlow and then
 * calls stopRecording. The UI reads MutableState fields, several of which are also exposed under a
 * second name, and onCleared releases the player and recorder and stops the timer and polling.
 */
package addvoice

import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import analytics2.PrefsWrapper
import app.calvoria.CalvoRiaBaseViewModel
import app.pelletra.CalvoRiaRepository
import app.content.sync.ContentSource
import app.data.user.UserRepository
import app.media.MediaRepository
import app.urls.UrlBuilder
import app.video.BoardUrlBuilder
import co.selnenia.blisskeyboard.BoardsApp
import co.selnenia.blisskeyboard.data.models.content.ContentType
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import java.io.File
import kotlin.coroutines.Continuation

class AddVoiceViewModel(
    val mediaRepository: MediaRepository,
    val envResolver: UrlBuilder,
    val firebaseAuth: FirebaseAuth,
    calvoRiaRepository: CalvoRiaRepository,
    userRepository: UserRepository,
    analyticsPrefsHelper: PrefsWrapper,
    val shareUtils: BoardUrlBuilder,
    actionResolver: ContentSource
) : CalvoRiaBaseViewModel(calvoRiaRepository, userRepository, analyticsPrefsHelper, actionResolver) {

    @JvmField val recordingState = mutableStateOf(ContentMode.READY_TO_RECORD)
    /**
     * Starts as a single zero, so WaveformDrawer, which reads the element at lastIndex, always has
     * one bar to draw before any amplitude arrives.
     */
    @JvmField val progressState = mutableStateOf(listOf(0))
    @JvmField val elapsedState = mutableStateOf(0L)
    @JvmField val speedState = mutableStateOf(1f)
    /**
     * Player length in milliseconds; a synchronous prepare never stores less than 1000.
     */
    @JvmField val durationState = mutableStateOf(0)
    /**
     * Playback position in milliseconds; seekTenSeconds keeps it within 0 to durationState while
     * the player is paused.
     */
    @JvmField val positionState = mutableStateOf(0)
    @JvmField val playingState = mutableStateOf(false)
    /**
     * True from the start of each prepare until it finishes.
     */
    @JvmField val playerLoadingState = mutableStateOf(true)

    @JvmField var title = ""
    @JvmField var folderItem: FolderItem? = null

    @JvmField val nameState = mutableStateOf(TextFieldValue(""))

    val name: TextFieldValue
        get() = nameState.value

    /**
     * The name as last saved; BackPressAction compares it with the typed name to decide whether
     * leaving needs the exit dialog.
     */
    @JvmField val savedNameState = mutableStateOf("")
    @JvmField var description = ""
    /**
     * The file the recorder writes, which stopRecording opens in the player and SaveVoiceAction
     * stores.
     */
    @JvmField var recordingPath = ""

    @JvmField val exitDialogState = mutableStateOf(false)

    /** The seek and discard handlers' names for [positionState] and [exitDialogState]. */
    @JvmField val playbackPosition = positionState
    @JvmField val discardDialogVisible = exitDialogState

    /** The play, speed and discard handlers' names for the recorder's states. */
    @JvmField val recorderState = recordingState
    /**
     * Each alias holds the same MutableState object as the field it names, so a write through
     * either name is seen through both.
     */
    @JvmField val isPlaying = playingState
    @JvmField val playbackSpeed = speedState
    @JvmField val waveform = progressState
    @JvmField val recordingDurationMs = elapsedState

    /** Follows the player's position while playing; the pause and discard handlers cancel it. */
    @JvmField var progressJob: Job? = null

    /** Set once the opened item's first playback is counted. */
    @JvmField var previewMarked = false

    /** Counts the opened item's first playback in preview as a view of the item. */
    fun markPreviewed() {
        // Does nothing for a new recording, which has no folderItem until it is saved.
        folderItem?.let { logContentView(ContentType.VOICE.typeName, it.id.toString(), null) }
    }

    /**
     * The share-limit popup's buttons: hides the popup, logging the wait (true) or upgrade (false)
     * click.
     */
    fun setFlagEnabled(isJustWait: Boolean) = hideShareLimitPopup(isJustWait)

    /** The board the screen works in, as the share and move handlers read it. */
    @JvmField val boardContext = BoardContext(calvoRiaRepository)

    /**
     * Each call asks the repository again, so it returns the current board and folder rather than
     * the values present when the ViewModel was built.
     */
    class BoardContext(private val repository: CalvoRiaRepository) {
        /** The board's key, "owner-board". */
        fun getBoardKey(): String? = repository.getBoardUid()

        /** The folder the item is in. */
        fun getBoardSource(): String? = repository.getCurrentFolderId()
    }

    /** True while the seek bar is dragged. */
    @JvmField var isSeeking = false

    /**
     * Non-null only while recording; stopRecording always sets it back to null.
     */
    @JvmField var recorder: MediaRecorder? = null


    @JvmField val cacheDir: File = BoardsApp.appContext.cacheDir


    @JvmField var mediaPlayer: MediaPlayer? = null

    @JvmField var audioManager: AudioManager? = null

    @JvmField var timerJob: Job? = null
    @JvmField var startTimeMillis = 0L

    /**
     * With no replay or buffer, emit waits until every current collector takes the event, and an
     * event emitted with no collector is dropped.
     */
    @JvmField val tickFlow = MutableSharedFlow<RecordingEvent>()
    @JvmField val mainHandler = Handler(Looper.getMainLooper())
    @JvmField var stopRequested = false

    @JvmField val timerRunnable = AmplitudePoller(this)

    @JvmField var paused = false
    @JvmField var prepared = false
    /**
     * The synchronous path blocks until the file is ready and sets durationState at once; the
     * async path leaves loading and duration to PreparedListener. Both attach CompletionListener,
     * and the player is stored in mediaPlayer before an async prepare has finished.
     */
    fun preparePlayer(path: String, useAsyncPrepare: Boolean) {
        val player = MediaPlayer()
        player.setDataSource(path)
        if (!useAsyncPrepare) {
            playerLoadingState.value = true
            player.prepare()
            playerLoadingState.value = false
            val d = player.duration
            // A 640 ms clip reports 1000 here; a 4200 ms clip reports 4200.
            durationState.value = if (d < 1000) 1000 else d
        } else {
            playerLoadingState.value = true
            player.prepareAsync()
            player.setOnPreparedListener(PreparedListener(this, player))
        }
        player.setOnCompletionListener(CompletionListener(this))
        mediaPlayer = player
    }

    /**
     * Asks for full focus for speech, accepts a delayed grant and ignores later focus changes;
     * nothing happens while audioManager is null.
     */
    fun requestAudioFocus() {
        val focusRequest = AudioFocusRequest.Builder(
            AudioManager.AUDIOFOCUS_GAIN
        )
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION_COMMUNICATION_INSTANT)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build()
            )
            .setAcceptsDelayedFocusGain(true)
            .setOnAudioFocusChangeListener(NoOpAudioFocusListener())
            .build()
        audioManager?.requestAudioFocus(focusRequest)
    }


    /**
     * Moves the player 10 s either way. While it plays, positionState is left to the progress
     * updates; while it is paused, positionState is moved here and clamped. For example, 55000
     * forward with a 60000 duration gives 60000, and 4000 back gives 0.
     */
    fun seekTenSeconds(forward: Boolean) {
        val mp = mediaPlayer ?: return
        val posState = positionState
        if (forward) {
            mp.seekTo(mp.currentPosition + 10000)
            val wasPlaying = mp.isPlaying
            if (!wasPlaying) {
                val pos = posState.value!!.toInt()
                val newPos = pos + 10000
                if (newPos > durationState.value!!.toInt()) {
                    posState.value = durationState.value
                } else {
                    posState.value = newPos
                }
            }
        } else {
            mp.seekTo(mp.currentPosition - 10000)
            val wasPlaying = mp.isPlaying
            if (!wasPlaying) {
                val pos = posState.value!!.toInt()
                val newPos = pos - 10000
                if (newPos < 0) {
                    posState.value = 0
                } else {
                    posState.value = newPos
                }
            }
        }
    }


    /**
     * Acts only in RECORDING. If there is no recorder, it still opens the player on recordingPath.
     */
    fun stopRecording() {
        val rs = recordingState
        if (rs.value != ContentMode.RECORDING) return
        stopRequested = false
        val rec = recorder
        if (rec != null) {
            try {
                rec.stop()
                rec.release()
            } catch (_: Exception) {
                rec.release()
                recorder = null
                rs.value = ContentMode.READY_TO_RECORD
                return
            }
        }
        recorder = null
        // Prepared synchronously so durationState is set before the UI switches to the player.
        preparePlayer(recordingPath, false)
        rs.value = ContentMode.PLAYER
    }
    /**
     * The snackbar event is handed to collectors before the recording is stopped.
     */
    suspend fun emitRecordingLimit() {
        val flow = tickFlow
        flow.emit(RecordingEvent.ShowRecordingLimitSnackbar.INSTANCE)
        stopRecording()
    }


    /**
     * Launched by AmplitudePoller once the recording time limit is passed: reports the limit and
     * stops the recording.
     */
    class TimerTickCoroutine(
        private val viewModel: AddVoiceViewModel,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            viewModel.emitRecordingLimit()
        }
    }

    /**
     * Frees the player and cancels the timer when the ViewModel is discarded.
     * A recording still running is freed too, and its amplitude polling ends.
     */
    override fun onCleared() {
        super.onCleared()
        mediaPlayer?.release()
        mediaPlayer = null
        timerJob?.cancel()
        timerJob = null
        mainHandler.removeCallbacks(timerRunnable)
        recorder?.release()
        recorder = null
    }
}
