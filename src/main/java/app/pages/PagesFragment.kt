package app.pages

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
import buttons.ButtonTypePickerSheet
import buttons.LinkButtonSheet
import buttons.PhoneButtonSheet
import contentmenu.ContentMenu
import dorvotro.ContentTypeProvider
import contracts.PickMediaContract
import com.afollestad.materialdialogs.MaterialDialog
import extensions.getNavigationSource
import forms.FormScreen
import loading.LoadState
import media.MediaPickerSheet
import app.monetization2.MonetizationRepository
import navigation.BoardSource
import pagestate.PageDialog
import pagestate.PageMode
import prefs.PrefsRepository
import routing.BaseRouter
import app.sheet.Router
import textitems.NoteItemDialog
import textitems.TextItemDialog
import app.video.VideoFileUtils

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Hosts the page editor and its preview in a ComposeView. Which screen or sheet is shown depends
 * only on the dialog state inside ContentScreen.
 */
class PageFragment : BoardView<Router>(), ContentTypeProvider {

    var boardUid: String? = null
    var parentFolderId: String? = null

    var navigationSource: BoardSource? = null
    @Inject
    lateinit var monetizationRepository: MonetizationRepository
    @Inject
    lateinit var videoFileUtils: VideoFileUtils
    @Inject
    lateinit var prefsRepository: PrefsRepository

    val viewModel: PagesViewModel by viewModels()
    var flag = false
    var viewOnly = false
    var copyBlocked = false
    var confirmExit = false

    val firebaseAuth: FirebaseAuth = Firebase.auth
    /**
     * Activity result launchers are registered in property initializers because AndroidX only
     * accepts registration before the fragment is created. Moving these into a later callback
     * would throw.
     */
    val mediaPickerLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(PickMediaContract(), PickedMediaCallback(this))
    var cameFrom = "UNDEFINED"
    /**
     * Both content type lists are built on first access and then reused for the fragment's
     * lifetime.
     */
    val contentTypesLazy: Lazy<List<ContentType>> = lazy(ContentTypesInitializer())
    val extraContentTypesLazy: Lazy<List<ContentType>> = lazy(ExtraContentTypesInitializer())
    val formLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(FormScreen.ResultContract(), FormResultCallback(this))

    override fun contentMenu(): ContentMenu {
        return object : ContentMenu.Custom() {
            override val handler = PagesContentMenuHandler(this@PageFragment)
        }
    }

    override fun extraContentTypes(): List<ContentType> = extraContentTypesLazy.value

    override fun contentTypes(): List<ContentType> = contentTypesLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing board id stays null and is passed on to initializeBoardId as-is.
        boardUid = arguments?.getString("board_uid_key")
        cameFrom = arguments?.getString("came_from_key") ?: "UNDEFINED"
        // Registered once per fragment instance. The other result listeners are registered in
        // onCreateView, so they are set again each time the view is recreated.
        setFragmentResultListener("addImageFragmentResult", AddImageResultListener(this))
        // isDirty is true only when the pages hint should be shown, has not been shown for this
        // user yet, and the user is not subscribed. The subscription is read once here, so later
        // changes do not update it.
        viewModel.isDirty = viewModel.prefsRepository.shouldShowPagesHint(viewModel.userId) &&
            !viewModel.prefsRepository.wasPagesHintShown(viewModel.userId) &&
            !viewModel.billingRepository.subscriptionState.value.isSubscribed
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        parentFolderId = arguments?.getString("parent_folder_id_key")
        // Bundle.getBoolean already returns false for a missing key. The elvis only covers a
        // fragment with no arguments at all.
        viewOnly = arguments?.getBoolean("view_only_key") ?: false
        copyBlocked = arguments?.getBoolean("copy_blocked_key") ?: false
        // getInt returns 0 for a missing key, so a bundle without this key selects the entry with
        // ordinal 0. Only null arguments or an ordinal outside the entries fall back to NONE.
        val creatingModeOrdinal = arguments?.getInt("creating_mode_key")
        val creatingMode = CreatingMode.entries.find { it.ordinal == creatingModeOrdinal } ?: CreatingMode.NONE
        // On API 33+ the typed parcelable lookup is used. Older versions use the deprecated
        // untyped getter, and the safe cast yields null when the stored value is not a
        // BoardSource.
        navigationSource = arguments?.let { bundle ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getNavigationSource()
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>("content_navigation_source") as? BoardSource
            }
        }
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

        setFragmentResultListener("request_key_form_item", FormItemResultListener(this))
        setFragmentResultListener("request_key_profile_item", ProfileItemResultListener(this))
        setFragmentResultListener("request_key_checkout_form_item", CheckoutFormItemResultListener(this))
        setFragmentResultListener("request_key_pdf_item", PdfItemResultListener(this))
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the view leaves the window, so remembered state
            // does not outlive the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
            setContent {
                MaterialTheme(colorScheme = lightColorScheme(primary = colorResource(2131099711))) {
                    ContentScreen()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The callback is scoped to viewLifecycleOwner and is removed when the view is destroyed.
        // System back always calls onBackRequested without a confirmation dialog.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBackRequested(false)
            }
        })
    }

    /** Shows the page's validation error in the snackbar, or runs [action] when there is none. */
    fun runIfValid(
        viewModel: PagesViewModel,
        scope: CoroutineScope,
        snackbarHostState: SnackbarHostState,
        action: () -> Unit
    ) {
        val error = viewModel.getBlockingMessage()
        if (error != null) {
            // showSnackbar suspends until the snackbar is dismissed, so it runs in the given
            // scope. The action is skipped whenever there is an error.
            scope.launch { snackbarHostState.showSnackbar(error) }
            return
        }
        action()
    }

    @Composable
    fun ContentScreen() {
        val pagesViewModel: PagesViewModel = composeViewModel()
        // PageDialog.None and any other value not matched below fall through to the editor branch.
        val dialogState = remember { mutableStateOf<PageDialog>(PageDialog.None) }
        val selectedItem = remember { mutableStateOf<FolderItem?>(null) }
        // Keyed on Unit, so this runs once when ContentScreen enters composition and not on
        // recomposition.
        LaunchedEffect(
            Unit,
            remember(pagesViewModel, this@PageFragment) {
                InitialDialogEffect(dialogState, this@PageFragment, pagesViewModel)
            }
        )
        // Keyed on the current dialog, so every dialog change cancels the previous run and starts
        // a new one.
        LaunchedEffect(
            dialogState.value,
            remember(this@PageFragment, pagesViewModel) {
                DialogChangeEffect(dialogState, this@PageFragment, pagesViewModel)
            }
        )
        val snackbarHostState = remember { SnackbarHostState() }
        val scope = rememberCoroutineScope()
        Box(Modifier.fillMaxSize()) {
            when (dialogState.value) {
                PageDialog.Title -> {
                    // snackbarHostState and dialogState are already remembered, so they are left
                    // out of the keys.
                    val onSave = remember(this@PageFragment, pagesViewModel, scope) {
                        SaveTitleAction(snackbarHostState, dialogState, scope, this@PageFragment, pagesViewModel)
                    }
                    TextItemDialog(true, selectedItem.value, onSave, { dialogState.value = PageDialog.None })
                }
                PageDialog.Text -> {
                    val onSave = remember(this@PageFragment, pagesViewModel, scope) {
                        SaveTextAction(snackbarHostState, dialogState, scope, this@PageFragment, pagesViewModel)
                    }
                    TextItemDialog(false, selectedItem.value, onSave, { dialogState.value = PageDialog.None })
                }
                PageDialog.Note -> {
                    val onSave = remember(this@PageFragment, pagesViewModel, scope) {
                        SaveNoteAction(snackbarHostState, dialogState, scope, this@PageFragment, pagesViewModel)
                    }
                    NoteItemDialog(
                        item = selectedItem.value,
                        editable = true,
                        onSave = onSave,
                        onDismiss = { dialogState.value = PageDialog.None }
                    )
                }
                PageDialog.WebLink, PageDialog.SocialLink, PageDialog.VideoLink, PageDialog.ShopLink,
                PageDialog.MailLink, PageDialog.BookingLink, PageDialog.MapLink, PageDialog.MusicLink,
                PageDialog.DocumentLink -> {
                    val data: LinkButtonCreationData =
                        ButtonDataFactory.linkButtonData(dialogState.value, selectedItem.value?.text)
                    // This is called during composition, so it runs again on every recomposition
                    // of this branch, not once per sheet opening.
                    pagesViewModel.onButtonDialogShown(data.uiData.buttonStyle)
                    LinkButtonSheet(
                        selectedItem.value,
                        data,
                        remember(pagesViewModel, data) { LinkInputChangeAction(pagesViewModel, data) },
                        remember(pagesViewModel, data, this@PageFragment, scope) {
                            SaveLinkButtonAction(
                                pagesViewModel, data, this@PageFragment, scope, snackbarHostState, dialogState
                            )
                        },
                        {
                            // The selection is cleared before closing, so the next sheet does not
                            // prefill from this item.
                            selectedItem.value = null
                            dialogState.value = PageDialog.None
                        },
                        remember(pagesViewModel, this@PageFragment) {
                            LinkHelpAction(this@PageFragment, pagesViewModel)
                        }
                    )
                }
                PageDialog.MessagingLink, PageDialog.PhoneCall, PageDialog.ContactCard,
                PageDialog.TextMessage -> {
                    val data: PhoneButtonCreationData =
                        ButtonDataFactory.phoneButtonData(dialogState.value, selectedItem.value?.text)
                    pagesViewModel.onButtonDialogShown(data.uiData.buttonStyle)
                    PhoneButtonSheet(
                        selectedItem.value,
                        data,
                        remember(pagesViewModel) { PhoneInputChangeAction(pagesViewModel) },
                        remember(this@PageFragment, pagesViewModel, scope, data) {
                            SavePhoneButtonAction(
                                this@PageFragment, pagesViewModel, scope, snackbarHostState, data, dialogState
                            )
                        },
                        {
                            selectedItem.value = null
                            dialogState.value = PageDialog.None
                        }
                    )
                }
                PageDialog.ButtonTypePicker -> {
                    ButtonTypePickerSheet(
                        remember { SelectButtonTypeAction(dialogState) },
                        { dialogState.value = PageDialog.None }
                    )
                }
                PageDialog.MediaPicker -> {
                    MediaPickerSheet(
                        remember(this@PageFragment, pagesViewModel, scope) {
                            SaveMediaAction(snackbarHostState, dialogState, scope, this@PageFragment, pagesViewModel)
                        },
                        { dialogState.value = PageDialog.None }
                    )
                }
                PageDialog.Preview -> {
                    // Remembered once while the preview is shown. Reading previewContent.value
                    // below still picks up new content.
                    val previewContent = remember { pagesViewModel.previewContent }
                    // The activation banner appears only while the page is inactive.
                    if (pagesViewModel.isPageInactive()) {
                        ActivationBanner(
                            remember(pagesViewModel) { ActivateBannerAction(pagesViewModel) },
                            remember(pagesViewModel) { DismissBannerAction(pagesViewModel) },
                            remember(pagesViewModel, this@PageFragment) {
                                BannerInfoAction(this@PageFragment, pagesViewModel)
                            }
                        )
                    }
                    // Every section starts as Loading. PreviewStatesEffect is the only place that
                    // moves them on.
                    val previewReady = remember { mutableStateOf(false) }
                    val imageState = remember { mutableStateOf<LoadState>(LoadState.Loading) }
                    val linksState = remember { mutableStateOf<LoadState>(LoadState.Loading) }
                    val formsState = remember { mutableStateOf<LoadState>(LoadState.Loading) }
                    val checkoutsState = remember { mutableStateOf<LoadState>(LoadState.Loading) }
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
                        if (navigationSource is BoardSource.Notification || navigationSource is BoardSource.InAppMessage) {
                            remember(this@PageFragment) { ReturnToSourceAction(this@PageFragment) }
                        } else {
                            null
                        }
                    PagePreviewScreen(
                        previewContent.value,
                        pagesViewModel.remoteConfig.pagesWebPreviewUrl,
                        imageState.value,
                        linksState.value,
                        formsState.value,
                        checkoutsState.value,
                        remember(this@PageFragment) { PreviewBackAction(this@PageFragment) },
                        remember(this@PageFragment, pagesViewModel, scope) {
                            PreviewPublishAction(
                                snackbarHostState, dialogState, scope, this@PageFragment, pagesViewModel
                            )
                        },
                        remember(this@PageFragment, pagesViewModel) {
                            PreviewEditAction(this@PageFragment, pagesViewModel)
                        },
                        remember(this@PageFragment, pagesViewModel, scope) {
                            PreviewShareAction(this@PageFragment, pagesViewModel, scope, snackbarHostState)
                        },
                        remember(this@PageFragment, pagesViewModel) {
                            PreviewCopyLinkAction(this@PageFragment, pagesViewModel)
                        },
                        remember(this@PageFragment) { PreviewHelpAction(this@PageFragment) },
                        remember(pagesViewModel, this@PageFragment) {
                            PreviewQrCodeAction(this@PageFragment, pagesViewModel)
                        },
                        remember(pagesViewModel, this@PageFragment) {
                            PreviewSettingsAction(this@PageFragment, pagesViewModel)
                        },
                        remember(pagesViewModel, this@PageFragment, scope) {
                            PreviewDeleteAction(
                                snackbarHostState, dialogState, scope, this@PageFragment, pagesViewModel
                            )
                        },
                        remember(pagesViewModel, this@PageFragment) {
                            PreviewOpenLinkAction(this@PageFragment, pagesViewModel)
                        },
                        remember(pagesViewModel, this@PageFragment) {
                            PreviewButtonClickAction(this@PageFragment, pagesViewModel)
                        },
                        remember(this@PageFragment) { PreviewUrlAction(this@PageFragment) },
                        onReturnToSource
                    )
                }
                else -> {
                    val showConfirmDialog = remember { mutableStateOf(false) }
                    val showResultDialog = remember { mutableStateOf(false) }
                    val showLoading = remember { mutableStateOf(false) }
                    // Read during composition, so a change in subscription state recomposes the
                    // editor with the new value.
                    val hasPremium = pagesViewModel.billingRepository.subscriptionState.value.hasPremium
                    val router = getRouter()
                    // The back action is rebuilt only when getRouter returns a different router.
                    val onBack: () -> Unit = remember(router) { router::goBack }
                    // Adding content is disabled while loading, and until the view model has a
                    // folder id.
                    val canAddContent = !pagesViewModel.isLoading.value && pagesViewModel.folderId != null
                    val onItemClick = remember(pagesViewModel, this@PageFragment, scope) {
                        EditorItemClickAction(
                            pagesViewModel, this@PageFragment, scope, snackbarHostState, dialogState, selectedItem
                        )
                    }
                    val onItemMove = remember(this@PageFragment, pagesViewModel, scope) {
                        EditorItemMoveAction(this@PageFragment, pagesViewModel, scope, snackbarHostState)
                    }
                    val onSave = remember(pagesViewModel, scope) {
                        EditorSaveAction(pagesViewModel, scope, snackbarHostState)
                    }
                    val onAddContent = remember(pagesViewModel, this@PageFragment) {
                        EditorAddContentAction(this@PageFragment, pagesViewModel)
                    }
                    val onDeleteItem = remember(pagesViewModel, this@PageFragment) {
                        EditorDeleteItemAction(this@PageFragment, pagesViewModel)
                    }
                    val onOpenLink = remember(this@PageFragment) { EditorOpenLinkAction(this@PageFragment) }
                    val onUndo = remember(pagesViewModel) { EditorUndoAction(pagesViewModel) }
                    val onDeactivate = remember(pagesViewModel) {
                        EditorDeactivateAction(pagesViewModel, showConfirmDialog)
                    }
                    PageEditorScreen(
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
                    // ConfirmDeactivateAction controls it.
                    if (showLoading.value) {
                        showFloatingAction()
                    }
                    if (showConfirmDialog.value) {
                        // Confirmation step of deactivation. Confirming may show the loading
                        // dialog and then the result dialog, and cancelling only hides this one.
                        ActionButtonBlock(
                            2131231305,
                            stringResource(2131951820),
                            stringResource(2131951814),
                            stringResource(2131951819),
                            stringResource(2131951818),
                            remember(pagesViewModel, this@PageFragment) {
                                ConfirmDeactivateAction(
                                    pagesViewModel, this@PageFragment, showConfirmDialog, showLoading, showResultDialog
                                )
                            },
                            remember(pagesViewModel) { CancelDeactivateAction(pagesViewModel, showConfirmDialog) },
                            { showConfirmDialog.value = false }
                        )
                    }
                    if (showResultDialog.value) {
                        ActionButtonBlock(
                            2131231342,
                            stringResource(2131951817),
                            stringResource(2131951815),
                            stringResource(2131951816),
                            onClick = remember(pagesViewModel) {
                                AcknowledgeResultAction(pagesViewModel, showResultDialog)
                            },
                            clickedLock = { showResultDialog.value = false }
                        )
                    }
                }
            }
            // Drawn last inside the Box, so snackbars appear above the editor, the preview and the
            // inline sheets.
            SnackbarHost(snackbarHostState, Modifier.align(Alignment.BottomCenter)) { data ->
                Snackbar(data)
            }
        }
    }

    /**
     * Wraps MaterialDialog with the fixed title style and layout values used by both deactivation
     * dialogs. Only the icon, texts, colours and callbacks vary.
     */
    @Composable
    fun ActionButtonBlock(
        iconResId: Int,
        iconLabel: String,
        label: String,
        color: String,
        gradientColor: String = "",
        onClick: () -> Unit,
        clicked: () -> Unit = {},
        clickedLock: () -> Unit
    ) {
        MaterialDialog(
            iconResId,
            iconLabel,
            label,
            AppTextStyles.dialogTitle,
            color,
            gradientColor,
            false,
            null,
            onClick,
            clicked,
            clickedLock,
            false,
            20,
            35.dp
        )
    }

    @Composable
    fun showFloatingAction() {
        // The dismiss request does nothing, so back or an outside tap cannot close the progress
        // dialog while work is running.
        Dialog(onDismissRequest = {}) {
            CircularProgressIndicator()
        }
    }

    /**
     * The order of checks matters. A page in CREATED mode always leaves two back-stack entries,
     * either directly or through the exit dialog with backCount = 2. For example, CREATED with
     * showConfirmation true shows the dialog, and confirming it pops two entries.
     */
    fun onBackRequested(showConfirmation: Boolean) {
        val isCreated = viewModel.creatingMode == CreatingMode.CREATED
        val pageMode = viewModel.pageMode.value
        if (isCreated && showConfirmation) {
            getRouter().showExitDialog(getString(2131952929), backCount = 2)
            return
        }
        if (isCreated) {
            getRouter().goBack(2)
            return
        }
        // Only reached for pages not in CREATED mode, where a confirmed exit goes back one step.
        if (showConfirmation) {
            getRouter().showExitDialog(getString(2131952929))
            return
        }
        // With confirmExit set, back from editing returns to the Default mode on the same page
        // instead of leaving. Otherwise the router goes back one entry.
        if (pageMode is PageMode.Editing && confirmExit) {
            viewModel.pageMode.value = PageMode.Default
            return
        }
        (getRouter() as BaseRouter).goBack(null)
    }
}
