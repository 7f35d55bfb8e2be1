/*
 * Holds the web pages screen composables, compiled into the JVM class WebPagesUi. WebPageContent
 * builds the view model and remembered states, wraps PagesWebPreviewContent in a modal bottom
 * sheet and passes those states and all callbacks down. WebPageActionSheet shows one page's action
 * bar with a warning picked by InfoState, and EmptyPagesPlaceholder shows the empty-folder layout.
 */
@file:JvmName("WebPagesUi")

package app.pages

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.banner2.BannerContent
import app.dropdown.ItemActionBar
import app.quota.ParcelableQuotaStatus
import app.quota.isAllowed
import app.pages.ModalSheetContent
import app.ui.error.showErrorMessage
import app.ui.error.showInfoCard
import app.ui.loadinginput.DividerComposable
import co.selnenia.blisskeyboard.R
import co.selnenia.blisskeyboard.ui.boards.pages.pageswebpreview.WebPagesLoadState
import kotlinx.coroutines.launch
import unnamed.Typography

/**
 * Lays out, in order, the action bar titled with the page JSON string, a warning chosen by
 * infoState and, when showDivider is true, a 10 dp full-width divider.
 */
@Composable
internal fun WebPageActionSheet(editState: ParcelableQuotaStatus, copyState: ParcelableQuotaStatus, moveState: ParcelableQuotaStatus, deleteState: ParcelableQuotaStatus, webPageJsonState: MutableState<String>, infoState: InfoState, showDivider: Boolean, onCopy: () -> Unit, onEdit: () -> Unit, onMove: () -> Unit, showMenuState: MutableState<Boolean>, onDelete: () -> Unit, onCancel: () -> Unit, onRename: () -> Unit, onUpgrade: () -> Unit, onMissingInfo: () -> Unit) {
Column {
val webPageJson = webPageJsonState.value
val mutableOnEdit = { onEdit() }
    val mutableOnCopy = { onCopy() }
    // Delete runs onDelete only when copyState allows it; otherwise the tap calls onCancel.
    val mutableOnDelete = { if (copyState.isAllowed) onDelete() else onCancel() }
    val mutableOnMove = { onMove() }
    val mutableOnMore = { showMenuState.value = true }
    val mutableOnRename = { onRename() }
    // Calls onMissingInfo only when editState allows it and does nothing otherwise; it is the
    // retry action of the missing-info message.
    val mutableOnDuplicate = { if (editState.isAllowed) onMissingInfo() }
    // Share taps go to onRename, and dismiss taps use the same handler as move, so both call
    // onMove.
    ItemActionBar(
        editState = editState,
        copyState = copyState,
        moveState = moveState,
        deleteState = deleteState,
        title = webPageJson,
        onEditClick = mutableOnEdit,
        onCopyClick = mutableOnCopy,
        onMoveClick = mutableOnMove,
        onDeleteClick = mutableOnDelete,
        onShareClick = mutableOnRename,
        onDismissClick = mutableOnMove
    )

    // Show the warning that matches the info state
    when (infoState) {
        // Upgrade shows an info card whose action is onUpgrade.
        InfoState.Upgrade.Instance -> showInfoCard(onUpgrade)
        InfoState.MissingInfo.Instance -> showErrorMessage(
            onRetry = mutableOnDuplicate
        )
        // None adds nothing between the action bar and the divider.
        InfoState.None.Instance -> {
        }
    }

    if (showDivider) {
        // Divider
        DividerComposable(
            Modifier
                .fillMaxWidth()
                .height(10.dp)
        )
    }
}
}

/**
 * Hosts the page preview inside a modal bottom sheet layout and creates the states that the
 * preview content reads and writes.
 */
@Composable
internal fun WebPageContent(webPageJson: String, webPageLoadUrl: String, editState: ParcelableQuotaStatus, copyState: ParcelableQuotaStatus, moveState: ParcelableQuotaStatus, deleteState: ParcelableQuotaStatus, onEdit: () -> Unit, onCopy: () -> Unit, onMove: () -> Unit, onAddLink: () -> Unit, onCancel: () -> Unit, onDelete: () -> Unit, onRename: () -> Unit, onUpgrade: () -> Unit, onMissingInfo: () -> Unit, onSave: (String) -> Unit, onDrop: (String) -> Unit, onArbitraryLinkClicked: (String) -> Unit, onDismiss: () -> Unit) {
// viewModel() returns the instance held by the current owner, so recompositions reuse one view
// model.
val pagesViewModel: PagesViewModel = viewModel()

// remember has no key, so pageName is read once; if the property is later replaced, this
// keeps the old object.
val pageLoadState = remember {
    pagesViewModel.pageName
}
// showMenu, pageReady and showSheet are kept across recompositions by remember and passed down, so
// the preview content shares the same state objects.
val showMenu = remember { mutableStateOf(false) }

val pageReady = remember { mutableStateOf(value = WebPagesLoadState.PAGE_READY_TO_LOAD) }

// Set sheet state, coroutine scope, and visibility
val sheetState = rememberModalBottomSheetState(
    initialValue = ModalBottomSheetValue.Hidden,
    confirmValueChange = { it != ModalBottomSheetValue.HalfExpanded }
)
// The sheet state refuses moves to HalfExpanded, so it only switches between Hidden and Expanded;
// this scope runs its suspending calls.
val scope = rememberCoroutineScope()
val showSheet = remember { mutableStateOf(false) }

// Back press hides the visible sheet
BackHandler(enabled = sheetState.isVisible) {
    // hide() suspends while the sheet animates, so it is launched in the composition scope rather
    // than run inside the back callback.
    scope.launch { sheetState.hide() }
}

// Only the top corners are rounded by 16 dp, and the scrim is black with alpha 178 of 255, roughly
// 70 percent opaque.
ModalBottomSheetLayout(
    sheetContent = {
        ModalSheetContent(scope, sheetState)
    },
    modifier = Modifier.fillMaxSize(),
    sheetState = sheetState,
    sheetShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
    scrimColor = Color(0, 0, 0, 178)
) {
        // Content behind the sheet; it gets the view model, scope, shared states and every
        // callback unchanged.
        PagesWebPreviewContent(
            pageReady,
            pagesViewModel,
            webPageJson,
            webPageLoadUrl,
            onSave,
            onDrop,
            onArbitraryLinkClicked,
            scope,
            editState,
            copyState,
            moveState,
            deleteState,
            pageLoadState,
            onCopy,
            onEdit,
            onMove,
            showMenu,
            onDelete,
            onCancel,
            onRename,
            onUpgrade,
            onMissingInfo,
            onAddLink,
            showSheet
        )
    }
}
/**
 * Empty-state layout with a 24 dp folder icon at the top end, a warning title and an add-link
 * hint; only the icon calls onClick.
 */
@Composable
fun EmptyPagesPlaceholder(
    onClick: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        Row(
            modifier = Modifier
                .align(Alignment.End)
                .padding(top = 22.dp, end = 22.dp)
        ) {
            // composed gives the click its own remembered interaction source, and a null
            // indication keeps the tap while dropping the ripple.
            Image(
                painter = painterResource(id = R.drawable.folder_empty2),
                contentDescription = "No content",
                modifier = Modifier
                    .size(24.dp)
                    .composed {
                        // Click without ripple
                        clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = onClick
                        )
                    }
            )
        }
        Row(
            modifier = Modifier
                .padding(start = 40.dp)
                .align(Alignment.Start)
        ) {
            // Both texts start 40 dp from the start edge.
            Text(
                text = stringResource(R.string.warning_message_empty_folders),
                style = Typography.titleStyle
            )
        }
        Row(
            modifier = Modifier
                .padding(start = 40.dp, top = 20.dp, end = 40.dp, bottom = 46.dp)
                .align(Alignment.Start)
        ) {
            // The hint's 46 dp bottom padding is the placeholder's bottom spacing.
            Text(
                text = stringResource(R.string.button_text_add_link),
                style = Typography.bodyStyle
            )
        }
    }
}
