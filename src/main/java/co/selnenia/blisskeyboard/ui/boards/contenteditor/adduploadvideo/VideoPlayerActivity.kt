/*
 * Hosts one container that shows either a folder-item video preview or an onboarding video, chosen
 * from intent extras in onCreate. createIntent writes the extras that onCreate reads and always
 * selects the preview, which then gets them as arguments under its own keys. The activity also
 * serves as host for its fragments. It pops the back stack or finishes on onValueChanged, shows
 * snackbars and guards the paywall banner. It opens the insert-content sheet after storing the
 * CopyKeys behaviour that currentContentBehaviour returns. Several other host callbacks do
 * nothing.
 */
package co.selnenia.blisskeyboard.ui.boards.contenteditor.adduploadvideo

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import app.boards.ui2.IntegerListener
import app.galvonex.BoardMessage
import co.selnenia.blisskeyboard.R
import co.selnenia.blisskeyboard.data.models.content.ContentType
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import co.selnenia.blisskeyboard.ui.ContentActions
import com.google.android.material.snackbar.Snackbar
import dorvotro.DorvoTroBehaviour
import dorvotro.ContentBehaviourHost
import dorvotro.InsertContentFragment
import app.emoji.EmojiPickListener
import app.monetization.UpsellSource
import app.onboarding.OnboardingVideoFragment
import app.paywall.PaywallFragment
import app.ui.uploadvideo.ContentTypesProvider
import app.ui.uploadvideo.FolderContentTypeProvider
import app.ui.uploadvideo.GeneratedComponentActivity
import app.ui.uploadvideo.VideoPlayerResultListener
import app.ui.uploadvideo.VideoPreviewFragment
import app.ui.uploadvideo.IntentExtrasKt.getNavigationSource
import ui.widgets.FragmentNavigator

class VideoPlayerActivity : GeneratedComponentActivity(), IntegerListener, ContentActions, ContentBehaviourHost, EmojiPickListener {

    /**
     * Assigned in onCreate over the same container, so onValueChanged must not run before
     * onCreate.
     */
    lateinit var fragmentHelper: FragmentNavigator

    /**
     * The container view, set in onCreate; showSnackbar anchors to it and throws if called
     * earlier.
     */
    private lateinit var parentView: View
    /**
     * Built by FolderContentTypeProvider on the first contentTypes() call, then reused for the
     * activity's lifetime.
     */
    private val contentTypes: Lazy<List<ContentType>> = lazy(FolderContentTypeProvider() as () -> List<ContentType>)
    /**
     * Built once on the first extraContentTypes() call.
     */
    private val fallbackContentTypes: Lazy<List<ContentType>> = lazy(ContentTypesProvider() as () -> List<ContentType>)

    /**
     * This is set only in showInsertContentSheet, so calling currentContentBehaviour before then
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var contentBehaviour: DorvoTroBehaviour.CopyKeys

    override fun currentContentBehaviour(): DorvoTroBehaviour =
        contentBehaviour

    override fun contentTypes(): List<ContentType> =
        contentTypes.value

    /**
     * From here to onClose, and in onDismiss and showMessage, the host callbacks are empty here.
     */
    override fun clearDraft() {}

    override fun hideKeyboard() {}

    override fun onClearSelection() {}

    override fun onRetry() {}

    override fun refreshContent() {}

    override fun onClose() {}

    override fun extraContentTypes(): List<ContentType> =
        fallbackContentTypes.value

    /**
     * Always false, because this activity has no loading state of its own.
     */
    override val isLoading: Boolean
        get() = false

    override fun onDismiss() {
    }

    override fun showMessage(
        link: String,
        isError: Boolean,
        isSuccess: Boolean,
        showAsPopup: Boolean,
    ) {
    }

    /**
     * showAsPopup and duration are ignored, and every message uses LENGTH_SHORT.
     */
    override fun showSnackbar(message: String, showAsPopup: Boolean, duration: Int?) {
        Snackbar.make(parentView, message, Snackbar.LENGTH_SHORT).show()
    }

    /**
     * These four fields are filled from intent extras in onCreate and stay null when an extra is
     * absent.
     */
    var folderId: String? = null
    var boardOwnerId: String? = null
    var boardToShowId: String? = null
    var shortcutForShare: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_simple_container)

        // Results posted under "dismissCallback" reach VideoPlayerResultListener only while this
        // activity's lifecycle is active.
        supportFragmentManager.setFragmentResultListener("dismissCallback", this, VideoPlayerResultListener(this))

        fragmentHelper = FragmentNavigator(
            supportFragmentManager,
            R.id.simpleContainer
        )

        parentView = findViewById(R.id.simpleContainer)

        val fromPage = intent.getBooleanExtra("from_page", false)
        val item = intent.getParcelableExtra<FolderItem>("folder_item")
        val isViewOnly = intent.getBooleanExtra("is_view_only", false)
        val canShare = intent.getBooleanExtra("can_share", false)
        // A missing can_copy_key extra means copying is allowed. A missing copy_blocked_key means
        // copying is not blocked.
        val canCopy = intent?.getBooleanExtra("can_copy_key", true) ?: true
        val canCopyBlocked = intent?.getBooleanExtra("copy_blocked_key", false) ?: false
        shortcutForShare = intent?.getStringExtra("shortcut_for_share")
        boardOwnerId = intent?.getStringExtra("board_owner_id")
        boardToShowId = intent?.getStringExtra("board_to_show_id")
        folderId = intent?.getStringExtra("folder_id")

        // Only the exact value "mode_folder_item" selects the preview. Any other or missing value
        // falls through to the onboarding video.
        val fragment = if (intent.getStringExtra("extra_video_mode") == "mode_folder_item") {

            val source = intent?.let {
                // On API 33 and up, the source is read through getNavigationSource. Older versions
                // read the Parcelable extra directly.
                if (Build.VERSION.SDK_INT >= 33) {
                    getNavigationSource(it)
                } else {
                    it.getParcelableExtra<BoardMessage>("content_navigation_source")
                }
            }

            VideoPreviewFragment().apply {
                // These argument keys differ from the intent keys. For example, the intent's
                // "is_view_only" becomes "view_only_key" and "board_to_show_id" becomes
                // "board_id_key", so renaming either side needs both changed.
                arguments = bundleOf(
                    "folder_item_key" to item,
                    "view_only_key" to isViewOnly,
                    "can_share_key" to canShare,
                    "from_pages_key" to fromPage,
                    "board_owner_id_key" to this@VideoPlayerActivity.boardOwnerId,
                    "board_id_key" to boardToShowId,
                    "folder_id_key" to this@VideoPlayerActivity.folderId,
                    "shortcut_for_share" to shortcutForShare,
                    "can_copy_key" to canCopy,
                    "copy_blocked_key" to canCopyBlocked,
                    "content_navigation_source" to source
                )
            }
        } else {
            // Without this extra, the onboarding video is shown with its controller enabled.
            val enableController = intent.getBooleanExtra("extra_enable_controller", true)
            OnboardingVideoFragment().apply {
                arguments = bundleOf("args_enable_controller" to enableController)
            }
        }

        // After recreation the fragment manager restores the earlier fragment, so adding again
        // would stack a duplicate. The newly built fragment is then discarded.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                add(R.id.simpleContainer, fragment)
            }
        }
    }

    /**
     * Finishes when the back stack has no more entries than the target. With 2 entries, a target
     * of 2 or 3 finishes, and a null target finishes only when the stack is empty. With 3 entries
     * and a target of 1, it calls popBackStackTo(1).
     */
    override fun onValueChanged(integer: Int?) {
        val backStackCount = fragmentHelper.fragmentManager.backStackEntryCount
        if ((backStackCount - (integer ?: 0)) <= 0) {
            finish()
        } else {
            fragmentHelper.popBackStackTo(integer)
        }
    }

    companion object IntentFactory {
        const val DEFAULT_FLAG = 0

        /**
         * Builds the intent onCreate expects. It always selects the folder-item preview, and
         * from_page is always false.
         */
        fun createIntent(
            context: Context,
            item: FolderItem?,
            isViewOnly: Boolean,
            canShare: Boolean,
            boardOwnerId: String?,
            boardToShowId: String?,
            folderId: String?,
            shortcutForShare: String?,
            canCopy: Boolean,
            copyBlocked: Boolean,
            navigationSource: BoardMessage
        ): Intent {
            return Intent(context, VideoPlayerActivity::class.java).apply {
                putExtra("extra_video_mode", "mode_folder_item")
                putExtra("folder_item", item)
                putExtra("is_view_only", isViewOnly)
                putExtra("can_share", canShare)
                putExtra("from_page", false)
                putExtra("board_owner_id", boardOwnerId)
                putExtra("board_to_show_id", boardToShowId)
                putExtra("folder_id", folderId)
                putExtra("can_copy_key", canCopy)
                putExtra("shortcut_for_share", shortcutForShare)
                putExtra("copy_blocked_key", copyBlocked)
                putExtra("content_navigation_source", navigationSource)
            }
        }
    }

    /**
     * Returns early if a fragment tagged with PaywallFragment's class name is already visible;
     * otherwise showBannerDialog runs.
     */
    override fun setPendingMedia(source: UpsellSource, method: String?, methodDescription: String?) {
        val fragment = supportFragmentManager.findFragmentByTag(PaywallFragment::class.java.name)
        if (fragment != null && fragment.isVisible) {
            return
        }
        showBannerDialog(source, method, methodDescription)
    }

    override fun onEmojiPicked(emoji: String) {}

    /**
     * Stores a CopyKeys behaviour holding only this item, the destination and the shortcut read
     * from the intent. It then shows the insert-content sheet unless one is already attached under
     * its tag.
     */
    fun showInsertContentSheet(
        item: FolderItem,
        destinationMode: DorvoTroBehaviour.FolderAction,
        destinationBoardOwnerId: String?,
        destinationBoardId: String?,
        destinationFolderId: String?
    ) {
        // This is replaced on every call, even when the sheet is already showing, so
        // currentContentBehaviour returns the latest item and destination.
        contentBehaviour = DorvoTroBehaviour.CopyKeys(
            items = setOf(item),
            action = destinationMode,
            key = destinationBoardId,
            owner = destinationBoardOwnerId,
            folderId = destinationFolderId,
            shortcut = shortcutForShare
        )

        val manager = supportFragmentManager
        val fragment = manager.findFragmentByTag("InsertContentBottomSheet")
        // The tag lookup stops repeated calls from stacking sheets; an attached sheet only sees
        // the new behaviour.
        if (fragment == null) {
            val bottomSheetFragment = InsertContentFragment().apply {
                arguments = Bundle().apply {
                    putInt("STYLE_ARG", R.style.InsertContentTheme)
                    putInt("INITIAL_STATE_ARG", 3)
                    putBoolean("DRAGGABLE_ARG", false)
                }
            }

            // The sheet is cancelable but not draggable, so it can still be dismissed.
            bottomSheetFragment.isCancelable = true
            bottomSheetFragment.show(manager, "InsertContentBottomSheet")
        }
    }

}
