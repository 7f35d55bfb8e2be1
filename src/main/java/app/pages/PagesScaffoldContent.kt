/*
 * Chooses what fills the scaffold body based on route: the content editor when route equals the
 * Content page source text, otherwise the web page preview. Each callback given to those screens
 * is a small action object built from the constructor's values. Each is remembered against some of
 * the values it uses, so recomposition reuses the same instance until one of those keys changes.
 * Several actions also receive itemsState, drawerState and scope, which are shared with the sheet
 * built by the caller.
 */
package app.pages

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import app.actions.PersonalizeDismissAction
import app.pages.ConditionalShareLaunch as ShareContentActionHandler
import app.pages.AddContentClickAction
import app.pages.ExpandSheetAction as DrawerVisibilityHandler
import app.pages.FolderItemDispatcher
import app.pages.ItemClickForwarder as ActionsForwarder
import app.pages.FormItemClickHandler
import app.pages.LogPagesScreenAction as TriggerInitLogger
import app.pages.BannerClickAction as PageTitleClickHandler
import app.menu.BoardItemKind
import app.menu.ContentScreen
import app.pages.web.PreviewScreen as WebPagesScreen
import app.paywall.editor.EditorAction
import app.paywall.editor.PageSource
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import kotlinx.coroutines.CoroutineScope

class PagesScaffoldContent(
    private val route: String,
    private val isPreview: Boolean,
    private val isReadOnly: () -> Boolean,
    private val scope: CoroutineScope,
    private val drawerState: ModalBottomSheetState,
    private val viewModel: PagesViewModel,
    private val onFolderItemClick: (EditorAction, FolderItem) -> Unit,
    private val onAddItem: (String, BoardItemKind) -> Unit,
    private val onBack: () -> Unit,
    private val onSaveClick: () -> Unit,
    private val onPublishClick: () -> Unit,
    private val onUrlChange: (String) -> Unit,
    private val onOpenUrl: (String) -> Unit,
    private val onShare: (String) -> Unit,
    private val itemsState: MutableState<PageItemType>,
) {

    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // Uses string equality with the Content source text; any other route, including an empty
        // one, falls through to the web preview branch.
        if (route == PageSource.Content.INSTANCE.text) {
            // itemsState is captured but is not a remember key, so passing a different itemsState
            // object does not rebuild this handler unless one of the listed keys also changes.
            val onConditionalShareClick = remember(isReadOnly, scope, drawerState) {
                ShareContentActionHandler(isReadOnly, scope, itemsState, drawerState)
            }
            val onAddContentClick = remember(viewModel, isReadOnly, scope, drawerState) {
                AddContentClickAction(viewModel, isReadOnly, scope, itemsState, drawerState)
            }
            // Keyed only on viewModel and onFolderItemClick; changes to any other constructor
            // value leave this instance in place.
            val onExpandSheet = remember(viewModel, onFolderItemClick) {
                DrawerVisibilityHandler(viewModel, onFolderItemClick)
            }
            val onFormItemClick = remember(onFolderItemClick, isReadOnly, viewModel, scope) {
                FolderItemDispatcher(onFolderItemClick, isReadOnly, viewModel, scope)
            }
            // Rebuilt only when onAddItem changes; it forwards to that callback.
            val onGalectraItemClick = remember(onAddItem) {
                ActionsForwarder(onAddItem)
            }
            val onClickChat = remember(viewModel) {
                PersonalizeDismissAction(viewModel, 1)
            }
            val onChatUrlChange = remember(viewModel, onFolderItemClick) {
                FormItemClickHandler(viewModel, onFolderItemClick)
            }
            val onOpenUrlClick = remember(viewModel) {
                TriggerInitLogger(viewModel)
            }
            ContentScreen(
                isPreview = isPreview,
                paddingValues = paddingValues,
                onConditionalShareClick = onConditionalShareClick,
                onAddContentClick = onAddContentClick,
                onExpandSheet = onExpandSheet,
                onFormItemClick = onFormItemClick,
                onGalectraItemClick = onGalectraItemClick,
                onClickChat = onClickChat,
                onChatUrlChange = onChatUrlChange,
                onBackClick = onBack,
                onSaveClick = onSaveClick,
                onPublishClick = onPublishClick,
                onOpenUrlClick = onOpenUrlClick
            )
        } else {
            // The derived state is created once around the first viewModel and is not keyed on it,
            // so a later viewModel is not picked up here. Reading value subscribes this composable
            // to whatever state the builder reads.
            val pageTitle = remember { derivedStateOf(PageJsonBuilder(viewModel) as () -> String) }.value
            // Fetched on every recomposition rather than remembered.
            val visitUrl = viewModel.webPagesRepository.getPagesWebPreviewUrl()
            val onPageTitleClick = remember(viewModel, scope, drawerState) {
                PageTitleClickHandler(viewModel, scope, itemsState, drawerState)
            }
            // The PDF and link callbacks go straight to the constructor's onUrlChange and
            // onOpenUrl, and onShare is wired as onPageState.
            WebPagesScreen(
                webPageJson = pageTitle,
                webPageLoadUrl = visitUrl,
                paddingValues = paddingValues,
                onPdfClick = onUrlChange,
                onLinkClick = onOpenUrl,
                onOtherClick = onPageTitleClick,
                onPageState = onShare
            )
        }
    }
}
