package co.selnenia.blisskeyboard.ui.boards.contenteditor.adduploadvideo

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.boards.ui2.BoardView
import app.ui.uploadvideo.ComponentFragment
import app.ui.uploadvideo.UploadMode
import app.ui.uploadvideo.UploadVideoViewModel
import app.video.VideoFileInfo
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import com.google.android.play.core.review.ReviewManager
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

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        // An opened item starts as the selected one, with its title as the saved title.
        if (viewModel.selectedItem == null) {
            viewModel.selectedItem = folderItem
            viewModel.titleText.value = folderItem?.title ?: ""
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
