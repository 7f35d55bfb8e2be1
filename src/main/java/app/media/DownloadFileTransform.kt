/*
 * Wraps a DownloadState flow so that each DownloadStarted reaches the downstream collector
 * carrying a FileProvider content URI for one fixed local file, while other states pass through
 * unchanged; transform collects the upstream with a private collector that does the rewriting.
 */
package app.media

import androidx.core.content.FileProvider
import co.selnenia.blisskeyboard.BoardsApp
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import download.DownloadState

class DownloadFileTransform(
    private val flow: Flow<DownloadState>,
    private val file: File
) {
    suspend fun transform(collector: FlowCollector<DownloadState>) {
        flow.collect(DownloadFileCollector(collector, file))
    }

    private class DownloadFileCollector(
        private val downstream: FlowCollector<DownloadState>,
        private val file: File
    ) : FlowCollector<DownloadState> {
        override suspend fun emit(value: DownloadState) {
            // Any URI in an incoming DownloadStarted is dropped; the emitted one always points at
            // file.
            when (value) {
                is DownloadState.DownloadStarted -> {
                    // Re-emit the state with a content URI for the local file
                    file.deleteOnExit()
                    // The authority is the package name plus .provider, which must match a
                    // declared FileProvider, or getUriForFile throws IllegalArgumentException.
                    val uri = FileProvider.getUriForFile(BoardsApp.appContext, BoardsApp.appContext.packageName + ".provider", file)

                    downstream.emit(DownloadState.DownloadStarted(uri))
                }

                else -> downstream.emit(value)
            }
        }
    }
}
