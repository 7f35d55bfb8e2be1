/*
 * Lays out the page web preview, the quota modal sheet and the buy-confirm dialog. The editor
 * state is derived from the page load state and the content-mode flag. That state sets the
 * preview's top padding, triggers banner logging and is passed to the sheet. The preview reports
 * load changes back into pageState, which feeds the next recomposition. An edit-content check is
 * launched once into the caller's scope.
 */
package app.pages

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.quota.ParcelableQuotaStatus
import ui.account.AccountActionCallback
import ui.account.EventForwarder
import app.video.PlaceholderFunction
import app.keyboard.folder.SwitchActionLambda
import app.form.ui.CallbackDispatcher
import app.util.FeatureFlags
import co.selnenia.blisskeyboard.R
import co.selnenia.blisskeyboard.ui.boards.pages.pageswebpreview.PagesWebPreview
import co.selnenia.blisskeyboard.ui.boards.pages.pageswebpreview.WebPagesLoadState
import kotlinx.coroutines.CoroutineScope

/**
 * Renders the web preview container, the modal sheet and the buy confirm dialog.
 */
@Composable
internal fun PagesWebPreviewContent(
    pageState: MutableState<WebPagesLoadState>,
    viewModel: PagesViewModel,
    url: String,
    title: String,
    onLinkClick: (String) -> Unit,
    onUrlClick: (String) -> Unit,
    onBack: (String) -> Unit,
    scope: CoroutineScope,
    oneTimeCurrent: ParcelableQuotaStatus?,
    threeWeeksCurrent: ParcelableQuotaStatus?,
    sixWeeksCurrent: ParcelableQuotaStatus?,
    twelveWeeksCurrent: ParcelableQuotaStatus?,
    weekQuery: MutableState<String>,
    onClickOpenWeek: () -> Unit,
    onClickOpenThreeWeeks: () -> Unit,
    onClickOpenSixWeeks: () -> Unit,
    showBuyConfirmDialog: MutableState<Boolean>,
    onConfirmThreeWeeks: () -> Unit,
    onConfirmSixWeeks: () -> Unit,
    onConfirmTwelveWeeks: () -> Unit,
    onDismissBuyConfirmDialog: () -> Unit,
    onDismissDialog: () -> Unit,
    onBuyConfirmed: () -> Unit,
    editContentDialogVisible: MutableState<Boolean>
) {
    val isContentMode = FeatureFlags.isContentModeEnabled()
    // The editor state comes from the view model only after page data has arrived and content mode
    // is on. Before that it is always Small.
    val editorState = if (pageState.value == WebPagesLoadState.PAGE_DATA_RECEIVED && isContentMode) {
        viewModel.getEditorState()
    } else {
        AddItemsContinuation.Small
    }

    // The effect is keyed on editorState, so it restarts whenever the state changes. For example,
    // moving from Medium to Large logs the banner view once.
    LaunchedEffect(editorState, viewModel) {
        PagesPreviewEffect(editorState, viewModel).run()
    }
    // This is the preview's top padding in dp. For example, before page data arrives the state is
    // Small, so the preview sits 56 dp down.
    val temp = when (editorState) {
        AddItemsContinuation.Large -> 135
        AddItemsContinuation.Medium -> 86
        AddItemsContinuation.Small -> 56
    }

    Box(modifier = Modifier.fillMaxWidth()) {
        // With content mode off the Box stays empty, but the sheet and dialog below are still
        // composed.
        if (isContentMode) {
            val contentLoaded = viewModel.contentLoaded.value
            // The default state shows only when the page has no items and content has not loaded
            // yet. Once content loads, it stays off even for an empty page.
            val defaultStateMask = viewModel.items.value.isEmpty() && !viewModel.contentLoaded.value
            PagesWebPreview(
                url = url,
                title = title,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = temp.dp),
                isContentModeEnabled = contentLoaded,
                isDefaultStateEnabled = defaultStateMask,
                statusCallback = PageLoadStateUpdater(pageState),
                urlCallback = CallbackDispatcher(kind = 2, first = onLinkClick, second = onUrlClick),
                ttsCallback = EventForwarder(kind = 1, target = viewModel),
                onBack = onBack,
                onProcessingStatusChange = PlaceholderFunction(kind = 1, target = editContentDialogVisible)
            )
        }
    }

    // This holds the EditContent check result. It is remembered across recompositions and starts
    // false.
    val isFetchEditLoading = remember { mutableStateOf(false) }
    // A Unit key runs the effect once per entry into composition. The work is launched into the
    // passed scope, so the effect returns at once.
    LaunchedEffect(Unit) {
        EditContentLaunchEffect(scope, viewModel, isFetchEditLoading).invoke()
    }

    // isLoading receives the editor state. isFetchEditLoading reflects the flag that the preview's
    // processing callback writes.
    ModalSheet(
        oneTimeCurrent = oneTimeCurrent,
        threeWeeksCurrent = threeWeeksCurrent,
        sixWeeksCurrent = sixWeeksCurrent,
        twelveWeeksCurrent = twelveWeeksCurrent,
        weekQuery = weekQuery,
        isLoading = editorState,
        isFetchEditLoading = editContentDialogVisible.value,
        onClickOpenWeek = onClickOpenWeek,
        onClickOpenThreeWeeks = onClickOpenThreeWeeks,
        onClickOpenSixWeeks = onClickOpenSixWeeks,
        showDialog = showBuyConfirmDialog,
        onConfirmThreeWeeks = onConfirmThreeWeeks,
        onConfirmSixWeeks = onConfirmSixWeeks,
        onConfirmTwelveWeeks = onConfirmTwelveWeeks,
        onDismissDialog = onDismissDialog,
        onDismissBuy = onDismissBuyConfirmDialog,
    )

    // The dialog is composed only while the flag is true. Both listeners wrap that same flag.
    if (showBuyConfirmDialog.value) {
        val title = stringResource(R.string.edit_dialog_title)
        val message = stringResource(R.string.edit_dialog_message)
        showConfirmDialog(
            title = title,
            message = message,
            0,
            onDismissListener = SwitchActionLambda(1, showBuyConfirmDialog, onBuyConfirmed),
            onConfirmListener = AccountActionCallback(kind = 1, target = showBuyConfirmDialog)
        )
    }
}
