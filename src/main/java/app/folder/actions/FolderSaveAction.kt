/*
 * Runs one of two click actions chosen by kind: 0 deletes the item edited in a FolderEditFragment
 * and signals its router with null, and any other value saves a folder title from a
 * FolderFragment's view model. In create mode the save registers a new folder, adds it to the
 * current folder, starts CreateFolderJob and moves into it; otherwise it updates the UI state and
 * launches the title save.
 */
package app.folder.actions

import androidx.lifecycle.viewModelScope
import app.garrinor.CreateFolderJob
import app.garrinor.FolderFragment
import app.garrinor.TitleEditingDoneCoroutine
import app.garrinor.TitleEditingDoneUpdate
import app.garrinor.TitleSaveContinuation
import app.effects.ContentMode
import app.video.CacheKeys
import co.selnenia.blisskeyboard.BoardsApp
import co.selnenia.blisskeyboard.R
import co.selnenia.blisskeyboard.data.models.content.ContentType
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import kotlinx.coroutines.launch

/** Click actions of the folder screens; [kind] selects which one runs. */
internal class FolderSaveAction(
    private val target: app.sheet.BaseRouterFragment,
    private val kind: Int
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                // Delete the edited item and close the screen
                val f = target as FolderEditFragment
                // A null folderItem passes a null id to deleteItem, and the router is signalled
                // with null either way.
                f.viewModel.deleteItem(f.folderItem?.id)
                (f.router as app.boards.ui2.IntegerListener).onValueChanged(null)
            }
            else -> {
                // Save the folder title, creating the folder first when needed
                val f = target as FolderFragment
                val vm = f.viewModel
                val emojiIcon = vm.uiState.value.emoji
                // An empty title falls back by case: a root folder outside create mode gets the
                // main folder name, and anything else gets the untitled string.
                val titleTmp =
                    if (vm.uiState.value.title.isEmpty()) {
                        if (vm.isRootFolder() && vm.uiState.value.screenMode != ContentMode.CREATE_FOLDER)
                            BoardsApp.appContext.getString(R.string.main_folder_name)
                        else
                            BoardsApp.appContext.getString(R.string.untitled)
                    } else vm.uiState.value.title

                if (vm.uiState.value.screenMode == ContentMode.CREATE_FOLDER) {
                    // The random key and its hash both go to CreateFolderJob, and the hash also
                    // becomes the new folder's id.
                    val randomKey = CacheKeys.randomString(28)
                    val newFolderId = CacheKeys.hashKey(randomKey)
                    vm.newFolder?.id = newFolderId
                    vm.newFolder?.parentFolderId = vm.folder?.id
                    // If newFolder is null, invoke returns here after only the null-safe id
                    // assignments, so no item is added and no job is launched.
                    vm.board?.foldersMap?.put(vm.newFolder?.id, vm.newFolder ?: return)
                    vm.board?.boardUid?.let {
                        vm.contentRepository.boards()[it]?.foldersMap?.put(vm.newFolder?.id, vm.newFolder ?: return)
                    }
                    val folderItem = FolderItem(newFolderId, ContentType.FOLDER, emojiIcon.emoji, titleTmp)
                    vm.folder?.content?.add(folderItem)
                    // The job receives the new id and title as arguments, so it does not depend on
                    // vm.folder, which changes just below.
                    vm.viewModelScope.launch(block = CreateFolderJob(vm, randomKey, newFolderId, titleTmp, emojiIcon, null))
                    vm.newFolder?.id?.let {
                        // openFolder receives the old folder id as parent before vm.folder is
                        // switched, and newFolder is cleared only after that switch.
                        vm.openFolder(it, vm.folder?.id)
                        vm.folder = vm.newFolder
                        vm.refresh()
                        vm.newFolder = null
                        vm.updateUiState(TitleEditingDoneCoroutine(emojiIcon, titleTmp, null))
                    }
                } else {
                    // For an existing folder, the UI state is updated first and the save is
                    // launched afterwards.
                    vm.updateUiState(TitleEditingDoneUpdate(emojiIcon, null, titleTmp, vm))
                    vm.viewModelScope.launch(block = TitleSaveContinuation(emojiIcon, null, titleTmp, vm))
                }
            }
        }
    }
}
