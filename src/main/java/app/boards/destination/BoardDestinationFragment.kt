/*
 * Shows a shared board, folder or page as a rounded sheet drawn with Compose inside a fragment,
 * with all screen state read from ShareFolderNativeViewModel. onViewCreated passes the fragment
 * arguments to loadBoard. The view model then publishes a uiState whose oneTimeEvent drives
 * navigation, join and copy fragment results and upsell prompts, and the event is cleared after it
 * is handled. renderContent shows an error view, a page header with a web preview, or a header
 * with a read-only item list, and can overlay a join banner, an add bar or a board-limit dialog.
 * While resumed, the fragment sets the status bar color and a back-press callback.
 */
package app.boards.destination

import app.monetization.UpsellSource
import app.content.adapter.SelectionState
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import app.galvonex.BoardMessage
import co.selnenia.blisskeyboard.R
import co.selnenia.blisskeyboard.data.models.content.ContentType
import co.selnenia.blisskeyboard.ui.boards.contenteditor.adduploadvideo.VideoPlayerActivity
import co.selnenia.blisskeyboard.ui.boards.pages.pageswebpreview.PagesWebPreview
import co.selnenia.blisskeyboard.ui.boards.pages.pageswebpreview.WebPagesLoadState
import app.boards2.AddToBoardBar
import app.boards2.BoardErrorContent
import app.boards2.BoardHeader
import app.boards2.BoardLimitDialog
import app.boards2.JoinBoardBanner
import dorvotro.DorvoTroBehaviour
import dorvotro.ContentBehaviourHost
import app.boards.ui2.BoardView as BoardsRouter
import app.boards.ui2.BoardView as MainBoardsRouter
import app.panels.FolderContentList

class BoardDestinationFragment : BasePreviewFragment<BoardsRouter>(), ContentBehaviourHost {

    /**
     * Scoped to this fragment through viewModels(), so the state survives recompositions and
     * configuration changes for as long as the fragment does.
     */
    val viewModel: ShareFolderNativeViewModel by viewModels()
    /**
     * Holds the activity's status bar color as it was before this fragment changed it. onPause
     * writes it back.
     */
    private var savedStatusBarColor: Int = 0
    /**
     * Holds the back-press callback added in onResume, so the next onResume can remove it before
     * adding a new one.
     */
    private var backCallback: OnBackPressedCallback? = null
    // The picker hands back the destination the shared items or page go to (DestinationPickerListener).
    override fun currentContentBehaviour(): DorvoTroBehaviour = DorvoTroBehaviour.Web
    /**
     * Neither content type list adds any types for this screen.
     */
    override fun extraContentTypes(): List<ContentType> = listOf()
    override fun contentTypes(): List<ContentType> = listOf()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Read in onCreateView, which runs before onResume recolors the bar. The saved value is
        // therefore the color the activity had before this fragment.
        savedStatusBarColor = requireActivity().window.statusBarColor

        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the destruction of the view tree's lifecycle
            // rather than to the view being detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MaterialTheme {
                    renderContent()
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Undoes the recoloring done in onResume, so the screen underneath gets its own status bar
        // color back.
        requireActivity().window.statusBarColor = savedStatusBarColor
        // Registration happens in onResume and removal here, so the listener exists only while the
        // fragment is resumed.
        clearFragmentResultListener("destinationPickerResult")
    }

    override fun onResume() {
        super.onResume()
        // While the fragment is resumed, the status bar matches the screen's background color
        // resource.
        requireActivity().window.statusBarColor =
            ContextCompat.getColor(requireContext(), R.color.background)

        setFragmentResultListener("destinationPickerResult") { _, _ -> }

        // Back presses go through the router instead of the default pop. The previous callback is
        // removed before a new one is added, and the callback is removed when the view lifecycle
        // is destroyed.
        backCallback?.remove()
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                // Back is sent to the router's navigateBack with a null argument, the same call
                // used after join and copy requests.
                override fun handleOnBackPressed() {
                    (router as MainBoardsRouter).navigateBack(null)
                }
            }.also { backCallback = it }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Missing arguments fall back to an empty string or false, so loadBoard is always called,
        // even when the fragment has no arguments.
        val userShortcut = arguments?.getString("userShortcutKey") ?: ""
        val pageShortcut = arguments?.getString("folderShortcutKey") ?: ""
        val isAllowedCopy = arguments?.getBoolean("isCopyAllowedKey") ?: false
        val isPage = arguments?.getBoolean("isPageKey") ?: false
        viewModel.loadBoard(userShortcut, pageShortcut, isAllowedCopy, isPage)
    }


    @Composable
    fun renderContent() {
        // remember keeps the same state holder across recompositions. Reads of .value below pick
        // up each new state the view model writes.
        val uiState = remember { viewModel.uiState }
        // Local to the composition and starts hidden. The dialog callbacks below set it back to
        // false.
        val showLimitDialog = remember { mutableStateOf(false) }
        val bottomSafeArea = remember { viewModel.bottomSafeArea }

        // The join banner needs every one of these: no error, join or copy available, board data
        // loaded, a header that is not ACTIVE, and a SHARED_FOLDER. For a shared folder,
        // showBottomBar requires an ACTIVE header, so the banner and the bar never show together.
        val showJoinBanner = !uiState.value.isError &&
            (uiState.value.isJoinAvailable || uiState.value.isCopyAvailable) &&
            uiState.value.boardData != null &&
            uiState.value.headerState != HeaderState.ACTIVE &&
            uiState.value.folderType == FolderType2.SHARED_FOLDER
        // For folder types other than SHARED_FOLDER, the bar shows whenever adding is available
        // and there is no error. For a shared folder it also needs an ACTIVE header and at least
        // one SELECTED item, so with zero items selected it stays hidden.
        val showBottomBar = !uiState.value.isError && uiState.value.isAddAvailable &&
            (uiState.value.folderType != FolderType2.SHARED_FOLDER ||
                (uiState.value.headerState == HeaderState.ACTIVE &&
                    uiState.value.folder.items.any { it.state == SelectionState.SELECTED }))

        // Starts as PAGE_READY_TO_LOAD and is updated only by the web preview's load callback. A
        // FAILED value swaps the preview for WebPreviewError.
        val webPagesLoadState = remember { mutableStateOf(WebPagesLoadState.PAGE_READY_TO_LOAD) }

        // A snapshot of the state, used by the event handling below so that every branch reads the
        // same values.
        val uiStateState = uiState.value
        val onLimitReached = { showLimitDialog.value = true }

        // The event is handled during composition. Writing oneTimeEvent = null afterwards causes a
        // recomposition where this block is skipped; without that write, every recomposition would
        // repeat the navigation or the fragment result.
        uiStateState.oneTimeEvent?.let { event ->
            when (event) {
                is ShareFolderEvent.JoinBoard -> {
                    val key = event.key
                    // Hands the board key to whoever listens for join_board_request, then leaves
                    // this screen.
                    setFragmentResult(
                        "join_board_request",
                        bundleOf(
                            "join_board_key" to key
                        )
                    )
                    (router as MainBoardsRouter).navigateBack(
                        null
                    )
                }

                is ShareFolderEvent.CopyBoard -> {
                    // With copying allowed, the owner and board ids go out as a copy_board_request
                    // result and the screen closes. When copying is blocked, an upsell with the
                    // CopySharedFolder source is queued instead.
                    if (!uiStateState.isCopyActionBlocked) {
                        val ownerId = event.ownerId
                        val boardId = event.boardId
                        setFragmentResult(
                            "copy_board_request",
                            bundleOf(
                                "copy_board_owner_id_key" to ownerId,
                                "copy_board_id_key" to boardId
                            )
                        )
                        (router as MainBoardsRouter).navigateBack(
                            null
                        )
                    } else {
                        rootRouter.setPendingMedia(UpsellSource.CopySharedFolder)
                    }
                }

                is ShareFolderEvent.Message -> {
                    // A message event that is also a Completed shows the added-successfully text.
                    // Any other message shows the copied-to-clipboard text.
                    rootRouter.showMessage(getString(if (event is ShareFolderEvent.Completed) R.string.added_successfully else R.string.copied_to_clipboard))
                }

                is ShareFolderEvent.Item -> {
                    val item = event.item
                    val ownerId = event.ownerId
                    val isPublic = event.isPublic
                    val url = event.uri
                    // Every opener gets the owner id, the public flag and the copy-blocked flag.
                    // Only IMAGE also gets the event's uri, VIDEO_UPLOAD opens a separate activity
                    // rather than going through the router, and other content types do nothing.
                    when (item.type) {
                        ContentType.TEXT -> {
                            router.openText(
                                item,
                                true,
                                ownerId,
                                isPublic,
                                uiStateState.isCopyActionBlocked
                            )
                        }

                        ContentType.LINK -> {
                            router.openLink(
                                item,
                                true,
                                false,
                                ownerId,
                                isPublic,
                                uiStateState.isCopyActionBlocked
                            )
                        }

                        ContentType.VIDEO -> {
                            router.openVideo(
                                item,
                                true,
                                false,
                                ownerId = ownerId,
                                isPublic = isPublic,
                                isCopyActionBlocked = uiStateState.isCopyActionBlocked
                            )
                        }

                        ContentType.VOICE -> {
                            router.openVoice(
                                item,
                                true,
                                false,
                                ownerId,
                                isPublic,
                                uiStateState.isCopyActionBlocked
                            )
                        }

                        ContentType.PDF -> {
                            router.openPdf(
                                item,
                                true,
                                false,
                                ownerId,
                                isPublic,
                                uiStateState.isCopyActionBlocked
                            )
                        }

                        ContentType.VIDEO_UPLOAD -> {
                            // Several of the createIntent arguments are null here. The last
                            // argument marks that the player was started from a board.
                            startActivity(
                                VideoPlayerActivity.createIntent(
                                    requireContext(),
                                    item,
                                    true,
                                    false,
                                    null,
                                    null,
                                    null,
                                    ownerId,
                                    isPublic,
                                    uiStateState.isCopyActionBlocked,
                                    BoardMessage.Board
                                )
                            )
                        }

                        ContentType.IMAGE -> {
                            router.openImage(
                                url,
                                item,
                                true,
                                false,
                                ownerId = ownerId,
                                isPublic = isPublic,
                                isCopyActionBlocked = uiStateState.isCopyActionBlocked
                            )
                        }

                        else -> {}
                    }
                }
            }

            // The event is consumed once handled
            viewModel.uiState.value = viewModel.uiState.value.copy(
                oneTimeEvent = null
            )
        }

        // A click handler with no ripple and an empty action covers the full-size backdrop, so
        // taps on it are consumed without visible feedback.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.background))
                .composed {
                    clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = {}
                    )
                }
        ) {
            // Only the top two corners are rounded. The sheet starts 32dp below the top, leaving
            // the background color visible above it.
            val shape = RoundedCornerShape(30.dp, 30.dp, 0.dp, 0.dp)
            Box(
                modifier = Modifier
                    .padding(top = 32.dp)
                    .fillMaxSize()
                    .background(Color.White, shape)
            ) {
                // An error shows the retry content only. The two page types show the header and a
                // web preview. Any other type shows the header and a read-only item list.
                Column(modifier = Modifier.fillMaxSize()) {
                    if (uiState.value.isError) {
                        BoardErrorContent(Modifier.fillMaxSize(), { viewModel.retry() })
                    } else if (uiState.value.folderType in setOf(FolderType2.SHARED_PAGE, FolderType2.PAGE_KEY)) {
                        drawPageItem(uiState.value, bottomSafeArea.value)
                        if (!isWebViewAvailable()) {
                            // Web previews need WebView support
                        } else if (webPagesLoadState.value == WebPagesLoadState.FAILED) {
                            WebPreviewError()
                        } else {
                            // Remembered like uiState, so the preview receives each new HTML value
                            // the view model publishes.
                            val webPreviewHtml = remember { viewModel.webPreviewHtml }
                            // The preview is clipped to the sheet's rounded shape and padded 80dp
                            // at the bottom.
                            PagesWebPreview(
                                webPreviewHtml.value,
                                viewModel.environment.pagesWebPreviewUrl,
                                Modifier
                                    .clip(shape)
                                    .padding(bottom = 80.dp),
                                onLoadStateChanged = { webPagesLoadState.value = it },
                                onWebClickEvent = { _ -> },
                                onAnalyticEvent = { _ -> }
                            )
                        }
                    } else {
                        drawPageItem(uiState.value, bottomSafeArea.value)
                        // The bottom padding makes room for the overlay: 190dp with the join
                        // banner, 90dp with the add bar, otherwise 24dp. Item taps go to
                        // FolderItemClickHandler, and long presses go to the view model.
                        FolderContentList(
                            Modifier.fillMaxSize(),
                            "${uiState.value.folder.name} ${uiState.value.folder.title}",
                            uiState.value.folder.items,
                            contentPadding = PaddingValues(
                                start = 10.dp,
                                top = 10.dp,
                                end = 10.dp,
                                bottom = (if (showJoinBanner) 190 else if (showBottomBar) 90 else 24).dp
                            ),
                            isReadOnly = true,
                            onItemClick = FolderItemClickHandler(this@BoardDestinationFragment, 0),
                            onItemLongClick = { viewModel.onItemLongClick(it) }
                        )
                    }
                }

                // Aligned to the bottom of the sheet over the list. A missing folder, properties,
                // icon or title becomes an empty string.
                if (showJoinBanner) {
                    JoinBoardBanner(
                        Modifier
                            .fillMaxWidth()
                            .align(Alignment.BottomCenter),
                        uiState.value.boardData?.folder?.properties?.icon ?: "",
                        uiState.value.boardData?.folder?.properties?.title ?: "",
                        uiState.value.isCopyAllowed,
                        uiState.value.isCopyAvailable,
                        JoinBoardEventLogger(this@BoardDestinationFragment)
                    )
                }

                if (showBottomBar) {
                    // all() is true for an empty list. For folder types where the bar shows
                    // without any selection, onlyPagesSelected is therefore true when nothing is
                    // selected.
                    val selectedItems = uiState.value.folder.items.filter { it.state == SelectionState.SELECTED }
                    val onlyPagesSelected = selectedItems.all { it.folderItem.type == ContentType.PAGE }
                    // When onAddSelected returns true, the destination picker opens. When it
                    // returns false, a CopySharedFolder upsell is queued.
                    AddToBoardBar(
                        Modifier.align(Alignment.BottomCenter),
                        { if (viewModel.onAddSelected(uiState.value, onlyPagesSelected)) openDestinationPicker() else rootRouter.setPendingMedia(UpsellSource.CopySharedFolder) },
                        uiState.value.isCopyActionBlocked
                    )
                }

                if (showLimitDialog.value) {
                    // Dismissing the dialog, or tapping either of its buttons, hides it by
                    // clearing the same flag.
                    Dialog(onDismissRequest = { showLimitDialog.value = false }) {
                        Box(contentAlignment = Alignment.Center) {
                            val dialogModifier = Modifier
                                .align(Alignment.Center)
                                .padding(horizontal = dimensionResource(2131165266))
                            // Falls back to 0 when there is no current user, plan or limits.
                            val boardLimit =
                                viewModel.userRepository.currentUser()?.plan?.limits?.boardLimit ?: 0
                            BoardLimitDialog(
                                dialogModifier,
                                boardLimit,
                                {
                                    // The dialog is hidden before the upsell is queued, with
                                    // BoardsLimitsPopup as the source.
                                    showLimitDialog.value = false
                                    rootRouter.setPendingMedia(UpsellSource.BoardsLimitsPopup)
                                },
                                { showLimitDialog.value = false }
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Draws the 60dp header above both the page preview and the item list. The header's
     * visibility, title, fade and back behavior come from the given state and the sheet offset.
     */
    @Composable
    fun drawPageItem(state: ShareFolderNativeUiState, bottomSafeArea: Float) {
        val shape = RoundedCornerShape(30.dp, 30.dp, 0.dp, 0.dp)
        val headerModifier = Modifier
            .background(Color.White, shape)
            .fillMaxWidth()
            .wrapContentHeight()
            .height(60.dp)

        // The header state is forced to HIDDEN on error and for PAGE_KEY folders. Otherwise the
        // view model's header state is used.
        val headerState = if (!state.isError && state.folderType != FolderType2.PAGE_KEY) {
            state.headerState
        } else HeaderState.HIDDEN
        // Counts SELECTED items so the header can show how many are chosen.
        val selectedCount = state.folder.items.count { it.state == SelectionState.SELECTED }

        // A shared folder is titled with its name and title joined by a space. Other types use the
        // title alone.
        val folderName = if (state.folderType == FolderType2.SHARED_FOLDER) {
            "${state.folder.name} ${state.folder.title}"
        } else state.folder.title

        // Pages keep the header fully visible; other folders fade it out as the sheet moves up
        val buttonAlpha = when {
            // Pages always keep full opacity. Other folders fade out as bottomSafeArea grows.
            state.isError -> 0.0f
            state.folderType in setOf(FolderType2.SHARED_PAGE, FolderType2.PAGE_KEY) -> 1.0f
            // At 0.5 or above, the header is fully transparent. Below that, for example 0.2 gives
            // (0.5 - 0.2) / 0.5 = 0.6, 0 gives 1, and negative values are clamped to 1.
            bottomSafeArea > 0.5f -> 0.0f
            else -> ((0.5f - bottomSafeArea) / 0.5f).coerceIn(0.0f, 1.0f)
        }

        // When showBackButton is set, the back action runs CancelFolderLoadAction. Otherwise it
        // navigates back through the router. The last two callbacks select all items and clear the
        // selection through the view model.
        BoardHeader(
            headerModifier,
            folderName,
            buttonAlpha,
            state.showActions,
            headerState,
            selectedCount,
            { if (state.showBackButton) CancelFolderLoadAction(this@BoardDestinationFragment).invoke() else (router as MainBoardsRouter).navigateBack(null) },
            { viewModel.onSelectAllClick() },
            { viewModel.onClearSelectionClick() }
        )
    }
}
