/*
 * Builds the preview screen of one video item as Compose UI inside a fragment. In onCreate the
 * item is read from the arguments, before onCreateView composes anything that reads it. The flags
 * and ids that decide which buttons appear are read from the arguments each time they are used.
 * VideoPreviewScreen wraps ContentScreen in a bottom sheet holding the share button. ContentScreen
 * loads each action's quota state once from the view model and gives it to that button's handler.
 * A share event from the view model opens the system share sheet through shareLauncher, and
 * SubscriptionCheckCoroutine decides whether a share click opens the sheet, the upsell or the
 * share-limit popup.
 */
package app.ui.uploadvideo

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.boards.ui2.BoardView
import app.calvoria.ShareEvent
import app.compose.TitledDialogWithActions
import app.galvonex.BoardMessage
import app.monetization.UpsellSource
import app.quota.ParcelableQuotaStatus
import app.quota.QuotaStatus
import app.quota.isAllowed
import app.quota.isPremium
import app.share.MediaShareIntent
import app.video.BoardUrlBuilder
import co.selnenia.blisskeyboard.R
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import co.selnenia.blisskeyboard.ui.BoardsViewModel
import co.selnenia.blisskeyboard.ui.boards.contenteditor.adduploadvideo.VideoPlayerActivity
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.ui.PlayerView
import gallery.GallerySave
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import prefs.PrefsRepository

/**
 * Plays an uploaded video item in VideoPlayerActivity, from where it can be shared, copied, moved,
 * deleted or opened for editing. The injector fills the fields below; the activity hands in the
 * arguments read by the getters.
 */
class VideoPreviewFragment : UploadFragmentBase<BoardView>() {

    lateinit var shareUtils: BoardUrlBuilder

    lateinit var permissionManager: PrefsRepository

    lateinit var gallerySave: GallerySave

    /** The screen's view model: the item's action states, its delete and the share-limit popup. */
    val previewViewModel: UploadVideoViewModel by viewModels()

    /**
     * Kept as the Lazy itself rather than as a delegate, so callers read .value; the instance
     * belongs to the hosting activity and is shared with its other fragments.
     */
    @JvmField
    val boardViewModel: Lazy<BoardsViewModel> = activityViewModels()

    /** The player of the shown video while it is on screen; released when the player leaves. */
    @JvmField
    var player: ExoPlayer? = null

    /**
     * Null when the arguments carry no item; the screen then shows an empty title and saveVideo
     * does nothing.
     */
    @JvmField
    var folderItem: FolderItem? = null

    /**
     * Registered while the fragment is being constructed, because the Activity Result API rejects
     * a registration made after the fragment is created; the share result is ignored.
     */
    private val shareLauncher = registerForActivityResult(MediaShareIntent()) { _ -> }

    /**
     * Each flag below is read from the arguments on every access, so a missing bundle or key gives
     * the default shown, never an exception.
     */
    val viewOnly: Boolean get() = arguments?.getBoolean("view_only_key", false) ?: false

    val canShare: Boolean get() = arguments?.getBoolean("can_share_key", false) ?: false

    val fromPages: Boolean get() = arguments?.getBoolean("from_pages_key", false) ?: false

    /**
     * The ids are null when their key is absent.
     */
    val boardOwnerId: String? get() = arguments?.getString("board_owner_id_key")

    val boardId: String? get() = arguments?.getString("board_id_key")

    val folderId: String? get() = arguments?.getString("folder_id_key")

    val shortcutForShare: String? get() = arguments?.getString("shortcut_for_share")

    /**
     * Unlike the other flags, copy is on when its key is absent.
     */
    val canCopy: Boolean get() = arguments?.getBoolean("can_copy_key", true) ?: true

    val copyBlocked: Boolean get() = arguments?.getBoolean("copy_blocked_key", false) ?: false

    /** The activity this screen plays in; it shows the copy and move sheet for the item. */
    val playerActivity: VideoPlayerActivity get() = requireActivity() as VideoPlayerActivity

    /**
     * The untyped getParcelable is deprecated from API 33 but still works, hence the suppression.
     */
    @Suppress("DEPRECATION")
    val navigationSource: BoardMessage? get() = arguments?.getParcelable("content_navigation_source")

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read here rather than in the composables, so folderItem is set before onCreateView
        // builds the UI.
        folderItem = arguments?.getParcelable("folder_item_key")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A prepared share of the item opens the system share sheet.
        viewLifecycleOwner.lifecycleScope.launch {
            // Bound to the view's lifecycle, so collection pauses below STARTED and ends with the
            // view; a new view starts a new collector. Only ShowShareDialog is handled.
            previewViewModel.shareEventFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect { event ->
                when (event) {
                    is ShareEvent.ShowShareDialog -> shareLauncher.launch(event.shareData)
                }
            }
        }
        return ComposeView(requireContext()).apply {
            // The screen's root content is invoked by hand with the current composer and no
            // changed flags.
            setContent { EditorToolbarLambda(this@VideoPreviewFragment).invoke(currentComposer, 0) }
        }
    }

    /** Saves the item's video to the gallery; WritePermissionCallback calls it once write access is granted. */
    fun saveVideo() {
        // Returns silently when there is no item or it has no video address in text.
        val item = folderItem ?: return
        val url = item.text ?: return
        lifecycleScope.launch {
            // The file name is the title, else the id, else "video", plus ".mp4"; a title "Trip"
            // saves as "Trip.mp4" under Movies. It runs in the fragment's lifecycleScope, so
            // leaving the fragment cancels it.
            previewViewModel.mediaRepository.downloadVideoFileToGalley(url, (item.title ?: item.id ?: "video") + ".mp4", "Movies", "video/mp4")
        }
    }

    /** Closes the preview, and with it the player activity that holds only this screen. */
    fun closePreview() {
        // Does nothing once the fragment is detached and activity is null.
        activity?.finish()
    }

    /** The item's screen, with the share sheet that opens over it. */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun VideoPreviewScreen() {
        // The sheet starts hidden; only the share action in ContentScreen is given sheetState, so
        // only it can show the sheet.
        val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
        val scope = rememberCoroutineScope()
        // The sheet's button asks the view model to prepare the share; the ShowShareDialog event
        // that follows is handled by the collector in onCreateView. The sheet then hides.
        ModalBottomSheetLayout(
            sheetState = sheetState,
            sheetContent = {
                TextButton(onClick = {
                    folderItem?.let { previewViewModel.prepareContentForSharing(it) }
                    scope.launch { sheetState.hide() }
                }) { Text(stringResource(R.string.share)) }
            },
        ) { EditorBarLambda(this@VideoPreviewFragment, sheetState).invoke(currentComposer, 0) }
    }

    /** The player, the item's title and its actions, each checked against the board's quotas. */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun ContentScreen(drawerState: ModalBottomSheetState) {
        val item = folderItem
        val scope = rememberCoroutineScope()
        val shareSheetShown = remember { mutableStateOf(false) }
        val deleteDialogShown = remember { mutableStateOf(false) }
        // Each action state starts as allowed, so the buttons already work before the
        // LaunchedEffect below has loaded the real states.
        val editState: MutableState<ParcelableQuotaStatus> = remember { mutableStateOf(ParcelableQuotaStatus.ParcelableAllowed) }
        val copyState: MutableState<ParcelableQuotaStatus> = remember { mutableStateOf(ParcelableQuotaStatus.ParcelableAllowed) }
        val moveState: MutableState<ParcelableQuotaStatus> = remember { mutableStateOf(ParcelableQuotaStatus.ParcelableAllowed) }
        val deleteState: MutableState<ParcelableQuotaStatus> = remember { mutableStateOf(ParcelableQuotaStatus.ParcelableAllowed) }
        val modeState: MutableState<QuotaStatus> = remember { mutableStateOf(QuotaStatus.Allowed) }
        // Keyed on Unit, so the five states load once each time the screen enters composition, one
        // after another; modeState takes the download action's state.
        LaunchedEffect(Unit) {
            editState.value = previewViewModel.getEditActionState()
            copyState.value = previewViewModel.getCopyActionState()
            moveState.value = previewViewModel.getMoveActionState()
            deleteState.value = previewViewModel.getDeleteActionState()
            modeState.value = previewViewModel.getDownloadActionState()
        }
        Column {
            // With no item the size is 16 by 9, which gives the 16:9 fallback ratio.
            VideoPlayerContent(Modifier.fillMaxWidth(), item?.imageWidth ?: 16, item?.imageHeight ?: 9, requireContext())
            Text(item?.title ?: "")
            Row {
                // Handlers of this kind are wrapped by action(), which drops what they return; the
                // edit and move handlers below are passed directly.
                TextButton(onClick = action(RefreshOrPrefsAction(this@VideoPreviewFragment, 0))) { Text(stringResource(R.string.close)) }
                if (canShare) {
                    TextButton(onClick = action(LaunchUploadAction(scope, this@VideoPreviewFragment, shareSheetShown, drawerState))) { Text(stringResource(R.string.share)) }
                }
                // A view-only screen hides edit, move and delete.
                if (!viewOnly) {
                    TextButton(onClick = OpenEditorOrCancelAction(this@VideoPreviewFragment, editState, modeState)) { Text(stringResource(R.string.edit)) }
                    TextButton(onClick = MoveItemAction(this@VideoPreviewFragment, moveState)) { Text(stringResource(R.string.move)) }
                    TextButton(onClick = action(ShowDialogOrToggleCallback(this@VideoPreviewFragment, deleteState, deleteDialogShown))) { Text(stringResource(R.string.delete)) }
                }
                if (canCopy) {
                    // In view-only mode copy gets a different handler, which is not given
                    // copyState.
                    val copy = if (viewOnly) ViewOnlyShortcutAction(this@VideoPreviewFragment) else ViewOrCopyItemAction(this@VideoPreviewFragment, copyState)
                    TextButton(onClick = copy) { Text(stringResource(R.string.copy)) }
                }
            }
        }
        // The dialog is composed only while deleteDialogShown is true; its confirm and dismiss
        // handlers are both given that flag.
        if (deleteDialogShown.value) {
            TitledDialogWithActions(
                iconRes = R.drawable.img_dialog_blok_approved,
                title = stringResource(R.string.app_content_delete_board),
                description = stringResource(R.string.app_delete_dialog_message),
                actionFirstText = stringResource(R.string.delete),
                onActionFirstClicked = action(FolderSelectCallback(this@VideoPreviewFragment, deleteDialogShown)),
                onDismissed = action(FlagOrNavigateAction(deleteDialogShown, 2)),
            )
        }
        // The view model sets this state; SubscriptionCheckCoroutine makes it true through
        // setVisible(true). Close and dismiss get the same handler.
        if (previewViewModel.shareLimitPopupVisibleState) {
            showConfirmDialog(
                onCloseClicked = action(ToggleStateCallback(this@VideoPreviewFragment, 0)),
                onDismissed = action(ToggleStateCallback(this@VideoPreviewFragment, 0)),
                onActionFirstClicked = action(NavigateBackAction(this@VideoPreviewFragment, 0)),
            )
        }
    }

    /** One of the screen's Java actions as a click handler; what it returns is dropped. */
    private fun action(action: Function0<*>): () -> Unit = { action.invoke() }

    /** Plays the item's video in [player], sized by the item's width and height. */
    @Composable
    fun VideoPlayerContent(modifier: Modifier, videoWidth: Int, videoHeight: Int, context: Context) {
        // remember builds the player once per composition; with no item it is given an empty URI.
        // playWhenReady starts playback as soon as prepare() has loaded the media.
        val exoPlayer = remember {
            ExoPlayer.Builder(context).build().also {
                it.setMediaItem(MediaItem.fromUri(folderItem?.text ?: ""))
                it.playWhenReady = true
                it.prepare()
            }
        }
        // Set again on each recomposition, so the field always holds the player that is on screen.
        player = exoPlayer
        // For example 1920 by 1080 gives 1.78; a zero or negative size falls back to 16:9.
        val ratio = if (videoWidth > 0 && videoHeight > 0) videoWidth.toFloat() / videoHeight else 16f / 9
        // The factory runs once, so the PlayerView keeps the first player that remember built.
        AndroidView(factory = { PlayerView(it).apply { setPlayer(exoPlayer) } }, modifier = modifier.aspectRatio(ratio))
        // Keyed on Unit, so the effect starts once when the player enters composition and its
        // result is disposed when the player leaves.
        DisposableEffect(Unit) { JobCancelCallback(this@VideoPreviewFragment) }
    }

    /**
     * The share click: an allowed share opens the share sheet, a paid-only one the upsell, and a
     * share over the day's limit the share-limit popup.
     */
    @OptIn(ExperimentalMaterialApi::class)
    class SubscriptionCheckCoroutine(
        private val fragment: VideoPreviewFragment,
        private val scope: CoroutineScope,
        private val visibleState: MutableState<Boolean>,
        private val drawerState: ModalBottomSheetState,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    ) : Function2<CoroutineScope, Continuation<*>, Any?> {
        /**
         * Starts check() on the calling thread with the caller's continuation; it returns
         * COROUTINE_SUSPENDED if check suspends, else the result.
         */
        @Suppress("UNCHECKED_CAST")
        override fun invoke(p1: CoroutineScope, p2: Continuation<*>): Any? =
            suspend { check() }.startCoroutineUninterceptedOrReturn(p2 as Continuation<Unit>)

        private suspend fun check() {
            val status = fragment.previewViewModel.getShareActionState()
            // The flag is set to whether the share is allowed before any branch runs, so it is
            // false for the upsell and popup paths.
            visibleState.value = status.isAllowed
            when {
                // Allowed is tested first; show() suspends until the sheet has opened.
                status.isAllowed -> drawerState.show()
                status.isPremium -> fragment.rootRouter.setPendingMedia(UpsellSource.ShareVideo)
                else -> fragment.previewViewModel.setVisible(true)
            }
        }
    }
}
