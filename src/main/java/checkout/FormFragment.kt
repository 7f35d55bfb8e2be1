package checkout

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import co.selnenia.blisskeyboard.R
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import co.selnenia.blisskeyboard.ui.ScreenNavigator
import dialog.DialogButton
import app.ui.state.DiscardWarningDialog
import extensions.orFalse
import formmodel.ExportNavigationEvent
import formmodel.FormMode
import app.form.ui.FormFieldsScreen
import app.form.ui.FormSettingsScreen
import app.linkpreview.LinkPreviewContract
import app.monetization.UpsellSource
import app.boards.ui2.BoardView
import navigation.Navigator
import picker.ImagePickerContract
import app.ui.state.DialogState
import app.ui.state.ScreenState
import state.SettingsLoadState
import unnamed.AppColors

/**
 * Form screen of the checkout flow.
 */
class FormFragment : HiltBaseFragment<BoardView>() {

    private val viewModel: CheckoutViewModel by viewModels<CheckoutViewModel>()

    private var folderId: String? = null

    private val imagePickerLauncher =
        registerForActivityResult(ImagePickerContract()) { uri ->
            if (uri != null) {
                viewModel.applyProductImage(uri)
            }
        }

    private val formLauncher =
        registerForActivityResult(LinkPreviewContract()) { authToSheets ->
            if (authToSheets?.sheetUrl != null) {
                activity?.let {
                    viewModel.connectSheets(
                        it,
                        authToSheets.sheetUrl,
                        authToSheets.isNewSheet
                    )
                }
            }
        }

    @Composable
    fun Content() {
        // collectAsState recomposes this content on every new uiState value. All branches below
        // read from this one snapshot.
        val uiState = viewModel.uiState.collectAsState().value
        val productsModelState = uiState.checkout
        val settingsState = uiState.settingsLoadState
        val currentScreen = uiState.checkoutNavigationScreen

        when (currentScreen) {
            ScreenState.ProductsScreen -> {
                val products = productsModelState.products
                CheckoutProductsScreen(
                    products = products,
                    currency = productsModelState.checkoutSettings.paymentSettings.currency,
                    onNewBoardClicked = { folderId?.let { viewModel.createBoard(it) } },
                    onStartFromContactForm = { viewModel.onAddFormFieldsClicked() },
                    onUploadClicked = { imagePickerLauncher.launch("image/*") },
                )
            }

            ScreenState.FieldsScreen -> {
                val formFields = productsModelState.fields

                FormFieldsScreen(
                    FormMode.Checkout,
                    null,
                    formFields,
                    {},
                    viewModel::onFieldsOrderChanged,
                    viewModel::onFieldLabelChanged,
                    viewModel::onCheckedChanged,
                    viewModel::onDeleteField,
                    viewModel::onFieldOptionTypeChange,
                    viewModel::onAddNewOption,
                    viewModel::onOptionValueChanged,
                    viewModel::onOptionDeleted,
                    viewModel::onAddFieldClicked,
                    viewModel::onNewFieldAdded,
                    { viewModel.onNavigationScreenChanged(ScreenState.SettingsScreen) },
                    { navigateBack() },
                    { viewModel.onNavigationScreenChanged(ScreenState.ProductsScreen) },
                )
            }

            ScreenState.SettingsScreen -> {
                when (settingsState) {
                    SettingsLoadState.Loading -> {
                        Box {
                            CircularProgressIndicator(
                                modifier = Modifier.size(32.dp).align(Alignment.Center),
                                color = AppColors.LoadingIndicator,
                                strokeWidth = 2.dp,
                            )
                        }
                    }

                    // Settings could not be loaded: report it and return to the fields screen.
                    SettingsLoadState.Error -> {
                        Toast.makeText(requireContext(), 2131952658, Toast.LENGTH_LONG).show()
                        viewModel.onNavigationScreenChanged(ScreenState.FieldsScreen)
                    }

                    // Saving keeps the settings screen on display; the Saving state is passed in
                    // as a flag below rather than replacing the screen.
                    SettingsLoadState.Loaded, SettingsLoadState.Saving -> {
                        val checkoutSettings = uiState.checkout.checkoutSettings
                        // Not a first visit means an existing form is being edited.
                        val isEditingExistingForm = !viewModel.isFirstVisit
                        val isPremium = viewModel.premiumRepository.premiumState.value.isPremium

                        FormSettingsScreen(
                            productsModelState.isPaypalAuthorized,
                            productsModelState.isGoogleAuthorized,
                            productsModelState.connectToGoogleSheetAllowed,
                            isEditingExistingForm,
                            FormMode.Checkout,
                            checkoutSettings.formSettings,
                            checkoutSettings.paymentSettings,
                            { navigateBack() },
                            { viewModel.onSaveClicked(checkoutSettings, productsModelState) },
                            { viewModel.onConnectPaypalClicked() },
                            settingsState is SettingsLoadState.Saving,
                            viewModel::formatPrice,
                            viewModel::onShippingFeesChange,
                            viewModel::onShippingFeesFocusChange,
                            viewModel::onMinimumOrderChanged,
                            viewModel::onMinimumOrderFocusChanged,
                            viewModel::onResponseChanged,
                            viewModel::onSubmissionTypeChanged,
                            viewModel::onRedirectUrlChanged,
                            isPremium,
                            viewModel::onResponseEmailChanged,
                            { viewModel.onPreviewClicked(productsModelState) },
                            { event -> handleNavigationEvent(event) },
                            viewModel::isEmailValid,
                            { url -> formLauncher.launch(url) },
                            { viewModel.onGoogleSheetsDisconnected() },
                            viewModel::logMissingInfoDialogShown,
                            {},
                            { viewModel.onNavigationScreenChanged(ScreenState.FieldsScreen) },
                        )
                    }
                }
            }
        }

        if (uiState.checkoutNavigationDialog is DialogState.DiscardWarning) {
            val title = stringResource(R.string.discard_changes_dialog_title)
            val description = stringResource(R.string.discard_changes_dialog_description)
            val confirmBtnText = stringResource(R.string.discard_changes_button).uppercase()
            // Confirming calls navigateBack, which repeats the same screen and unsaved-changes
            // checks.
            val confirmButton = DialogButton({ navigateBack() }, confirmBtnText)
            val cancelBtnText = stringResource(2131951682).uppercase()
            // Cancelling and dismissing both clear the dialog and leave the current screen and
            // checkout unchanged.
            val cancelButton = DialogButton({ viewModel.removeNavigationDialog() }, cancelBtnText)
            DiscardWarningDialog(
                title,
                description,
                confirmButton,
                cancelButton,
                { viewModel.removeNavigationDialog() },
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // API 33 and up use the typed getParcelable overload. Older versions use the deprecated
        // untyped one with a safe cast, so a missing or wrongly typed "args_item" gives null
        // rather than throwing.
        @Suppress("DEPRECATION")
        val formToEdit: FolderItem? = arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getParcelable("args_item", FolderItem::class.java)
            } else {
                args.getParcelable<Parcelable>("args_item") as? FolderItem
            }
        }

        // Null when no item is passed. In that case the products screen's new-board action does
        // nothing, because it only runs with a non-null folderId.
        folderId = formToEdit?.id
        arguments?.getBoolean("args_is_owner")
        // init runs only when "args_board_uid" is present; without it the view model is never
        // initialised here. A missing "args_open_settings" flag counts as false through orFalse.
        arguments?.getString("args_board_uid")?.let { boardUid ->
            viewModel.init(
                boardUid = boardUid,
                pageUid = arguments?.getString("args_folder_id"),
                folderId,
                form = formToEdit?.form,
                shouldFetchPaypalStatus = arguments?.getBoolean("args_open_settings").orFalse(),
            )
        }

        return ComposeView(requireContext()).apply {
            // The composition is disposed as soon as the view is detached from the window, not
            // when the fragment's view lifecycle ends.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
            setContent {
                MaterialTheme {
                    Content()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed. It
        // is created enabled, so back presses go through navigateBack instead of the default pop.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    navigateBack()
                }
            }
        )
    }

    // Steps back settings -> fields -> products; unsaved changes ask before leaving.
    private fun navigateBack() {
        // Order matters: moving settings to fields to products takes priority over the
        // unsaved-changes check, so the discard warning can only appear from the products screen.
        when {
            viewModel.uiState.value.checkoutNavigationScreen == ScreenState.SettingsScreen -> {
                viewModel.onNavigationScreenChanged(ScreenState.FieldsScreen)
            }

            viewModel.uiState.value.checkoutNavigationScreen == ScreenState.FieldsScreen -> {
                viewModel.onNavigationScreenChanged(ScreenState.ProductsScreen)
            }

            // Reached only on the products screen, since the two screen checks above come first.
            // If the current checkout differs (by equals) from the view model's stored
            // checkoutState, a discard warning is shown instead of leaving.
            viewModel.uiState.value.checkout != viewModel.checkoutState -> {
                viewModel.setNavigationDialog(DialogState.DiscardWarning)
            }

            else -> {
                (router as Navigator).popBackStack(null)
            }
        }
    }

    private fun handleNavigationEvent(event: ExportNavigationEvent) {
        when (event) {
            ExportNavigationEvent.GoogleSheetsTarget -> {
                ScreenNavigator.open(
                    rootRouter,
                    UpsellSource.FormGoogleSheets,
                )
                // After the upsell screen opens, the sheets selection is reset to false so it is
                // not left switched on.
                viewModel.setGoogleSheetsSelected(false)
            }

            ExportNavigationEvent.PaypalTarget -> {
                ScreenNavigator.open(
                    rootRouter,
                    UpsellSource.FormPaypal,
                )
            }

            ExportNavigationEvent.PostSubmissionTarget -> {
                ScreenNavigator.open(
                    rootRouter,
                    UpsellSource.FormPostSubmission,
                )
            }
        }
    }
}
