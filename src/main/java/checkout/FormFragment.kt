/*
 * Builds a three-step checkout editor (products, fields, then settings) in Compose inside a
 * fragment, with all editable state held in CheckoutViewModel. onCreateView reads the edited item
 * and board identifiers from the arguments, initializes the view model, and returns a ComposeView
 * whose Content picks the step from uiState.checkoutNavigationScreen. Edits are forwarded to
 * view-model methods, and moving between steps only changes that screen value, with no fragment
 * transactions. The system back button and each screen's back action share navigateBack, which
 * walks the steps backward and on the products step either asks about discarding or leaves through
 * router. PayPal and Google authorization run in the browser and return through activity-result
 * launchers, which must be registered as fields before the fragment is created.
 */
package checkout

import android.content.Intent
import android.net.Uri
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
import app.boards.ui2.BoardView
import app.form.presentation.ExportTarget
import app.form.presentation.FormNavigation
import app.form.ui.FormFieldsScreen
import app.form.ui.FormSettingsScreen
import app.linkpreview.LinkPreviewContract
import app.monetization.UpsellSource
import app.ui.loadinginput.PasteItem
import app.ui.loadinginput.DialogButton
import app.ui.state.DialogState
import app.ui.state.PaymentState
import app.ui.state.ScreenState
import co.selnenia.blisskeyboard.R
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import unnamed.AppColors

/**
 * Form screen of the checkout flow.
 */
class FormFragment : HiltBaseFragment<BoardView>() {

    /**
     * viewModels scopes the view model to this fragment, so its uiState survives configuration
     * changes and outlives each ComposeView built in onCreateView.
     */
    val viewModel: CheckoutViewModel by viewModels<CheckoutViewModel>()

    /**
     * Set in onCreateView from the edited item's id and passed on to viewModel.init; it is null
     * when no item argument was supplied.
     */
    var folderId: String? = null

    /** PayPal onboarding in the browser; a true result means the seller came back authorized. */
    val formLauncher =
        registerForActivityResult(LinkPreviewContract()) { authorized ->
            if (authorized) {
                // A false result skips both the notice and the refresh, so a cancelled onboarding
                // leaves the view-model state as it was.
                Toast.makeText(
                    requireContext(),
                    R.string.it_may_take_up_to_1_minute_for_paypal_changes_to_load_please_try_again_next_time,
                    Toast.LENGTH_SHORT
                ).show()
                viewModel.updatePaypalAuthorized()
            }
        }

    /** Google authorization for Sheets in the browser. */
    private val sheetsLauncher =
        registerForActivityResult(LinkPreviewContract(), SheetsAuthorizedCallback(this))

    /**
     * Enabled from construction, so it takes every back press while registered and routes it
     * through navigateBack instead of the default pop.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            navigateBack()
        }
    }

    @Composable
    fun Content() {
        // The value is read once per composition, so the screen, settings state and checkout below
        // all come from the same emission.
        val uiState = viewModel.uiState.collectAsState().value
        val productsModelState = uiState.checkout
        val settingsState = uiState.checkoutSettingsState
        val currentScreen = uiState.checkoutNavigationScreen

        // Any screen value other than fields or settings, including the products screen, falls
        // through to the products list.
        when (currentScreen) {
            ScreenState.FieldsScreen.INSTANCE -> {
                val formFields = productsModelState.fields

                // The lastIndex lambda reads the view model's current state when called, not the
                // captured formFields, so a field added since this composition is counted: three
                // fields give 2, and after one is added it gives 3.
                FormFieldsScreen(
                    FormNavigation.Checkout,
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
                    { viewModel.uiState.value.checkout.fields.lastIndex },
                    { viewModel.onNavigationScreenChanged(ScreenState.SettingsScreen.INSTANCE) },
                    { navigateBack() },
                )
            }

            ScreenState.SettingsScreen.INSTANCE -> {
                // Settings have their own load state apart from the screen: a spinner while
                // loading, an error exit, and the form for every other state.
                when (settingsState) {
                    PaymentState.Loading.INSTANCE -> {
                        Box {
                            CircularProgressIndicator(
                                modifier = Modifier.size(32.dp).align(Alignment.Center),
                                color = AppColors.LoadingIndicator,
                                strokeWidth = 2.dp,
                            )
                        }
                    }

                    // Settings could not be loaded: report it and return to the fields screen.
                    PaymentState.PaymentError.INSTANCE -> {
                        // Switching the screen to fields makes the next composition leave this
                        // branch.
                        Toast.makeText(requireContext(), 2131952658, Toast.LENGTH_LONG).show()
                        viewModel.onNavigationScreenChanged(ScreenState.FieldsScreen.INSTANCE)
                    }

                    // Disconnecting PayPal keeps the settings screen on display; it is passed in
                    // as a flag below rather than replacing the screen.
                    else -> {
                        val checkoutSettings = uiState.checkout.checkoutSettings
                        // Read once and used both to unlock premium settings and to enable the
                        // response email field.
                        val isPremium = viewModel.isPremium()

                        // isPaypalLoading is true only in the DisconnectingPayPal state; onSubmit
                        // builds a new CheckoutFormAction on each tap rather than holding one.
                        FormSettingsScreen(
                            isPremium = isPremium,
                            showPaypalError = viewModel.isPaymentEnabled,
                            isSheetConnected = checkoutSettings.formSettings.isGoogleAuthorized,
                            // An existing checkout is checked on opening, so missing info shows at once.
                            shouldValidate = !viewModel.isFirstVisit,
                            formType = FormNavigation.Checkout,
                            formSettings = checkoutSettings.formSettings,
                            uiState = checkoutSettings.paymentSettings,
                            onConnectPaypalClick = PaypalConnectClick(checkoutSettings, this, productsModelState),
                            onBackClick = { navigateBack() },
                            onDisconnectPaypal = { viewModel.disconnectPaypal() },
                            isPaypalLoading = settingsState == PaymentState.DisconnectingPayPal.INSTANCE,
                            formatPrice = viewModel::formatPrice,
                            onShippingFeesChange = viewModel::onShippingFeesChange,
                            onShippingFeesFocusChange = viewModel::onShippingFeesFocusChange,
                            onMinimumOrderChange = viewModel::onMinimumOrderChanged,
                            onMinimumOrderFocusChange = viewModel::onMinimumOrderFocusChanged,
                            onResponseChange = viewModel::onResponseChanged,
                            onSubmissionTypeChange = viewModel::onSubmissionTypeChanged,
                            onRedirectUrlChange = viewModel::onRedirectUrlChanged,
                            isResponseEmailEnabled = isPremium,
                            onResponseEmailChange = viewModel::onResponseEmailChanged,
                            onOpenGoogleSheetClick = { openGoogleSheet() },
                            onOpenPaywall = { target -> handleNavigationEvent(target) },
                            onValidateEmail = viewModel::isEmailValid,
                            onValidateRedirectUrl = RedirectUrlHandler(this),
                            onLearnMoreClick = {},
                            onMissingInfoDialogShown = viewModel::logMissingInfoDialogShown,
                            onActionChange = viewModel::onActionChanged,
                            onSubmit = { CheckoutFormAction(this, 0).invoke() },
                        )
                    }
                }
            }

            else -> {
                // As with fields, getLastIndex reads live state, so two products give 1 even if
                // the list shown has not yet recomposed.
                CheckoutProductsScreen(
                    products = productsModelState.products,
                    currencyType = productsModelState.checkoutSettings.paymentSettings.currencyType,
                    getLastIndex = { viewModel.uiState.value.checkout.products.lastIndex },
                    onNextClicked = { viewModel.onNavigationScreenChanged(ScreenState.FieldsScreen.INSTANCE) },
                    onClose = { navigateBack() },
                )
            }
        }

        // The dialog is drawn after the screen branch, so it overlays whichever step is showing;
        // only the discard warning is handled here.
        if (uiState.checkoutNavigationDialog is DialogState.DiscardWarningDialog) {
            val title = stringResource(R.string.discard_changes_dialog_title)
            val description = stringResource(R.string.discard_changes_dialog_description)
            val confirmBtnText = stringResource(R.string.discard_changes_button).uppercase()
            // Confirming leaves without saving.
            val confirmButton = DialogButton({ router.onValueChanged(null) }, confirmBtnText)
            // The cancel label comes from a numeric resource id and is uppercased to match the
            // confirm label.
            val cancelBtnText = stringResource(2131951682).uppercase()
            // Cancelling only clears the dialog state, so the next composition drops the dialog
            // and the user stays on the products step.
            val cancelButton = DialogButton({ viewModel.removeNavigationDialog() }, cancelBtnText)
            // The last argument is the dismiss action and, like cancel, clears the dialog state.
            PasteItem(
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
        // The untyped getParcelable is deprecated from API 33, so the typed overload is used there
        // and the old call with a cast below it.
        @Suppress("DEPRECATION")
        val formToEdit: FolderItem? = arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getParcelable("args_item", FolderItem::class.java)
            } else {
                // The safe cast yields null when the stored parcelable is not a FolderItem, which
                // is treated like creating a new checkout.
                args.getParcelable<Parcelable>("args_item") as? FolderItem
            }
        }

        folderId = formToEdit?.id
        arguments?.getBoolean("args_is_owner")
        // The view model is initialized only when a board uid is present; pageUid comes from the
        // folder-id argument, and PayPal status is fetched only when args_open_settings is true.
        arguments?.getString("args_board_uid")?.let { boardUid ->
            viewModel.init(
                boardUid = boardUid,
                pageUid = arguments?.getString("args_folder_id"),
                folderId,
                form = formToEdit?.form,
                shouldFetchPaypalStatus = arguments?.getBoolean("args_open_settings") == true,
            )
        }

        return ComposeView(requireContext()).apply {
            // The composition is disposed as soon as the view leaves the window, so no composition
            // outlives its ComposeView.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
            setContent {
                MaterialTheme {
                    this@FormFragment.Content()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Removing first keeps one registration of the same callback across repeated resumes;
        // binding it to viewLifecycleOwner unregisters it when the view is destroyed.
        backPressedCallback.remove()
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            backPressedCallback
        )
    }

    // Steps back settings -> fields -> products; unsaved changes ask before leaving.
    fun navigateBack() {
        // The order matters: the unsaved-changes check is reached only on the products step. From
        // settings, back goes to fields, then to products, and only then is uiState.checkout
        // compared by equality with viewModel.checkoutState to choose between the dialog and
        // leaving.
        when {
            viewModel.uiState.value.checkoutNavigationScreen == ScreenState.SettingsScreen.INSTANCE -> {
                viewModel.onNavigationScreenChanged(ScreenState.FieldsScreen.INSTANCE)
            }

            viewModel.uiState.value.checkoutNavigationScreen == ScreenState.FieldsScreen.INSTANCE -> {
                viewModel.onNavigationScreenChanged(ScreenState.ProductsScreen.INSTANCE)
            }

            viewModel.uiState.value.checkout != viewModel.checkoutState -> {
                viewModel.setNavigationDialog(DialogState.DiscardWarningDialog.INSTANCE)
            }

            else -> {
                router.onValueChanged(null)
            }
        }
    }

    /** Not yet authorized: the Google authorization opens; authorized: the sheet opens in the browser. */
    private fun openGoogleSheet() {
        // Reads the view model's current state rather than a composition snapshot, so an
        // authorization completed in the meantime is seen.
        val formSettings = viewModel.uiState.value.checkout.checkoutSettings.formSettings
        if (!formSettings.isGoogleAuthorized) {
            // The result is handled by SheetsAuthorizedCallback; a null authorization URL makes
            // this do nothing.
            formSettings.googleAuthorizationUrl?.let { sheetsLauncher.launch(it) }
        } else if (formSettings.googleSheetsUrl.isNotEmpty()) {
            // An authorized account with an empty sheet URL also does nothing.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(formSettings.googleSheetsUrl)))
        }
    }

    /**
     * Maps a paywall trigger to an upsell source handed to rootRouter.setPendingMedia; any target
     * that is neither Google Sheets nor PayPal is reported as post-submission.
     */
    fun handleNavigationEvent(event: ExportTarget) {
        when (event) {
            ExportTarget.GoogleSheetsTarget.INSTANCE -> {
                rootRouter.setPendingMedia(UpsellSource.FormGoogleSheets)
                // Only the Google Sheets trigger also clears the Google Sheets selection in the
                // view model.
                viewModel.setGoogleSheetsSelected(false)
            }

            ExportTarget.PaypalTarget.INSTANCE -> {
                rootRouter.setPendingMedia(UpsellSource.FormPaypal)
            }

            else -> {
                rootRouter.setPendingMedia(UpsellSource.FormPostSubmission)
            }
        }
    }
}
