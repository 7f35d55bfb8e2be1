package app.ui.uploadvideo

import app.boards.ui2.BoardView
import app.galvonex.BoardMessage
import app.video.BoardUrlBuilder
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import co.selnenia.blisskeyboard.ui.boards.contenteditor.adduploadvideo.VideoPlayerActivity
import gallery.GallerySave
import prefs.PrefsRepository

/**
 * Plays an uploaded video item in VideoPlayerActivity, from where it can be shared, saved to the
 * gallery or opened for editing. The injector fills the fields below; the activity hands in the
 * arguments read by the getters.
 */
class VideoPreviewFragment : UploadFragmentBase<BoardView>() {

    lateinit var shareUtils: BoardUrlBuilder

    lateinit var permissionManager: PrefsRepository

    lateinit var gallerySave: GallerySave

    @Suppress("DEPRECATION")
    val folderItem: FolderItem? get() = arguments?.getParcelable("folder_item_key")

    val viewOnly: Boolean get() = arguments?.getBoolean("view_only_key", false) ?: false

    val canShare: Boolean get() = arguments?.getBoolean("can_share_key", false) ?: false

    val fromPages: Boolean get() = arguments?.getBoolean("from_pages_key", false) ?: false

    val boardOwnerId: String? get() = arguments?.getString("board_owner_id_key")

    val boardId: String? get() = arguments?.getString("board_id_key")

    val folderId: String? get() = arguments?.getString("folder_id_key")

    val shortcutForShare: String? get() = arguments?.getString("shortcut_for_share")

    val canCopy: Boolean get() = arguments?.getBoolean("can_copy_key", true) ?: true

    val copyBlocked: Boolean get() = arguments?.getBoolean("copy_blocked_key", false) ?: false

    /** The activity this screen plays in; it shows the copy and move sheet for the item. */
    val playerActivity: VideoPlayerActivity get() = requireActivity() as VideoPlayerActivity

    @Suppress("DEPRECATION")
    val navigationSource: BoardMessage? get() = arguments?.getParcelable("content_navigation_source")
}
