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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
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
import content.MessageContent
import dialogs.ConfirmationDialog
import environment.EnvironmentRepository
import event.PreviewEvent
import links.isDocumentLink
import menu.MenuOption
import app.galvonex.BoardMessage
import message.boardDestination
import modifiers.screenTag
import options.OptionsDialog
import progress.LoadingOverlay
import sharing.shareFile
import source.ViewerSource
import theme.AppBarColor
import toolbar.toolbarItems
import util.ObserveAsEvents
import video.extractVideoId
import video.extractVideoUrl

/**
 * Fragment displaying a preview of a board message.
 */
@AndroidEntryPoint
class MessagePreviewFragment : HiltBaseFragment<BoardView>() {

    /**
     * Scoped to the activity, so this view model is shared with other fragments of the same
     * activity; the preview view model below lives only as long as this fragment.
     */
    private val boardViewModel: BoardsViewModel by activityViewModels()

    private val authLazy = lazy { FirebaseAuth.getInstance() }

    private val previewViewModel: MessagePreviewViewModel by viewModels()

    /**
     * Reading the uid here makes the lazy FirebaseAuth instance get created when the fragment is
     * constructed, not on first later use.
     */
    init {
        authLazy.value.currentUser?.uid
    }


    /**
     * Dependency injection fields.
     */
    @Inject
    lateinit var preferences: MessagesRepository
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
        boardItem: BoardMessage,
        forFocusMode: Boolean) {

        // Events are handled only while the lifecycle is at least RESUMED.
        ObserveAsEvents(
            previewViewModel.events,
            lifecycleOwner = null,
            minActiveState = Lifecycle.State.RESUMED
        ) { event ->
            when (event) {
                is PreviewEvent.Close -> {
                    // Posted to the main looper so that navigating back runs as a later message
                    // instead of inside the event callback.
                    Handler(Looper.getMainLooper()).post { router.goBack(null) }
                }
                is PreviewEvent.OpenAttachment -> {
                    val message = event.message
                    val item = event.item
                    val options = event.options
                    val url = options.url
                    // Registered before the viewer opens so that its result under this key reaches
                    // onAttachmentResult with this message and item. A later registration for the
                    // same key replaces this one.
                    setFragmentResultListener("request_key_open_attachment_in_board") { _, bundle ->
                        previewViewModel.onAttachmentResult(message, item, bundle)
                    }
                    // The viewer gets the message id and whether the message can be edited, which
                    // is the inverse of isReadOnly.
                    val source = ViewerSource.Board(message.id, !message.isReadOnly)
                    when (item.type) {
                        ContentType.TEXT -> router.openText(
                            item, options.isOwner, null, options.boardId, options.messageKey, source)
                        ContentType.PDF -> router.openDocument(
                            item, options.isOwner, false, null, options.boardId, options.messageKey,
                            options.fileName, source)
                        ContentType.VOICE -> router.openVoice(
                            item, options.isOwner, false, null, options.boardId, options.messageKey, source)
                        // Links to documents open in the document viewer with the same arguments
                        // as PDF items. Other links open in the link viewer.
                        ContentType.LINK -> if (isDocumentLink(item.text)) {
                            router.openDocument(
                                item, options.isOwner, false, null, options.boardId, options.messageKey,
                                options.fileName, source)
                        } else {
                            router.openLink(
                                item, options.isOwner, false, null, options.boardId, options.messageKey, source)
                        }
                        ContentType.VIDEO -> router.openVideo(
                            item, options.isOwner, false, false, false, null, options.boardId,
                            options.messageKey, source)
                        // The video id and video URL both come from options.url, and a null url
                        // passes null for both. The trailing callback tells the view model that
                        // the upload finished.
                        ContentType.VIDEO_UPLOAD -> router.openVideoUpload(
                            url?.let { extractVideoId(it) },
                            url?.let { extractVideoUrl(it) },
                            options.title, item, options.isOwner, false, options.boardId,
                            options.messageKey, source
                        ) { previewViewModel.onVideoUploaded(message, item) }
                        // Images open only when an image URI is present; otherwise this event does
                        // nothing.
                        ContentType.IMAGE -> {
                            val uri = options.imageUri
                            if (uri != null) {
                                router.openImage(
                                    uri, item, options.isOwner, false, item.title ?: item.id, null,
                                    options.boardId, options.messageKey, options.fileName, source)
                            }
                        }
                        ContentType.PAGE -> router.openPage(
                            options.url, options.title, options.subtitle, options.description,
                            options.isOwner, null, null, options.messageKey, options.thumbnail,
                            options.extras, null, null, source)
                        ContentType.FOLDER -> router.openFolder()
                        else -> Unit
                    }
                }
                // Idle and Loading need no action here. They are listed so that the when covers
                // every event type.
                PreviewEvent.Idle, is PreviewEvent.Loading -> Unit
                is PreviewEvent.OpenBoard -> router.navigate(boardDestination(event.board))
                is PreviewEvent.Share -> {
                    // requireContext throws IllegalStateException if the fragment is not attached.
                    val context = requireContext()
                    shareFile(context, event.file) { previewViewModel.onShared(event) }
                }
            }
        }

        // These states are kept across recompositions but are lost when the composition is
        // disposed.
        val showOptions = remember { mutableStateOf(false) }
        val isLoading = remember { mutableStateOf(false) }
        // A non-null value shows the confirmation dialog below, and clearing it hides the dialog.
        val pendingOption = remember { mutableStateOf<MenuOption?>(null) }

        Scaffold(
            modifier = Modifier.fillMaxSize().screenTag("message_preview"),
            topBar = {
                TopAppBar(
                    title = {},
                    navigationIcon = {
                        IconButton(onClick = { router.goBack(null) }) {
                            Icon(Icons.Filled.ArrowBack, contentDescription = null)
                        }
                    },
                    actions = {
                        MessagePreviewMenu(
                            this@MessagePreviewFragment,
                            boardItem,
                            showOptions,
                            ItemSelectListener(this@MessagePreviewFragment,
                                boardItem, isLoading, pendingOption)
                        )
                    },
                    backgroundColor = AppBarColor,
                    contentColor = Color.Transparent,
                    elevation = 0.dp
                )
            }
        ) { _ ->
            MessageContent(
                toolbarItems,
                boardItem,
                {},
                Modifier.verticalScroll(rememberScrollState()),
                true,
                previewViewModel.isUpdateMode(),
                {},
                { previewViewModel.onLinkClick(it) },
                { item, position -> previewViewModel.onItemMoved(item, position) },
                { previewViewModel.onItemRemoved(boardItem, it) },
                { previewViewModel.onItemClick(boardItem, it) },
                { previewViewModel.onCopy(boardItem) },
                null,
                null,
                { previewViewModel.onShare(boardItem) },
                { previewViewModel.onSave(boardItem) }
            )
        }

        // Ask for confirmation of the chosen menu option
        if (pendingOption.value != null) {
            ConfirmationDialog(
                stringResource(2131952069),
                stringResource(2131952068),
                0,
                {
                    // The pending option is read before it is cleared. Clearing it first would
                    // drop the update.
                    pendingOption.value?.let { previewViewModel.updateFeedState(it, boardItem) }
                    pendingOption.value = null
                },
                { pendingOption.value = null }
            )
        }

        // The overlay depends only on forFocusMode.
        if (forFocusMode) {
            LoadingOverlay()
        }

        if (showOptions.value) {
            OptionsDialog(
                previewViewModel.isUpdateMode(),
                {
                    // The dialog is hidden before the options are applied.
                    showOptions.value = false
                    previewViewModel.onOptionsConfirmed(boardItem)
                },
                { showOptions.value = false }
            )
        }
    }

    /**
     * Gives ItemSelectListener access to the private view model.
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
        // The key is set before startObserving, so observation begins with the edit key in place.
        // When the argument is missing, the key stays null.
        getPreviewViewModel().updateMessageKey = updateMessageKey
        getPreviewViewModel().startObserving()

        return ComposeView(requireContext()).apply {
            // The composition lives as long as the fragment's view, not the fragment itself.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent {
                MaterialTheme {
                    MessagePreviewScreenContent(this@MessagePreviewFragment)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Created enabled, so it takes over the back press. It is tied to viewLifecycleOwner and
        // is removed when the view is destroyed.
        val onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                router.goBack(null)
            }
        }
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner,
            onBackPressedCallback)
    }

}
