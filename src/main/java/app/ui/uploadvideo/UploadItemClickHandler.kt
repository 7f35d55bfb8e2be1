/*
 * Acts by mode. Mode 0 treats the target as a VideoPreviewFragment and returns a new
 * ShareActionLambda for it. Any other mode treats the target as a FolderFragment and, for an item
 * in NORMAL selection state, either retries that item's upload or posts a FileUploadRetrySuspend
 * UI state, then returns Unit.
 */
package app.ui.uploadvideo

import androidx.compose.runtime.DisposableEffectScope
import app.garrinor.FileUploadRetrySuspend
import app.garrinor.FolderFragment
import app.garrinor.RetryFileUploadJob
import app.content.adapter.FolderItemState
import app.content.adapter.SelectionState
import app.util.FeatureFlags
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.sheet.BaseRouterFragment

class UploadItemClickHandler(
    private val target: BaseRouterFragment,
    private val mode: Int,
) : (Any) -> Any {
    override fun invoke(any: Any): Any {
        return when (mode) {
            0 -> {
                // These casts only assert the types; the DisposableEffectScope is not used beyond
                // the cast.
                target as VideoPreviewFragment
                any as DisposableEffectScope
                ShareActionLambda(target)
            }
            else -> {
                target as FolderFragment
                val data = any as FolderItemState
                val editor = target.viewModel
                if (data.state == SelectionState.NORMAL) {
                    // With the flag on, a retry job runs in the view model scope only when the
                    // item has an id and upload info exists for it. Otherwise nothing happens.
                    if (FeatureFlags.isEnabled()) {
                        val id = data.folderItem.id
                        if (id != null) {
                            val info = editor.findUploadInfo(id)
                            if (info != null) {
                                editor.viewModelScope.launch(
                                    block = RetryFileUploadJob(editor, info, data, null),
                                )
                            }
                        }
                    } else {
                        // With the flag off, no job is launched; only the UI state is updated.
                        editor.updateUiState(FileUploadRetrySuspend(2, null))
                    }
                }
                Unit
            }
        }
    }
}
