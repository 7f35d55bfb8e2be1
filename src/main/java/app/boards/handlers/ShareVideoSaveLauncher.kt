/*
 * Launches ShareVideoSaveAction in the given scope and returns immediately. The delay, hide,
 * logging and callback all run in that coroutine, so cancelling the scope before they finish skips
 * the remaining steps.
 */
package app.boards.handlers

import androidx.compose.material.ModalBottomSheetState
import download.DownloadState.DownloadStarted
import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ShareVideoSaveLauncher(
    private val scope: CoroutineScope,
    private val viewModel: ModalBottomSheetState,
    private val onSaved: (Uri) -> Unit,
    private val request: DownloadStarted
) {
    fun run() {
        scope.launch {
            ShareVideoSaveAction(
                viewModel = viewModel,
                onSaved = onSaved,
                request = request
            ).run()
        }
    }
}
