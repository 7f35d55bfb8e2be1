/*
 * Sets up the voice note screen and keeps its state in fragment fields and the view model.
 * onCreateView reads the arguments and seeds the view model with the item's name and media. For a
 * saved item it loads the four action quotas. It collects the share and length-limit flows for the
 * view's lifetime and returns a ComposeView. Composables read the MutableState fields and the view
 * model's states, and the buttons hand those same state objects to small action classes. So a
 * change an action makes to a state redraws the matching dialog or control.
 */
package addvoice

import android.media.MediaRecorder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Button
import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.boards.ui2.BoardView
import app.calvoria.ShareEvent
import app.quota.ParcelableQuotaStatus
import app.quota.QuotaStatus
import app.share.TextShareIntent
import app.monetization2.MonetizationRepository
import app.ui.theme.ThemeProvider
import app.video.BoardUrlBuilder
import app.video.CacheKeys
import co.selnenia.blisskeyboard.R
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import java.io.File
import kotlinx.coroutines.launch
import prefs.PrefsRepository
import ui.compose.DialogState

/**
 * Records a voice note (microphone permission, MediaRecorder, length limit in the view model),
 * plays it back with seek and speed, names and saves it to the current board. Opened by the board
 * navigator with the item (or none for a new note) and the view-only flag.
 */
class AddVoiceFragment : HiltBaseFragment<BoardView>() {

    lateinit var audioRepository: MonetizationRepository
    lateinit var shareUtils: BoardUrlBuilder
    lateinit var prefsRepository: PrefsRepository

    /**
     * Created lazily on first access and scoped to this fragment. Every action class reaches the
     * recorder, player, name and mode through fragment.viewModel.
     */
    val viewModel: AddVoiceViewModel by viewModels()

    /**
     * Filled from the arguments in onCreateView. Null means a new note, which skips the quota
     * loads and hides the Delete, Move, Copy and Share row.
     */
    @JvmField var folderItem: FolderItem? = null
    /**
     * When true, the name field is disabled and the Record and Save buttons are left out. Only
     * Delete and Move are hidden, so Copy and Share stay.
     */
    @JvmField var viewOnly = false
    @JvmField var limitReached = false

    /** The share shortcut the navigator hands in, passed on when the item is shared to a board. */
    @JvmField var shortcut: String? = null

    /** On grant the recording starts; a refusal leaves the screen ready to record. */
    @JvmField
    val requestPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) startRecording()
        }

    /** A saved note's Delete, Move, Copy and Share gates, read once it opens; the delete confirmation's visibility. */
    @JvmField val deleteQuota = mutableStateOf<ParcelableQuotaStatus>(ParcelableQuotaStatus.ParcelableNotAllowed)
    @JvmField val moveQuota = mutableStateOf<ParcelableQuotaStatus>(ParcelableQuotaStatus.ParcelableNotAllowed)
    @JvmField val copyQuota = mutableStateOf<ParcelableQuotaStatus>(ParcelableQuotaStatus.ParcelableNotAllowed)
    /**
     * Unlike the three above, this holds a plain QuotaStatus. All four start refused until the
     * launch in onCreateView stores what the view model returns.
     */
    @JvmField val shareQuota = mutableStateOf<QuotaStatus>(QuotaStatus.NotAllowed)
    @JvmField val deleteDialogState = mutableStateOf(false)

    /**
     * Launched with the share data of each ShowShareDialog event; the empty callback ignores the
     * result.
     */
    val shareLauncher = registerForActivityResult(TextShareIntent()) { }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // With no arguments, folderItem stays null and viewOnly false, so the screen opens as a
        // new note.
        val args = arguments
        folderItem = args?.getParcelable("folder_item_key")
        viewOnly = args?.getBoolean("view_only_key", false) ?: false
        shortcut = args?.getString("shortcut_for_share")
        // Set before the media load below, so the view model already knows which item it edits.
        viewModel.folderItem = folderItem
        folderItem?.let { item ->
            item.title?.let { viewModel.nameState.value = TextFieldValue(it); viewModel.savedNameState.value = it }
            // The item's text is its media key. On success, loadMedia's callback prepares the
            // player from the returned path, clears the loading flag and moves the mode to
            // PREVIEW.
            item.text?.let { key ->
                viewModel.title = key
                viewModel.mediaRepository.loadMedia(key, {}, { path, _ ->
                    viewModel.preparePlayer(path, false)
                    viewModel.playerLoadingState.value = false
                    viewModel.recordingState.value = ContentMode.PREVIEW
                }, {})
            }
        }
        // Runs in the fragment's scope, not the view's. The four calls run one after another, and
        // each state changes, recomposing its button, as its call returns.
        if (folderItem != null) lifecycleScope.launch {
            deleteQuota.value = viewModel.getDeleteActionState()
            moveQuota.value = viewModel.getMoveActionState()
            copyQuota.value = viewModel.getCopyActionState()
            shareQuota.value = viewModel.getShareActionState()
        }
        // Tied to the view lifecycle, so collection stops when the view is destroyed and restarts
        // with a new view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.shareEventFlow.collect { if (it is ShareEvent.ShowShareDialog) shareLauncher.launch(it.shareData) }
        }
        // Registered with the view's lifecycle owner, so the callback is removed together with the
        // view. The back press goes through BackPressAction with the current recorder state.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            BackPressAction(this@AddVoiceFragment, viewModel.recordingState).invoke()
        }
        // The recorder's length-limit event (the view model stops the recording) shows as a snackbar.
        viewLifecycleOwner.lifecycleScope.launch {
            // showSnackbar suspends until the snackbar goes away, so emissions arriving meanwhile
            // wait their turn in collect.
            viewModel.tickFlow.collect { snackbarHostState.showSnackbar(getString(R.string.voice_recording_limit)) }
        }
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view's lifecycle owner is destroyed, the same
            // point at which the view-scoped collectors above stop.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ThemeProvider(false) {
                    ComposableContentLambda(this@AddVoiceFragment).invoke(currentComposer, 0)
                }
            }
        }
    }

    /** The microphone rationale dialog, shown when the permission was refused before. */
    @JvmField val permissionRationaleState = mutableStateOf(false)
    /**
     * Built once per fragment and shared: the permission check writes to the same host that
     * AddVoiceScreen composes.
     */
    @JvmField val dialogState = DialogState()
    @JvmField val snackbarHostState = SnackbarHostState()

    /** Records after the microphone permission is held, asking for it first. */
    private fun recordWithPermission() {
        // Gets the same state objects the screen composes, so whatever the check sets shows up in
        // AddVoiceScreen's rationale dialog and snackbar host.
        CheckRecordPermissionAction(this, permissionRationaleState, dialogState, snackbarHostState, viewModel.recordingState).invoke()
    }

    /** The record button once the permission is held: starts a recording, or stops the one running. */
    class RecordToggleAction(
        private val fragment: AddVoiceFragment,
        private val dialogState: DialogState,
        private val snackbarHostState: SnackbarHostState,
        private val recordingState: MutableState<ContentMode>,
    ) : () -> Unit {
        override fun invoke() {
            // Any mode other than RECORDING starts a recording; startRecording itself returns
            // early if one is already running.
            if (recordingState.value == ContentMode.RECORDING) fragment.viewModel.stopRecording() else fragment.startRecording()
        }
    }

    /** Records into the cache under a new media key; AmplitudePoller samples it until it stops. */
    private fun startRecording() {
        // Keeps a second MediaRecorder from being opened over a running one.
        if (viewModel.recordingState.value == ContentMode.RECORDING) return
        // A fresh 28-character key serves as both title and description, and names the cache file
        // as key plus ".m4a".
        viewModel.title = CacheKeys.randomString(28)
        viewModel.description = viewModel.title
        viewModel.recordingPath = File(viewModel.cacheDir, viewModel.title + ".m4a").absolutePath
        // The setters follow the order MediaRecorder requires: audio source, output format,
        // encoder and output file, then prepare before start.
        val recorder = MediaRecorder()
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC)
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
        recorder.setOutputFile(viewModel.recordingPath)
        // If prepare or start throws, the recorder is released and the mode stays as it was. The
        // title, description and path were already replaced before this point.
        try {
            recorder.prepare()
            recorder.start()
        } catch (e: Exception) {
            recorder.release()
            return
        }
        // The view model receives the recorder only after it has started, so stopRecording never
        // sees one that failed.
        viewModel.recorder = recorder
        // Progress restarts as a single zero entry, and the start time is taken for the elapsed
        // counter.
        viewModel.progressState.value = listOf(0)
        viewModel.startTimeMillis = System.currentTimeMillis()
        viewModel.stopRequested = true
        // Switching to RECORDING makes RecorderLayout show the counter and Stop. The timer
        // runnable then runs on the main handler.
        viewModel.recordingState.value = ContentMode.RECORDING
        viewModel.mainHandler.post(viewModel.timerRunnable)
    }

    @Composable
    fun AddVoiceScreen() {
        // Reading the state during composition subscribes the screen, so every mode change redraws
        // it.
        val mode = viewModel.recordingState.value
        Column(Modifier.fillMaxSize().padding(16.dp)) {
            TextField(
                value = viewModel.nameState.value,
                onValueChange = { viewModel.nameState.value = it },
                enabled = !viewOnly,
                placeholder = { Text(stringResource(R.string.voice_title)) },
                modifier = Modifier.fillMaxWidth(),
            )
            // The callbacks are passed by position: play, speed, seek, seek finished, record
            // (through the permission check), stop, and Save as SaveVoiceAction.
            RecorderLayout(
                Modifier.fillMaxWidth().padding(top = 16.dp),
                viewModel.positionState.value,
                viewModel.durationState.value,
                viewModel.speedState.value,
                viewModel.playingState.value,
                mode == ContentMode.RECORDING,
                !viewOnly,
                { VoicePlayToggleAction(this@AddVoiceFragment).invoke() },
                { PlaybackSpeedAction(this@AddVoiceFragment).invoke() },
                { SeekProgressAction(this@AddVoiceFragment).invoke(it) },
                { SeekCompleteAction(this@AddVoiceFragment).invoke() },
                { recordWithPermission() },
                { viewModel.stopRecording() },
                SaveVoiceAction(this@AddVoiceFragment, viewModel.recordingState),
            )
            // Shown only for a saved item. Delete and Move also need the screen to be editable.
            if (folderItem != null) Row {
                if (!viewOnly) {
                    TextButton(onClick = { EditEnableAction(this@AddVoiceFragment, deleteQuota, deleteDialogState).invoke() }) { Text(stringResource(R.string.delete)) }
                    TextButton(onClick = { ItemMoveAction(this@AddVoiceFragment, moveQuota).invoke() }) { Text(stringResource(R.string.move)) }
                }
                TextButton(onClick = { ItemShareAction(this@AddVoiceFragment, copyQuota).invoke() }) { Text(stringResource(R.string.copy)) }
                TextButton(onClick = { ItemPrimaryAction(this@AddVoiceFragment, shareQuota).invoke() }) { Text(stringResource(R.string.share)) }
            }
            SnackbarHost(snackbarHostState)
        }
        // Dismissing and Cancel both just clear the flag. Delete passes the same flag to
        // FolderDeleteConfirmAction.
        if (deleteDialogState.value) {
            AlertDialog(
                onDismissRequest = { deleteDialogState.value = false },
                text = { Text(stringResource(R.string.confirm_delete)) },
                confirmButton = {
                    TextButton(onClick = { FolderDeleteConfirmAction(this@AddVoiceFragment, deleteDialogState).invoke() }) {
                        Text(stringResource(R.string.delete))
                    }
                },
                dismissButton = {
                    TextButton(onClick = { deleteDialogState.value = false }) { Text(stringResource(R.string.cancel)) }
                },
            )
        }
        // The daily share limit's popup: wait (EnableFlagAction) or upgrade (DisableAndNavigateAction).
        if (viewModel.shareLimitPopupVisibleState) {
            showConfirmDialog(
                onCloseClicked = { EnableFlagAction(this@AddVoiceFragment).invoke() },
                onDismissed = { EnableFlagAction(this@AddVoiceFragment).invoke() },
                onActionFirstClicked = { DisableAndNavigateAction(this@AddVoiceFragment).invoke() },
            )
        }
        // Back with an unsaved recording or name asks first (BackPressAction sets the state).
        if (viewModel.discardDialogVisible.value) {
            // Tapping outside the dialog and Cancel both go through HideMenuAction; only Discard
            // runs VoiceDiscardConfirmAction.
            AlertDialog(
                onDismissRequest = { HideMenuAction(this@AddVoiceFragment).invoke() },
                title = { Text(stringResource(R.string.dialog_discard_title)) },
                text = { Text(stringResource(R.string.dialog_discard_message)) },
                confirmButton = {
                    TextButton(onClick = { VoiceDiscardConfirmAction(this@AddVoiceFragment).invoke() }) {
                        Text(stringResource(R.string.discard))
                    }
                },
                dismissButton = {
                    TextButton(onClick = { HideMenuAction(this@AddVoiceFragment).invoke() }) {
                        Text(stringResource(R.string.cancel))
                    }
                },
            )
        }
        if (permissionRationaleState.value) {
            // Dismissing or Cancel closes the rationale. Open settings hands the same state to
            // MicrophonePermissionAction.
            AlertDialog(
                onDismissRequest = { permissionRationaleState.value = false },
                text = { Text(stringResource(R.string.voice_microphone_permission)) },
                confirmButton = {
                    TextButton(onClick = { MicrophonePermissionAction(this@AddVoiceFragment, permissionRationaleState).invoke() }) {
                        Text(stringResource(R.string.voice_open_settings))
                    }
                },
                dismissButton = {
                    TextButton(onClick = { permissionRationaleState.value = false }) { Text(stringResource(R.string.cancel)) }
                },
            )
        }
    }

    @Composable
    fun RecorderLayout(
        modifier: Modifier,
        currentPosition: Int,
        totalDuration: Int,
        speed: Float,
        playing: Boolean,
        recording: Boolean,
        enabled: Boolean,
        onPlayClick: () -> Unit,
        onSpeedClick: () -> Unit,
        onSeek: (Float) -> Unit,
        onSeekFinished: () -> Unit,
        onRecordClick: () -> Unit,
        onStopClick: () -> Unit,
        onDoneClick: () -> Unit,
    ) {
        Column(modifier) {
            // The order matters: an active recording wins, READY_TO_RECORD shows only Record, and
            // any other mode (PLAYER, EDITING, PREVIEW) shows playback.
            when {
                recording -> {
                    // Shows the view model's elapsed value divided by 1000, with an "s" after it.
                    Text("${viewModel.elapsedState.value / 1000} s")
                    Button(onClick = onStopClick) { Text(stringResource(R.string.voice_stop)) }
                }
                viewModel.recordingState.value == ContentMode.READY_TO_RECORD -> {
                    if (enabled) Button(onClick = onRecordClick) { Text(stringResource(R.string.voice_record)) }
                }
                else -> {
                    // The back and forward buttons call seekTenSeconds with false and true. Play
                    // is enabled only once the view model holds a media player.
                    PlaybackControls(
                        totalDuration, currentPosition, onSeek, onSeekFinished, speed, onSpeedClick,
                        false, {}, { viewModel.seekTenSeconds(false) }, viewModel.mediaPlayer != null,
                        onPlayClick, playing, { viewModel.seekTenSeconds(true) },
                    )
                    // Save appears only when the screen is editable, the same flag that hides
                    // Record.
                    if (enabled) Button(onClick = onDoneClick) { Text(stringResource(R.string.save)) }
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun setBooleanState(state: MutableState<Boolean>, value: Boolean) {
            state.value = value
        }
    }
}
