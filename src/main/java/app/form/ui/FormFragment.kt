package app.form.ui

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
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
import app.boards.ui2.BoardRouter
import app.boards.ui2.BoardView
import app.form.R
import app.form.contract.FormContentContract
import app.form.presentation.DialogDestination
import app.form.presentation.FormStyle
import app.form.presentation.LoadState
import app.form.presentation.Screen
import app.ui.loadinginput.PasteItem
import app.ui.loadinginput.TextAction
import app.utils.orFalse
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import java.util.Locale
import unnamed.LoaderColor

/**
 * Hosts the form editor: a fields screen and a settings screen, both drawn with Compose, plus a
 * discard prompt shown when leaving with unsaved edits.
 */
class FormFragment : BaseRouterFragment<BoardView>() {

    var folderId: String? = null

    val viewModel: FormViewModel by viewModels()

    /**
     * Registered in a property initializer because activity-result launchers must be registered
     * before the fragment reaches CREATED; registering later throws.
     */
    val resultLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        FormContentContract(),
        object : ActivityResultCallback<Uri?> {
            override fun onActivityResult(uri: Uri?) {
                // A null uri means nothing was returned, so no photo is saved.
                if (uri == null) return
                viewModel.savePhoto(uri, viewModel::addNewImage, viewModel::onProgressUpdate)
            }
        })

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val arguments = arguments
        val folderItem = arguments?.let {
            // API 33 added the typed getParcelable; older levels use the untyped call, and the
            // safe cast turns a value of another type into null.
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
        // Without a board uid the view model is not given any arguments here.
        if (boardUid != null) {
            viewModel.setArguments(
                boardUid,
                arguments?.getString("args_folder_id"),
                folderId,
                folderItem?.form,
                arguments?.getBoolean("args_open_settings").orFalse()
            )
        }
        val composeView = ComposeView(requireContext())
        // Ties the composition to the fragment's view lifecycle rather than the fragment, so it is
        // disposed when the view is destroyed even if the fragment stays.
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
        val activity = activity ?: return
        val owner = viewLifecycleOwner
        // Scoped to viewLifecycleOwner, so the callback is removed automatically when the view is
        // destroyed.
        activity.onBackPressedDispatcher.addCallback(
            owner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    this@FormFragment.handleBackPressed()
                }
            })
    }

    @Composable
    fun renderContent() {
        // collectAsState triggers recomposition on every new state, so the branches below re-run
        // on each emission.
        val uiState = viewModel.uiStateFlow.collectAsState().value
        val form = uiState.form
        if (uiState.screen == Screen.SettingsScreen) {
            when (uiState.formSettingsState) {
                LoadState.LoadingState -> {
                    Box {
                        CircularProgressIndicator(
                            modifier = Modifier
                                .size(32.dp)
                                .align(Alignment.Center),
                            color = LoaderColor,
                            strokeWidth = 2.dp
                        )
                    }
                }
                LoadState.ErrorState -> {
                    Toast.makeText(
                        requireContext(),
                        R.string.error_loading_form_settings,
                        Toast.LENGTH_LONG
                    ).show()
                    // Switching to the fields screen moves the UI out of this branch after the
                    // error is shown.
                    viewModel.onScreenChange(Screen.FieldsScreen)
                }
                LoadState.DataState -> {
                    SettingsScreenLayout(
                        form.isEnabled,
                        form.isShared,
                        form.isAnonymous,
                        // Only forms that already exist can be deleted
                        !viewModel.isNewForm,
                        FormStyle.Standard,
                        form.settings,
                        isActiveUser = viewModel.userRepository.userState().value.isActive(),
                        onMissingInfoDialogShown = viewModel::logMissingInfoDialogShown,
                        onBackClick = { handleBackPressed() },
                        onHeaderChange = {},
                        onHeaderFocusChange = { _, _ -> },
                        onFooterChange = {},
                        onFooterFocusChange = { _, _ -> },
                        onNoteChange = {},
                        onEmailChange = { viewModel.onEmailChanged(it) },
                        onSheetToggle = { viewModel.onSheetToggled(it) },
                        onSheetUrlChange = { viewModel.onSheetUrlChanged(it) },
                        onNotificationsToggle = { viewModel.onNotificationsToggled(it) },
                        onPreviewClick = { viewModel.previewForm(form) },
                        onWebhookToggle = { viewModel.onWebhookToggled(it) },
                        onDeleteClick = { viewModel.deleteForm() },
                        onWebhookUrlChange = { viewModel.onWebhookUrlChanged(it) },
                        onUpgradeClick = { viewModel.onUpgradeClicked() },
                        onLinkClick = { viewModel.onLinkClicked(it) },
                        onConnectClick = { viewModel.onConnectClicked() }
                    )
                }
            }
        } else {
            FormScreenLayout(
                FormStyle.Standard,
                form.title,
                form.fields,
                viewModel::onTitleChanged,
                viewModel::onFieldsOrderChanged,
                viewModel::onFieldLabelChanged,
                viewModel::onCheckedChanged,
                viewModel::onFieldDeleted,
                viewModel::onFieldOptionTypeChange,
                viewModel::onAddNewOption,
                viewModel::onOptionValueChanged,
                viewModel::onOptionDeleted,
                viewModel::onAddFieldClicked,
                viewModel::onAddNewField,
                onBackClick = ::handleBackPressed,
                onSettingsClick = { viewModel.onScreenChange(Screen.SettingsScreen) },
                onSaveClick = { viewModel.saveForm() }
            )
        }
        // Asks for confirmation before leaving a form with unsaved changes
        if (uiState.formNavigationDialog == DialogDestination.DiscardWarningDialog) {
            // Discard leaves without saving. Cancel and dismissing the dialog both just close it.
            PasteItem(
                title = stringResource(R.string.discard_changes_title),
                content = stringResource(R.string.discard_changes_message),
                textAction = TextAction(
                    text = stringResource(R.string.button_discard).uppercase(Locale.ROOT),
                    onClick = { (router as BoardRouter).openFolderItem(null) }
                ),
                textActionTwo = TextAction(
                    text = stringResource(R.string.cancel).uppercase(Locale.ROOT),
                    onClick = { viewModel.dismissDialog() }
                ),
                onDismiss = { viewModel.dismissDialog() }
            )
        }
    }

    /**
     * Back order: settings returns to fields first; otherwise unsaved edits raise the discard
     * dialog; otherwise the editor is closed.
     */
    fun handleBackPressed() {
        if (viewModel.uiStateFlow.value.screen == Screen.SettingsScreen) {
            viewModel.onScreenChange(Screen.FieldsScreen)
        } else if (viewModel.uiStateFlow.value.form != viewModel.formState) {
            viewModel.setFormNavigationDialog(DialogDestination.DiscardWarningDialog)
        } else {
            (router as BoardRouter).openFolderItem(null)
        }
    }
}
