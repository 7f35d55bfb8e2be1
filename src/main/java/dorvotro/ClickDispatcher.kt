/*
 * Routes clicks by kind. Kind 0 treats the target as an InsertContentFragment and finishes the
 * insert-content flow. Any other kind treats the target as a PasswordToggleHolder and flips
 * password masking. For kind 0, the fragment's view model supplies all state: the folder history
 * is saved first, then the current behaviour decides which InsertContentState is published to
 * uiState or which view-model coroutine is launched. Web publishes the saved folder, Selection
 * publishes the chosen items, Move publishes a list of item bundles, and CopyKeys moves, views or
 * copies pages.
 */
package dorvotro

import co.selnenia.blisskeyboard.R

import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import app.analytics2.ContentCopyEvent
import analytics2.AnalyticsHelper
import app.content.adapter.SelectionState
import app.menu.BoardItemKind
import app.util.isNetworkAvailable
import app.video.CacheKeys
import dorvotro.DorvoTroBehaviour.FolderAction
import co.selnenia.blisskeyboard.data.models.content.ContentType
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import kotlinx.coroutines.launch

/**
 * Click handler for the insert-content confirm action (kind 0) and the password visibility toggle (any other kind).
 */
class ClickDispatcher(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
when (kind) {
    0 -> {
        val fragment = target as InsertContentFragment
        // Without a network the flow stops with a long toast, before any view-model state is read
        // or any history is saved.
        if (!isNetworkAvailable()) {
            Toast.makeText(
                fragment.requireContext(),
                R.string.boardError,
                Toast.LENGTH_LONG
            ).show()
            return
        }

        val viewModel = fragment.viewModel
        val currentUserId = viewModel.currentUserId
        val repository = viewModel.prefsRepository
        val uiState = viewModel.uiState
        if (!isNetworkAvailable()) {
            uiState.setValue(InsertContentState.NoInternet)
            return
        }

        // Save folder to history for navigation
        if (viewModel.dorvoTroBehaviour is DorvoTroBehaviour.Move) {
            // The Move behaviour writes its history through a different repository call from every
            // other behaviour.
            repository.saveMoveHistory(viewModel.folderHistory)
        } else {
            repository.saveFolderHistory(viewModel.folderHistory)
        }

        when (val behaviour = viewModel.dorvoTroBehaviour) {
            is DorvoTroBehaviour.Web -> {
                uiState.setValue(
                    InsertContentState.FolderSaved(
                        currentUserId,
                        viewModel.board?.boardId,
                        viewModel.folder?.id
                    ))
            }
            is DorvoTroBehaviour.Selection -> {
                // Only items in SELECTED state count. They keep list order and are capped at
                // behaviour.limit, so 5 selected items with a limit of 3 attach the first 3.
                val selectedContent = viewModel.selectableItems.filter { it.state == SelectionState.SELECTED }.map { it.folderItem }.take(behaviour.limit)
                uiState.setValue(
                    InsertContentState.AttachContent(selectedContent))
            }
            is DorvoTroBehaviour.Move -> {
                val itemsList = ArrayList<InsertContentItemBundle>()
                val selectedItems = viewModel.selectableItems.filter { it.state == SelectionState.SELECTED }.map { it.folderItem }
                val selectedFolder = viewModel.folder
                val selectedFolderContent = selectedFolder?.content
                val selectedFolderSubPages = if (selectedFolder != null && selectedFolderContent != null) {
                    selectedFolderContent.filter { viewModel.selectedItems.value.contains(it.id) }
                } else ArrayList<FolderItem>()
                // Prefers items marked SELECTED. If there are none, it falls back to the open
                // folder's content whose ids are in selectedItems. If that is empty too,
                // ContentLoaded receives an empty list.
                val iterable = selectedItems.ifEmpty { selectedFolderSubPages.ifEmpty { emptyList<FolderItem>() } }
                for (itemBundle in iterable) {
                    // Folders and any unlisted type map to null and are dropped, so a folder never
                    // becomes a bundle, and a LINK becomes a BUTTON item.
                    val inputType = when (itemBundle.type) {
                        ContentType.PDF -> BoardItemKind.PDF
                        ContentType.IMAGE -> BoardItemKind.IMAGE
                        ContentType.LINK -> BoardItemKind.BUTTON
                        ContentType.VIDEO -> BoardItemKind.VIDEO
                        ContentType.FOLDER -> null
                        ContentType.TEXT -> BoardItemKind.TEXT
                        ContentType.FORM -> BoardItemKind.FORM
                        ContentType.PROFILE -> BoardItemKind.PROFILE
                        else -> null
                    }
                    if (inputType != null) {
                        val title = itemBundle.title
                        val text = itemBundle.text
                        val imageUri = itemBundle.image
                        val imageHeight = itemBundle.imageHeight
                        val imageWidth = itemBundle.imageWidth
                        val type = itemBundle.type
                        // Every kept item requires a non-null id, board id, folder id and board
                        // owner; `!!` throws NullPointerException if any of them is null.
                        val contentKey = itemBundle.id!!
                        val boardId = viewModel.board?.boardId!!
                        val folderId = viewModel.folder?.id!!
                        val currentFolderUserId = viewModel.board?.ownerId!!
                        val form = itemBundle.form
                        val profile = itemBundle.profile
                        val contentWithId = InsertContentItemBundle(
                            inputType, title, text, imageUri, imageHeight, imageWidth,
                            type, contentKey, boardId, folderId, currentFolderUserId, form, profile
                        )
                        itemsList.add(contentWithId)
                    }
                }
                uiState.setValue(InsertContentState.ContentLoaded(itemsList))
            }
            is DorvoTroBehaviour.CopyKeys -> {
                val items = behaviour.items
                when (behaviour.action) {
                    FolderAction.MOVE_PAGE -> {
                        val owner = behaviour.owner
                        val targetKey = behaviour.key
                        val parentFolder = behaviour.folderId
                        // The move runs only when "owner-key" equals the current board's uid. For
                        // example, owner u1 and key b7 give u1-b7. On a mismatch, nothing is
                        // moved.
                        val key = "$owner-$targetKey"
                        val ids = items.map { it.id!! }
                        ids.takeIf { key == viewModel.board?.boardUid }?.let {
                            viewModel.viewModelScope.launch {
                                viewModel.moveFolderWithImages(key, ids, parentFolder, items)
                            }
                        }
                        // Runs whether or not the move was launched, and does not wait for the
                        // coroutine to finish.
                        viewModel.showToastAndDismiss()
                    }
                    FolderAction.VIEW_ONLY_PAGE_WITH_SHORTCUT,
                    FolderAction.VIEW_PAGE_WITH_SHORTCUT_QUICK_CONFIGURE -> {
                        val items = behaviour.items
                        val shortcut = behaviour.shortcut
                        val viewOnlyPage = behaviour.action == FolderAction.VIEW_ONLY_PAGE_WITH_SHORTCUT
                        // Loading is published before the coroutine starts, so the UI shows
                        // progress until the view model posts its result.
                        uiState.setValue(InsertContentState.Loading)
                        viewModel.viewModelScope.launch {
                            viewModel.viewPageByFolderIdOrShortcut(items, shortcut, viewOnlyPage)
                        }
                    }
                    else -> {
                        // Covers COPY_KEY and every other action not matched above; only COPY_KEY
                        // sets copyOnlyOnePage.
                        val copyOnlyOnePage = behaviour.action == FolderAction.COPY_KEY
                        val owner = behaviour.owner
                        val targetKey = behaviour.key
                        val targetFolderId = behaviour.folderId
                        // One sequence is made per click. It is shared by every new content id,
                        // every folder-tree copy and copyPageWithImages, so all copies from this
                        // click use the same value.
                        val pageIdSequence = CacheKeys.randomString(28)
                        items.forEach {
                            // Items without an id are skipped. Each other item is appended in
                            // memory to the open folder's content under a new id, and a folder
                            // also gets its subtree copied with the same sequence.
                            if (it.id != null) {
                                val id = InsertContentViewModel.buildContentId(it.id!!, pageIdSequence)
                                val contentItem = FolderItem(
                                    id = id, type = it.type, emoji = it.emoji, title = it.title,
                                    text = it.text, image = it.image
                                )
                                viewModel.folder?.content?.add(contentItem)
                                if (it.type == ContentType.FOLDER) {
                                    viewModel.copyFolderTree(it.id, id, viewModel.folder?.id, pageIdSequence)
                                }
                            }
                        }
                        // A single item logs its own type. Two or more items log SELECTION, which
                        // also makes includeActiveBoard true.
                        val type = if (items.size == 1) items.first().type else ContentType.SELECTION
                        if (viewModel.board != null) {
                            // The source is own_board when the copied page's owner is the current
                            // user, and received_board otherwise.
                            val boardUuid = if (owner == currentUserId) "own_board" else "received_board"
                            AnalyticsHelper.logAnalyticsEvent(
                                ContentCopyEvent(
                                    contentType = type.typeName,
                                    boardUid = viewModel.currentUserId,
                                    boardId = viewModel.board!!.boardId,
                                    itemsCount = items.size,
                                    source = boardUuid,
                                    linkShortcut = viewModel.shareUtils.buildUrl(viewModel.folder?.shortcut),
                                    includeActiveBoard = type.typeName == ContentType.SELECTION.typeName,
                                    activeBoard = viewModel.board!!.activated,
                                ),
                                false
                            )
                        }
                        // The copy itself runs in viewModelScope; the toast and dismissal follow
                        // at once without waiting for it.
                        viewModel.viewModelScope.launch {
                            viewModel.copyPageWithImages(copyOnlyOnePage, items, owner, targetKey, targetFolderId, pageIdSequence)
                        }
                        viewModel.showToastAndDismiss()
                    }
                }
            }
            else -> {}
        }
    }
    else -> {
        // Any non-zero kind expects a PasswordToggleHolder, and a null textView makes the click do
        // nothing.
        val holder = target as PasswordToggleHolder
        holder.textView?.let { textView ->
            val cursorPosition = textView.selectionEnd
            // Swapping the transformation method can move the cursor, so selectionEnd is read
            // first. It is -1 when there is no selection, which is why it is checked before being
            // restored.
            if (textView.transformationMethod is PasswordTransformationMethod) {
                textView.transformationMethod = null // Show text
            } else {
                textView.transformationMethod = PasswordTransformationMethod.getInstance() // Hide text
            }
            if (cursorPosition >= 0) {
                textView.setSelection(cursorPosition) // Restore cursor
            }
            holder.updateState()
        }
    }
}
    }
}
