/*
 * Shows the message feed in a ComposeView and turns the view model's state and one-off UserAction
 * events into screens, dialogs and scrolling. Injection in onAttach fills the lateinit fields,
 * onCreate reads the optional one-board arguments, registers fragment result listeners and
 * subscribes the view model, and onCreateView composes MessagesScreen. MessagesScreen collects
 * state and events, marks rows that come into view as read, and builds its list with
 * MessagesLazyColumnBuilder from the nested function classes: sticky header, empty state,
 * notification banner and one card per message. Three mutable states drive overlays that stay
 * hidden while null: the board picker, the board-limit dialog and the inactive-board dialog.
 */
package app.messages

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.app.NotificationManagerCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.boards.ui2.BoardView
import app.boards.ui2.IgnoreResult
import app.effects.KeyParameters
import app.galvonex.BoardMessage
import app.pages.CreatingMode
import app.pages.PageType
import app.video.getFirstSegment
import app.video.getSecondSegment
import app.messages3.MessagesRepository
import app.mail.ui.showBackBar
import app.mail.ui.showEmailCard
import app.messages2.MessagePresentationModel
import app.messages2.UserAction
import app.messages2.withFolderAttachments
import app.monetization.UpsellSource
import app.monetization2.MonetizationRepository
import app.postmessage.PostMessageBoardInfo
import app.sheet.BaseRouterFragment
import co.selnenia.blisskeyboard.R
import co.selnenia.blisskeyboard.data.models.content.ContentType
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import prefs.PrefsRepository

/**
 * The messages feed: the board messages of every board the user follows, or of one board when it
 * is opened with post-message data ("post_message_data_key"), newest first, as cards. The view
 * model's one-off actions (edit, open content or board, activate a board, scroll) are handled here.
 */
class MessagesFragment : BaseRouterFragment<BoardView>(), GeneratedComponentManager<Any> {

    /** The fragment component that Hilt's view-model factory (DefaultViewModelFactories) reads from this fragment. */
    private val componentManager by lazy { FragmentComponentManager(this) }

    /**
     * Goes through the lazy componentManager, so repeated calls on one fragment instance share a
     * single FragmentComponentManager.
     */
    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * These three fields are set by FragmentInjector.inject during the first onAttach; reading one
     * before that throws UninitializedPropertyAccessException.
     */
    lateinit var eventLogger: MessagesRepository
    lateinit var routerProvider: MonetizationRepository
    /**
     * Read once when MessagesScreen builds the banner state, and written by the banner's cancel
     * button.
     */
    lateinit var boardAccess: PrefsRepository

    /**
     * Created on first access with the factory from defaultViewModelProviderFactory below; the
     * first access is in onCreate, after onAttach has run.
     */
    internal val viewModel: MessagesViewModel by viewModels()

    /** The board of a one-board feed; null for the feed of all boards. */
    internal var postMessageParams: PostMessageParams? = null

    /**
     * onAttach can run more than once on one instance; this flag limits injection to the first
     * attach.
     */
    private var injected = false

    /** Set by an ActivateBoard action: the board to activate and the user's board limit. */
    private val pendingActivation = mutableStateOf<UserAction.ActivateBoard?>(null)

    /** The message whose board is inactive, while its dialog shows. */
    private val inactiveMessage = mutableStateOf<MessagePresentationModel?>(null)

    /**
     * Decides whether the back bar shows and how many rows come before the messages when scrolling
     * to one.
     */
    fun hasPostMessageData(): Boolean = postMessageParams != null

    /**
     * Wraps the framework's default factory in Hilt's fragment factory, so viewModels() builds the
     * view model through Hilt.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection happens before onCreate, so the lateinit fields are ready for onCreate and
        // everything after it.
        if (!injected) {
            injected = true
            (FragmentComponentManager(this).generatedComponent() as FragmentInjector).inject(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A PostMessageBoardInfo under this key makes the feed a one-board feed; without it
        // postMessageParams stays null and the feed covers every board.
        arguments?.getParcelable<PostMessageBoardInfo>("post_message_data_key")?.let {
            postMessageParams = PostMessageParams(it)
        }
        // A board picked for a new message opens the post screen for it.
        setFragmentResultListener("request_key_pick_board", BoardOpenResultHandler(this))
        // Both listeners are registered in onCreate, so they stay in place across view recreation
        // and are already set when a result arrives.
        setFragmentResultListener("request_key_post_message_success", BoardsRefreshHandler(this))
        // For the feed of all boards params is null, so the pending board id, the board id and the
        // role passed to subscribeToData are all null.
        val params = postMessageParams
        viewModel.pendingBoardId = params?.boardId
        viewModel.subscribeToData(
            params?.boardId,
            params?.let { viewModel.getBoardRole(it.boardOwnerId ?: "", it.boardId ?: "") }
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, so the
            // Compose state ends with the view rather than with the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { MessagesScreen() }
        }
    }

    override fun onPause() {
        super.onPause()
        // Runs on each pause, after the rows seen while the feed was visible have been passed to
        // scheduleMarkMessagesAsRead.
        viewModel.markMessagesAsRead()
    }

    /** The boards the user may post to, while the board picker shows. */
    private val pickableBoards = mutableStateOf<List<app.boards.BoardData2>?>(null)

    /**
     * Opens the post screen for the board of a one-board feed; the feed of all boards first asks
     * for the board ("request_key_pick_board").
     */
    fun openPostMessage() {
        val params = postMessageParams
        // Without a board id the user has to pick one first: filling pickableBoards shows
        // BoardPicker above the feed, and the method returns without navigating.
        if (params == null || params.boardId == null) {
            // A board can be picked when its owner id matches the signed-in Firebase user's uid or
            // when the view model reports write access to it.
            pickableBoards.value = viewModel.boards.filter {
                it.boardOwnerId == com.google.firebase.auth.FirebaseAuth.getInstance().currentUser?.uid ||
                    viewModel.hasWriteAccess(it.boardOwnerId, it.boardId)
            }
            return
        }
        // Marked before navigating, once the post screen for this board is being opened.
        params.isHandled = true
        router.showPostMessage(params.info)
    }

    /** The boards to post to, above the feed while it is asked for; a tap on one opens its post screen. */
    @Composable
    private fun BoardPicker() {
        // A null list hides the picker; an empty list still shows the card with only its cancel
        // button.
        val boards = pickableBoards.value ?: return
        Card(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
            Column(modifier = Modifier.padding(16.dp)) {
                Text(stringResource(R.string.messages_pick_board))
                // setFragmentResult and setFragmentResultListener both use the parent fragment
                // manager, so the bundle reaches this fragment's own BoardOpenResultHandler from
                // onCreate; the picker is cleared first.
                boards.forEach { board ->
                    TextButton(onClick = {
                        pickableBoards.value = null
                        setFragmentResult(
                            "request_key_pick_board",
                            bundleOf(
                                "board_owners_id_key" to board.boardOwnerId,
                                "board_id_key" to board.boardId,
                                "board_emoji_key" to board.boardEmoji,
                                "board_title_key" to board.boardTitle,
                            )
                        )
                    }) { Text("${board.boardEmoji} ${board.boardTitle}") }
                }
                // Cancel only hides the picker; no result is sent.
                TextButton(onClick = { pickableBoards.value = null }) { Text(stringResource(android.R.string.cancel)) }
            }
        }
    }

    @Composable
    fun MessagesScreen() {
        val state by viewModel.state.collectAsState()
        val listState = rememberLazyListState()
        val scope = rememberCoroutineScope()
        // The banner starts visible only while system notifications are off for the app, the
        // stored notification denial is unset and the banner has not been closed before. The value
        // is remembered for this composition and is changed afterwards only by the banner's
        // buttons.
        val bannerState = remember {
            mutableStateOf(
                !NotificationManagerCompat.from(requireContext()).areNotificationsEnabled() &&
                    !boardAccess.isNotificationsDenied() &&
                    // The banner's own close, stored by setAllowNotificationsBannerDenied.
                    !boardAccess.preferences.getBoolean("allowNotificationsBannerDenied", false)
            )
        }

        // Events are handled one after another; handleAction suspends during scroll animations, so
        // the next event waits until the current scroll has finished.
        LaunchedEffect(Unit) {
            viewModel.events.collect { action -> handleAction(action, listState) }
        }
        // Messages that come into view are marked as read.
        LaunchedEffect(listState) {
            // snapshotFlow emits again each time the set of visible keys changes. Only rows keyed
            // by MessageKey count, and the safe cast drops the keys of the header, empty-state and
            // banner rows. Rows already read or already scheduled are skipped, so an id is not
            // scheduled twice while its row stays in view.
            snapshotFlow { listState.layoutInfo.visibleItemsInfo.mapNotNull { it.key as? MessageKey } }.collect { visible ->
                val unread = visible.filter { !it.isRead && !it.isScheduledAsRead }.map { it.messageId }
                if (unread.isNotEmpty()) viewModel.scheduleMarkMessagesAsRead(unread)
            }
        }

        Column(modifier = Modifier.fillMaxSize()) {
            if (hasPostMessageData()) {
                val back = remember {
                    // Remembered, so one handler instance is reused across recompositions.
                    RouterBackHandler(0, router, BoardView::class.java, "navigateBack", "navigateBack(Ljava/lang/Integer;)V", 0)
                }
                showBackBar { back() }
            }
            BoardPicker()
            // The thin bar shows on top of the list while refreshing or while the feed updates,
            // and the list stays usable.
            if (state.isRefreshing || state.isFeedUpdating) {
                LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
            }
            // While loading, a centred spinner replaces the list; listState stays remembered in
            // MessagesScreen.
            if (state.isLoading) {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator()
                }
            } else {
                // Row order and keys come from MessagesLazyColumnBuilder; the offsets in
                // handleAction's OpenMessage branch depend on that order.
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    state = listState,
                    content = MessagesLazyColumnBuilder(this@MessagesFragment, state.items, listState, scope, bannerState)
                )
            }
        }
        // Both dialogs are composed after the column and return early while their state is null.
        ActivationDialog()
        InactiveBoardDialog()
    }

    private suspend fun handleAction(action: UserAction, listState: LazyListState) {
        when (action) {
            is UserAction.EditMessage -> router.showPostMessage(action.message.withFolderAttachments())
            // The board editor state was set by the view model; the board screen opens at it, as
            // the keyboard's board buttons open it (the navigator's openBoard opens share settings).
            UserAction.OpenBoard -> if (viewModel.calvoRiaRepository.getBoardUid() != null) router.showLoading()
            is UserAction.OpenContent -> {
                // The content screen answers when the user asks to see the item in its board.
                setFragmentResultListener(
                    "request_key_open_attachment_in_board",
                    FolderOpenListener(this, action.message, action.folderItem)
                )
                // Registering again for the same key replaces the previous listener, so the answer
                // applies to the message and item opened last.
                openContent(action.message, action.folderItem, action.navigationArgs)
            }
            is UserAction.ActivateBoard -> {
                // At the board limit the action is kept, which shows ActivationDialog; otherwise
                // the board is activated at once.
                if (viewModel.hasReachedBoardLimit()) {
                    pendingActivation.value = action
                } else {
                    viewModel.activateBoard(action.boardId, true)
                }
            }
            // Row 0 is the first list row, not the first message.
            UserAction.ScrollToTop -> listState.animateScrollToItem(0)
            is UserAction.OpenMessage -> {
                // This is the message's index in the view model's current item list, not a list
                // row.
                val index = viewModel.state.value.items.indexOfFirst { it.messageId == action.id }
                if (index >= 0) {
                    // The sticky header, the empty state and the banner come before the messages.
                    val offset = if (hasPostMessageData()) 3 else 2
                    // For example, a message at index 4 scrolls to row 7 in a one-board feed and
                    // to row 6 in the feed of all boards.
                    listState.animateScrollToItem(index + offset)
                } else {
                    // An id missing from the current items gives a prompt instead of a scroll.
                    rootRouter.showMessage(getString(R.string.message_not_found_prompt))
                }
            }
        }
    }

    /**
     * Opens a content item of a message with its navigation arguments, through the board router's
     * screen for its type; the message feed is the navigation source.
     */
    private fun openContent(message: MessagePresentationModel, item: FolderItem, args: KeyParameters) {
        // The navigation source carries the message id and the negation of isFromUpdateBoard.
        val source = BoardMessage.MessageFeed(message.messageId, !message.isFromUpdateBoard)
        // Each content type goes to its own router call with the shared flags from args; any type
        // not listed opens nothing.
        when (item.type) {
            ContentType.TEXT -> router.editFolder(item, args.isViewOnly, null, args.canCopy, args.copyBlocked, source)
            ContentType.VOICE -> router.openFolderItem(item, args.isViewOnly, true, null, args.canCopy, args.copyBlocked, source)
            ContentType.VIDEO -> router.openContentPicker(item, args.isViewOnly, true, null, args.canCopy, args.copyBlocked, source)
            // Links and PDFs share one screen; the literal false is passed in the same position
            // for both.
            ContentType.LINK, ContentType.PDF -> router.addItem(
                source, item, null, args.isViewOnly, args.isBoardActive, args.canCopy, false, args.copyBlocked, args.isUploading
            )
            // An image opens only with its downloaded file.
            ContentType.IMAGE -> args.imageUri?.let {
                // Without imageUri the let block is skipped and nothing opens.
                router.attachImage(
                    it, item, args.isViewOnly, args.isBoardActive, item.title ?: item.id, false, null,
                    args.canCopy, args.copyBlocked, args.isUploading, source
                )
            }
            ContentType.PAGE -> router.createBoard(
                args.boardUid, args.folderId, args.parentFolderId, args.isBoardActive, args.isViewOnly,
                PageType.UNDEFINED, CreatingMode.NONE, args.copyBlocked, args.isFormsAllowed, args.isCheckoutAllowed,
                null, null, source
            )
            // A null boardUid passes null for both of its segments.
            ContentType.VIDEO_UPLOAD -> router.createFolder(
                args.boardUid?.getFirstSegment(), args.boardUid?.getSecondSegment(), args.folderId, item,
                args.isViewOnly, args.isBoardActive, args.canCopy, args.copyBlocked, source, IgnoreResult()
            )
            else -> Unit
        }
    }

    @Composable
    private fun ActivationDialog() {
        // Shown only while an ActivateBoard action is pending; dismissing it clears the action.
        val action = pendingActivation.value ?: return
        // The confirm button clears the pending action and calls setPendingMedia with the
        // board-limit source; this dialog does not activate the board.
        AlertDialog(
            onDismissRequest = { pendingActivation.value = null },
            title = { Text(stringResource(R.string.board_limit_title)) },
            text = { Text(stringResource(R.string.board_limit_message, action.boardLimit.toString())) },
            confirmButton = {
                TextButton(onClick = {
                    pendingActivation.value = null
                    rootRouter.setPendingMedia(UpsellSource.BoardsLimitsPopup)
                }) { Text(stringResource(R.string.board_limit_button)) }
            }
        )
    }

    @Composable
    private fun InactiveBoardDialog() {
        val message = inactiveMessage.value ?: return
        // Keyed by message id, the view is tracked once each time a message's dialog appears; a
        // different message starts a new tracking call.
        LaunchedEffect(message.messageId) { viewModel.trackInactiveBoardPopupView(message, true) }
        // For a non-owner the confirm button only closes the dialog.
        AlertDialog(
            onDismissRequest = { inactiveMessage.value = null },
            title = { Text(stringResource(R.string.board_inactive_title)) },
            text = { Text(stringResource(R.string.board_inactive_message)) },
            confirmButton = {
                TextButton(onClick = {
                    inactiveMessage.value = null
                    // Owners can activate their board from here.
                    if (viewModel.isBoardOwner(message.boardOwnerId)) viewModel.handleInactiveBoard(message, true)
                }) { Text(stringResource(R.string.board_inactive_button)) }
            }
        )
    }

    /** One message card: board, sender and time, title, text, attachments, reactions and menu. */
    @Composable
    fun MessageCard(message: MessagePresentationModel) {
        // Remembered within this card's composition, so each card has its own menu state.
        val menuOpen = remember { mutableStateOf(false) }
        Card(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
            shape = RoundedCornerShape(13.dp)
        ) {
            Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = "${message.boardEmoji} ${message.boardTitle}",
                        modifier = Modifier.weight(1f)
                    )
                    // The menu anchor appears only when the message has menu items.
                    if (message.menuItems.isNotEmpty()) {
                        Box {
                            Text(text = "\u22EE", modifier = Modifier.clickable { menuOpen.value = true }.padding(4.dp))
                            DropdownMenu(expanded = menuOpen.value, onDismissRequest = { menuOpen.value = false }) {
                                message.menuItems.forEach { item ->
                                    DropdownMenuItem(
                                        text = { Text(stringResource(item.textResId), style = item.textStyle) },
                                        onClick = {
                                            menuOpen.value = false
                                            viewModel.onMenuItemClick(item, message)
                                        }
                                    )
                                }
                            }
                        }
                    }
                }
                // listOfNotNull drops a missing sender or time; with both missing the line is
                // empty.
                Text(text = listOfNotNull(message.senderName, message.formattedTime).joinToString(" \u00B7 "))
                // A blank title or blank text leaves out its line.
                if (message.messageTitle.isNotBlank()) Text(text = message.messageTitle)
                if (message.messageText.isNotBlank()) Text(text = message.messageText)
                // An attachment's label falls back from its title to its id and then to an empty
                // string; a tap goes through onAttachmentClick, which checks that the board is
                // active.
                message.attachments.forEach { attachment ->
                    Text(
                        text = attachment.title ?: attachment.id ?: "",
                        modifier = Modifier.fillMaxWidth().clickable { onAttachmentClick(message, attachment) }.padding(vertical = 4.dp)
                    )
                }
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    val reaction = message.messageReaction
                    // One chip per emoji with its formatted count; the user's own emoji counts as
                    // selected.
                    reaction?.reactionToFormattedCountMap?.forEach { (emoji, count) ->
                        val selected = reaction.userReaction?.emoji == emoji
                        Text(
                            text = "$emoji $count",
                            modifier = Modifier.clickable {
                                // A tap on the user's own reaction removes it; a tap on any other
                                // emoji adds that reaction.
                                val chosen = app.message.coroutines.ReactionEmojis.findReaction(emoji)
                                if (selected) viewModel.removeReaction(message, chosen) else viewModel.addReaction(message, chosen)
                            }.padding(4.dp)
                        )
                    }
                    // The default-reaction button shows when the user has no reaction, including
                    // when the message has no reaction data at all.
                    if (reaction?.userReaction == null) {
                        val default = app.message.coroutines.ReactionEmojis.defaultReaction
                        Text(text = "+${default.emoji}", modifier = Modifier.clickable { viewModel.addReaction(message, default) }.padding(4.dp))
                    }
                    // The view count shows only when the model asks for it.
                    if (message.showViewCount) Text(text = "\uD83D\uDC41 ${message.viewCount}")
                }
            }
        }
    }

    /**
     * On an inactive board the click does not reach the view model; it opens InactiveBoardDialog
     * for this message instead.
     */
    private fun onAttachmentClick(message: MessagePresentationModel, attachment: FolderItem) {
        if (message.isBoardActive) {
            viewModel.onAttachmentClick(message, attachment)
        } else {
            inactiveMessage.value = message
        }
    }

    /** The board of a one-board feed; isHandled turns true once its post screen was opened. */
    class PostMessageParams(val info: PostMessageBoardInfo) {
        /**
         * Both ids are read through info on each access, so they follow the wrapped board info.
         */
        val boardOwnerId: String? get() = info.boardOwnerId
        val boardId: String? get() = info.boardId
        /**
         * Set to true by openPostMessage just before it opens the post screen.
         */
        var isHandled = false
    }

    /** Key of a message row; the read flags give a row a new identity when its read state changes. */
    data class MessageKey(val messageId: String, val isRead: Boolean, val isScheduledAsRead: Boolean) : Parcelable {
        /**
         * Compose on Android requires lazy-list keys that a Bundle can hold, and Parcelable meets
         * that; describeContents is 0 because no file descriptors are written.
         */
        override fun describeContents() = 0

        /**
         * Fields are written as the id followed by the two flags as 0 or 1; createFromParcel must
         * read them in this same order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(messageId)
            dest.writeInt(if (isRead) 1 else 0)
            dest.writeInt(if (isScheduledAsRead) 1 else 0)
        }

        /**
         * Naming the companion CREATOR gives the class the static CREATOR field that Parcelable
         * lookup needs.
         */
        companion object CREATOR : Parcelable.Creator<MessageKey> {
            /**
             * Reads in write order; a nonzero int restores true.
             */
            override fun createFromParcel(p: Parcel) = MessageKey(p.readString() ?: "", p.readInt() != 0, p.readInt() != 0)
            override fun newArray(size: Int) = arrayOfNulls<MessageKey>(size)
        }
    }

    /**
     * Adapts a key function of index and item to the index-only form that a lazy list's
     * items(count, key) takes; the index must lie within items.
     */
    class ItemKeyFunction(
        private val itemKey: (Int, MessagePresentationModel) -> Any,
        private val items: List<MessagePresentationModel>
    ) : (Int) -> Any {
        override fun invoke(index: Int): Any = itemKey(index, items[index])
    }

    /**
     * The item's type becomes the row's content type, so rows of the same type can reuse each
     * other's compositions.
     */
    class ItemContentTypeFunction(private val items: List<MessagePresentationModel>) : (Int) -> Any? {
        override fun invoke(index: Int): Any? = items[index].type
    }

    class MessageItemContent(
        private val items: List<MessagePresentationModel>,
        private val fragment: MessagesFragment
    ) : @Composable (LazyItemScope, Int) -> Unit {
        @Composable
        override fun invoke(scope: LazyItemScope, index: Int) {
            // Draws the card through the fragment, so taps reach the fragment's view model and
            // dialog states.
            fragment.MessageCard(items[index])
        }
    }

    /** The user's email with the field that opens the post screen, shadowed once the list scrolls. */
    class StickyHeaderContent(
        private val listState: LazyListState,
        private val fragment: MessagesFragment
    ) : @Composable (LazyItemScope) -> Unit {
        @Composable
        override fun invoke(scope: LazyItemScope) {
            // The list counts as scrolled once the first row has moved at all, for example first
            // row 0 with offset 3; the shadow then rises from 0 to 4 dp.
            val scrolled = listState.firstVisibleItemIndex > 0 || listState.firstVisibleItemScrollOffset > 0
            Surface(shadowElevation = if (scrolled) 4.dp else 0.dp) {
                // A tap on the email card runs openPostMessage, which either opens the post screen
                // or shows the board picker.
                showEmailCard(fragment.viewModel.currentUserEmail) { fragment.openPostMessage() }
            }
        }
    }

    class EmptyStateContent(private val fragment: MessagesFragment) : @Composable (LazyItemScope) -> Unit {
        @Composable
        override fun invoke(scope: LazyItemScope) {
            val state by fragment.viewModel.state.collectAsState()
            // The row stays in the list but draws nothing while loading or once there are
            // messages; it collects the state itself rather than receiving it.
            if (state.isLoading || state.items.isNotEmpty()) return
            Column(
                modifier = Modifier.fillMaxWidth().padding(32.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(text = stringResource(R.string.messages_feed_empty))
                val params = fragment.postMessageParams
                // The add-members button appears only in a one-board feed whose board the user
                // owns.
                if (params != null && fragment.viewModel.isBoardOwner(params.boardOwnerId ?: "")) {
                    // Remembered, so one handler instance serves every recomposition.
                    val onAddMembers = remember { AddMembersClickHandler(fragment) }
                    TextButton(onClick = onAddMembers) { Text(stringResource(R.string.messages_add_members)) }
                }
            }
        }
    }

    /** Asks to turn notifications on while they are off; closing it is remembered. */
    class NotificationBannerItem(
        private val fragment: MessagesFragment,
        private val scope: CoroutineScope,
        private val state: MutableState<Boolean>
    ) : @Composable (LazyItemScope) -> Unit {
        @Composable
        override fun invoke(scope: LazyItemScope) {
            // The state is MessagesScreen's bannerState, so hiding the banner here also holds for
            // the rest of that composition.
            if (!state.value) return
            Card(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
                Column(modifier = Modifier.padding(16.dp)) {
                    Text(text = stringResource(R.string.messages_notifications_banner))
                    Row {
                        // Opens the system notification settings for this app's package and hides
                        // the banner, but stores nothing, so the banner can show again in a later
                        // composition.
                        TextButton(onClick = {
                            state.value = false
                            val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                                .putExtra(Settings.EXTRA_APP_PACKAGE, fragment.requireContext().packageName)
                            fragment.startActivity(intent)
                        }) { Text(stringResource(R.string.messages_notifications_enable)) }
                        // Hides the banner and stores the close in the coroutine scope passed in
                        // from MessagesScreen; that stored flag keeps the banner hidden later. The
                        // label picks that scope over invoke's LazyItemScope parameter of the same
                        // name.
                        TextButton(onClick = {
                            state.value = false
                            this@NotificationBannerItem.scope.launch { fragment.boardAccess.setAllowNotificationsBannerDenied() }
                        }) { Text(stringResource(android.R.string.cancel)) }
                    }
                }
            }
        }
    }
}
