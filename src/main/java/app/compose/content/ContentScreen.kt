/*
 * Renders a board's content screen in Compose: a header chosen by screen mode, then either a
 * folder-details field or the key grid, with floating buttons, bottom sheets and dialogs layered
 * on top inside one Box. Every decision reads from the single CalvoRiaUiState, and every user
 * action leaves through a callback or one of the two listeners. The composable keeps only three
 * local flags, for the discard-title dialog, the delete confirmation and the info sheet. Every
 * bottom sheet here shares one ModalBottomSheetState, and most dismiss paths hide it in a
 * coroutine before running their callback. Sheets driven by uiState stay open until the caller
 * clears the matching state through those callbacks.
 */
package app.compose.content

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.spring
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.unit.dp
import app.garrinor.ClipboardListener as ActionHandler
import app.actions.ClipboardButton
import app.analytics2.ActionInfoSheet
import app.garrinor.AddContentMenuRules as ContentTypeFilter
import app.emoji2.showProgressSheet as DownloadProgressSheet
import app.analytics2.ShareMethodSheet
import app.emoji2.ShareSheet
import app.emoji2.showMenuSheet
import app.board2.BoardDetailsField
import app.boardmenu.ActionBar
import app.boardmenu.CloseButtons
import app.boardmenu.OverflowMenu
import app.boardmenu.SelectionBar
import app.chatbot.ChatbotSheet
import app.deletedialog.DeleteContentDialog as showConfirmDialog
import app.effects.BoardDetailsData
import app.effects.ContentMode
import app.effects.BottomSheetType as ShareStatus
import app.keymenu.NewKeyMenuItem
import app.panels.KeyGridContent
import app.content.adapter.SelectionState
import app.garrinor.AddContentListener as KeyClickListener
import app.ui.buttons.IconTextButton
import app.ui.expand.ExpandToggleBanner
import app.ui.expand.ExpandToggleButton
import app.ui.loadinginput.PasteItem
import app.ui.loadinginput.DialogButton as TextAction
import app.ui.text.ExpandToggleHelper
import unnamed.AppTypography
import board.editor.CalvoRiaUiState
import co.selnenia.blisskeyboard.R
import co.selnenia.blisskeyboard.data.models.content.ContentType
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * All state is hoisted: this function only maps uiState to widgets and forwards events, so
 * behaviour changes belong in whoever builds uiState and handles the callbacks.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun Content(
    uiState: CalvoRiaUiState,
    onBackClick: () -> Unit,
    onDeleteClick: () -> Unit,
    onBannerClick: () -> Unit,
    onSelectAll: () -> Unit,
    onCopyClick: () -> Unit,
    onTitleClick: () -> Unit,
    onMenuItemClick: (Int) -> Unit,
    onContentClick: () -> Unit,
    onContentLongClick: () -> Unit,
    onFolderReorder: (Int, Int) -> Unit,
    onItemReorder: (Int, Int) -> Unit,
    onSelectItem: (Int) -> Unit,
    onToggleItem: (Int) -> Unit,
    onExpandItem: (Int) -> Unit,
    onEditTitle: () -> Unit,
    newKeyClickListener: KeyClickListener,
    onNewKeyClick: () -> Unit,
    onKeyGridRefresh: () -> Unit,
    onShareRetry: () -> Unit,
    onShareSheetDismiss: () -> Unit,
    newKeyMenuHelper: ContentTypeFilter,
    onAddLink: () -> Unit,
    onPasteClick: (String) -> Unit,
    onAddVideo: () -> Unit,
    onRenameBoard: () -> Unit,
    onSharePage: (BoardDetailsData) -> Unit,
    onDownloadClick: () -> Unit,
    onDownloadCancel: () -> Unit,
    onShareVideoPicked: () -> Unit,
    onFileDownloadStart: () -> Unit,
    onFileDownloadCancel: () -> Unit,
    onSelectionCopy: () -> Unit,
    clipboardClickListener: ActionHandler,
    onMessagesClick: () -> Unit = {},
    onTooltipDismiss: () -> Unit = {},
) {
    // Saveable so the grid's scroll offset survives recreation; the same value feeds ActionBar and
    // CalvoRiaContent.
    val scrollOffset = rememberSaveable { mutableFloatStateOf(0f) }

    // Used only to animate sheetState.hide() before running a dismiss callback, so a sheet slides
    // away before the state that shows it is cleared.
    val scope = rememberCoroutineScope()

    // Skipping the partial state means every sheet sharing this state opens fully expanded or not
    // at all.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // Plain remember rather than rememberSaveable, so this flag and the two below reset to false
    // when the screen is recreated.
    var showTextInputDialog by remember { mutableStateOf(false) }
    var confirmDialogVisible by remember { mutableStateOf(false) }
    var showModalSheet by remember { mutableStateOf(false) }

    Box(modifier = Modifier.fillMaxSize()) {
        val clipboardActions = uiState.clipboardActions
        // True only when copy, move and delete are all allowed; that enables the full clipboard
        // action bar rather than the single copy button.
        val clipboard = clipboardActions.copyAllowed && clipboardActions.moveAllowed && clipboardActions.deleteAllowed
        // Needs both SELECTION mode and at least one SELECTED item, so entering selection mode
        // with nothing picked shows no clipboard control at all.
        val selected = uiState.getScreenMode() == ContentMode.SELECTION &&
                uiState.items.any { it.selectionState == SelectionState.SELECTED }
        // showRemote and showClip never hold together, because they need opposite values of
        // clipboard. For example, copy=true with move=false gives showClip; all three true gives
        // showRemote.
        val showRemote = selected && clipboard
        val showClip = selected && !clipboard && uiState.clipboardActions.copyAllowed

        Column(
            modifier = Modifier.fillMaxSize(),
        ) {
            // The header is exclusive: CloseButtons while editing a title or creating a folder,
            // SelectionBar in selection mode, ActionBar when expanded, and OverflowMenu plus the
            // banner otherwise.
            if (uiState.getScreenMode() == ContentMode.EDIT_TITLE || uiState.getScreenMode() == ContentMode.CREATE_FOLDER) {
                // Title as it was when the current mode was entered
                val keyItem = remember(uiState.getScreenMode()) { uiState.title }

                // clearAndSetSemantics with an empty block drops the semantics of these buttons'
                // children. On cancel, a changed title opens the discard dialog; an unchanged one
                // goes straight to onRenameBoard.
                CloseButtons(
                    modifier = Modifier.padding(start = 16.dp, end = 16.dp).clearAndSetSemantics { },
                    onCancel = {
                        if (keyItem != uiState.title) showTextInputDialog = true else onRenameBoard()
                    },
                    onClose = onAddVideo,
                )
            } else if (uiState.getScreenMode() == ContentMode.SELECTION) {
                val selectCount = uiState.items.count { it.selectionState == SelectionState.SELECTED }
                // Grayed-out items cannot be selected, so they are left out of the "all" total
                // below.
                val allCount = uiState.items.count { it.selectionState == SelectionState.GRAYED_OUT }
                val totalCount = uiState.items.size

                // Example: 10 items with 2 grayed out and 8 selected gives 8 == 10 - 2, so
                // allSelected is true.
                val allSelected = selectCount == totalCount - allCount

                val menuItems = uiState.actionMenuItems
                // The share action is passed only when some action menu item has type 2; otherwise
                // SelectionBar gets null.
                val onCopySelected = if (menuItems.any { it.type == 2 }) onCopyClick else null

                SelectionBar(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    count = selectCount, selected = allSelected,
                    onShare = onCopySelected,
                    onLabelClick = if (uiState.selectAllEnabled) onSelectAll else null,
                    onBack = onDeleteClick,
                )
            } else if (uiState.expandState.isExpanded) {
                // Gets the live scroll offset, the same state the grid writes through onScroll.
                ActionBar(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    emoji = uiState.boardDetails,
                    title = uiState.title,
                    scrollToContentIndex = scrollOffset.floatValue,
                    actionMenuItems = uiState.actionMenuItems,
                    bottomSheetMenuItems = uiState.bottomSheetMenuItems,
                    onMenuItemClick = onMenuItemClick,
                    onBackClick = onBackClick,
                )

                if (uiState.showExpandButton) {
                    ExpandToggleButton(
                        onClick = onSelectionCopy,
                    )
                }
            } else {
                OverflowMenu(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    actionMenuItems = uiState.actionMenuItems,
                    bottomSheetMenuItems = uiState.bottomSheetMenuItems,
                    onMenuItemClick = onMenuItemClick,
                    onBackClick = onBackClick,
                )

                // Pages boards never show the expand banner in the collapsed header.
                if (!uiState.isPagesBoard) {
                    ExpandToggleBanner(
                        data = uiState.expandState.bannerData,
                        onBannerClick = onBannerClick,
                    )
                }
            }

            if (uiState.showHelperLink) {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(top = 12.dp, bottom = 8.dp),
                    horizontalArrangement = Arrangement.Center,
                ) {
                    ExpandToggleHelper(
                        label = stringResource(R.string.exb),
                        onClick = { onTitleClick() },
                    )
                }
            }

            // Creating a folder replaces the grid entirely. Title edits go to onPasteClick, and
            // Done calls onAddVideo, the same callback as CloseButtons' onClose.
            if (uiState.getScreenMode() == ContentMode.CREATE_FOLDER) {
                BoardDetailsField(
                    modifier = Modifier.fillMaxWidth().padding(top = 20.dp),
                    data = uiState.boardDetails,
                    title = uiState.title,
                    subtitle = stringResource(R.string.ad2),
                    showKeyboard = true,
                    info = uiState.folderInfo,
                    onTitleChange = onPasteClick,
                    onDone = onAddVideo,
                    onDetailsChange = onSharePage,
                )
            }
            else {
                // Leaves 90 dp of bottom padding while a clipboard control sits at the bottom
                // edge, and 30 dp otherwise, so the last row can scroll clear of it.
                val off = if (showRemote || showClip) 90f else 30f

                // Reordering and editing are both off while loading, and editing is also off in
                // EDIT_TITLE. Each scroll writes back into scrollOffset, so the offset survives
                // recreation.
                KeyGridContent(
                    modifier = Modifier.fillMaxSize(),
                    content = { state, click ->
                        CalvoRiaContent(
                            state, click, uiState, scrollOffset, onContentClick, onContentLongClick,
                            onAddLink, onPasteClick, onAddVideo, onSharePage,
                            onMessagesClick = onMessagesClick, onTitleClick = onTitleClick, onTooltipDismiss = onTooltipDismiss,
                        )
                    },
                    items = uiState.items,
                    padding = PaddingValues(start = 10.dp, top = 10.dp, end = 10.dp, bottom = off.dp),
                    showEmpty = true,
                    isFirst = uiState.loadingState.isLoading,
                    onScroll = { scrollOffset.floatValue = it },
                    canReorder = uiState.canReorder && !uiState.loadingState.isLoading,
                    canEdit = uiState.getScreenMode() != ContentMode.EDIT_TITLE && !uiState.loadingState.isLoading,
                    scrollIndex = uiState.scrollIndex,
                    onItemClick = onSelectItem,
                    onItemLongClick = onToggleItem,
                    onEditClick = onExpandItem,
                    onFolderDrop = onFolderReorder,
                    onItemDrop = onItemReorder,
                    onRefresh = onKeyGridRefresh,
                )
            }
        }

        // Branches on the enum's declaration position, not on named constants, so reordering
        // ContentMode changes which modes show the chatbot sheet and with which show value.
        when (uiState.getScreenMode().ordinal) {
            1 -> {
                ChatbotSheet(
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 100.dp).align(Alignment.BottomEnd),
                    show = false,
                )
            }

            2 -> {
                ChatbotSheet(
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 100.dp).align(Alignment.BottomEnd),
                    show = true,
                )
            }
            else -> Unit
        }

        // Both flags must be true. Tapping only sets the local flag; the info sheet is drawn
        // further down.
        if (uiState.showActionButton && uiState.actionButtonEnabled) {
            val title = stringResource(R.string.bs6)
            IconTextButton(
                modifier = Modifier.padding(bottom = 30.dp).align(Alignment.BottomCenter),
                text = title,
                onClick = { showModalSheet = true },
            )
        }

        // Scales in on show, and scales out with a spring of stiffness 400 on hide.
        AnimatedVisibility(
            visible = uiState.showShareFab,
            modifier = Modifier.padding(end = 24.dp, bottom = 30.dp).align(Alignment.BottomEnd),
            enter = scaleIn(),
            exit = scaleOut(animationSpec = spring(stiffness = 400f)),
        ) {
            ShareFab(uiState = uiState, onClick = onEditTitle)
        }

        // The lambda returns the full height, so the bar slides in from just below the screen edge
        // and leaves the same way.
        AnimatedVisibility(
            visible = showRemote,
            modifier = Modifier.align(Alignment.BottomEnd),
            enter = slideInVertically { it },
            exit = slideOutVertically { it },
        ) {
            ClipboardActionBar(
                uiState = uiState,
                listener = clipboardClickListener,
                onDeleteClick = { confirmDialogVisible = true },
            )
        }

        if (showClip) {
            ClipboardButton(
                modifier = Modifier.align(Alignment.BottomEnd),
                onClick = { clipboardClickListener.onCopyClick() },
                isActive = !uiState.clipboardActions.copyAllowed,
            )
        }

        // Nine content types are offered. Both the sheet's own close and a dismiss request end in
        // onNewKeyClick, and the dismiss path hides the sheet first.
        if (uiState.showNewKeyMenu) {
            val newKeyItems = listOf(
                NewKeyMenuItem(ContentType.TEXT, R.drawable.keyboard_concept, R.string.atz),
                NewKeyMenuItem(ContentType.IMAGE, R.drawable.ic_save_with_slash, R.string.atx),
                NewKeyMenuItem(ContentType.LINK, R.drawable.ic_text_icon, R.string.atv),
                NewKeyMenuItem(ContentType.VIDEO_UPLOAD, R.drawable.video_icon, R.string.e6u),
                NewKeyMenuItem(ContentType.VOICE, R.drawable.microphone, R.string.e6v),
                NewKeyMenuItem(ContentType.PDF, R.drawable.file, R.string.atw),
                NewKeyMenuItem(ContentType.VIDEO, R.drawable.youtube, R.string.e6w),
                NewKeyMenuItem(ContentType.FOLDER, R.drawable.nature, R.string.atu),
                NewKeyMenuItem(ContentType.PAGE, R.drawable.label, R.string.bxw),
            )

            showMenuSheet(
                sheetState = sheetState,
                menuItems = newKeyItems,
                clickListener = newKeyClickListener,
                helperInterface = newKeyMenuHelper,
                onDialogClosed = onNewKeyClick,
                onDismissRequest = {
                    scope.launch { sheetState.hide() }.invokeOnCompletion { onNewKeyClick() }
                },
            )
        }

        // An outside dismiss clears the flag at once, while onClose animates the hide and clears
        // the flag only after it completes.
        if (showModalSheet) {
            ActionInfoSheet(
                sheetState = sheetState,
                onDismiss = { showModalSheet = false },
                onClose = {
                    scope.launch { sheetState.hide() }.invokeOnCompletion { showModalSheet = false }
                },
            )
        }

        val shareState = uiState.shareState
        // Choosing video or file hides the sheet and then reports the choice. onCancel calls
        // onShareSheetDismiss directly, with no hide animation.
        if (shareState.status == ShareStatus.SHARE_METHOD_SELECTION) {
            ShareMethodSheet(
                sheetState = sheetState,
                data = shareState.data,
                onShareVideo = {
                    scope.launch { sheetState.hide() }.invokeOnCompletion { onShareVideoPicked() }
                },
                onDownloadFile = {
                    scope.launch { sheetState.hide() }.invokeOnCompletion { onFileDownloadStart() }
                },
                onCancel = onShareSheetDismiss,
                onDismiss = {
                    scope.launch { sheetState.hide() }.invokeOnCompletion { onShareSheetDismiss() }
                },
            )
        }

        val downloadShareState = uiState.shareState
        // status holds a single value, so the share-method sheet and this progress sheet never
        // appear together. Closing either way reports onFileDownloadCancel.
        if (downloadShareState.status == ShareStatus.DOWNLOADING_FILE) {
            DownloadProgressSheet(
                sheetState = sheetState,
                progress = downloadShareState.progress,
                onDialogClosed = onFileDownloadCancel,
                onDismissRequest = {
                    scope.launch { sheetState.hide() }.invokeOnCompletion { onFileDownloadCancel() }
                },
            )
        }

        // The selected images' sheet: share them, or save them to the device (locked: upsell).
        if (uiState.downloadState.isVisible) {
            // A dismiss request hides the sheet and then calls onShareRetry, and closing the
            // dialog calls onShareRetry directly, so both exits reach the same callback.
            ShareSheet(
                sheetState = sheetState,
                saveToDeviceState = uiState.downloadState.data,
                onShareImagesClick = { onDownloadCancel() },
                onSaveToDeviceClick = { onDownloadClick() },
                onDismissRequest = {
                    scope.launch { sheetState.hide() }.invokeOnCompletion { onShareRetry() }
                },
                onDialogClosed = onShareRetry,
            )
        }

        // Shown only when cancelling a title edit that changed the text. The primary button just
        // closes the dialog and keeps the user editing; the secondary one closes it and calls
        // onRenameBoard, like an unchanged cancel.
        if (showTextInputDialog) {
            val title = stringResource(R.string.enter_keyboard_line)
            val hint = stringResource(R.string.text_keyboard_mag)
            // Locale.ROOT keeps the upper-casing independent of device-locale rules such as
            // Turkish dotted and dotless i.
            val primary = stringResource(R.string.bip).uppercase(Locale.ROOT)
            val primaryAction = TextAction(onClick = { showTextInputDialog = false }, text = primary)
            val secondary = stringResource(R.string.main_setting_text1).uppercase(Locale.ROOT)

            PasteItem(
                title = title,
                subtitle = hint,
                modifier = primaryAction,
                clickModifier = TextAction(
                    onClick = {
                        showTextInputDialog = false
                        onRenameBoard()
                    },
                    text = secondary,
                ),
            )
        }

        // Only confirming reaches clipboardClickListener.onDeleteClick; cancelling only hides the
        // dialog. Both paths clear the flag first so the dialog leaves on the next recomposition.
        if (confirmDialogVisible) {
            val title = stringResource(R.string.atl)
            val text = stringResource(R.string.e2q)

            showConfirmDialog(
                title = title, message = text,
                iconRes = 0,
                onConfirm = {
                    confirmDialogVisible = false
                    clipboardClickListener.onDeleteClick()
                },
                onCancel = { confirmDialogVisible = false },
            )
        }
    }
}
