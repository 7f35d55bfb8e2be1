/*
 * Waits 300 ms, hides the sheet, logs a share event, then passes the started download's uri to
 * onSaved.
 */
package app.boards.handlers

import androidx.compose.material.ModalBottomSheetState
import download.DownloadState.DownloadStarted
import analytics2.AnalyticsHelper
import android.net.Uri
import app.analytics2.AnalyticsEvent
import app.analytics.events.ShareVideoFileEvent
import kotlinx.coroutines.delay

internal class ShareVideoSaveAction(
    private val viewModel: ModalBottomSheetState,
    private val onSaved: (Uri) -> Unit,
    private val request: DownloadStarted
) {
    suspend fun run() {
        delay(300L)
        viewModel.hide()
        AnalyticsHelper.logEvent(ShareVideoFileEvent.INSTANCE)
        // Throws NullPointerException if the download has no uri. By then the sheet is already
        // hidden and the event has been logged.
        onSaved(request.uri!!)
    }
}
