/*
 * Provides the page editor's add-menu and notice handlers, the top-bar size choice and thin
 * composable wrappers around the editor's sheets, banner, preview and confirm dialog.
 * PagesViewModel.getEditorState picks an AddItemsContinuation, whose info the action-bar
 * ModalSheet hands to WebPageActionSheet. AddContentMenuHandler turns an ActionItem's kind into an
 * EditorAction for onItemSelected, or launches the image picker instead. The remaining composables
 * mostly forward their arguments, renaming or adapting callbacks where the wrapped function's
 * parameters differ.
 */
package app.pages

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.menu.ActionItem
import app.menu.BoardItemKind
import app.paywall.editor.EditorAction
import app.quota.ParcelableQuotaStatus
import co.selnenia.blisskeyboard.R
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import co.selnenia.blisskeyboard.ui.boards.pages.pageswebpreview.PagesWebAnalyticEvent
import co.selnenia.blisskeyboard.ui.boards.pages.pageswebpreview.PagesWebClickEvent
import co.selnenia.blisskeyboard.ui.boards.pages.pageswebpreview.WebPagesLoadState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import prefs.PrefsRepository
import unnamed.AppTextStyles

/** How much room the editor's top bar takes: Large with the upgrade card, Medium with the missing-info card, Small with the bar alone. */
enum class AddItemsContinuation(@JvmField val info: InfoState) {
    /**
     * getEditorState returns Large while the board is inactive, Medium while the page holds a form
     * the board does not allow, and Small otherwise; that check order means an inactive board
     * shows the upgrade card even when a form is also disallowed.
     */
    Large(InfoState.Upgrade.Instance),
    Medium(InfoState.MissingInfo.Instance),
    Small(InfoState.None.Instance),
}

/**
 * Add-menu clicks: hides the sheet, then opens the picker for an image or hands the kind's editor action on.
 * [isEditable] is the editor's premium flag (PagesMainPager's first argument); the add button is already off while
 * the page can't take content, so a free plan's picks go on too.
 */
internal class AddContentMenuHandler(
    private val viewModel: PagesViewModel,
    private val onItemSelected: (EditorAction, FolderItem?) -> Unit,
    private val pickImageLauncher: ManagedActivityResultLauncher<String, Uri?>,
    private val drawerState: PrefsRepository,
    private val isEditable: Boolean,
    private val coroutineScope: CoroutineScope,
    private val navigator: ModalBottomSheetState,
) : (ActionItem) -> Unit {
    /**
     * Each click hides the sheet first, whatever the kind, so a kind with no mapping still closes
     * the menu.
     */
    override fun invoke(item: ActionItem) {
        // hide is a suspend call, so it runs in a launched coroutine; the picker or action below
        // starts at once rather than after the sheet's animation ends.
        coroutineScope.launch { navigator.hide() }
        val action: EditorAction = when (item.type) {
            // The picker is limited to image MIME types, and the early return skips
            // onItemSelected: an image gets no editor action here.
            BoardItemKind.IMAGE -> { pickImageLauncher.launch("image/*"); return }
            BoardItemKind.HEADLINE -> EditorAction.AddHeadline.INSTANCE
            BoardItemKind.PARAGRAPH -> EditorAction.AddParagraph.INSTANCE
            BoardItemKind.TEXT -> EditorAction.AddOldText.INSTANCE
            BoardItemKind.BUTTON -> EditorAction.AddButtons.INSTANCE
            BoardItemKind.FORM -> EditorAction.Form(false)
            BoardItemKind.CHECKOUT -> EditorAction.Checkout(false)
            BoardItemKind.PDF -> EditorAction.AddPdf.INSTANCE
            BoardItemKind.VIDEO -> EditorAction.AddVideo.INSTANCE
            BoardItemKind.VIDEO_UPLOAD -> EditorAction.ShowAddVideoUpload.INSTANCE
            BoardItemKind.PROFILE -> EditorAction.AddProfile.INSTANCE
            BoardItemKind.INSERTCONTENT -> EditorAction.InsertContent.INSTANCE
            else -> return
        }
        // No existing item is passed, since each of these actions adds new content.
        onItemSelected(action, null)
    }
}

/** The untitled-page notice's button: hides the sheet. */
internal class TextSubmitHandler(
    private val scope: CoroutineScope,
    private val viewModel: PagesViewModel,
    private val navigator: ModalBottomSheetState,
) : () -> Unit {
    /**
     * Only hides the sheet; the launch is needed because hide suspends.
     */
    override fun invoke() {
        scope.launch { navigator.hide() }
    }
}

/** The theme banner's body: one clickable label, short or full. */
internal fun LayoutContent(onClick: () -> Unit, useShortLabel: Boolean): @Composable () -> Unit = {
    Box(Modifier.fillMaxSize().clickable { onClick() }.padding(16.dp), contentAlignment = Alignment.CenterStart) {
        // useShortLabel picks between the short and full banner strings; the whole padded box, not
        // just the text, takes the click.
        Text(
            stringResource(if (useShortLabel) R.string.pages_theme_banner_short else R.string.pages_theme_banner),
            style = AppTextStyles.headerTitle
        )
    }
}

/** The web page sheet's body: a button that calls [onClick]. */
@Composable
internal fun ColumnScope.ModalSheet(onClick: () -> Any?) {
    // onClick returns Any?, so it is wrapped to give TextButton the Unit-returning lambda it
    // takes.
    TextButton(onClick = { onClick() }, modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Text(stringResource(R.string.gotIt))
    }
}

/** The web page's action bar with its info card (see [WebPageActionSheet]). */
@Composable
internal fun ModalSheet(
    oneTimeCurrent: ParcelableQuotaStatus?,
    threeWeeksCurrent: ParcelableQuotaStatus?,
    sixWeeksCurrent: ParcelableQuotaStatus?,
    twelveWeeksCurrent: ParcelableQuotaStatus?,
    weekQuery: MutableState<String>,
    isLoading: AddItemsContinuation,
    isFetchEditLoading: Boolean,
    onClickOpenWeek: () -> Unit,
    onClickOpenThreeWeeks: () -> Unit,
    onClickOpenSixWeeks: () -> Unit,
    showDialog: MutableState<Boolean>,
    onConfirmThreeWeeks: () -> Unit,
    onConfirmSixWeeks: () -> Unit,
    onConfirmTwelveWeeks: () -> Unit,
    onDismissDialog: () -> Unit,
    onDismissBuy: () -> Unit,
) {
    // The four quota statuses are asserted non-null, so this must be composed only once all of
    // them are loaded, or it throws; isLoading contributes only its info card.
    WebPageActionSheet(
        oneTimeCurrent!!, threeWeeksCurrent!!, sixWeeksCurrent!!, twelveWeeksCurrent!!, weekQuery, isLoading.info,
        isFetchEditLoading, onClickOpenWeek, onClickOpenThreeWeeks, onClickOpenSixWeeks, showDialog,
        onConfirmThreeWeeks, onConfirmSixWeeks, onConfirmTwelveWeeks, onDismissBuy, onDismissDialog
    )
}

/** The page preview as the editor shows it (see the pageswebpreview PagesWebPreview). */
@Composable
internal fun PagesWebPreview(
    url: String,
    title: String,
    modifier: Modifier,
    isContentModeEnabled: Boolean,
    isDefaultStateEnabled: Boolean,
    statusCallback: (WebPagesLoadState) -> Unit,
    urlCallback: (Any?) -> Unit,
    ttsCallback: (Any) -> Any,
    onBack: (String) -> Unit,
    onProcessingStatusChange: (Any?) -> Any?,
) {
    // Qualified so the call reaches the pageswebpreview function rather than this same-named
    // wrapper. The url argument is passed as pageJson and title as loadUrl, and the typed click
    // and analytic events are widened to this wrapper's Any-typed callbacks.
    co.selnenia.blisskeyboard.ui.boards.pages.pageswebpreview.PagesWebPreview(
        pageJson = url,
        loadUrl = title,
        modifier = modifier,
        showBackground = isContentModeEnabled,
        skipFirstJsonBuild = isDefaultStateEnabled,
        onLoadStateChanged = statusCallback,
        onWebClickEvent = { event: PagesWebClickEvent -> urlCallback(event) },
        onAnalyticEvent = { event: PagesWebAnalyticEvent -> ttsCallback(event) },
        onArbitraryLinkClick = onBack,
        isScrolling = { onProcessingStatusChange(it) },
    )
}

/** A confirm dialog: [title], [message], an OK button for [onConfirmListener]; dismissing calls [onDismissListener]. */
@Composable
internal fun showConfirmDialog(title: String, message: String, iconRes: Int, onDismissListener: () -> Any?, onConfirmListener: () -> Any?) {
    // Tapping outside or pressing back and pressing Cancel all call onDismissListener; the buttons
    // use the platform's own OK and Cancel strings.
    AlertDialog(
        onDismissRequest = { onDismissListener() },
        confirmButton = { TextButton(onClick = { onConfirmListener() }) { Text(stringResource(android.R.string.ok)) } },
        dismissButton = { TextButton(onClick = { onDismissListener() }) { Text(stringResource(android.R.string.cancel)) } },
        title = { Text(title) },
        text = { Text(message) },
    )
}
