/*
 * Shows one board message as a Compose screen and turns the user's taps on it into navigation and
 * view-model calls. onCreateView hands the target message id to the preview view model and starts
 * its observation, then hosts MessagePreviewComposable in a ComposeView. In MessagePreview, events
 * from the view model are mapped to router calls, chosen per attachment content type. A menu
 * option picked in the top bar passes through chosenOption to ItemSelectListener, which either
 * applies it at once or parks it in pendingOption for a confirmation dialog. onResume installs a
 * back handler that navigates back through the router.
 */
package messages.preview

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import co.selnenia.blisskeyboard.data.models.content.ContentType
import co.selnenia.blisskeyboard.ui.BoardsViewModel
import com.google.firebase.auth.FirebaseAuth
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.boards.ui2.BoardView
import app.data.user.UserRepository
import app.messages3.MessagesRepository
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import app.bottomsheet.BottomSheetMenuItem
import app.message.coroutines.ReactionEmojis
import app.messages2.MessagePresentationModel
import app.messages2.withFolderAttachments
import app.monetization.UpsellSource
import app.video.getSecondSegment
import app.boards.ui2.IgnoreResult
import app.pages.CreatingMode
import app.pages.PageType
import app.video.getFirstSegment
import app.boards.isShared
import app.deletedialog.DeleteContentDialog as ConfirmationDialog
import environment.EnvironmentRepository
import app.messages2.UserAction as PreviewEvent
import app.galvonex.BoardMessage
import androidx.compose.ui.platform.testTag
import util.ObserveAsEvents

/**
 * Fragment displaying a preview of a board message.
 */
@AndroidEntryPoint
class MessagePreviewFragment : HiltBaseFragment<BoardView>() {

    /**
     * Scoped to the activity, so every fragment of the same activity that asks for it gets the
     * same instance.
     */
    private val boardViewModel: BoardsViewModel by activityViewModels()

    private val authLazy = lazy { FirebaseAuth.getInstance() }

    /**
     * Scoped to this fragment, so it outlives configuration changes; ItemSelectListener reaches it
     * through getPreviewViewModel.
     */
    internal val previewViewModel: MessagePreviewViewModel by viewModels()

    /**
     * Kept so that onResume can remove the callback it added last time before adding a new one.
     */
    private var backPressedCallback: OnBackPressedCallback? = null

    init {
        // Reading authLazy.value creates the FirebaseAuth instance while the fragment is being
        // constructed; the uid read here is not stored.
        authLazy.value.currentUser?.uid
    }


    /**
     * Dependency injection fields.
     */
    @Inject
    lateinit var preferences: MessagesRepository
    /**
     * Hilt sets these lateinit fields during injection, which for an entry-point fragment happens
     * in onAttach; reading one earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var connectivityMonitor: EnvironmentRepository
    @Inject
    lateinit var featureFlags: UserRepository


    /**
     * Main composable for message preview screen.
     * Handles:
     * - View model events (opening attachments, boards, sharing)
     * - Message preview display
     * - Confirmation and options dialogs
     * - Loading overlay
     */
    @Composable
    fun MessagePreview(
        boardItem: MessagePresentationModel,
        forFocusMode: Boolean) {

        // Each branch turns one view-model event into a router call or another view-model call,
        // with RESUMED passed as the minimum lifecycle state for handling events.
        ObserveAsEvents(
            previewViewModel.events,
            lifecycleOwner = null,
            minActiveState = Lifecycle.State.RESUMED
        ) { event ->
            when (event) {
                is PreviewEvent.EditMessage -> router.showPostMessage(event.message.withFolderAttachments())
                is PreviewEvent.OpenContent -> {
                    // These are copied into locals so that the result listener below keeps this
                    // event's message and item, even after later events arrive.
                    val message = event.message
                    val item = event.folderItem
                    val options = event.navigationArgs
                    // Registered before the viewer opens so that its result under this key reaches
                    // onAttachmentClick with this message and item, which shows the item in its
                    // board. A later registration for the same key replaces this one.
                    setFragmentResultListener("request_key_open_attachment_in_board") { _, _ ->
                        previewViewModel.onAttachmentClick(message, item)
                    }
                    // The viewer gets the message id and whether the item may be shown in its
                    // board, which messages of update boards may not.
                    val source = BoardMessage.Message(message.messageId, !message.isFromUpdateBoard)
                    // Each content type opens its own router screen with the same copy flags and
                    // source; any type not listed is ignored.
                    when (item.type) {
                        ContentType.TEXT -> router.editFolder(
                            item, options.isViewOnly, null, options.canCopy, options.copyBlocked, source)
                        ContentType.VOICE -> router.openFolderItem(
                            item, options.isViewOnly, true, null, options.canCopy, options.copyBlocked, source)
                        ContentType.VIDEO -> router.openContentPicker(
                            item, options.isViewOnly, true, null, options.canCopy, options.copyBlocked, source)
                        // Links and documents open in the same viewer.
                        ContentType.LINK, ContentType.PDF -> router.addItem(
                            source, item, null, options.isViewOnly, options.isBoardActive, options.canCopy, false,
                            options.copyBlocked, options.isUploading)
                        // An image opens only when the navigation arguments carry its URI; without
                        // one the tap does nothing.
                        ContentType.IMAGE -> {
                            val uri = options.imageUri
                            if (uri != null) {
                                // The title shown falls back to the item id when the item has no
                                // title.
                                router.attachImage(
                                    uri, item, options.isViewOnly, options.isBoardActive, item.title ?: item.id, false, null,
                                    options.canCopy, options.copyBlocked, options.isUploading, source)
                            }
                        }
                        ContentType.PAGE -> router.createBoard(
                            options.boardUid, options.folderId, options.parentFolderId, options.isBoardActive,
                            options.isViewOnly, PageType.UNDEFINED, CreatingMode.NONE, options.copyBlocked,
                            options.isFormsAllowed, options.isCheckoutAllowed, null, null, source)
                        // The board uid is split into its first and second segments; both are
                        // passed as null when boardUid is null.
                        ContentType.VIDEO_UPLOAD -> router.createFolder(
                            options.boardUid?.getFirstSegment(), options.boardUid?.getSecondSegment(), options.folderId,
                            item, options.isViewOnly, options.isBoardActive, options.canCopy, options.copyBlocked,
                            source, IgnoreResult())
                        else -> Unit
                    }
                }
                // The board editor state was set by the view model; the board screen opens at it,
                // as from the feed (the navigator's openBoard opens share settings).
                PreviewEvent.OpenBoard -> if (previewViewModel.calvoRiaRepository.getBoardUid() != null) router.showLoading()
                // At the board limit the upsell opens instead of the activation.
                is PreviewEvent.ActivateBoard -> if (previewViewModel.hasReachedBoardLimit()) {
                    // The upsell is tagged with the board-limits popup source, so the screen it
                    // opens knows where it came from.
                    rootRouter.setPendingMedia(UpsellSource.BoardsLimitsPopup)
                } else {
                    previewViewModel.activateBoard(event.boardId, false)
                }
                // The preview shows a single message, so there is no list to scroll or search.
                PreviewEvent.ScrollToTop, is PreviewEvent.OpenMessage -> Unit
            }
        }

        // Passed to MessageTopBar, which opens the options menu with it; the launched effect below
        // closes the menu once an option is taken.
        val showOptions = remember { mutableStateOf(false) }
        // Given to ItemSelectListener, which sets it to false when any option is handled.
        val isLoading = remember { mutableStateOf(false) }
        // A non-null value shows the confirmation dialog further down; both dialog buttons set it
        // back to null.
        val pendingOption = remember { mutableStateOf<BottomSheetMenuItem?>(null) }
        // The menu item picked in the top bar, until it is handed to the item listener.
        val chosenOption = remember { mutableStateOf<BottomSheetMenuItem?>(null) }

        Scaffold(
            modifier = Modifier.fillMaxSize().testTag("message_preview"),
            topBar = {
                TopAppBar(
                    title = {},
                    navigationIcon = {
                        IconButton(onClick = { router.navigateBack(null) }) {
                            Icon(Icons.Filled.ArrowBack, contentDescription = null)
                        }
                    },
                    actions = {
                        MessageTopBar(
                            boardItem,
                            this@MessagePreviewFragment,
                            showOptions,
                            isLoading,
                            chosenOption
                        )
                        val chosen = chosenOption.value
                        if (chosen != null) {
                            // Keyed by the chosen item, so each distinct choice starts one effect.
                            // Setting chosenOption to null triggers a recomposition that drops
                            // this effect, but the block has no suspension point, so it finishes
                            // first.
                            LaunchedEffect(chosen) {
                                chosenOption.value = null
                                showOptions.value = false
                                // Options with id 1 go to pendingOption and wait for the dialog;
                                // every other option reaches onMenuItemClick at once.
                                ItemSelectListener(this@MessagePreviewFragment,
                                    boardItem, isLoading, pendingOption)(chosen)
                            }
                        }
                    },
                    backgroundColor = MaterialTheme.colors.surface,
                    contentColor = MaterialTheme.colors.onSurface,
                    elevation = 0.dp
                )
            }
        ) { _ ->
            Column(
                modifier = Modifier.verticalScroll(rememberScrollState()).padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(6.dp)
            ) {
                // The header is the board emoji, then the board title.
                Text(text = "${boardItem.boardEmoji} ${boardItem.boardTitle}")
                // Null parts are dropped before joining, so with no time the line holds only the
                // sender name, with no separator.
                Text(text = listOfNotNull(boardItem.senderName, boardItem.formattedTime).joinToString(" \u00B7 "))
                // Blank titles and texts are skipped rather than shown as empty lines.
                if (boardItem.messageTitle.isNotBlank()) Text(text = boardItem.messageTitle)
                if (boardItem.messageText.isNotBlank()) Text(text = boardItem.messageText)
                // An attachment of an inactive board offers the activation (or the upsell at the
                // board limit) instead of opening.
                boardItem.attachments.forEach { item ->
                    Text(
                        text = item.title ?: item.id ?: "",
                        modifier = Modifier.fillMaxWidth().clickable {
                            // The active flag of the message's board decides the branch for every
                            // attachment; the item itself plays no part in that choice.
                            if (boardItem.isBoardActive) {
                                FolderItemSaveHandler(this@MessagePreviewFragment)(item, boardItem)
                            } else {
                                SwitchedClickAction(0, this@MessagePreviewFragment, boardItem).invoke()
                            }
                        }.padding(vertical = 4.dp)
                    )
                }
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Each entry of the map is shown as a chip of emoji and formatted count; a
                    // chip counts as selected when its emoji matches the user's own reaction.
                    val reaction = boardItem.messageReaction
                    reaction?.reactionToFormattedCountMap?.forEach { (emoji, count) ->
                        val selected = reaction.userReaction?.emoji == emoji
                        Text(
                            text = "$emoji $count",
                            modifier = Modifier.clickable {
                                val chosenReaction = ReactionEmojis.findReaction(emoji)
                                // Tapping a selected chip removes the user's reaction, while
                                // tapping any other chip adds that emoji's reaction.
                                if (selected) {
                                    ReactionRemoveHandler(this@MessagePreviewFragment, boardItem)(chosenReaction)
                                } else {
                                    ReactionAddHandler(this@MessagePreviewFragment, boardItem)(chosenReaction)
                                }
                            }.padding(4.dp)
                        )
                    }
                    // The extra add chip shows when the user has not reacted yet, and also when
                    // the message has no reaction data at all.
                    if (reaction?.userReaction == null) {
                        val default = ReactionEmojis.defaultReaction
                        Text(
                            text = "+${default.emoji}",
                            modifier = Modifier.clickable {
                                ReactionAddHandler(this@MessagePreviewFragment, boardItem)(default)
                            }.padding(4.dp)
                        )
                    }
                    // The view count is shown only when the message allows it.
                    if (boardItem.showViewCount) Text(text = "\uD83D\uDC41 ${boardItem.viewCount}")
                }
            }
        }

        // Ask for confirmation of the chosen menu option
        if (pendingOption.value != null) {
            // Confirm applies the stored option, clears it and leaves the preview, while dismiss
            // only clears it, so the dialog is gone on the next recomposition.
            ConfirmationDialog(
                stringResource(2131952069),
                stringResource(2131952068),
                0,
                {
                    // The option is applied before pendingOption is cleared, because clearing it
                    // first would leave let with nothing to pass on.
                    pendingOption.value?.let { previewViewModel.onMenuItemClick(it, boardItem) }
                    pendingOption.value = null
                    // The deleted message closes the preview. Posted to the main looper so that
                    // navigating back runs as a later message instead of inside the click.
                    Handler(Looper.getMainLooper()).post { router.navigateBack(null) }
                },
                { pendingOption.value = null }
            )
        }

        // Only forFocusMode decides whether the centered progress indicator is drawn; none of the
        // state in this function changes it.
        if (forFocusMode) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
        }
    }

    /**
     * Exposes the fragment-scoped view model to ItemSelectListener.
     */
    fun getPreviewViewModel(): MessagePreviewViewModel{
        return previewViewModel
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Handle edit mode
        val updateMessageKey = arguments?.getString("updateMessageKey")
        // The id is null when there are no arguments or no such key. It is set before
        // startObserving so that observing begins with the right target message.
        getPreviewViewModel().targetMessageId = updateMessageKey
        getPreviewViewModel().startObserving()

        return ComposeView(requireContext()).apply {
            // The composition is disposed when the view tree's lifecycle, the fragment view's, is
            // destroyed, so it does not outlive onDestroyView.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent {
                MaterialTheme {
                    // The screen content itself comes from MessagePreviewComposable, given this
                    // fragment.
                    MessagePreviewComposable(this@MessagePreviewFragment)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // A new callback is built on each resume, and its enabled flag of true makes it take back
        // presses right away.
        val onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back presses go through the router, the same as the top-bar arrow does.
                router.navigateBack(null)
            }
        }
        // Removing the previous callback keeps callbacks from piling up after repeated resumes of
        // the same view.
        backPressedCallback?.remove()
        backPressedCallback = onBackPressedCallback
        // Tied to viewLifecycleOwner, so the dispatcher also drops the callback on its own when
        // the view is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner,
            onBackPressedCallback)
    }

}
