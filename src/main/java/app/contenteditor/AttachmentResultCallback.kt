/*
 * Handles an activity result in one of two modes chosen by switcher. In mode 0 the
 * VideoPreviewFragment's view model refreshes when the result code is RESULT_OK. In any other
 * mode, one analytics event records how many PDF Uris came back, and then each Uri gets a random
 * ten-character id, an entry in the replies board view model's pdfs list and its own upload
 * coroutine.
 */
package app.contenteditor

import android.app.Activity
import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.viewModelScope
import analytics2.AnalyticsHelper
import app.analytics2.BoardActionEvent
import app.teltabex.RepliesBoardFragment
import app.teltabex.UploadPdfCoroutine
import app.firstboard.UploadFileData
import app.sheet.BaseRouterFragment
import app.video.CacheKeys
import kotlinx.coroutines.launch

/**
 * switcher 0 expects a VideoPreviewFragment and an Int result code. Any other value expects a
 * RepliesBoardFragment and a list of Uris.
 */
class AttachmentResultCallback(
    val fields: BaseRouterFragment,
    val switcher: Int
) : ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) {
        when (switcher) {
            0 -> {
                // A fields value of the wrong type throws ClassCastException here, and so does a
                // result that does not match the mode.
                val fragment = fields as VideoPreviewFragment
                if (result as Int == Activity.RESULT_OK) {
                    fragment.viewModel!!.refresh()
                }
                return
            }
            else -> {
                val fragment = fields as RepliesBoardFragment
                @Suppress("UNCHECKED_CAST")
                val uris = result as List<Uri>
                // An empty list logs nothing and starts no upload.
                if (!uris.isEmpty()) {
                    val vm = fragment.viewModel
                    AnalyticsHelper.logEventLocal(
                        AnalyticsHelper.instance,
                        BoardActionEvent(
                            eventType = "app_replies_board_pdfs_uploaded",
                            boardNumber = uris.size.toString()
                        )
                    )
                    for (uri in uris) {
                        val pdfId = CacheKeys.randomString(length = 10)
                        // The entry is added before its upload is launched and shares the pdfId
                        // passed to the coroutine; for example, three Uris give three entries and
                        // three coroutines.
                        vm.pdfs.add(UploadFileData(pdfId = pdfId))
                        vm.viewModelScope.launch(block = UploadPdfCoroutine(vm, uri, pdfId))
                    }
                    // This runs once after the loop rather than once per Uri, so the refresh sees
                    // all the new entries.
                    vm.refreshPdfs()
                }
                return
            }
        }
    }
}
