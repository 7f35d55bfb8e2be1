/*
 * Composable body of a modal bottom sheet that picks its content from the shared view state: a
 * paged layout, a banner sheet, an add-content action menu, a page-name info sheet, or nothing.
 * Each child gets its callbacks as handler objects built inside remember and keyed on the values
 * they capture, so they are rebuilt only when those inputs change. The handlers share one
 * coroutine scope and the navigator's sheet state.
 */
package app.pages

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.deletedialog.BottomSheet
import app.deletedialog.ModalBottomSheetLayout
import app.form.ui.SwitchedFunction
import app.keyboard.folder.KeyClickHandler
import app.menu.ActionItem
import app.menu.ActionMenuBottomsheet
import app.paywall.editor.EditorAction
import prefs.PrefsRepository
import app.ui.form.ErrorSheet
import co.selnenia.blisskeyboard.R
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import kotlinx.coroutines.CoroutineScope
import messages.preview.SwitchedClickAction

internal class PagesSheetContent(
    private val viewState: MutableState<PageItemType>,
    private val sections: List<ActionItem>,
    private val viewModel: PagesViewModel,
    private val onItemSelected: (EditorAction, FolderItem?) -> Unit,
    private val pickImageLauncher: ManagedActivityResultLauncher<String, Uri?>,
    private val sheetState: PrefsRepository,
    private val isEditable: Boolean,
    private val scope: CoroutineScope,
    private val navigator: ModalBottomSheetState,
    private val totalPages: MutableState<Int>,
    private val currentPage: MutableState<Int>,
    private val errorState: MutableState<PageMenu>
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(modalBottomSheetScope: ColumnScope) {
        when (viewState.value) {
            // The page counts are read from their states here, so this branch recomposes when they
            // change; the errorState value is passed through as onItemSelected.
            PageItemType.ActionItem.Instance -> ModalBottomSheetLayout(
                totalPages = totalPages.value,
                currentPage = currentPage.value,
                onItemSelected = errorState.value,
                onSendImage = remember(scope, navigator) {
                    LaunchSecondJob(navigator, scope)
                }
            )
            PageItemType.BannerItem.Instance -> BottomSheet(
                onBottomSheetHidden = remember(viewModel, onItemSelected) {
                    ResetAction(viewModel, onItemSelected)
                },
                iconResId = remember(scope, navigator) {
                    LaunchThirdJob(navigator, scope)
                }
            )
            PageItemType.NewPageItem.Instance -> ActionMenuBottomsheet(
                modifier = sections,
                title = remember(
                    viewModel, onItemSelected, pickImageLauncher, sheetState,
                    isEditable, scope, navigator
                ) {
                    // Every argument of the add-content handler is also a remember key, so a
                    // change to any of them builds a new handler.
                    AddContentMenuHandler(
                        viewModel = viewModel,
                        onItemSelected = onItemSelected,
                        pickImageLauncher = pickImageLauncher,
                        drawerState = sheetState,
                        isEditable = isEditable,
                        coroutineScope = scope,
                        navigator = navigator
                    )
                }, data = remember(viewModel) {
                    // Each of these three handlers is keyed only on the values it captures.
                    KeyClickHandler(viewModel, 1)
                }, formMode = remember(sheetState) {
                    SwitchedFunction(sheetState, 2)
                }, choice = remember(scope, navigator) {
                    SwitchedClickAction(1, scope, navigator)
                }
            )
            PageItemType.NameItem.Instance -> ErrorSheet(
                title = stringResource(R.string.untitled_page),
                description = viewModel.pageName.value.ifEmpty {
                    stringResource(R.string.my_new_page)
                },
                text = stringResource(R.string.gotIt),
                hasScheduledPosts = remember(scope, navigator, viewModel) {
                    // TextSubmitHandler also uses the view model, so the view model is one of its
                    // remember keys.
                    TextSubmitHandler(scope, viewModel, navigator)
                },
                feedback = remember(scope, navigator) {
                    LaunchFirstJob(navigator, scope)
                }
            )
            // NoneItem renders nothing, leaving the sheet body empty.
            PageItemType.NoneItem.Instance -> Unit
        }
    }
}
