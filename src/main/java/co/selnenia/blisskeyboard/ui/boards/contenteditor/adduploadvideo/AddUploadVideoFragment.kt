package co.selnenia.blisskeyboard.ui.boards.contenteditor.adduploadvideo

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.fragment.app.viewModels
import app.boards.ui2.BoardView
import app.boards.ui2.IntegerListener
import app.ui.uploadvideo.ComponentFragment
import app.ui.uploadvideo.UploadMode
import app.ui.uploadvideo.UploadVideoViewModel
import app.ui.uploadvideo.VideoFilePickListener
import app.video.VideoFileInfo
import app.video.VideoFileUtils
import co.selnenia.blisskeyboard.R
import co.selnenia.blisskeyboard.ui.ContentActions
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import checkout.AdduploadVideoAction
import com.google.android.play.core.review.ReviewManager
import kotlinx.coroutines.launch
import prefs.PrefsRepository

/** The same fragment under the name its Kotlin callers and the fragment injector use. */
typealias AddUploadVideoViewModel = AddUploadVideoFragment

/**
 * The upload-video screen: adds a video file to a board, or opens an uploaded one to rename or
 * replace it. Its state lives in [UploadVideoViewModel]; the injector fills the fields below.
 */
class AddUploadVideoFragment : ComponentFragment<BoardView>() {

    lateinit var reviewManager: ReviewManager

    lateinit var prefsRepository: PrefsRepository

    /** Reads a picked video file's details and runs the upload checks on them. */
    lateinit var videoFileAnalyser: VideoFileUtils

    /** The video file picked last; VideoFilePickListener checks it and starts its upload. */
    val pickedVideo = MutableLiveData<Uri?>()

    private val videoPicker = registerForActivityResult(ActivityResultContracts.GetContent()) { pickedVideo.value = it }

    /** Opens the system picker for a video file. */
    fun pickVideo() = videoPicker.launch("video/*")

    val viewModel: UploadVideoViewModel by viewModels()

    /** The same view model, under the name the screen's title and status actions read. */
    val uploadViewModel: UploadVideoViewModel get() = viewModel

    val mode: UploadMode
        get() = arguments?.getString(ARG_MODE)?.let { UploadMode.valueOf(it) } ?: UploadMode.NEW_ITEM

    val uploadKey: String? get() = arguments?.getString(ARG_UPLOAD_KEY)

    val folderId: String? get() = arguments?.getString(ARG_FOLDER_ID)

    @Suppress("DEPRECATION")
    val folderItem: FolderItem? get() = arguments?.getParcelable(ARG_FOLDER_ITEM)

    @Suppress("DEPRECATION")
    val videoFile: VideoFileInfo? get() = arguments?.getParcelable(ARG_VIDEO_FILE)

    val viewOnly: Boolean get() = arguments?.getBoolean(ARG_VIEW_ONLY, false) ?: false

    val canShare: Boolean get() = arguments?.getBoolean(ARG_CAN_SHARE, false) ?: false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An opened item starts as the selected one, with its title as the saved title.
        if (savedInstanceState == null || viewModel.selectedItem == null && viewModel.boardKey == null) {
            viewModel.selectedItem = folderItem
            viewModel.titleText.value = folderItem?.title ?: ""
            viewModel.onTitleChanged(TextFieldValue(viewModel.titleText.value))
            viewModel.editMode = mode
            viewModel.boardKey = uploadKey
            viewModel.folderId = folderId
            viewModel.contentRepository.observeBoardsState(viewModel.boardObserver)
        }
        pickedVideo.observe(this, VideoFilePickListener(this))
        // A file handed in by the screen that opened this one (a board's or a page's picker) goes up as if picked here.
        if (savedInstanceState == null) videoFile?.let { pickedVideo.value = it.uri }
        // The screen's events while it shows: the saved item (an upload's, or one renamed by Done) is
        // stored and shown as the opened item; GO_BACK leaves; a failed upload says so. Both hosts
        // (the board's navigator, the video player) are IntegerListener and ContentActions.
        lifecycleScope.launch {
            viewModel.eventChannel.flowWithLifecycle(lifecycle).collect { event ->
                when (event) {
                    is VideoUploadEvent.ShowItem -> {
                        calvoRiaRepository.saveFolderItem(event.item, viewModel.boardKey)
                        viewModel.selectedItem = event.item
                        viewModel.titleText.value = event.title ?: event.item.title ?: ""
                        viewModel.onTitleChanged(TextFieldValue(viewModel.titleText.value))
                    }
                    VideoUploadEvent.GO_BACK -> (router as IntegerListener).onValueChanged(null)
                    VideoUploadEvent.SHOW_SNACKBAR -> (requireActivity() as ContentActions).showSnackbar(getString(R.string.failed))
                }
            }
        }
    }

    /** The title field, the button that picks the video file to upload, and an opened item's Done. */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                Column {
                    TextField(value = viewModel.getTitleState(), onValueChange = viewModel::onTitleChanged)
                    Button(onClick = { pickVideo() }) { Text(stringResource(R.string.item_video_file)) }
                    if (viewModel.selectedItem != null) Button(onClick = { AdduploadVideoAction(this@AddUploadVideoFragment, 1).invoke() }) { Text(stringResource(R.string.done)) }
                }
            }
        }

    companion object {
        private const val ARG_MODE = "upload_mode"
        private const val ARG_UPLOAD_KEY = "upload_key"
        private const val ARG_FOLDER_ID = "folder_id"
        private const val ARG_FOLDER_ITEM = "folder_item"
        private const val ARG_VIDEO_FILE = "video_file"
        private const val ARG_VIEW_ONLY = "view_only"
        private const val ARG_CAN_SHARE = "can_share"

        /** [newInstance] under the name the video preview's edit action uses. */
        @JvmStatic
        fun create(
            mode: UploadMode,
            key: String?,
            folderId: String?,
            item: FolderItem?,
            videoFile: VideoFileInfo?,
            viewOnly: Boolean,
            allowed: Boolean,
        ): AddUploadVideoFragment = newInstance(mode, key, folderId, item, videoFile, viewOnly, allowed)

        /** [key] joins the board owner's and the board's ids: "owner-board". */
        @JvmStatic
        fun newInstance(
            mode: UploadMode,
            key: String?,
            folderId: String?,
            item: FolderItem?,
            videoFile: VideoFileInfo?,
            viewOnly: Boolean,
            allowed: Boolean,
        ): AddUploadVideoFragment = AddUploadVideoFragment().apply {
            arguments = bundleOf(
                ARG_MODE to mode.name,
                ARG_UPLOAD_KEY to key,
                ARG_FOLDER_ID to folderId,
                ARG_FOLDER_ITEM to item,
                ARG_VIDEO_FILE to videoFile,
                ARG_VIEW_ONLY to viewOnly,
                ARG_CAN_SHARE to allowed,
            )
        }
    }
}
