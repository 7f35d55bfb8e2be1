/*
 * Hosts a Compose form editor in a fragment. It reads the form item and board arguments, hands
 * them to FormViewModel, and then draws either the fields screen or the settings screen according
 * to the view model's navigation state. Every back path goes through handleBackPressed, which
 * steps from settings to fields, then warns about unsaved edits, then closes. Saving fills in
 * default texts, publishes the form with folderId as a fragment result, and closes. The settings
 * screen can also start Google Sheets authorization through resultLauncher, open the sheet URL, or
 * hand an upsell source to rootRouter.
 */
package app.form.ui

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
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
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import app.boards.ui2.BoardView
import app.form.presentation.DialogDestination
import app.form.presentation.ExportTarget
import app.form.presentation.FormNavigation
import app.form.presentation.LoadState
import app.form.presentation.Screen
import app.linkpreview.LinkPreviewContract
import app.monetization.UpsellSource
import app.ui.loadinginput.PasteItem
import app.ui.loadinginput.DialogButton
import co.selnenia.blisskeyboard.R
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import java.util.Locale
import unnamed.AppColors

class FormFragment : HiltBaseFragment<BoardView>() {

    /**
     * Taken from the parceled item in onCreateView, so it stays null when no item was passed.
     * saveForm sends it back as the result id, next to the form.
     */
    var folderId: String? = null

    /**
     * Kept so onResume can remove the previous callback before adding a new one.
     */
    private var backCallback: OnBackPressedCallback? = null

    val viewModel: FormViewModel by viewModels()

    /**
     * Registered in a property initializer because activity-result launchers must be registered
     * before the fragment reaches CREATED; registering later throws. A true result means Google
     * Sheets was authorized in the browser.
     */
    val resultLauncher = registerForActivityResult(LinkPreviewContract(), ConnectionToastListener(this))

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val arguments = arguments
        val folderItem = arguments?.let {
            // On API 33 and above the typed getParcelable overload is used. Older versions use the
            // untyped call with a safe cast, so a value of another type becomes null instead of
            // throwing.
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelable(
                    "args_form_item",
                    FolderItem::class.java
                )
            } else {
                it.getParcelable("args_form_item") as? FolderItem
            }
        }
        folderId = folderItem?.id
        arguments?.getBoolean("args_is_owner")
        val boardUid = arguments?.getString("args_board_uid")
        // The view model only gets arguments when a board uid is present; without one it keeps
        // whatever state it already holds.
        if (boardUid != null) {
            viewModel.setArguments(
                boardUid,
                arguments?.getString("args_folder_id"),
                folderId,
                folderItem?.form,
                arguments?.getBoolean("args_open_settings") == true
            )
        }
        val composeView = ComposeView(requireContext())
        // Disposes the composition when the fragment's view lifecycle is destroyed, not when the
        // view leaves the window, so it is rebuilt together with the view.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        composeView.setContent {
            MaterialTheme {
                renderContent()
            }
        }
        return composeView
    }

    override fun onResume() {
        super.onResume()
        // Returns early when the fragment is detached, because there is no dispatcher to register
        // with.
        val activity = activity ?: return
        val owner = viewLifecycleOwner
        // Without this removal, each resume would add another enabled callback on top of the
        // earlier ones. Registering with viewLifecycleOwner also removes the callback
        // automatically when the view is destroyed.
        backCallback?.remove()
        // Created enabled, so while it is registered the back press always reaches
        // handleBackPressed instead of the default pop.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                this@FormFragment.handleBackPressed()
            }
        }
        backCallback = callback
        activity.onBackPressedDispatcher.addCallback(owner, callback)
    }

    @Composable
    fun renderContent() {
        // collectAsState recomposes this function each time the view model emits a new UI state.
        val uiState = viewModel.uiStateFlow.collectAsState().value
        val form = uiState.form
        if (uiState.formNavigationScreen == Screen.SettingsScreen.INSTANCE) {
            when (uiState.formSettingsState) {
                LoadState.LoadingState.INSTANCE -> {
                    Box {
                        CircularProgressIndicator(
                            modifier = Modifier
                                .size(32.dp)
                                .align(Alignment.Center),
                            color = AppColors.LoadingIndicator,
                            strokeWidth = 2.dp
                        )
                    }
                }
                // The toast is shown, and then the screen goes back to the fields screen, which
                // moves the UI out of the settings error branch.
                LoadState.ErrorState.INSTANCE -> {
                    Toast.makeText(
                        requireContext(),
                        R.string.error_loading_form_settings,
                        Toast.LENGTH_LONG
                    ).show()
                    viewModel.onNavigationScreenChanged(Screen.FieldsScreen.INSTANCE)
                }
                else -> {
                    // The same premium flag both marks the screen as premium and enables the
                    // response email option.
                    val isPremium = viewModel.isPremium()
                    FormSettingsScreen(
                        isPremium = isPremium,
                        showPaypalError = false,
                        isSheetConnected = form.formSettings.isGoogleAuthorized,
                        // A form opened straight into its settings is checked at once.
                        shouldValidate = viewModel.isSettingsMode,
                        formType = FormNavigation.Form,
                        formSettings = form.formSettings,
                        onConnectPaypalClick = {},
                        onBackClick = { handleBackPressed() },
                        formatPrice = { it },
                        onShippingFeesChange = { _, _ -> },
                        onShippingFeesFocusChange = {},
                        onMinimumOrderChange = { _, _ -> },
                        onMinimumOrderFocusChange = {},
                        onResponseChange = ResponseUpdater(this),
                        onSubmissionTypeChange = SubmissionTypeUpdater(this),
                        onRedirectUrlChange = viewModel::setRedirectUrl,
                        isResponseEmailEnabled = isPremium,
                        onResponseEmailChange = EmailUpdater(this),
                        onOpenGoogleSheetClick = { openGoogleSheet() },
                        onOpenPaywall = { target -> openPaywall(target) },
                        onValidateEmail = viewModel::isEmailValid,
                        onValidateRedirectUrl = viewModel::isRedirectUrlValid,
                        onLearnMoreClick = {},
                        onMissingInfoDialogShown = viewModel::logMissingInfoDialogShown,
                        onActionChange = viewModel::onActionChanged,
                        onSubmit = { saveForm() }
                    )
                }
            }
        } else {
            // Any screen value other than SettingsScreen lands here, so the fields screen is the
            // fallback.
            FormFieldsScreen(
                FormNavigation.Form,
                form.title,
                form.fields,
                viewModel::onTitleChanged,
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
                getLastIndex = { viewModel.uiStateFlow.value.form.fields.lastIndex },
                onNextClicked = { viewModel.onNavigationScreenChanged(Screen.SettingsScreen.INSTANCE) },
                onClose = ::handleBackPressed
            )
        }
        // Asks for confirmation before leaving a form with unsaved changes
        if (uiState.formNavigationDialog == DialogDestination.DiscardWarningDialog.INSTANCE) {
            // Discard closes the editor without saving. Cancel and dismissing the dialog both
            // reset it to NoDialog, which leaves the edits in place.
            PasteItem(
                stringResource(R.string.discard_changes_title),
                stringResource(R.string.discard_changes_message),
                DialogButton(
                    { router.onValueChanged(null) },
                    stringResource(R.string.button_discard).uppercase(Locale.ROOT)
                ),
                DialogButton(
                    { viewModel.setFormNavigationDialog(DialogDestination.NoDialog.INSTANCE) },
                    stringResource(R.string.cancel).uppercase(Locale.ROOT)
                ),
                { viewModel.setFormNavigationDialog(DialogDestination.NoDialog.INSTANCE) }
            )
        }
    }

    fun handleBackPressed() {
        // The order matters. Back from settings only returns to the fields screen; only on the
        // fields screen does it check for unsaved edits or close.
        if (viewModel.uiStateFlow.value.formNavigationScreen == Screen.SettingsScreen.INSTANCE) {
            viewModel.onNavigationScreenChanged(Screen.FieldsScreen.INSTANCE)
        } else if (viewModel.uiStateFlow.value.form != viewModel.formState) {
            viewModel.setFormNavigationDialog(DialogDestination.DiscardWarningDialog.INSTANCE)
        } else {
            router.onValueChanged(null)
        }
    }

    /**
     * Empty texts take their defaults, then the form goes back to the board as a fragment result
     * and the editor closes.
     */
    fun saveForm() {
        // Defaults are applied before the form is read below, so the result carries the filled
        // texts.
        viewModel.fillDefaults(getString(R.string.form_default_action), getString(R.string.form_default_response), FormatCountText(this))
        // The receiver must listen on this same request key and read both result keys; folderId
        // may be null.
        setFragmentResult(
            "request_key_form_item",
            bundleOf(
                "result_key_form_item_id" to folderId,
                "result_key_form_item" to viewModel.uiStateFlow.value.form
            )
        )
        router.onValueChanged(null)
    }

    /** Not yet authorized: the Google authorization opens; authorized: the sheet opens in the browser. */
    private fun openGoogleSheet() {
        val formSettings = viewModel.uiStateFlow.value.form.formSettings
        if (!formSettings.isGoogleAuthorized) {
            // If no authorization URL is present, the click does nothing.
            formSettings.googleAuthorizationUrl?.let { resultLauncher.launch(it) }
        } else if (formSettings.googleSheetsUrl.isNotEmpty()) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(formSettings.googleSheetsUrl)))
        }
    }

    private fun openPaywall(target: ExportTarget) {
        if (target == ExportTarget.GoogleSheetsTarget.INSTANCE) {
            // For the Google Sheets target the authorization change is logged as false before the
            // paywall opens.
            viewModel.logAuthorizationChanged(false)
        }
        rootRouter.setPendingMedia(
            if (target == ExportTarget.PostSubmissionTarget.INSTANCE) {
                UpsellSource.FormPostSubmission
            } else {
                UpsellSource.FormGoogleSheets
            }
        )
    }
}
