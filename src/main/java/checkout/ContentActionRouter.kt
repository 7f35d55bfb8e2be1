/*
 * Routes a single-argument callback to one of five behaviours chosen by an integer kind: running
 * an action, requesting a fresh FCM token, matching an upload record to an item id, deleting a
 * folder item, or testing a content type against a filter. Kind 2 and the fallback return
 * Booleans, and the rest return Unit. The deletion branch shows an error dialog when the feature
 * flag is off. Otherwise it drops the stored upload record and launches the file-upload deletion
 * in the view model's scope.
 */
package checkout

import app.garrinor.CalvoRiaError
import board.editor.CalvoRiaUiState
import app.garrinor.FolderFragment
import app.content.adapter.FolderItemState
import app.content.adapter.SelectionState
import app.emoji2.ContentTypeFilter
import app.util.FeatureFlags
import co.selnenia.blisskeyboard.BoardsApp
import co.selnenia.blisskeyboard.R
import co.selnenia.blisskeyboard.data.models.content.ContentType
import co.selnenia.blisskeyboard.data.models.content.FileUploadInfo
import fcm.ResetFcmTokenOnceUseCase
import fcm.TokenFailureListener
import fcm.TokenRefreshHandler
import fcm.TokenSuccessListener
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import ui.compose.ActionCallback
import timber.log.Timber

class ContentActionRouter(
    private val target: Any, 
    private val kind: Int
) : (Any?) -> Any {
    override fun invoke(arg: Any?): Any {
        return when (kind) {
            0 -> {
                (target as ActionCallback).invoke()
                Unit
            }
            1 -> {
                val repository = target as ResetFcmTokenOnceUseCase
                val voidValue = arg as Void?
                
                val log = Timber
                log.i("ResetFcmTokenOnce")
                log.a("FCM token deleted, requesting a new one")
                
                // The new token arrives asynchronously: success passes through
                // TokenSuccessListener to a TokenRefreshHandler built from the same use case, and
                // failure goes to TokenFailureListener.
                val token = repository.firebaseMessaging.get().token
                val refreshHandler = TokenRefreshHandler(repository)
                token.addOnSuccessListener(TokenSuccessListener(0, refreshHandler))
                    .addOnFailureListener(TokenFailureListener())
                Unit
            }
            2 -> {
                val itemId = target as String
                val uploadInfo = arg as FileUploadInfo
                // True only when the record belongs to the captured item id, so this kind can
                // serve as a predicate over upload records.
                return uploadInfo.itemId == itemId
            }
            3 -> {
                val fragment = target as FolderFragment
                val keyItem = arg as FolderItemState
                
                val vm = fragment.viewModel
                val selection = keyItem.state
                val item = keyItem.folderItem
                
                // Only items in NORMAL state are handled; selected, active or grayed-out items
                // return Unit with no effect.
                if (selection == SelectionState.NORMAL) {
                    if (!FeatureFlags.isEnabled()) {
                        // With the flag off, the UI state is replaced by an error dialog carrying
                        // the access-denied message, and nothing is deleted.
                        vm.updateUiState {
                            CalvoRiaUiState.showErrorDialog(
                                message = CalvoRiaError.KeyDeletionError(BoardsApp.appContext.getString(R.string.parent_tries_to_delete_but_does_not_have_access))
                            )
                        }
                    } else {
                        val itemId = item.id
                        // An item without an id is skipped silently.
                        if (itemId != null) {
                            val fileId = item.id
                            if (fileId != null) {
                                // The stored upload record is removed synchronously, before the
                                // launched deletion starts running.
                                vm.findUploadInfo(fileId)?.let { info ->
                                    vm.prefsRepository.removeUpload(info.itemId)
                                }
                                vm.viewModelScope.launch {
                                    vm.deleteFileUploadIfNeeded(itemId)
                                }
                            }
                        }
                    }
                }
                Unit
            }
            else -> {
                val filter = target as ContentTypeFilter
                val type = arg as ContentType
                return filter.accepts(type)
            }
        }
    }
}
