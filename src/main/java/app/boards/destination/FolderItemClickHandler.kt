/*
 * For a click, the item's state is looked up by equality in the view model's selectedFolders. A
 * grayed-out item does nothing beyond the analytics event. While the selection panel is ACTIVE, a
 * click changes the item's selection state and rebuilds the displayed folder. Otherwise it opens
 * folders and pages, loads images through the media repository, or posts a ShareFolderEvent.Item
 * for every other content type.
 */
package app.boards.destination

import android.net.Uri
import analytics2.AnalyticsHelper
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import app.analytics2.AnalyticsEvent
import app.form.ui.CallbackDispatcher as ItemCallbacks
import app.content.adapter.SelectionState
import co.selnenia.blisskeyboard.data.models.content.ContentType
import co.selnenia.blisskeyboard.data.models.content.FolderItem

/**
 * Kind 0 handles a click on a folder item of the fragment's view model;
 * any other kind stores the received geometry value in a state holder.
 */
class FolderItemClickHandler(
    private val target: Any,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val fragment = target as BoardDestinationFragment
                val item = value as FolderItem
                val viewModel = fragment.viewModel
                val type = item.type
                // The view event is logged for every click, including clicks on grayed-out items.
                AnalyticsHelper.logAnalyticsEvent(
                    AnalyticsEvent("app_web_folder_content_view", mapOf("content_type" to type.typeName)),
                    false
                )
                val itemState = viewModel.selectedFolders.firstOrNull { it.folderItem == item }
                // An item with no matching state has a null state here, which is not GRAYED_OUT,
                // so it still goes on.
                if (itemState?.state != SelectionState.GRAYED_OUT) {
                    if (viewModel.uiState.value.selectionState == PanelVisibility.ACTIVE) {
                        if (itemState != null) {
                            // SELECTION_ACTIVE becomes SELECTED, and every other state, SELECTED
                            // included, becomes SELECTION_ACTIVE, so repeated clicks alternate
                            // between the two.
                            itemState.state = if (itemState.state == SelectionState.SELECTION_ACTIVE) {
                                SelectionState.SELECTED
                            } else {
                                SelectionState.SELECTION_ACTIVE
                            }
                        }
                        // The display is rebuilt even when no state was found for the item.
                        viewModel.uiState.value = viewModel.uiState.value.copy(
                            folderToDisplay = viewModel.buildFolderToDisplay()
                        )
                    } else {
                        when (item.type) {
                            ContentType.FOLDER -> {
                                val shortcut = item.shortcut
                                // A folder without a shortcut cannot be opened, so the click is
                                // dropped.
                                if (shortcut != null) {
                                    viewModel.showFolderOrPage(shortcut)
                                }
                            }
                            ContentType.PAGE -> {
                                // Unlike a folder, a page with no shortcut is still opened, with
                                // an empty shortcut, and false as the second argument.
                                viewModel.showFolderOrPage(item.shortcut ?: "", false)
                            }
                            ContentType.IMAGE -> {
                                val image = item.image
                                // An image item with no image value does nothing. Otherwise the
                                // load reports to the start and failure listeners and to
                                // ItemCallbacks, built from kind 1, the view model and this item.
                                if (image != null) {
                                    viewModel.mediaRepository.loadMediaUri(
                                        image,
                                        ImageDownloadStartListener(),
                                        ItemCallbacks(1, viewModel, item),
                                        ImageDownloadFailureListener()
                                    )
                                }
                            }
                            else -> {
                                // Any other content type goes to the UI as a one-time Item event
                                // with an empty Uri, the full shortcut and the private flag.
                                viewModel.uiState.value = viewModel.uiState.value.copy(
                                    oneTimeEvent = ShareFolderEvent.Item(
                                        item,
                                        Uri.EMPTY,
                                        viewModel.getFullShortcut(),
                                        viewModel.isPrivate
                                    )
                                )
                            }
                        }
                    }
                }
            }
            else -> {
                // Only the MutableState part of this cast is checked at runtime. A value that is
                // not a LayoutCoordinates throws here.
                @Suppress("UNCHECKED_CAST")
                (target as MutableState<LayoutCoordinates>).value = value as LayoutCoordinates
            }
        }
    }
}
