/*
 * Builds a page editor screen from the fragment's arguments and drives it with Compose. onCreate
 * and onCreateView read the navigation arguments, hand them to PagesViewModel through
 * initializeBoardId, register fragment result listeners, and return a ComposeView. ComposeContent
 * switches on a remembered EditorAction held in dialogState: each listed editor action shows its
 * own sheet, MainPreview shows the web preview, and every other value shows the main pager. The
 * handler objects built there receive dialogState, selectedItem, the snackbar host and the
 * coroutine scope, and write back to them to move between screens. Back presses and exit
 * confirmations all pass through handleBack.
 */
package app.pages

import co.selnenia.blisskeyboard.data.repository.user.model.isSubscribed
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.compose.viewModel as composeViewModel

import co.selnenia.blisskeyboard.R
import co.selnenia.blisskeyboard.data.models.content.ContentType
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import co.selnenia.blisskeyboard.ui.boards.main.model.LinkButtonCreationData
import co.selnenia.blisskeyboard.ui.boards.main.model.PhoneButtonCreationData

import com.google.firebase.Firebase
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.auth

import buttondata.ButtonDataFactory
import addbutton.PageButtonsScreen
import addbutton.LinkButtonDialog
import addbutton.CreatePhoneButtonScreen
import dorvotro.DorvoTroBehaviour
import dorvotro.ContentBehaviourHost
import androidx.activity.result.contract.ActivityResultContracts
import app.compose.DialogComponents
import imagepreview.NavigationSourceArgs
import app.linkpreview.LinkPreviewContract
import app.quota.ParcelableQuotaStatus
import app.ui.loadinginput.buildLinkButtonData
import app.monetization2.MonetizationRepository
import app.galvonex.BoardMessage
import app.paywall.editor.EditorAction
import app.paywall.editor.PageSource
import pagestate.PageMode
import prefs.PrefsRepository
import app.boards.ui2.BoardView
import app.addtext.AddOldText
import app.addtext.FolderEditor
import app.boards.ui2.ContentTypesProvider
import app.boards.ui2.FolderTypeProvider
import androidx.compose.runtime.derivedStateOf
import android.widget.Toast
import android.content.DialogInterface
import app.dialogs.AppDialogBuilder
import app.video.VideoFileUtils
import app.addvideo.AddVideo
import app.compose2.FlagOrToggleAction
import app.dropdown.RouterActionD
import dorvotro.DispatchAction
import inactiveboard.InactiveBoardDialog
import app.education.BottomEducationFragment
import app.monetization.UpsellSource
import app.settings.notifications.EmailPreferencesHandler

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Acts as the ContentBehaviourHost for its content: it supplies the insert behaviour and the two
 * content type lists that are built lazily.
 */
class PageFragment : HiltFragment<BoardView>(), ContentBehaviourHost {

    /**
     * Set in onCreate from "board_uid_key". It stays null when there are no arguments or the key
     * is absent, and it is then passed to initializeBoardId.
     */
    var boardUid: String? = null
    /**
     * Read again on every view creation in onCreateView, and forwarded to initializeBoardId as the
     * parent folder.
     */
    var parentFolderId: String? = null

    /**
     * Null unless the arguments carry a BoardMessage. The preview offers a return-to-source action
     * only for the Message and MessageFeed variants.
     */
    var navigationSource: BoardMessage? = null
    /**
     * These three fields are lateinit and set by injection, so reading them before injection has
     * run throws UninitializedPropertyAccessException. onCreate already reads
     * monetizationRepository.
     */
    @Inject
    lateinit var monetizationRepository: MonetizationRepository
    @Inject
    lateinit var videoFileUtils: VideoFileUtils
    @Inject
    lateinit var prefsRepository: PrefsRepository

    val viewModel: PagesViewModel by viewModels()
    var flag = false
    /**
     * Filled from the arguments in onCreateView. This flag and copyBlocked default to false when
     * the key or the whole bundle is absent.
     */
    var viewOnly = false
    var copyBlocked = false
    /**
     * When true, a back press while the page is in PageMode.Editing only leaves editing mode, as
     * handleBack shows.
     */
    var confirmExit = false

    val firebaseAuth: FirebaseAuth = Firebase.auth
    /**
     * registerForActivityResult must run before the fragment reaches CREATED, so it is done in a
     * field initializer. GetContent takes a MIME type string when launched, and
     * VideoPickedCallback receives the picked Uri.
     */
    val pickerLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.GetContent(), VideoPickedCallback(this))
    /**
     * Replaced in onCreate by "came_from_key", and kept as "UNDEFINED" when that key is absent.
     */
    var cameFrom = "UNDEFINED"
    /**
     * Both providers are called once, on the first contentTypes() or extraContentTypes() call, and
     * their lists are cached after that. Kotlin's default lazy is synchronized, so concurrent
     * first reads still build the list only once.
     */
    val contentTypesLazy: Lazy<List<ContentType>> = lazy(ContentTypesProvider() as () -> List<ContentType>)
    val extraContentTypesLazy: Lazy<List<ContentType>> = lazy(FolderTypeProvider() as () -> List<ContentType>)
    /**
     * The contract's result is a Boolean. A short toast appears only for true, and false does
     * nothing.
     */
    val formLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(LinkPreviewContract()) { authorized ->
            if (authorized) Toast.makeText(requireContext(), R.string.it_may_take_up_to_1_minute_for_paypal_changes_to_load_please_try_again_next_time, Toast.LENGTH_SHORT).show()
        }

    /**
     * Each call returns a new InsertContent that wraps a new FolderItemsLoadedHandler bound to
     * this fragment, so no state is carried over between calls.
     */
    override fun currentContentBehaviour(): DorvoTroBehaviour {
        return DorvoTroBehaviour.InsertContent(FolderItemsLoadedHandler(this))
    }

    override fun extraContentTypes(): List<ContentType> = extraContentTypesLazy.value

    override fun contentTypes(): List<ContentType> = contentTypesLazy.value

    /**
     * super.onCreate runs first, and boardUid and cameFrom are set before onCreateView passes them
     * on.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        boardUid = arguments?.getString("board_uid_key")
        cameFrom = arguments?.getString("came_from_key") ?: "UNDEFINED"
        // The listener is tied to this fragment's lifecycle, so it is dropped when the fragment is
        // destroyed.
        setFragmentResultListener("addImageFragmentResult", AddFileResultHandler(this))
        // isDirty is true only when both checks fail. For example, if the education dialog is not
        // finished for this userId and the user has no subscription, isDirty is true; if either
        // one holds, it is false.
        viewModel.isDirty = !viewModel.prefsRepository.isPagesEducationDialogFinished(viewModel.userId) &&
            !monetizationRepository.isSubscribed()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        parentFolderId = arguments?.getString("parent_folder_id_key")
        viewOnly = arguments?.getBoolean("view_only_key") ?: false
        copyBlocked = arguments?.getBoolean("copy_blocked_key") ?: false
        // Bundle.getInt returns 0 for an absent key. With a bundle but no key, the result is
        // therefore the first CreatingMode entry. With no bundle at all the value is null, and the
        // find below falls back to NONE, as it also does for an ordinal past the last entry.
        val creatingModeOrdinal = arguments?.getInt("creating_mode_key")
        val creatingMode = CreatingMode.entries.find { it.ordinal == creatingModeOrdinal } ?: CreatingMode.NONE
        // From API 33 (TIRAMISU) on, NavigationSourceArgs reads the value. Older versions use the
        // deprecated untyped getParcelable with a safe cast, so there a parcelable of another type
        // gives null.
        navigationSource = arguments?.let { bundle ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                NavigationSourceArgs.getNavigationSource(bundle) as BoardMessage?
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>("content_navigation_source") as? BoardMessage
            }
        }
        // The view model receives every argument here. Absent flags default to active board true,
        // forms false and checkout false, and the default page name becomes "" when the fragment
        // has no context.
        viewModel.initializeBoardId(
            boardUid,
            arguments?.getString("folder_id_key"),
            parentFolderId,
            arguments?.getBoolean("board_active_key") ?: true,
            arguments?.getBoolean("forms_allowed_key") ?: false,
            arguments?.getBoolean("checkout_allowed_key") ?: false,
            arguments?.getString("template_category_name_key"),
            arguments?.getString("template_name_key"),
            creatingMode,
            context?.getString(R.string.feature_v2_page_default_name) ?: "",
            navigationSource
        )

        // A FragmentManager keeps one listener per request key, so when the view is created again
        // these four calls replace the earlier listeners instead of adding more.
        setFragmentResultListener("request_key_form_item", FormResultListener(this))
        setFragmentResultListener("request_key_profile_item", ProfileResultListener(this))
        setFragmentResultListener("request_key_checkout_form_item", CheckoutResultListener(this))
        setFragmentResultListener("request_key_pdf_item", PdfResultListener(this))
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the view is detached from its window or released
            // from a pooling container, not when the fragment's view lifecycle ends.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
            setContent {
                // Only the primary colour is overridden. Every other colour comes from the default
                // light scheme.
                MaterialTheme(colorScheme = lightColorScheme(primary = colorResource(R.color.accent_primary))) {
                    PagesScreenContent2(this@PageFragment)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callback is registered with viewLifecycleOwner, so it is removed when the view is
        // destroyed. System back always calls handleBack(false), so it never shows the exit
        // dialog.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleBack(false)
            }
        })
    }

    /** Shows the page's validation error in the snackbar, or runs [action] when there is none. */
    fun requireNameThen(
        viewModel: PagesViewModel,
        scope: CoroutineScope,
        snackbarHostState: SnackbarHostState,
        action: () -> Unit
    ) {
        // The snackbar is launched in scope, so this function returns at once and does not wait
        // for the snackbar. action never runs while a blocking message exists.
        val error = viewModel.getBlockingMessage()
        if (error != null) {
            scope.launch { snackbarHostState.showSnackbar(error) }
            return
        }
        action()
    }

    /**
     * Holds all of the editor's UI state in remembered values, so that state is lost when this
     * composable leaves the composition.
     */
    @Composable
    fun ComposeContent() {
        val pagesViewModel: PagesViewModel = composeViewModel()
        // MainPager is not a branch of the when below, so this starting value shows the main pager
        // through the else branch.
        val dialogState = remember { mutableStateOf<EditorAction>(EditorAction.MainPager.INSTANCE) }
        // Holds the item being edited. Null means a new item is being created. The editors receive
        // it, and its text seeds the button dialogs.
        val selectedItem = remember { mutableStateOf<FolderItem?>(null) }
        // With a Unit key, InitialDialogEffect runs once each time ComposeContent enters the
        // composition. Recompositions do not start it again.
        LaunchedEffect(
            Unit,
            remember(pagesViewModel, this@PageFragment) {
                InitialDialogEffect(dialogState, this@PageFragment, pagesViewModel)
            }
        )
        // Keyed on dialogState.value, so every screen change cancels the running
        // DialogChangeEffect and starts a new one.
        LaunchedEffect(
            dialogState.value,
            remember(this@PageFragment, pagesViewModel) {
                DialogChangeEffect(dialogState, this@PageFragment, pagesViewModel)
            }
        )
        // One host is shared by every handler below and by the SnackbarHost at the bottom of the
        // Box.
        val snackbarHostState = remember { SnackbarHostState() }
        val scope = rememberCoroutineScope()
        Box(Modifier.fillMaxSize()) {
            when (dialogState.value) {
                // Headline and paragraph both use FolderEditor and differ only in its first
                // argument, true here and false for AddParagraph.
                EditorAction.AddHeadline.INSTANCE -> {
                    val onSave = remember(this@PageFragment, pagesViewModel, scope) {
                        PageTextSubmitter(snackbarHostState, dialogState, scope, this@PageFragment, pagesViewModel)
                    }
                    // Adapts the editor's (item, text) callback to the handler's (text, id) order,
                    // and passes a null id when no item is selected.
                    FolderEditor(true, selectedItem.value, { item, text -> onSave(text, item?.id) }, { dialogState.value = EditorAction.MainPager.INSTANCE })
                }
                EditorAction.AddParagraph.INSTANCE -> {
                    val onSave = remember(this@PageFragment, pagesViewModel, scope) {
                        ContentTextCallback(snackbarHostState, dialogState, scope, this@PageFragment, pagesViewModel)
                    }
                    FolderEditor(false, selectedItem.value, { item, text -> onSave(text, item?.id) }, { dialogState.value = EditorAction.MainPager.INSTANCE })
                }
                EditorAction.AddOldText.INSTANCE -> {
                    val onSave = remember(this@PageFragment, pagesViewModel, scope) {
                        TextTitleSubmit(this@PageFragment, pagesViewModel, scope, snackbarHostState, dialogState)
                    }
                    AddOldText(
                        item = selectedItem.value,
                        enabled = true,
                        onDone = onSave,
                        onClose = { dialogState.value = EditorAction.MainPager.INSTANCE }
                    )
                }
                // These nine link-style actions share LinkButtonDialog. buildLinkButtonData
                // chooses the style from the current action and prefills it from the selected
                // item's text.
                EditorAction.AddButtonLink.INSTANCE, EditorAction.AddButtonZoom.INSTANCE, EditorAction.AddButtonCalendly.INSTANCE, EditorAction.AddButtonMessenger.INSTANCE,
                EditorAction.AddButtonEmail.INSTANCE, EditorAction.AddButtonPaypal.INSTANCE, EditorAction.AddButtonVenmo.INSTANCE, EditorAction.AddButtonCashapp.INSTANCE,
                EditorAction.AddButtonPropay.INSTANCE -> {
                    // The data is rebuilt on every recomposition. remember compares its keys with
                    // equals, so only a data value unequal to the previous one creates new
                    // handlers.
                    val data: LinkButtonCreationData =
                        buildLinkButtonData(dialogState.value, selectedItem.value?.text)
                    // Keyed on the current dialog, so this runs once per sheet opening and not on
                    // every recomposition of this branch.
                    LaunchedEffect(dialogState.value) {
                        pagesViewModel.onButtonDialogShown(data.uiData.buttonStyle)
                    }
                    LinkButtonDialog(
                        selectedItem.value,
                        data,
                        remember(pagesViewModel, data) { LinkButtonTextHandler(pagesViewModel, data) },
                        remember(pagesViewModel, data, this@PageFragment, scope) {
                            val creator = LinkButtonCreator(
                                pagesViewModel, data, this@PageFragment, scope, snackbarHostState, dialogState
                            )
                            // Reorders the dialog's (item, name, url) into the creator's (name,
                            // url, id).
                            val onDone: (FolderItem?, String, String) -> Unit = { item, name, url -> creator(name, url, item?.id) }
                            onDone
                        },
                        {
                            // The selection is cleared before leaving, so the next button sheet
                            // opens empty.
                            selectedItem.value = null
                            dialogState.value = EditorAction.MainPager.INSTANCE
                        },
                        remember(this@PageFragment) {
                            RouteHandler(this@PageFragment)
                        }
                    )
                }
                // These four phone-style actions share CreatePhoneButtonScreen and take their data
                // from ButtonDataFactory.
                EditorAction.AddButtonWhatsapp.INSTANCE, EditorAction.AddButtonPhone.INSTANCE, EditorAction.AddButtonSms.INSTANCE,
                EditorAction.AddButtonTelegram.INSTANCE -> {
                    val data: PhoneButtonCreationData =
                        ButtonDataFactory.phoneButtonData(dialogState.value, selectedItem.value?.text)
                    LaunchedEffect(dialogState.value) {
                        pagesViewModel.onButtonDialogShown(data.uiData.buttonStyle)
                    }
                    CreatePhoneButtonScreen(
                        selectedItem.value,
                        data,
                        remember(pagesViewModel) { ButtonTextHandler(pagesViewModel, 0) as (String) -> Boolean },
                        remember(this@PageFragment, pagesViewModel, scope, data) {
                            SavePhoneButtonAction(
                                this@PageFragment, pagesViewModel, scope, snackbarHostState, data, dialogState
                            )
                        },
                        {
                            selectedItem.value = null
                            dialogState.value = EditorAction.MainPager.INSTANCE
                        }
                    )
                }
                EditorAction.AddButtons.INSTANCE -> {
                    // remember without keys keeps one SelectButtonTypeAction for as long as this
                    // branch stays composed.
                    PageButtonsScreen(
                        remember { SelectButtonTypeAction(dialogState) },
                        { dialogState.value = EditorAction.MainPager.INSTANCE }
                    )
                }
                EditorAction.AddVideo.INSTANCE -> {
                    AddVideo(
                        remember(this@PageFragment, pagesViewModel, scope) {
                            SaveMediaAction(snackbarHostState, dialogState, scope, this@PageFragment, pagesViewModel)
                        },
                        { dialogState.value = EditorAction.MainPager.INSTANCE }
                    )
                }
                EditorAction.MainPreview.INSTANCE -> {
                    // derivedStateOf re-runs PageJsonBuilder only when a state it read changes, so
                    // unrelated recompositions reuse the last string.
                    val previewContent = remember { derivedStateOf(PageJsonBuilder(pagesViewModel) as () -> String) }
                    // Once dismissed, bannerDismissed keeps this dialog hidden for as long as the
                    // view model lives. The upsell button routes through rootRouter with the
                    // PageBannerContent source.
                    if (pagesViewModel.isPageInactive() && !pagesViewModel.bannerDismissed.value) {
                        InactiveBoardDialog(
                            pagesViewModel.isCurrentUserBoard(),
                            { pagesViewModel.bannerDismissed.value = true },
                            { rootRouter.setPendingMedia(UpsellSource.PageBannerContent, null, null) }
                        )
                    }
                    // Every quota starts as ParcelableNotAllowed until PreviewStatesEffect fills
                    // it in. Leaving MainPreview and coming back resets these values and runs the
                    // effect again.
                    val previewReady = remember { mutableStateOf(false) }
                    val imageState = remember { mutableStateOf<ParcelableQuotaStatus>(ParcelableQuotaStatus.ParcelableNotAllowed) }
                    val linksState = remember { mutableStateOf<ParcelableQuotaStatus>(ParcelableQuotaStatus.ParcelableNotAllowed) }
                    val formsState = remember { mutableStateOf<ParcelableQuotaStatus>(ParcelableQuotaStatus.ParcelableNotAllowed) }
                    val checkoutsState = remember { mutableStateOf<ParcelableQuotaStatus>(ParcelableQuotaStatus.ParcelableNotAllowed) }
                    LaunchedEffect(
                        Unit,
                        remember(pagesViewModel) {
                            PreviewStatesEffect(
                                pagesViewModel, previewReady, imageState, linksState, formsState, checkoutsState
                            )
                        }
                    )
                    // Only pages opened from a notification or an in-app message get a way back to their source
                    val onReturnToSource: (() -> Unit)? =
                        if (navigationSource is BoardMessage.Message || navigationSource is BoardMessage.MessageFeed) {
                            remember(this@PageFragment) { FlagOrToggleAction(this@PageFragment, 1) as () -> Unit }
                        } else {
                            null
                        }
                    // Every argument is positional, and many share the () -> Unit type. Changing
                    // their order still compiles but connects buttons to the wrong actions.
                    WebPageContent(
                        previewContent.value,
                        pagesViewModel.webPagesRepository.getPagesWebPreviewUrl(),
                        imageState.value,
                        linksState.value,
                        formsState.value,
                        checkoutsState.value,
                        remember(this@PageFragment) { FlagOrToggleAction(this@PageFragment, 1) as () -> Unit },
                        remember(this@PageFragment, pagesViewModel, scope) {
                            SaveAction(
                                snackbarHostState, dialogState, scope, this@PageFragment, pagesViewModel
                            ) as () -> Unit
                        },
                        remember(this@PageFragment, pagesViewModel) {
                            { pagesViewModel.currentTab.value = PageSource.Content.INSTANCE; dialogState.value = EditorAction.MainPager.INSTANCE }
                        },
                        remember(this@PageFragment, pagesViewModel, scope) {
                            ContinueAction(this@PageFragment, pagesViewModel, scope, snackbarHostState) as () -> Unit
                        },
                        remember(this@PageFragment, pagesViewModel) {
                            CloseAction(this@PageFragment, pagesViewModel) as () -> Unit
                        },
                        remember(this@PageFragment) { { BottomEducationFragment().show(childFragmentManager, "BottomEducationFragment") } },
                        remember(pagesViewModel, this@PageFragment) {
                            { rootRouter.showShareDialog(pagesViewModel.shortcut.value ?: "") }
                        },
                        remember(pagesViewModel, this@PageFragment) {
                            RouterActionD(this@PageFragment, pagesViewModel) as () -> Unit
                        },
                        remember(pagesViewModel, this@PageFragment, scope) {
                            PageCreator(
                                snackbarHostState, dialogState, scope, this@PageFragment, pagesViewModel
                            ) as () -> Unit
                        },
                        remember(pagesViewModel, this@PageFragment) {
                            ContentClickHandler(this@PageFragment, pagesViewModel)
                        },
                        remember(pagesViewModel, this@PageFragment) {
                            ContentClickHandler2(this@PageFragment, pagesViewModel)
                        },
                        remember(this@PageFragment) { RouteHandler(this@PageFragment) },
                        onReturnToSource ?: {}
                    )
                }
                else -> {
                    // Covers MainPager and every EditorAction not named above. These three flags
                    // control the e-mail link flow and reset whenever this branch leaves the
                    // composition.
                    val showConfirmDialog = remember { mutableStateOf(false) }
                    val showResultDialog = remember { mutableStateOf(false) }
                    val showLoading = remember { mutableStateOf(false) }
                    // Read during composition, so a change in subscription state recomposes the
                    // editor with the new value: a plan bought in this run (the paywall's current
                    // plan) or the user's stored plan (its activations, as the backend keeps them).
                    val hasPremium = monetizationRepository.isSubscribed() || pagesViewModel.userRepository.getUser()?.isSubscribed() == true
                    // The router is copied into a local so that remember uses this instance as its
                    // key, and a different router instance yields a new onBack.
                    val router = router
                    val onBack: () -> Unit = remember(router) { { router.navigateBack(null) } }
                    // Adding content stays disabled while the view model is loading, and also
                    // until a folderId exists.
                    val canAddContent = !pagesViewModel.isLoading.value && pagesViewModel.folderId != null
                    val onItemClick = remember(pagesViewModel, this@PageFragment, scope) {
                        NavScreenHandler(
                            pagesViewModel, this@PageFragment, scope, snackbarHostState, dialogState, selectedItem
                        )
                    }
                    val onItemMove = remember(this@PageFragment, pagesViewModel, scope) {
                        DailyShareOverLambda(this@PageFragment, pagesViewModel, scope, snackbarHostState)
                    }
                    val onSave = remember(pagesViewModel, scope) {
                        // Unlike the other actions, this handler returns a Boolean to
                        // PagesMainPager.
                        CheckDraftIdAction(pagesViewModel, scope, snackbarHostState) as () -> Boolean
                    }
                    val onAddContent = remember(pagesViewModel, this@PageFragment) {
                        FolderItemClickHandler(this@PageFragment, pagesViewModel)
                    }
                    val onDeleteItem = remember(pagesViewModel, this@PageFragment) {
                        EmailPreferencesHandler(this@PageFragment, pagesViewModel) as (String) -> Unit
                    }
                    val onOpenLink = remember(this@PageFragment) { RouteHandler(this@PageFragment) }
                    val onUndo = remember(pagesViewModel) { ShowDialogAction(pagesViewModel) as () -> Unit }
                    val onDeactivate = remember(pagesViewModel) {
                        DispatchAction(pagesViewModel, showConfirmDialog) as () -> Unit
                    }
                    PagesMainPager(
                        hasPremium,
                        canAddContent,
                        onItemClick,
                        onItemMove,
                        onSave,
                        onBack,
                        onAddContent,
                        onDeleteItem,
                        onOpenLink,
                        onUndo,
                        onDeactivate
                    )
                    // The progress dialog stays up while showLoading is true.
                    // SendLinkOnEmailAction controls it.
                    if (showLoading.value) {
                        showFloatingAction()
                    }
                    if (showConfirmDialog.value) {
                        // Asks before e-mailing the link. Confirming shows the loading
                        // dialog and then the result dialog, and cancelling only hides this one.
                        showActionButton(
                            R.drawable.ic_email_link,
                            stringResource(R.string.pages_email_link_title),
                            stringResource(R.string.pages_email_link_message),
                            stringResource(R.string.pages_email_link_send),
                            stringResource(R.string.pages_email_link_cancel),
                            remember(pagesViewModel, this@PageFragment) {
                                SendLinkOnEmailAction(
                                    pagesViewModel, this@PageFragment, showConfirmDialog, showLoading, showResultDialog
                                ) as () -> Unit
                            },
                            remember(pagesViewModel) { ResetFlagsAction(pagesViewModel, showConfirmDialog) as () -> Unit },
                            { showConfirmDialog.value = false }
                        )
                    }
                    if (showResultDialog.value) {
                        // No cancel text is given, so gradientColor stays "", the last
                        // ActionDialog flag is false, and clicked is the default no-op.
                        showActionButton(
                            R.drawable.ic_email_link_sent,
                            stringResource(R.string.pages_email_link_sent_title),
                            stringResource(R.string.pages_email_link_sent_message),
                            stringResource(R.string.pages_email_link_sent_button),
                            onClick = remember(pagesViewModel) {
                                ResetFlagsAction(pagesViewModel, showResultDialog) as () -> Unit
                            },
                            clickedLock = { showResultDialog.value = false }
                        )
                    }
                }
            }
            // Placed after the when inside the Box, so snackbars are drawn above whichever screen
            // is active, at the bottom centre.
            SnackbarHost(snackbarHostState, Modifier.align(Alignment.BottomCenter)) { data ->
                Snackbar(data)
            }
        }
    }

    /**
     * Wraps MaterialDialog with the fixed title style and layout values used by both e-mail link
     * dialogs. Only the icon, texts, colours and callbacks vary.
     */
    @Composable
    fun showActionButton(
        iconResId: Int,
        iconLabel: String,
        label: String,
        color: String,
        gradientColor: String = "",
        onClick: () -> Unit,
        clicked: () -> Unit = {},
        clickedLock: () -> Unit
    ) {
        // Forwards the values in ActionDialog's own order, which puts clicked before onClick and
        // passes a fixed false in sixth place. The final flag is true only when gradientColor is
        // non-empty.
        DialogComponents.ActionDialog(
            iconResId,
            iconLabel,
            label,
            color,
            gradientColor,
            false,
            clicked,
            onClick,
            clickedLock,
            gradientColor.isNotEmpty()
        )
    }

    @Composable
    fun showFloatingAction() {
        // The dismiss callback is empty, so a back press or an outside tap leaves the spinner up.
        // Only showLoading turning false removes it.
        Dialog(onDismissRequest = {}) {
            CircularProgressIndicator()
        }
    }

    /**
     * Checks run in order. Created with confirmation shows the dialog and goes back 2 entries.
     * Created without confirmation goes back 2 entries at once. Otherwise, confirmation shows the
     * dialog and goes back 1. Editing with confirmExit only switches to Default. Anything else
     * goes back once.
     */
    fun handleBack(showConfirmation: Boolean) {
        val isCreated = viewModel.creatingMode == CreatingMode.CREATED
        val pageMode = viewModel.pageMode.value
        if (isCreated && showConfirmation) {
            showExitDialog(getString(R.string.exit_page_message), backCount = 2)
            return
        }
        if (isCreated) {
            router.navigateBack(2)
            return
        }
        if (showConfirmation) {
            showExitDialog(getString(R.string.exit_page_message))
            return
        }
        // The first back press only leaves editing. Because pageMode is then Default, the next
        // press goes on to navigateBack(null).
        if (pageMode is PageMode.Editing && confirmExit) {
            viewModel.pageMode.value = PageMode.Default
            return
        }
        router.navigateBack(null)
    }

    /** Asks before leaving the page; confirming goes [backCount] entries back. */
    fun showExitDialog(message: String, backCount: Int = 1) {
        val dialog = AppDialogBuilder(requireContext())
        dialog.setMessage(message)
        // Only the positive button navigates, by backCount entries. The negative listener does
        // nothing.
        dialog.setPositiveButton(R.string.exit) { _: DialogInterface, _: Int -> router.navigateBack(backCount) }
        dialog.setNegativeButton(R.string.cancel) { _: DialogInterface, _: Int -> }
        dialog.show()
    }
}
